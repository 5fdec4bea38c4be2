/*
 * The program's pull-to-refresh list: the pull-to-refresh ListView as the layouts place it, which
 * pulls both ways (down from the start, up from the end) unless a screen sets another mode.
 */
package com.welrenor.cp.gui;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CPListView extends PullToRefreshListView {

    public CPListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.BOTH);
    }
}
