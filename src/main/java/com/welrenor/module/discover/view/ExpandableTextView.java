/*
 * A LinearLayout that shows text collapsed to four lines, with a toggle underneath. After
 * inflation it finds its content and toggle children and listens for toggle clicks, so setText may
 * only be called once inflation has finished. Each click flips the state, reapplies the line limit
 * and label, and tells the listener whether the text is now expanded.
 */
package com.welrenor.module.discover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.module.discover.R;

/**
 * 可展开文本: root of dis_expandable_text. Collapsed, it shows at most MAX_COLLAPSED_LINES lines
 * of its text; a toggle below, shown only when the text is longer, expands and collapses it and
 * reports the new state to the listener.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;

    private TextView contentText;
    private TextView toggleText;
    private boolean isCollapsed = true;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children must be present in the inflated layout; if the toggle is missing,
        // setOnClickListener fails.
        contentText = (TextView) findViewById(R.id.expandable_text);
        toggleText = (TextView) findViewById(R.id.expand_collapse);
        toggleText.setOnClickListener(this);
    }

    public void setText(String text, boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
        contentText.setText(text);
        applyState();
        // The line count is known only after layout.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // With MAX_COLLAPSED_LINES at 4, a count of 5 shows the toggle and a count of 4
                // hides it.
                toggleText.setVisibility(contentText.getLineCount() > MAX_COLLAPSED_LINES ? VISIBLE : GONE);
            }
        });
    }

    public void setListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        isCollapsed = !isCollapsed;
        applyState();
        if (listener != null) {
            // isCollapsed has already been flipped, so the negation reports the new state: true
            // after expanding.
            listener.onExpandStateChanged(!isCollapsed);
        }
    }

    private void applyState() {
        // Integer.MAX_VALUE lifts the limit, so expanded text shows every line.
        contentText.setMaxLines(isCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleText.setText(isCollapsed ? R.string.dis_expand : R.string.dis_collapse);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }
}
