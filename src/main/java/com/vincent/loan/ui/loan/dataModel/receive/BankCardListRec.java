/*
 * Wraps a list of BankCardItemRec entries together with one realName string for the whole list,
 * with plain accessors.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

import java.util.List;

public class BankCardListRec {

    /**
     * Null until set; no empty list is created here.
     */
    private List<BankCardItemRec> list;
    private String realName;

    public List<BankCardItemRec> getList() {
        return list;
    }

    public void setList(List<BankCardItemRec> list) {
        this.list = list;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
