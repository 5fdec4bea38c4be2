/*
 * A vertical layout whose first child is a header that collapses as the content scrolls. The last
 * child (the pages) is measured to the layout's height less the children between it and the
 * header (the tab strip), so once the header has scrolled out, the strip sticks at the top and the
 * pages fill the rest. The layout takes part in the nested scrolling of a scrolling view inside
 * it: scrolling the content up first hides the header, and scrolling down shows the header again
 * once the content is back at its top. The listener hears the offset (0 with the header fully
 * shown, 1 with it fully hidden) and each change of the stuck state.
 */
package com.welrenor.cp.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class StickyLayout extends LinearLayout {

    public interface OnStickStateChangeListener {
        void onStateChanged(boolean stick);

        void onOffsetChanged(float offset);
    }

    private OnStickStateChangeListener listener;
    private boolean stick;

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStickStateChangeListener(OnStickStateChangeListener listener) {
        this.listener = listener;
    }

    private int getHeaderHeight() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2) return;
        int stuckHeight = 0;
        for (int i = 1; i < count - 1; i++) {
            stuckHeight += getChildAt(i).getMeasuredHeight();
        }
        View content = getChildAt(count - 1);
        content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - stuckHeight), MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = getHeaderHeight();
        y = Math.max(0, Math.min(y, max));
        if (y == getScrollY()) return;
        super.scrollTo(x, y);
        if (listener != null) listener.onOffsetChanged(max == 0 ? 0 : (float) y / max);
        boolean nowStick = max > 0 && y == max;
        if (nowStick != stick) {
            stick = nowStick;
            if (listener != null) listener.onStateChanged(stick);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideHeader = dy > 0 && getScrollY() < getHeaderHeight();
        boolean showHeader = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            consumed[1] = getScrollY() - before;
        }
    }
}
