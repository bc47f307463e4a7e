/*
 * Wraps a list of BillDetailItemRec entries, null until setList runs; getList hands back the same
 * list object.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class BillDetailListRec {

    private List<BillDetailItemRec> list;

    public List<BillDetailItemRec> getList() {
        return list;
    }

    public void setList(List<BillDetailItemRec> list) {
        this.list = list;
    }
}
