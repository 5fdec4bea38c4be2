/*
 * Reserves a strip below an item in getItemOffsets and paints it in onDraw. Both methods apply the
 * same rule: an item gets a divider only when its adapter position is known and below itemCount -
 * 1. Colour and thickness are fixed in the constructor.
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

/**
 * Draws a dividerHeight line under every child of a vertical list but the last.
 */
public class LinearDivideItem extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint mPaint;

    public LinearDivideItem(Context context) {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.comm_colorAssist_line));
        mPaint.setAntiAlias(true);
        // One dp is converted to pixels, so the line keeps the same visual thickness across screen
        // densities.
        dividerHeight = DensityUtil.dpToPx(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the bottom offset and position 4 gets none, and a
        // view at NO_POSITION gets none either.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Lines span the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The rectangle starts at the child's bottom edge, so it fills exactly the gap that
            // getItemOffsets left below that child.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, mPaint);
        }
    }
}
