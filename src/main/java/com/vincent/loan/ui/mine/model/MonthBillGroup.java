/*
 * Observable group of LoanBill rows for one month, keyed by a selected timestamp. The month title
 * and the short month label are both derived from selectTime through DateUtil on each read. The
 * header is shown only while the group holds any rows.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.vincent.loan.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthBillGroup extends BaseObservable {
    private String monthAmount;
    private long selectTime;
    private boolean headerVisible;
    private List<LoanBill> items = new ArrayList<>();

    @Bindable
    public String getMonthTitle() {
        return DateUtil.formatDate(DateUtil.Format.MONTH_CHINA, selectTime);
    }

    public String getMonthShort() {
        return DateUtil.formatDate(DateUtil.Format.MONTH, selectTime);
    }

    public long getSelectTime() {
        return selectTime;
    }

    /**
     * The title is derived from this value, so views bound to it refresh only if this raw id is
     * the one data binding assigns to getMonthTitle.
     */
    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
        notifyPropertyChanged(126);
    }

    @Bindable
    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
        notifyPropertyChanged(84);
    }

    public List<LoanBill> getItems() {
        return items;
    }

    /**
     * Appends, then shows the header if the combined list is non-empty.
     */
    public void setItems(List<LoanBill> dataList) {
        items.addAll(dataList);
        if (items.isEmpty()) {
            setHeaderVisible(false);
        } else {
            setHeaderVisible(true);
        }
    }

    @Bindable
    public boolean getHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
        notifyPropertyChanged(49);
    }

}
