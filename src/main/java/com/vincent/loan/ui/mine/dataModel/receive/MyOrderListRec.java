/*
 * Wraps a list of MyOrderListItemRec entries, null until setList runs; getList returns that same
 * list.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class MyOrderListRec {

    private List<MyOrderListItemRec> list;

    public List<MyOrderListItemRec> getList() {
        return list;
    }

    public void setList(List<MyOrderListItemRec> list) {
        this.list = list;
    }

}
