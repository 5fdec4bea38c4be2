/*
 * Draws one tab from a TabBean as an icon, a name and an optional badge, with checked and
 * unchecked colors and icons. A click on the container asks the tab listener first; only when it
 * returns true does the tab uncheck every sibling TabRadioView in the same parent and check
 * itself. Views are injected before initViews runs, and bind must supply a bean before any checked
 * state is shown.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.bean.TabBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class TabRadioView extends RelativeLayout {

	public interface OnTabClickListener {
		boolean onTabClick(TabRadioView tabView);
	}

	@ViewById RelativeLayout container;
	@ViewById ImageView statusIcon;
	@ViewById TextView nameText;
	@ViewById TextView badgeText;

	OnTabClickListener tabClickListener;
	private TabBean bean;
	private boolean checked;

	public TabRadioView(Context context) {
		super(context);
	}

	@AfterViews
	void initViews() {

		Log.d("KGTabRadio", "initViews");

		container.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tabClickListener != null && tabClickListener.onTabClick(TabRadioView.this)) {

					// reset other children to normal color
					ViewParent parent = getParent();
					if (parent instanceof ViewGroup) {
						ViewGroup group = (ViewGroup) parent;
						for (int i = 0; i < group.getChildCount(); i++) {
							View child = group.getChildAt(i);
							if (child instanceof TabRadioView && child != TabRadioView.this) {
								((TabRadioView) child).setChecked(false);
							}
						}
					}

					// set this child to current color
					setChecked(true);
				}
			}
		});
	}

	/**
	 * The badge is hidden when its text is null or empty.
	 */
	public void bind(TabBean bean, boolean checked) {
		Log.d("KGTabRadio", "bind");
		this.bean = bean;
		this.checked = checked;

		nameText.setText(bean.getName());
		badgeText.setText(bean.getBadge());
		badgeText.setVisibility(TextUtils.isEmpty(bean.getBadge()) ? GONE : VISIBLE);

		applyCheckedState(this.checked);
	}

	public TabBean getBean() {
		return bean;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		applyCheckedState(checked);
	}

	public void setOnTabClickListener(OnTabClickListener l) {
		this.tabClickListener = l;
	}

	/**
	 * Does nothing until bind has stored a bean. A checked tab takes the select icon and accent
	 * color.
	 */
	private void applyCheckedState(boolean checked) {
		if (bean != null) {
			nameText
				.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.color_d69867 : R.color.color_888888));

			String url = checked ? bean.getIcon_select() : bean.getIcon();
			Log.d("KGTabRadio", "url:" + url);
			// Absolute http or https values load asynchronously through ImageLoader; any other
			// value is taken as a local resource name.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				ImageAware imageAware = new ImageViewAware(statusIcon, false);
				ImageLoader.getInstance().displayImage(url, imageAware, UiUtils.getDefaultDisplayOptions());
			} else {
				int id = getIconResId(url);
				statusIcon.setImageResource(id);
			}
		}
	}

	private int getIconResId(String iconName) {
		// Both replaceAll patterns are regular expressions, where "." matches any character. For
		// example, "9.9.png" becomes "9.9" and then "tab_nine", and "home.png" becomes "home".
		iconName = iconName.replaceAll(".png", "");
		if (iconName.contains("9.9")) {
			iconName = "tab_" + iconName.replaceAll("9.9", "nine");
		}
		// getIdentifier returns 0 when no mipmap of that name exists in the app package.
		return getResources().getIdentifier(iconName, "mipmap", getContext().getPackageName());
	}
}
