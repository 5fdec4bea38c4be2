/*
 * Builds one child per adapter item, each given zero width and weight 1 so the row's width is
 * split evenly; four items take a quarter each. The observer rebuilds the whole row whenever the
 * adapter signals a change or invalidation.
 */
package com.welrenor.module.mine.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of equal-width cells, one per item of its adapter; it refills when the adapter's data
 * changes.
 */
public class MineSecondLayout extends LinearLayout {

    private MineSecondBaseAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public MineSecondLayout(Context context) {
        super(context);
    }

    public MineSecondLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineSecondLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(MineSecondBaseAdapter adapter) {
        // The previous adapter is unregistered so its changes stop rebuilding this row; passing
        // null just empties the row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        // Every fill discards all cells; getView receives null as convertView, so each cell is
        // created anew.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            addView(adapter.getView(i, null, this), params);
        }
    }
}
