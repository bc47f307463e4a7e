/*
 * Shows repayment records with the repay_detail_item data-binding layout, one RepayRecord per row.
 * getItemView puts the inflated binding on the row view's tag, and RepayDetailHolder hands it back
 * to bindItem. bindItem sets the record, attaches a fresh RepayDetailClickHandler from the
 * presenter to the row's root layout, and forces the binding to update at once.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RepayDetailItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.RepayRecord;
import com.vincent.loan.ui.mine.presenter.RepayDetailPresenter;

import java.util.List;

public class RepayDetailAdapter extends QuickAdapter {
    /**
     * Source of the click handler class; its clickHandler field always points at the handler of
     * the last bound row.
     */
    private RepayDetailPresenter controller;

    public RepayDetailAdapter(List<RepayRecord> data, RepayDetailPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A non-null binding is tagged under R.id.select_view so that getBinding can find it;
        // otherwise the base class inflates the row and no tag is set.
        RepayDetailItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.repay_detail_item, parent, false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    protected RepayDetailHolder createHolder(View view) {
        return new RepayDetailHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Both casts depend on createBaseViewHolder returning a RepayDetailHolder and on the list
        // holding RepayRecord entries.
        bindItem((RepayDetailHolder) holder, (RepayRecord) item);
    }

    protected void bindItem(RepayDetailHolder helper, RepayRecord item) {
        RepayDetailItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        controller.clickHandler = controller.new RepayDetailClickHandler();
        // Giving every bind its own handler, with this record, keeps clicks on the root layout
        // tied to the record currently shown.
        controller.clickHandler.setItem(item);
        binding.rootLayout.setOnClickListener(controller.clickHandler);
        binding.executePendingBindings();
    }

    /**
     * Non-static inner holder that returns the tagged RepayDetailItemBinding.
     */
    class RepayDetailHolder extends BaseViewHolder {

        public RepayDetailHolder(View view) {
            super(view);
        }

        public RepayDetailItemBinding getBinding() {
            return (RepayDetailItemBinding) getConvertView().getTag(R.id.select_view);
        }
    }
}
