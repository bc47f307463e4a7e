/*
 * Carries a list of AuthStateItemRec entries; the list is null until setList is called, and
 * getList returns it uncopied.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class AuthStateRec {

    private List<AuthStateItemRec> list;

    public List<AuthStateItemRec> getList() {
        return list;
    }

    public void setList(List<AuthStateItemRec> list) {
        this.list = list;
    }

}
