/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, refused by the registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();
}
