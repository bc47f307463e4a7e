/*
 * Holds a list of AuthOtherInfoChildItem entries; getList returns the stored list itself, and it
 * is null until setList runs.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class AuthOtherChildRec {
    private List<AuthOtherInfoChildItem> list;

    public List<AuthOtherInfoChildItem> getList() {
        return list;
    }

    public void setList(List<AuthOtherInfoChildItem> list) {
        this.list = list;
    }


}
