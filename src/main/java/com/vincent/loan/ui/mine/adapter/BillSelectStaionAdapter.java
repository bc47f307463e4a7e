/*
 * Shows BankItem rows for choosing a station and sends each row tap to StationSelectPresenter.
 * getItemView inflates bill_select_station_item with data binding and tags the root with the
 * binding under R.id.select_view, createBaseViewHolder wraps the view in a BillSelectStationHolder
 * that reads it back, and convert casts each row to BankItem before bindItem fills it and attaches
 * the listener.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillSelectStationItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.BankItem;
import com.vincent.loan.ui.mine.presenter.StationSelectPresenter;

import java.util.List;

public class BillSelectStaionAdapter extends QuickAdapter {

    StationSelectPresenter controller;

    public BillSelectStaionAdapter(List<BankItem> data, StationSelectPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BillSelectStationHolder) helper, (BankItem) item);
    }

    protected void bindItem(final BillSelectStationHolder helper, BankItem item) {
        BillSelectStationItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Every bind swaps a new listener into the presenter's itemClickListener field; rootLayout
        // keeps its own instance, so a tap reports the BankItem currently bound to that row.
        controller.itemClickListener = controller.new ItemClickListener();
        controller.itemClickListener.setItem(item);
        binding.rootLayout.setOnClickListener(controller.itemClickListener);
        // Applies the new item at once so a recycled row is correct before it is drawn.
        binding.executePendingBindings();
    }

    protected BillSelectStationHolder newHolder(View view) {
        return new BillSelectStationHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The binding path always inflates bill_select_station_item; only if inflate gives no
        // binding does the superclass use layoutResId, and getBinding then finds no tag.
        BillSelectStationItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.bill_select_station_item, parent, false);
        View view = null;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    class BillSelectStationHolder extends BaseViewHolder {

        public BillSelectStationHolder(View view) {
            super(view);
        }

        public BillSelectStationItemBinding getBinding() {
            // Returns the binding tagged in getItemView; null if the view came from the fallback.
            return (BillSelectStationItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }

}
