/*
 * Observable holder of LoanBillItem rows plus a system time value. setItems appends to the list,
 * and neither setter sends a change notification.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class TimedBillList extends BaseObservable {
    private List<LoanBillItem> items = new ArrayList<>();
    private long systemTime;

    public List<LoanBillItem> getItems() {
        return items;
    }

    public void setItems(List<LoanBillItem> dataList) {
        items.addAll(dataList);
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
