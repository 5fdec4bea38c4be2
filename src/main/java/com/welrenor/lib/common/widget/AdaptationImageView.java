/*
 * ImageView that keeps an OnAdaptationListener set by callers and logs when it is attached to a
 * window; drawing and measuring are plain ImageView behaviour.
 */
package com.welrenor.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welrenor.lib.common.util.LogUtil;

public class AdaptationImageView extends ImageView {
    private OnAdaptationListener onAdaptationListener;

    public AdaptationImageView(Context context) {
        super(context);
    }

    public AdaptationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21.
     */
    public AdaptationImageView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnAdaptationListener(OnAdaptationListener onAdaptationListener) {
        this.onAdaptationListener = onAdaptationListener;
    }

    @Override
    protected void onAttachedToWindow() {
        // The log line runs before the superclass attach work.
        LogUtil.i("size: onAttachedToWindow");
        super.onAttachedToWindow();
    }

    /**
     * Declares no methods, so a listener carries no callbacks.
     */
    public interface OnAdaptationListener {

    }
}
