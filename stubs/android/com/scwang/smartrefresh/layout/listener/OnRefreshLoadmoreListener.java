/*
 * Stand-in for SmartRefreshLayout 1.0's OnRefreshLoadmoreListener: told when a pull-down refresh
 * or a pull-up load-more starts.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
