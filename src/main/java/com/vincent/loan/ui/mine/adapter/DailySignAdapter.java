/*
 * Shows SignDayItem rows for daily sign-in with no click handling and no presenter. getItemView
 * inflates daily_sign_item with data binding and tags the root with the binding under
 * R.id.select_view, createBaseViewHolder wraps it in a DailySignHolder that reads the tag, and
 * convert casts each row to SignDayItem so bindItem can set it on the binding.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.DailySignItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.SignDayItem;

import java.util.List;

public class DailySignAdapter extends QuickAdapter {

    /**
     * The list is untyped; convert's cast requires every element to be a SignDayItem.
     */
    public DailySignAdapter(List items) {
        super(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((DailySignHolder)helper, (SignDayItem) item);
    }

    protected void bindItem(final DailySignHolder helper, SignDayItem item) {
        DailySignItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Applies the item immediately so a recycled day cell shows its new state before drawing.
        binding.executePendingBindings();
    }

    protected DailySignHolder newHolder(View view) {
        return new DailySignHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Always inflates daily_sign_item; layoutResId is used only by the superclass fallback,
        // which leaves no binding tag.
        DailySignItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.daily_sign_item, parent, false);
        View view = null;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    class DailySignHolder extends BaseViewHolder {

        public DailySignHolder(View view) {
            super(view);
        }

        public DailySignItemBinding getBinding() {
            // Returns the tagged binding, or null for a fallback view.
            return (DailySignItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }

}
