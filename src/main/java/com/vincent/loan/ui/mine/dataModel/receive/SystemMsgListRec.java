/*
 * Wraps a list of SystemMsgItemRec entries, null until setList runs; getList returns that list
 * uncopied.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class SystemMsgListRec {
    private List<SystemMsgItemRec> list;
    public List<SystemMsgItemRec> getList() {
        return list;
    }
    public void setList(List<SystemMsgItemRec> list) {
        this.list = list;
    }
}
