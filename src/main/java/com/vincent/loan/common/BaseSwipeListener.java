package com.vincent.loan.common;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Base for listeners given to bindSwipeListener, which registers it for refresh and load-more,
 * then calls init.
 */
public abstract class BaseSwipeListener implements com.aspsine.swipetoloadlayout.b, com.aspsine.swipetoloadlayout.c {

    /**
     * layout初始化的时候调用的逻辑
     */
    public abstract void init(SwipeToLoadLayout swipeToLoadLayout);

    @Override
    public void a() {
        refreshData();
    }

    @Override
    public void b() {
        loadMoreData();
    }


    public abstract void refreshData();

    public abstract void loadMoreData();
}
