/*
 * Shows LoanBill rows for the bill calendar and routes taps to BillCalendarPresenter. getItemView
 * inflates bill_calendar_item with data binding and tags the root view with the binding under
 * R.id.select_view, createBaseViewHolder wraps it in a BillCalendarHolder that reads it back, and
 * convert casts each row to LoanBill before bindItem fills and wires it.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillCalendarItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.LoanBill;
import com.vincent.loan.ui.mine.presenter.BillCalendarPresenter;

import java.util.List;

public class BillCalendarAdapter extends QuickAdapter {

    BillCalendarPresenter controller;

    public BillCalendarAdapter(List<LoanBill> data, BillCalendarPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts succeed because createBaseViewHolder always returns a BillCalendarHolder and
        // the list is built from LoanBill items.
        bindItem((BillCalendarHolder)helper, (LoanBill)item);
    }

    protected void bindItem(final BillCalendarHolder helper, LoanBill item) {
        BillCalendarItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // A new listener per bind overwrites the presenter's itemClickListener field; the root and
        // status text keep this row's listener, so either tap reports the item currently shown
        // there.
        controller.itemClickListener = controller.new ItemClickListener();
        controller.itemClickListener.setItem(item);
        binding.itemRoot.setOnClickListener(controller.itemClickListener);
        binding.statusTv.setOnClickListener(controller.itemClickListener);
        binding.executePendingBindings();
    }

    protected BillCalendarHolder newHolder(View view) {
        return new BillCalendarHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The binding path ignores layoutResId and always uses bill_calendar_item; only when
        // inflate yields no binding does the superclass inflate layoutResId, leaving no tag for
        // getBinding.
        BillCalendarItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.bill_calendar_item, parent, false);
        View view = null;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    class BillCalendarHolder extends BaseViewHolder {

        public BillCalendarHolder(View view) {
            super(view);
        }

        public BillCalendarItemBinding getBinding() {
            // Reads back the binding tagged in getItemView, returning null for a view from the
            // fallback path.
            return (BillCalendarItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }

}
