/*
 * Adapter that shows each LoanProductInfo in a loan_item data-binding row. getItemView inflates
 * the binding and stores it as a tag on the row's root view under R.id.select_view.
 * createBaseViewHolder wraps that root in a LoanListViewHolder, whose getBinding reads the tag
 * back. convert casts holder and item and calls bindItem, which pushes the item into the binding
 * and gives the row a fresh presenter click listener for that item.
 */
package com.vincent.loan.ui.loan.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.LoanItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.loan.adapter2.LoanProductInfo;
import com.vincent.loan.ui.loan.presenter.LoanListPresenter;

import java.util.List;

public class LoanListAdapter extends QuickAdapter{
    LoanListPresenter presenter;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((LoanListViewHolder)helper, (LoanProductInfo)item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }
    public LoanListAdapter(List<LoanProductInfo> data, LoanListPresenter ctrl) {
        super(data);
        this.presenter = ctrl;
    }

    protected LoanListViewHolder createHolder(View view){
        return new LoanListViewHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // layoutResId is not used on this path; every row inflates loan_item.
        LoanItemBinding binding = DataBindingUtil.inflate(
          mLayoutInflater, R.layout.loan_item, parent, false);
        // If no binding comes back, the base adapter's own inflation is used, and that view
        // carries no binding tag for getBinding to read.
        if (binding == null) {
           return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.select_view, binding);
        return view;
    }

    /**
     * Holds no binding field of its own; the binding lives on the convert view's tag set in
     * getItemView.
     */
    class LoanListViewHolder extends BaseViewHolder{

        public LoanListViewHolder(View view) {
            super(view);
        }

        public LoanItemBinding getBinding() {
            return (LoanItemBinding) getConvertView().getTag(R.id.select_view);
        }
    }

    protected void bindItem(LoanListViewHolder helper, LoanProductInfo item){
        LoanItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // The presenter's itemClickListener field is overwritten on every bind, so it only refers
        // to the listener of the most recently bound row, while each row view keeps its own
        // instance.
        presenter.itemClickListener = presenter.new ItemClickListener();
        presenter.itemClickListener.setItem(item);
        binding.itemRootRl.setOnClickListener(presenter.itemClickListener);
        // Applies the new item at once rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        binding.executePendingBindings();
    }
}
