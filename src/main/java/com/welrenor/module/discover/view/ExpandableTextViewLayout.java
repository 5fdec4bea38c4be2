/*
 * A LinearLayout that hosts a single ExpandableTextView and rebuilds it whenever new text is set.
 */
package com.welrenor.module.discover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welrenor.module.discover.R;

public class ExpandableTextViewLayout extends LinearLayout {
    public ExpandableTextViewLayout(Context context) {
        super(context);
    }

    public ExpandableTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandableTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setText(String text, boolean isCollapsed, ExpandableTextView.OnExpandStateChangeListener onExpandStateChangeListener) {

        // A fresh child is inflated on every call; with a null root the XML root's layout
        // parameters are dropped, and addView gives it default ones.
        ExpandableTextView expandableTextView = (ExpandableTextView) LayoutInflater.from(getContext()).inflate(R.layout.dis_expandable_text, null);
        // Clearing first keeps exactly one child.
        this.removeAllViews();
        this.addView(expandableTextView);
        expandableTextView.setText(text, isCollapsed);
        // A null listener leaves the new child without one.
        if (onExpandStateChangeListener != null) {
            expandableTextView.setListener(onExpandStateChangeListener);
        }
    }
}
