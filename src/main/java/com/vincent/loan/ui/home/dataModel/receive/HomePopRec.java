/*
 * Holds a single list of HomePopItemRec entries, which stays null until setList is called.
 */
package com.vincent.loan.ui.home.dataModel.receive;

import java.util.List;

/**
 * 弹窗公告集合
 */

public class HomePopRec
{
    private List<HomePopItemRec> list;

    public List<HomePopItemRec> getList() {
        return list;
    }

    public void setList(List<HomePopItemRec> list) {
        this.list = list;
    }
}
