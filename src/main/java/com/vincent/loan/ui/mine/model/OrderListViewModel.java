/*
 * Accumulates order rows across appendItems calls and exposes a bindable empty flag for the list
 * view.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

public class OrderListViewModel extends BaseObservable {

    /**
     * Returned directly by getItems, so callers see the live list.
     */
    private List<OrderItem> items = new ArrayList<>();
    private boolean dataEmpty = true;

    public List<OrderItem> getItems() {
        return items;
    }

    public void appendItems(List<OrderItem> dataList) {
        // Items are only added, never cleared, so appending an empty page to a non-empty list
        // keeps dataEmpty false.
        this.items.addAll(dataList);
        if (items.isEmpty()) {
            setDataEmpty(true);
        } else {
            setDataEmpty(false);
        }
    }

    @Bindable
    public boolean isDataEmpty() {
        return dataEmpty;
    }

    public void setDataEmpty(boolean dataEmpty) {
        this.dataEmpty = dataEmpty;
        notifyPropertyChanged(28);
    }
}
