/*
 * Builds the tab view without an XML parent: build constructs it, then calls onFinishInflate,
 * which inflates view_tab_radio into it once. The notifier then calls onViewChanged, which assigns
 * the injected fields by id before initViews runs, so the click handler is set on a real
 * container.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injected implementation of {@link TabRadioView}: inflates its layout and binds its views.
 */
public final class TabRadioViewInjected extends TabRadioView implements HasViews, OnViewChangedListener {
	private boolean inflated = false;

	public static TabRadioView build(Context context) {
		TabRadioViewInjected instance = new TabRadioViewInjected(context);
		instance.onFinishInflate();
		return instance;
	}

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public TabRadioViewInjected(Context context) {
		super(context);
		registerAnnotations();
	}

	private void registerAnnotations() {
		// Swaps this instance's notifier in only long enough to register the listener on it, then
		// restores the previous notifier for other views.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The guard keeps a second onFinishInflate call from inflating the layout twice.
		if ((!inflated)) {
			inflated = true;
			inflate(getContext(), R.layout.view_tab_radio, this);
			notifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public <T extends android.view.View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		container = (RelativeLayout) hasViews.internalFindViewById(R.id.llBodyView);
		statusIcon = (ImageView) hasViews.internalFindViewById(R.id.ivStatus);
		nameText = (TextView) hasViews.internalFindViewById(R.id.tvName);
		badgeText = (TextView) hasViews.internalFindViewById(R.id.tvNum);
		initViews();
	}
}
