/*
 * Item decoration that puts a one-dp colored border around every child of a RecyclerView.
 * getItemOffsets reserves the border width on all four sides of each child, and onDraw fills those
 * reserved strips with the paint, beneath the children. Between two stacked children the gap is
 * twice the width, filled by the upper child's bottom strip and the lower child's top strip.
 */
package com.welrenor.lib.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrenor.lib.common.R;
import com.welrenor.lib.common.util.DensityUtil;

public class AllLinearDivideItem extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint mPaint;


    public AllLinearDivideItem(Context context) {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.comm_colorAssist_line));
        mPaint.setAntiAlias(true);
        // At density 3 this is 3 px. The same value sets both the offsets and the strip thickness,
        // so the drawn strips exactly fill the reserved space.
        dividerHeight = DensityUtil.dpToPx(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
        outRect.top = dividerHeight;
        outRect.right = dividerHeight;
        outRect.left = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childrenCount = parent.getChildCount();
        View firstView = parent.getChildAt(0);
        // An empty list has no child at index 0, so nothing is drawn.
        if (firstView != null) {
            int left_top, top_top, right_top, bottom_top;
            left_top = firstView.getLeft();
            right_top = firstView.getRight();
            // Top strip of the first visible child; the loop below also paints a top strip
            // for every child.
            top_top = firstView.getTop() - dividerHeight;
            bottom_top = firstView.getTop();

            c.drawRect(left_top, top_top, right_top, bottom_top, mPaint);

            // Positions are read fresh on each draw, so the strips follow the children as they
            // scroll.
            for (int i = 0; i < childrenCount; i++) {
                View nextView = parent.getChildAt(i);
                int left_bottom, top_bottom, right_bottom, bottom_bottom;
                left_bottom = nextView.getLeft();
                right_bottom = nextView.getRight();
                top_bottom = nextView.getBottom();
                bottom_bottom = nextView.getBottom() + dividerHeight;

                c.drawRect(left_bottom, top_bottom, right_bottom, bottom_bottom, mPaint);
                c.drawRect(left_bottom, nextView.getTop() - dividerHeight, right_bottom, nextView.getTop(), mPaint);

                int left_left, top_left, right_left, bottom_left;
                left_left = nextView.getLeft() - dividerHeight;
                right_left = nextView.getLeft();
                top_left = nextView.getTop() - dividerHeight;
                // Side strips reach one width past the top and bottom, filling the corner squares.
                // For example, with width 3, a child with top 3 and bottom 50 gets a left strip
                // from y 0 to 53.
                bottom_left = nextView.getBottom() + dividerHeight;
                c.drawRect(left_left, top_left, right_left, bottom_left, mPaint);

                int left_right, top_right, right_right, bottom_right;
                left_right = nextView.getRight();
                right_right = nextView.getRight() + dividerHeight;
                top_right = nextView.getTop() - dividerHeight;
                bottom_right = nextView.getBottom() + dividerHeight;

                c.drawRect(left_right, top_right, right_right, bottom_right, mPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }
}
