/*
 * Lays radio children out left to right and wraps to a new row when the next child would pass the
 * group's width. Measure and layout repeat the same walk: x accumulates widths plus each child's
 * left margin, and a row's bottom is row index times the current child's height plus one height
 * plus bottomMargin per earlier row. Rows therefore line up only when children share a height.
 * GONE children take no space.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(final Context context) {
        super(context);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int childCount = getChildCount();
        int x = 0; // 布局子元素时的left
        int row = 0;
        // 按行摆放每个元素
        int y = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);// 得出所有元素

            if (child.getVisibility() == View.GONE) continue;

            RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams)child.getLayoutParams();

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();// 得出行宽度和列高度

            // The overflow check runs on the width alone, before the left margin is added.
            x += width;
            y = row * height + height;

            // 超出宽度则换行
            if (x > r - l) {
                row++;// 需要换行的行数
                x = width;
                y = row * height + height;
            } else if (i > 0) {
                x += lp.leftMargin;
            }

            if (row > 0) {
                y += lp.bottomMargin * row;
            }

            child.layout(x - width, y - height, x, y);// 开始摆放
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父控件传过来的宽度大小和模式
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // 子控件个数
        final int count = this.getChildCount();
        // 子控件宽度和高度
        int width = 0, height = 0;
        int x = 0, y = 0, row = 0;

        for (int index = 0; index < count; index++) {
            final View child = this.getChildAt(index);
            if (child.getVisibility() == View.GONE) continue;

            // 测量子控件
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams)child.getLayoutParams();
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();

            x += width;
            y = row * height + height;

            // 整行换行
            if (x > sizeWidth) {
                row++;
                x = width;
                y = row * height + height;
            } else if (index > 0) { // 行宽度，不是绝对宽度是所有元素宽度之和，加上外边距
                x += lp.leftMargin;
            }

            if (y > 0) {// 需要绝对高度
                y += lp.bottomMargin * row;
            }
        }
        // Height is the bottom of the last visible child, or 0 if every child is GONE; width
        // always takes the full size the parent offers.
        setMeasuredDimension(sizeWidth, y);
    }

}
