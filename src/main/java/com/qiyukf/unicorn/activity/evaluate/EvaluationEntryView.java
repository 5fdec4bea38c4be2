/*
 * Builds one selectable rating entry: an icon stacked above a small label, centered horizontally.
 * Checking an entry only toggles the label's selected state, which the selector background and
 * color list turn into the visible highlight. The label text also serves as the entry's identity
 * when EntryClickListener works out which entry was tapped.
 */
package com.qiyukf.unicorn.activity.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.common.util.display.DisplayUtil;
import com.qiyukf.unicorn.R;

public class EvaluationEntryView extends LinearLayout {

    /**
     * Package-visible so EvaluationDialog can set the image and text directly after construction.
     */
    ImageView icon;
    TextView label;

    public EvaluationEntryView(Context context) {
        super(context);
        initView();
    }

    public EvaluationEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);


        icon = new ImageView(getContext());
        icon.setPadding(0, DisplayUtil.dpToPx(5), 0, DisplayUtil.dpToPx(5));
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        label = new TextView(getContext());
        label.setBackgroundResource(R.drawable.ysf_evaluation_dialog_select_text_bg_selector);
        label.setPadding(DisplayUtil.dpToPx(5), DisplayUtil.dpToPx(3), DisplayUtil.dpToPx(5), DisplayUtil.dpToPx(3));
        label.setTextColor(getResources().getColorStateList(R.color.ysf_evaluation_dialog_select_text_selector));
        // The unit is sp, the default for setTextSize(float).
        label.setTextSize(9);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public final String getText() {
        return label.getText().toString();
    }

    /**
     * The selected state, not a checkable state, drives both selectors on the label; the icon is
     * left unchanged.
     */
    public final void setChecked(boolean z) {
        label.setSelected(z);
    }
}
