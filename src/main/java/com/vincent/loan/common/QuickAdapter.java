package com.vincent.loan.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base of the list adapters: rows are any objects. Subclasses inflate each row through data
 * binding in getItemView, so no layout id is given here.
 */
public abstract class QuickAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public QuickAdapter(List data) {
        super(data);
    }
}
