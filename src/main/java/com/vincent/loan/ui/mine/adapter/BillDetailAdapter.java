/*
 * Shows BillStatusItem rows on the bill detail screen, each offering an action text that reports
 * to BillDetailPresenter. getItemView inflates bill_detail_item with data binding and tags the
 * root with it under R.id.select_view, createBaseViewHolder supplies a BillDetailHolder that reads
 * that tag, and convert casts each row before bindItem fills it.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillDetailItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.BillStatusItem;
import com.vincent.loan.ui.mine.presenter.BillDetailPresenter;

import java.util.List;

public class BillDetailAdapter extends QuickAdapter {

    BillDetailPresenter controller;

    public BillDetailAdapter(List<BillStatusItem> data, BillDetailPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BillDetailHolder)helper, (BillStatusItem)item);
    }

    protected void bindItem(final BillDetailHolder helper, BillStatusItem item) {
        BillDetailItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Only actionText gets the listener, so taps elsewhere on the row do nothing; each bind
        // also overwrites the presenter's itemClickListener field with this row's listener.
        controller.itemClickListener = controller.new ItemClickListener();
        controller.itemClickListener.setItem(item);
        binding.actionText.setOnClickListener(controller.itemClickListener);
        // Forces the new item into the views now, so a recycled row does not show stale status for
        // a frame.
        binding.executePendingBindings();
    }

    protected BillDetailHolder newHolder(View view) {
        return new BillDetailHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates bill_detail_item regardless of layoutResId; the superclass fallback runs only
        // when no binding is produced, and then the view carries no binding tag.
        BillDetailItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.bill_detail_item, parent, false);
        View view = null;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    class BillDetailHolder extends BaseViewHolder {

        public BillDetailHolder(View view) {
            super(view);
        }

        public BillDetailItemBinding getBinding() {
            // Returns the tag stored by getItemView, or null for a fallback view.
            return (BillDetailItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }

}
