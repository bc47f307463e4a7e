/*
 * Tracks which page to request next. It starts at page 1 with size 10 and refresh true. refresh
 * resets to page 1, while loadMore advances one page and clears the flag, so isRefresh tells
 * whether the last move was a reset.
 */
package com.vincent.loan.bean.other;

/**
 * 列表分页
 */
public class PageMo {
    private int page = 1;
    private int pageSize = 10;
    private boolean refresh = true;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * 下拉刷新：回到第一页
     */
    public void refresh() {
        page = 1;
        refresh = true;
    }

    /**
     * 上拉加载：下一页
     */
    public void loadMore() {
        // No upper bound: three loadMore calls after a refresh give page 4.
        page++;
        refresh = false;
    }
}
