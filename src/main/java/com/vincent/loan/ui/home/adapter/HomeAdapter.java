/*
 * Renders the home feed list with five row layouts, chosen by each HomeItem's type from 1 to 5.
 * getItemView inflates every row through data binding and stores the binding in the row's tag, and
 * createBaseViewHolder wraps the row in a HomeViewHolder that reads the tag back. convert passes
 * each item to bindItem, which sets the item on the binding and wires taps through the owning
 * HomeFragment.
 */
package com.vincent.loan.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.HomeAdItemBinding;
import com.vincent.loan.binding.HomeLoanItemBinding;
import com.vincent.loan.binding.HomeLoanTypeItemBinding;
import com.vincent.loan.binding.HomeMallItemBinding;
import com.vincent.loan.binding.HomeMoreProductItemBinding;
import com.vincent.loan.ui.home.homepage.HomeFragment;
import com.vincent.loan.ui.home.model.HomeItem;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItem, HomeAdapter.HomeViewHolder> {

    /**
     * Owning fragment; bindItem writes its itemListener field and creates the listeners as inner
     * instances of it.
     */
    HomeFragment controller;

    public HomeAdapter(List<HomeItem> data, HomeFragment homeFragment) {
        super(data);
        controller = homeFragment;
        // These type values must match HomeItem.getItemType, and a type with no entry here has no
        // registered layout.
        addItemType(1, R.layout.home_loan_item);
        addItemType(2, R.layout.home_loan_type_item);
        addItemType(3, R.layout.home_more_product_item);
        addItemType(4, R.layout.home_ad_item);
        addItemType(5, R.layout.home_mall_item);
    }

    @Override
    protected void convert(HomeViewHolder helper, HomeItem item) {
        bindItem(helper, item);
    }

    @Override
    protected HomeViewHolder createBaseViewHolder(View view) {
        return new HomeViewHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view = binding.getRoot();
        // HomeViewHolder.getBinding reads this tag, so a row not inflated here has no binding to
        // return.
        view.setTag(R.id.select_view, binding);
        return view;
    }

    protected void bindItem(HomeViewHolder helper, HomeItem item) {
        // A new listener is made on every bind, given this row's item and stored on the fragment,
        // so the field holds the listener of the most recently bound row.
        controller.itemListener = controller.new ItemClickListener();
        controller.itemListener.setItem(item);
        switch (helper.getItemViewType()) {
            case 1: {
                HomeLoanItemBinding loanItem = (HomeLoanItemBinding) helper.getBinding();
                // Every type sets the same variable id 67 to the item.
                loanItem.setVariable(67, item);
                loanItem.getRoot().setOnClickListener(controller.itemListener);
                // Applies the new item at once rather than on the next frame, so a recycled row
                // does not briefly show its previous item.
                loanItem.executePendingBindings();
                break;
            }
            case 2: {
                // Type 2 rows receive the item but no click listener.
                HomeLoanTypeItemBinding loanTypeItem = (HomeLoanTypeItemBinding) helper.getBinding();
                loanTypeItem.setVariable(67, item);
                loanTypeItem.executePendingBindings();
                break;
            }
            case 3: {
                HomeMoreProductItemBinding moreItem = (HomeMoreProductItemBinding) helper.getBinding();
                moreItem.setVariable(67, item);
                moreItem.getRoot().setOnClickListener(controller.itemListener);
                moreItem.executePendingBindings();
                break;
            }
            case 4: {
                HomeAdItemBinding adItem = (HomeAdItemBinding) helper.getBinding();
                adItem.setVariable(67, item);
                adItem.getRoot().setOnClickListener(controller.itemListener);
                adItem.executePendingBindings();
                break;
            }
            case 5: {
                HomeMallItemBinding mallItem = (HomeMallItemBinding) helper.getBinding();
                mallItem.setVariable(67, item);
                mallItem.getRoot().setOnClickListener(controller.itemListener);
                mallItem.executePendingBindings();
                break;
            }
            // Any other type is left unbound.
            default:
                break;
        }
    }

    class HomeViewHolder extends BaseViewHolder {

        public HomeViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) getConvertView().getTag(R.id.select_view);
        }
    }
}
