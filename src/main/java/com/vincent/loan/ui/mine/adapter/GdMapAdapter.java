/*
 * Shows PoiItem2 location rows and reports a tapped row to GdMapPresenter. Unlike the other
 * adapters it extends BaseQuickAdapter directly rather than QuickAdapter. getItemView inflates
 * poi_layout_item with data binding and tags the root under R.id.select_view, createBaseViewHolder
 * supplies a GdMapHolder that reads that tag, and convert casts each row before bindItem fills it.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.PoiLayoutItemBinding;
import com.vincent.loan.ui.mine.model.PoiItem2;
import com.vincent.loan.ui.mine.presenter.GdMapPresenter;

import java.util.List;

public class GdMapAdapter extends BaseQuickAdapter {

    GdMapPresenter controller;

    public GdMapAdapter(List<PoiItem2> data, GdMapPresenter controller) {
        super(data);
        this.controller = controller;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((GdMapHolder)helper, (PoiItem2) item);
    }

    protected void bindItem(final GdMapHolder helper, PoiItem2 item) {
        PoiLayoutItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Each bind puts a new listener in the presenter's itemClickListener field; itemLayout
        // keeps its own, so a tap reports that row's PoiItem2 even after later binds.
        controller.itemClickListener = controller.new ItemClickListener();
        controller.itemClickListener.setItem(item);
        binding.itemLayout.setOnClickListener(controller.itemClickListener);
        // Forces the new location into the views now, avoiding a frame of the previous row's data.
        binding.executePendingBindings();
    }

    protected GdMapHolder newHolder(View view) {
        return new GdMapHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The binding path always uses poi_layout_item; only when inflate returns no binding does
        // the superclass inflate layoutResId, and that view carries no binding tag.
        PoiLayoutItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.poi_layout_item, parent, false);
        View view = null;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;

    }

    class GdMapHolder extends BaseViewHolder {

        public GdMapHolder(View view) {
            super(view);
        }

        public PoiLayoutItemBinding getBinding() {
            // Returns the binding tagged by getItemView, or null for a fallback view.
            return (PoiLayoutItemBinding) getConvertView().getTag(R.id.select_view);
        }

    }
}
