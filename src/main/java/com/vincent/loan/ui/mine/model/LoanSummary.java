/*
 * Observable summary of repayment periods with a money total and a visibility flag for the empty
 * state. The amount is stored as a double and formatted with a yen sign prefix on each read.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.vincent.loan.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class LoanSummary extends BaseObservable {
    private List<RepayPeriod> items = new ArrayList<>();
    private double money;
    private boolean visible;

    @Bindable
    public String getMoneyText() {
        // The result is "¥ " followed by MoneyUtils' text for the stored value.
        return "¥ " + MoneyUtils.formatMoney(money);
    }

    public void setMoney(double money) {
        this.money = money;
        notifyPropertyChanged(83);
    }

    @Bindable
    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(158);
    }

    public List<RepayPeriod> getItems() {
        return items;
    }

    /**
     * Appends, then recomputes visibility. The flag is true only when the list is still empty
     * after the append.
     */
    public void setItems(List<RepayPeriod> dataList) {
        items.addAll(dataList);
        updateEmptyState();
    }

    // 列表为空时显示空状态
    private void updateEmptyState() {
        if (items == null || items.size() == 0) {
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

}
