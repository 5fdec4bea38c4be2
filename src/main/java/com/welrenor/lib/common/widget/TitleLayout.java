/*
 * Title bar that inflates a shared layout into itself and exposes a back icon, title text and a
 * text action on the right. Clicks on the two actions go to this view's onClick, which forwards
 * them with an ActionType to a single TitleListener.
 */
package com.welrenor.lib.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.R;

public class TitleLayout extends LinearLayout implements View.OnClickListener {
    private ImageView backAction;
    private TextView titleTv;
    private TextView rightAction;
    private TitleListener titleListener;

    public TitleLayout(Context context) {
        super(context);
        init(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Available from API 21 only.
     */
    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 复用TitleLayout
     */
    private void init(Context context) {
        // Inflating with this view as root adds the layout's views as children, so the
        // findViewById calls below can find them; every constructor calls this.
        LayoutInflater.from(context).inflate(R.layout.title_layout, this);
        backAction = (ImageView) findViewById(R.id.back_action);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightAction = (TextView) findViewById(R.id.right_action);

        backAction.setOnClickListener(this);
        rightAction.setOnClickListener(this);
    }

    public void setTitleText(String titleText) {
        // Null or empty text is ignored and the current title stays.
        if (!TextUtils.isEmpty(titleText)) {
            titleTv.setText(titleText);
        }
    }

    public void setRightAction(String res) {
        // The same rule applies here: empty text leaves the existing label in place.
        if (!TextUtils.isEmpty(res)) {
            rightAction.setText(res);
        }
    }

    public void setOnTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks made before a listener is set are dropped.
        if (titleListener != null) {
            if (id == R.id.back_action) {
                titleListener.onClick(v, TitleListener.ActionType.BACK);
            } else if (id == R.id.right_action) {
                titleListener.onClick(v, TitleListener.ActionType.RIGHT);
            }
        }
    }

    public void setBackActionVisibility(int visibility) {
        backAction.setVisibility(visibility);
    }

    public interface TitleListener {
        public enum ActionType {
            BACK,
            RIGHT
        }

        public void onClick(View v, ActionType id);
    }
}
