/*
 * Lists loan bills awaiting repayment with the repay_item data-binding layout, one LoanBillItem
 * per row. Inflation in getItemView stores the binding on the row's tag, and RepayHolder retrieves
 * it from there. bindItem fills the binding with the bill and sends clicks on the container view
 * to a RepayClickHandler that the presenter creates anew for every bind.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RepayItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.LoanBillItem;
import com.vincent.loan.ui.mine.presenter.RepayListPresenter;

import java.util.List;

public class RepayAdapter extends QuickAdapter{

    /**
     * Owner of the click handler class; bindItem reassigns its clickHandler field on every bind.
     */
    RepayListPresenter controller;

    public RepayAdapter(List<LoanBillItem> data, RepayListPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The layout is fixed to repay_item here; layoutResId only matters when the inflater
        // returns no binding.
        RepayItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.repay_item, parent, false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    protected RepayHolder createHolder(View view) {
        return new RepayHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The casts rely on createBaseViewHolder producing a RepayHolder and on the data list
        // holding LoanBillItem entries.
        bindItem((RepayHolder) holder, (LoanBillItem) item);
    }

    protected void bindItem(RepayHolder helper, LoanBillItem item) {
        RepayItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        controller.clickHandler = controller.new RepayClickHandler();
        // The handler keeps a reference to this bill, so clicks on the container act on the item
        // shown in that row.
        controller.clickHandler.setItem(item);
        binding.container.setOnClickListener(controller.clickHandler);
        // Flushes the bound values right away so a reused row shows its new bill at once.
        binding.executePendingBindings();
    }


/**
 * Inner holder that only recovers the RepayItemBinding stored on its view.
 */
class RepayHolder extends BaseViewHolder {

    public RepayHolder(View view) {
        super(view);
    }

    public RepayItemBinding getBinding() {
        return (RepayItemBinding) getConvertView().getTag(R.id.select_view);
    }
}
}
