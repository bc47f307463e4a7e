/*
 * Shows a list of RepayPeriod rows and sends their clicks to BillListPresenter. getItemView
 * inflates bill_item with data binding and stores the binding on the root view under
 * R.id.select_view. createBaseViewHolder wraps that view in a BillHolder that reads the binding
 * back, and convert casts the row to RepayPeriod and passes it to bindItem.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.RepayPeriod;
import com.vincent.loan.ui.mine.presenter.BillListPresenter;

import java.util.List;

public class BillAdapter extends QuickAdapter {

    BillListPresenter controller;

    public BillAdapter(List<RepayPeriod> items, BillListPresenter controller) {
        super(items);
        this.controller = controller;
    }

    protected void bindItem(final BillHolder helper, RepayPeriod item) {
        BillItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Each bind replaces the presenter's shared itemClickListener field with a new listener
        // holding this item; the row and its delete text keep their own reference, so their taps
        // report the item last bound to that view.
        controller.itemClickListener = controller.new ItemClickListener();
        controller.itemClickListener.setItem(item);
        binding.itemView.setOnClickListener(controller.itemClickListener);
        binding.deleteTv.setOnClickListener(controller.itemClickListener);
        // Applies variable 67 immediately rather than on the next frame, so a recycled row never
        // briefly shows its previous item.
        binding.executePendingBindings();
    }

    protected BillHolder newHolder(View view) {
        return new BillHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // bill_item is inflated whatever layoutResId says; layoutResId only matters in the
        // fallback, where no binding comes back, nothing is tagged, and getBinding later returns
        // null.
        BillItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.bill_item, parent, false);
        View view = null;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    class BillHolder extends BaseViewHolder {

        public BillHolder(View view) {
            super(view);
        }

        public BillItemBinding getBinding() {
            // Returns the binding tagged by getItemView; the cast relies on that tag being a
            // BillItemBinding.
            return (BillItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BillHolder)helper, (RepayPeriod)item);
    }

}
