/*
 * Stacks its children top to bottom, each measured to the layout's full width and height, and
 * picks the visible one by scrolling the layout itself. onInterceptTouchEvent takes a vertical
 * drag only when the visible panel cannot scroll further that way; onTouchEvent then follows the
 * finger and, on release, either settles back or flips showingSecond and animates with the
 * Scroller. computeScroll drives that animation frame by frame, and onLayout restores the resting
 * offset from showingSecond.
 */
package com.welrenor.module.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 商品详情上下页: holds two panels, each as tall as the layout, the second below the first.
 * Dragging up at the bottom of the first panel, further than a fifth of the height, slides to the
 * second; dragging down at the top of the second slides back. A shorter drag springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    /**
     * Animates the settle after release; computeScroll reads its positions.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private boolean showingSecond;
    /**
     * downY anchors the slop test of a drag; lastY is where the previous move ended, so scrolling
     * follows each step.
     */
    private float downY;
    private float lastY;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Keeps the right panel in view after any relayout: with height 1000 and the second panel
        // showing, scrollY becomes 1000.
        scrollTo(0, showingSecond ? getHeight() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is nothing to slide to.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                lastY = ev.getY();
                // The drag, measured from the down point, must pass the touch slop upward and the
                // first panel must already be at its bottom.
                if (!showingSecond && dy < -touchSlop && !getChildAt(0).canScrollVertically(1)) {
                    return true;
                }
                if (showingSecond && dy > touchSlop && !getChildAt(1).canScrollVertically(-1)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps the following moves and the release coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up 30 pixels raises scrollY by 30; the clamp keeps it between
                // the two resting positions.
                int target = getScrollY() + (int) (lastY - ev.getY());
                scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int offset = getScrollY() - (showingSecond ? getHeight() : 0);
                // With height 1000 the threshold is 200: released at scrollY 250 while the first
                // panel shows, the offset 250 flips to the second and the scroller runs the
                // remaining 750.
                if (Math.abs(offset) > getHeight() / 5) {
                    showingSecond = !showingSecond;
                }
                int end = showingSecond ? getHeight() : 0;
                scroller.startScroll(0, getScrollY(), 0, end - getScrollY());
                invalidate();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Keeps invalidating until the scroller reports it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
