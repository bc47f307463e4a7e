/*
 * Carries a list of BillRecordItemRec entries with a systemTime long; the list is null and
 * systemTime is 0 until their setters run, and nothing here relates the two.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class BillRecordRec {
    private List<BillRecordItemRec> list;
    private long systemTime;

    public List<BillRecordItemRec> getList() {
        return list;
    }

    public void setList(List<BillRecordItemRec> list) {
        this.list = list;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
