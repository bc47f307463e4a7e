/*
 * Observable list of BankItem entries with a bindable empty flag. The flag is recomputed each time
 * items are added, so an empty-state view can react.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

public class BankList extends BaseObservable {
    private List<BankItem> items = new ArrayList<>();
    private boolean empty;

    public List<BankItem> getItems() {
        return items;
    }

    public void setItems(List<BankItem> dataList) {
        // This appends rather than replaces, so repeated calls accumulate items, and a null list
        // throws from addAll.
        items.addAll(dataList);
        if (items.isEmpty()) {
            setEmpty(true);
        } else {
            setEmpty(false);
        }
    }

    @Bindable
    public boolean getEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(35);
    }
}
