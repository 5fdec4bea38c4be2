/*
 * An ImageView whose height always equals its measured width.
 */
package com.welrenor.cp.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides take the width that super.onMeasure settled on. A fixed or match_parent
        // height is overridden, so the view always comes out square.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
