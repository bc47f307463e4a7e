/*
 * Adapts the SwipeToLoadLayout refresh and load-more callbacks to two abstract hooks: onRefresh
 * calls refreshData and onLoadMore calls loadMoreData. Subclasses also supply init, which receives
 * the configured layout for extra setup.
 */
package com.vincent.loan.common;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public abstract class BaseSwipeListener implements OnRefreshListener, OnLoadMoreListener {

    /**
     * layout初始化的时候调用的逻辑
     */
    public abstract void init(SwipeToLoadLayout swipeToLoadLayout);

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        loadMoreData();
    }


    public abstract void refreshData();

    public abstract void loadMoreData();
}
