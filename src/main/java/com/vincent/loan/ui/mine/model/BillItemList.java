/*
 * Observable wrapper around a growing list of BillItem rows. setItems appends to the existing list
 * and raises no change notification.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class BillItemList extends BaseObservable {
    private List<BillItem> items = new ArrayList<>();

    public List<BillItem> getItems() {
        return items;
    }

    public void setItems(List<BillItem> dataList) {
        items.addAll(dataList);
    }

}
