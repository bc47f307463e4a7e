/*
 * Shows AuthStatusItem rows for the certification center, each tappable as a whole and reported to
 * CertificationPresenter. getItemView inflates certification_center_item with data binding and
 * tags the root with the binding under R.id.select_view, createBaseViewHolder returns a
 * CertificationCenterHolder that reads that tag, and convert casts each row to AuthStatusItem
 * before bindItem fills it and attaches the click listener.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.CertificationCenterItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.AuthStatusItem;
import com.vincent.loan.ui.mine.presenter.CertificationPresenter;

import java.util.List;

public class CertificationCenterAdapter extends QuickAdapter {

    /**
     * Private, unlike the bill adapters, but used the same way: bindItem writes a new listener
     * into its itemClickListener field for every row.
     */
    private CertificationPresenter controller;

    public CertificationCenterAdapter(List<AuthStatusItem> data, CertificationPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((CertificationCenterHolder)helper, (AuthStatusItem)item);
    }

    protected void bindItem(final CertificationCenterHolder helper, AuthStatusItem item) {
        CertificationCenterItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        controller.itemClickListener = controller.new ItemClickListener();
        controller.itemClickListener.setItem(item);
        // The container view carries this row's own listener, so a tap reports the item last bound
        // here even after other rows have replaced the presenter's field.
        binding.container.setOnClickListener(controller.itemClickListener);
        binding.executePendingBindings();
    }

    protected CertificationCenterHolder newHolder(View view) {
        return new CertificationCenterHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // certification_center_item is inflated whatever layoutResId is; the superclass path runs
        // only when no binding is returned, leaving the view untagged.
        CertificationCenterItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.certification_center_item, parent, false);
        View view = null;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    class CertificationCenterHolder extends BaseViewHolder {

        public CertificationCenterHolder(View view) {
            super(view);
        }

        public CertificationCenterItemBinding getBinding() {
            // Reads the binding back from the tag; null for a view built by the fallback.
            return (CertificationCenterItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }

}
