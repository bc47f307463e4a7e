/*
 * Shows order rows in a list, one data-bound my_order_item layout per OrderItem. getItemView
 * inflates the binding and stores it on the row view's tag under R.id.select_view. MyOrderHolder
 * reads that tag back, and bindItem pushes the item into the binding and wires three clickable
 * views to a click handler built from the presenter. The tag has to be set at inflation time,
 * because getBinding has no other way to find the binding later.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MyOrderItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.OrderItem;
import com.vincent.loan.ui.mine.presenter.OrderListPresenter;

import java.util.List;

public class MyOrderAdapter extends QuickAdapter{

    /**
     * Supplies the inner click-handler class; bindItem replaces this presenter's clickHandler
     * field on every bind.
     */
    OrderListPresenter controller;

    public MyOrderAdapter(List<OrderItem> data, OrderListPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // layoutResId is used only in the fallback branch; the binding path always inflates
        // my_order_item.
        MyOrderItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.my_order_item, parent, false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    protected MyOrderHolder createHolder(View view) {
        return new MyOrderHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The casts hold because createBaseViewHolder always builds a MyOrderHolder and the list
        // is built from OrderItem entries.
        bindItem((MyOrderHolder) holder, (OrderItem) item);
    }

    protected void bindItem(MyOrderHolder helper, OrderItem item) {
        MyOrderItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // A fresh handler per bind keeps each row's listeners tied to that row's own item, so the
        // presenter field ends up holding only the handler of the most recently bound row.
        controller.clickHandler = controller.new OrderClickHandler();
        controller.clickHandler.setItem(item);
        binding.itemLayout.setOnClickListener(controller.clickHandler);
        binding.btnText.setOnClickListener(controller.clickHandler);
        binding.consumerHotline.setOnClickListener(controller.clickHandler);
        // Applies the new values immediately rather than on the next frame, so a recycled row does
        // not briefly show its previous item.
        binding.executePendingBindings();
    }

    public class MyOrderHolder extends BaseViewHolder {

        public MyOrderHolder(View view) {
            super(view);
        }

        public MyOrderItemBinding getBinding() {
            return (MyOrderItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }
}
