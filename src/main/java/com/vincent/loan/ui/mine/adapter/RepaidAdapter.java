/*
 * Lists repaid bills with the repaid_item data-binding layout, one BillItem per row. getItemView
 * inflates the binding and tags it on the root view, and RepaidHolder reads it back. bindItem then
 * sets the bill on the binding and routes clicks on the item container to a new RepaidClickHandler
 * created from the presenter.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RepaidItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.BillItem;
import com.vincent.loan.ui.mine.presenter.RepaidPresenter;

import java.util.List;

public class RepaidAdapter extends QuickAdapter {

    /**
     * Provides the click handler class; its clickHandler field is overwritten each time a row is
     * bound.
     */
    RepaidPresenter controller;

    public RepaidAdapter(List<BillItem> data, RepaidPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // When inflation returns a binding, it is stored under R.id.select_view, the key
        // getBinding reads; the fallback path stores no tag.
        RepaidItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.repaid_item, parent, false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    protected RepaidHolder createHolder(View view) {
        return new RepaidHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast to RepaidHolder is valid because createBaseViewHolder always builds that type.
        bindItem((RepaidHolder) holder, (BillItem) item);
    }

    protected void bindItem(RepaidHolder helper, BillItem item) {
        RepaidItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        controller.clickHandler = controller.new RepaidClickHandler();
        // Each row gets its own handler holding its bill, so a recycled row reports whichever bill
        // was bound to it last.
        controller.clickHandler.setItem(item);
        binding.itemContainer.setOnClickListener(controller.clickHandler);
        binding.executePendingBindings();
    }


/**
 * Inner holder whose only job is to expose the binding tagged on its convert view.
 */
class RepaidHolder extends BaseViewHolder {

    public RepaidHolder(View view) {
        super(view);
    }

    public RepaidItemBinding getBinding() {
        return (RepaidItemBinding) getConvertView().getTag(R.id.select_view);
    }
}
}
