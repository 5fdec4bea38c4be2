/*
 * The empty state of a list: a placeholder mark with a message under it, centred.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;

public class CPEmptyView extends LinearLayout {

    private TextView messageView;

    public CPEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.cp_empty_view, this);
        messageView = (TextView) findViewById(R.id.widget_empty_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
