/*
 * Wraps a list of StationItemRec entries, null until setList runs; getList returns that list
 * uncopied.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class StationListRec {
    private List<StationItemRec> list;
    public List<StationItemRec> getList() {
        return list;
    }
    public void setList(List<StationItemRec> list) {
        this.list = list;
    }

}
