/*
 * Observable holder of Notice entries. setItems appends to the existing list and sends no change
 * notification.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class NoticeList extends BaseObservable {
    private List<Notice> items = new ArrayList<>();

    public List<Notice> getItems() {
        return items;
    }

    public void setItems(List<Notice> dataList) {
        items.addAll(dataList);
    }
}
