/*
 * Stand-in for SmartRefreshLayout 1.0's RefreshLayout interface (com.scwang.smartrefresh, not on
 * Maven Central): the refresh container handed to the listeners. Called members only.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
