/*
 * Wraps a list of BillItemRec entries; the list is null until setList stores one, and it is
 * returned uncopied.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class BillListRec {
    private List<BillItemRec> list;

    public List<BillItemRec> getList() {
        return list;
    }

    public void setList(List<BillItemRec> list) {
        this.list = list;
    }

}
