/*
 * Renders order details as a mixed list in which view type 1 uses loan_item and view type 2 uses
 * new_loan_detail_more_recommend_item. BaseMultiItemQuickAdapter picks the layout for each entry
 * from the types registered in the constructor. Every row is inflated through data binding, and
 * the binding is kept in the root view's tag. MyOrderDetailHolder returns that binding as a plain
 * ViewDataBinding, and bindItem casts it to the binding class for the row's type before setting
 * the MultiTypeItem and attaching a presenter click handler.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.LoanItemBinding;
import com.vincent.loan.binding.NewLoanDetailMoreRecommendItemBinding;
import com.vincent.loan.ui.mine.model.MultiTypeItem;
import com.vincent.loan.ui.mine.presenter.OrderDetailPresenter;

import java.util.List;

public class MyOrderDetailAdapter extends BaseMultiItemQuickAdapter {
    private OrderDetailPresenter controller;

    public MyOrderDetailAdapter(List<MultiTypeItem> data, OrderDetailPresenter controller) {
        super(data);
        this.controller = controller;
        // bindItem's switch handles only these two type ids, so a new row kind needs both a layout
        // registered here and a case there.
        addItemType(1, R.layout.loan_item);
        addItemType(2, R.layout.new_loan_detail_more_recommend_item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Unlike the single-layout adapters, this inflates whichever layout the base class
        // resolved for the view type, and it has no fallback for a missing binding.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view = binding.getRoot();
        view.setTag(R.id.select_view, binding);
        return view;
    }

    protected MyOrderDetailHolder createHolder(View view) {
        return new MyOrderDetailHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem((MyOrderDetailHolder) holder, (MultiTypeItem) item);
    }

    protected void bindItem(MyOrderDetailHolder helper, MultiTypeItem item) {
        // Created before the switch, so both row kinds get one new handler per bind, and that
        // handler carries this row's item.
        controller.clickHandler = controller.new OrderDetailClickHandler();
        controller.clickHandler.setItem(item);

        // The holder's view type is the one its layout was registered under, so the cast in each
        // case matches the binding class that was inflated.
        switch (helper.getItemViewType()) {
            case 1:
                LoanItemBinding binding = (LoanItemBinding) helper.getBinding();
                binding.setVariable(67, item);
                // Type 1 rows respond to clicks anywhere on their root layout, while type 2 rows
                // respond only on their title text.
                binding.itemRootRl.setOnClickListener(controller.clickHandler);
                binding.executePendingBindings();
                break;
            case 2:
                NewLoanDetailMoreRecommendItemBinding moreRecommendItemBinding = (NewLoanDetailMoreRecommendItemBinding) helper.getBinding();
                moreRecommendItemBinding.setVariable(67, item);
                moreRecommendItemBinding.titleText.setOnClickListener(controller.clickHandler);
                moreRecommendItemBinding.executePendingBindings();
                break;
        }

    }

    class MyOrderDetailHolder extends BaseViewHolder {

        public MyOrderDetailHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) getConvertView().getTag(R.id.select_view);
        }
    }
}
