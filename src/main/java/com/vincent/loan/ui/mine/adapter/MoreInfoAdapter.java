/*
 * Shows the "other info" form as a multi-type list of AuthFieldItem rows. The constructor
 * registers three layouts by item type; the library then passes the layout for each row's type to
 * getItemView, which inflates it with data binding and tags the root under R.id.select_view.
 * createBaseViewHolder wraps it in a MoreInfoHolder, whose getBinding returns a plain
 * ViewDataBinding. bindItem casts that binding by the holder's view type, sets the item on it, and
 * wires clicks to AuthOtherInfoPresenter only for text-view rows.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.AuthOtherInfoEditTextItemBinding;
import com.vincent.loan.binding.AuthOtherInfoTextViewItemBinding;
import com.vincent.loan.binding.AuthOtherInfoTypeItemBinding;
import com.vincent.loan.ui.mine.model.AuthFieldItem;
import com.vincent.loan.ui.mine.presenter.AuthOtherInfoPresenter;

import java.util.List;

public class MoreInfoAdapter extends BaseMultiItemQuickAdapter {

    private AuthOtherInfoPresenter controller;

    public MoreInfoAdapter(List<AuthFieldItem> data, AuthOtherInfoPresenter controller) {
        super(data);
        this.controller = controller;
        // Type 1 uses auth_other_info_type_item, 2 the text-view item and 3 the edit-text item;
        // bindItem's switch must use the same numbers, since a binding cast to the wrong class
        // fails.
        addItemType(1, R.layout.auth_other_info_type_item);
        addItemType(2, R.layout.auth_other_info_text_view_item);
        addItemType(3, R.layout.auth_other_info_edit_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((MoreInfoHolder)helper, (AuthFieldItem) item);
    }

    protected void bindItem(final MoreInfoHolder helper, AuthFieldItem item) {
        // The listener is created and stored in the presenter's field for every row, even though
        // only type 2 attaches it to a view.
        controller.itemClickListener = controller.new ItemClickListener();
        controller.itemClickListener.setItem(item);
        // The view type is the one registered above for this row, so it picks the binding class
        // that getItemView inflated; any other type falls through with nothing bound.
        switch (helper.getItemViewType()) {
            case 1:
                AuthOtherInfoTypeItemBinding typeItemBinding = (AuthOtherInfoTypeItemBinding) helper.getBinding();
                typeItemBinding.setVariable(67, item);
                typeItemBinding.executePendingBindings();
                break;
            case 2:
                AuthOtherInfoTextViewItemBinding textViewItemBinding = (AuthOtherInfoTextViewItemBinding) helper.getBinding();
                textViewItemBinding.setVariable(67, item);
                // Only text-view rows respond to taps, reporting their own AuthFieldItem through
                // the listener made for this bind.
                textViewItemBinding.getRoot().setOnClickListener(controller.itemClickListener);
                textViewItemBinding.executePendingBindings();
                break;
            case 3:
                AuthOtherInfoEditTextItemBinding editTextItemBinding = (AuthOtherInfoEditTextItemBinding) helper.getBinding();
                editTextItemBinding.setVariable(67, item);
                // Edit-text rows get no click listener here; they are only filled from the item.
                editTextItemBinding.executePendingBindings();
                break;
        }
    }

    protected MoreInfoHolder newHolder(View view) {
        return new MoreInfoHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Unlike the single-layout adapters this inflates the layoutResId the library chose and
        // has no fallback, so each registered layout has to produce a binding or getRoot fails.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view = binding.getRoot();
        view.setTag(R.id.select_view, binding);
        return view;
    }

    class MoreInfoHolder extends BaseViewHolder {

        public MoreInfoHolder(View view) {
            super(view);
        }

        /**
         * Returned as the base binding type; bindItem casts it to the concrete class that matches
         * the row's view type.
         */
        public ViewDataBinding getBinding() {
            return (ViewDataBinding) getConvertView().getTag(R.id.select_view);
        }

    }

}
