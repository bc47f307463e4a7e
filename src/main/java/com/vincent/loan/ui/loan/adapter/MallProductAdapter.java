/*
 * Adapter that shows HomeItem entries in home_mall_item data-binding rows for a
 * ProductListPresenter. getItemView inflates the binding and tags the row root with it under
 * R.id.select_view. createBaseViewHolder wraps the root in a MallProductViewHolder, whose
 * getBinding reads that tag. convert casts holder and item and calls bindItem, which sets the item
 * on the binding and attaches a new presenter click listener to the row's container.
 */
package com.vincent.loan.ui.loan.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.HomeMallItemBinding;
import com.vincent.loan.ui.home.model.HomeItem;
import com.vincent.loan.ui.loan.presenter.ProductListPresenter;

import java.util.List;

public class MallProductAdapter extends BaseQuickAdapter{
    ProductListPresenter presenter;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((MallProductViewHolder)helper, (HomeItem)item);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }
    /**
     * Parameter order is presenter first, list second, the reverse of LoanListAdapter's
     * constructor.
     */
    public MallProductAdapter(ProductListPresenter ctrl, List<HomeItem> data) {
        super(data);
        this.presenter = ctrl;
    }

    protected MallProductViewHolder createHolder(View view){
        return new MallProductViewHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Every row inflates home_mall_item, whatever layoutResId is passed.
        HomeMallItemBinding binding = DataBindingUtil.inflate(
          mLayoutInflater, R.layout.home_mall_item, parent, false);
        // The fallback view from the base adapter has no binding tag, so getBinding would find
        // nothing on it.
        if (binding == null) {
           return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.select_view, binding);
        return view;
    }

    class MallProductViewHolder extends BaseViewHolder{

        public MallProductViewHolder(View view) {
            super(view);
        }

        public HomeMallItemBinding getBinding() {
            return (HomeMallItemBinding) getConvertView().getTag(R.id.select_view);
        }
    }

    protected void bindItem(MallProductViewHolder helper, HomeItem item){
        HomeMallItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Replaces the presenter's itemClickListener field on each bind; after a scroll the field
        // points at the last bound row's listener.
        presenter.itemClickListener = presenter.new ItemClickListener();
        presenter.itemClickListener.setItem(item);
        // Only the container view receives the click listener.
        binding.container.setOnClickListener(presenter.itemClickListener);
        // Forces the binding to apply now so that a reused row shows the new item immediately.
        binding.executePendingBindings();
    }
}
