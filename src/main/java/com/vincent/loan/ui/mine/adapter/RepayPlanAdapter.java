/*
 * Displays repayment-plan fee rows with the repay_plan_item data-binding layout. No presenter is
 * involved, and no click listeners are attached. getItemView tags the inflated binding on the row
 * view, and RepayPlanHolder returns it so that bindItem can set the FeeItem and apply it
 * immediately.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RepayPlanItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.FeeItem;

import java.util.List;

public class RepayPlanAdapter extends QuickAdapter {

    /**
     * The list is raw, but convert casts every entry to FeeItem, so it must contain only FeeItem
     * objects.
     */
    public RepayPlanAdapter(List data) {
        super(data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Only the fallback branch uses layoutResId; otherwise repay_plan_item is always inflated.
        RepayPlanItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.repay_plan_item, parent, false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    protected RepayPlanHolder createHolder(View view) {
        return new RepayPlanHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Casts each holder to RepayPlanHolder, which createBaseViewHolder always supplies.
        bindItem((RepayPlanHolder) holder, (FeeItem) item);
    }

    protected void bindItem(RepayPlanHolder helper, FeeItem item) {
        RepayPlanItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Pushes the fee values into the views now, not on the next frame.
        binding.executePendingBindings();
    }


    class RepayPlanHolder extends BaseViewHolder {

        public RepayPlanHolder(View view) {
            super(view);
        }

        public RepayPlanItemBinding getBinding() {
            return (RepayPlanItemBinding) getConvertView().getTag(R.id.select_view);
        }
    }
}
