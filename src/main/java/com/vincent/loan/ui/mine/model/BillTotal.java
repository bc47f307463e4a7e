/*
 * Observable summary of a bill: the total amount and period count as bindable strings, plus the
 * list of per-period BillStatusItem rows.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

public class BillTotal extends BaseObservable {

    private String totalLoanAmount;
    private String periodNum;
    private List<BillStatusItem> items = new ArrayList<>();

    @Bindable
    public String getTotalLoanAmount() {
        return totalLoanAmount;
    }

    public void setTotalLoanAmount(String totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
        notifyPropertyChanged(147);
    }

    @Bindable
    public String getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(String periodNum) {
        this.periodNum = periodNum;
        notifyPropertyChanged(98);
    }

    public List<BillStatusItem> getItems() {
        return items;
    }

    public void setItems(List<BillStatusItem> dataList) {
        // Appends to the existing rows and sends no change notification, unlike the two string
        // setters above.
        items.addAll(dataList);
    }
}
