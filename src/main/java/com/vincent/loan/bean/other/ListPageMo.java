/*
 * Plain holder of two paging values kept as strings, with no parsing or checks, so any numeric use
 * needs a parse first.
 */
package com.vincent.loan.bean.other;

/**
 * 列表分页信息
 */
public class ListPageMo {

    //当前页
    private String current;
    //总页数
    private String pages;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
