/*
 * A display-only horizontal bar: the share of progress out of max, as the framework's horizontal
 * progress bar draws it. It takes no touches.
 */
package com.welrenor.cp.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CPSeekbar extends ProgressBar {

    public CPSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
