/*
 * A ScrollView that reports its scroll position, lets a touch listener see every touch event
 * first, and zooms its header while it is pulled down at the top. The header is the first view
 * of the scrolled content (or the content itself when that is no ViewGroup). A pull of d pixels
 * scales it by 1 + d / (2 * header height), up to MAX_ZOOM, growing down from its top edge; on
 * release it shrinks back.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class DropZoomScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public interface ScrollTouchListener {
        boolean onScrollTouch(View v, MotionEvent event);
    }

    private static final float MAX_ZOOM = 1.3f;

    private OnScrollListener scrollListener;
    private ScrollTouchListener touchListener;
    private boolean zooming;
    private float startY;

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setTouchListener(ScrollTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) scrollListener.onScroll(t);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null && touchListener.onScrollTouch(this, ev)) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = getHeader();
        if (header != null && header.getHeight() > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    zooming = getScrollY() == 0;
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!zooming && getScrollY() == 0) {
                        zooming = true;
                        startY = ev.getY();
                    }
                    float pulled = ev.getY() - startY;
                    if (zooming && pulled > 0) {
                        float scale = Math.min(MAX_ZOOM, 1 + pulled / (2f * header.getHeight()));
                        header.setPivotX(header.getWidth() / 2f);
                        header.setPivotY(0);
                        header.setScaleX(scale);
                        header.setScaleY(scale);
                        return true;
                    }
                    if (zooming && pulled < 0) {
                        zooming = false;
                        header.setScaleX(1);
                        header.setScaleY(1);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (zooming) {
                        zooming = false;
                        header.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private View getHeader() {
        if (getChildCount() == 0) return null;
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }
}
