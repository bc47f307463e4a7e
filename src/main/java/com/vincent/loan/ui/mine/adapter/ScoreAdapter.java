/*
 * Lists integral records with the score_item data-binding layout, one IntegralRecord per row.
 * getItemView inflates the binding and tags it on the row view, and ScoreHolder reads it back.
 * bindItem only sets the record and executes the pending bindings; no click listener is wired.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.ScoreItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.IntegralRecord;
import com.vincent.loan.ui.mine.presenter.IntegralListPresenter;

import java.util.List;

public class ScoreAdapter extends QuickAdapter{

    IntegralListPresenter controller;

    /**
     * The presenter is kept in controller, but bindItem never uses it.
     */
    public ScoreAdapter(List<IntegralRecord> list, IntegralListPresenter presenter) {
        super(list);
        this.controller = presenter;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The tag written here is the only place where ScoreHolder.getBinding can find the
        // binding.
        ScoreItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.score_item, parent, false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    protected ScoreHolder createHolder(View view) {
        return new ScoreHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Safe to cast because createBaseViewHolder always returns a ScoreHolder and the list
        // holds IntegralRecord entries.
        bindItem((ScoreHolder) holder, (IntegralRecord) item);
    }

    protected void bindItem(ScoreHolder helper, IntegralRecord item) {
        ScoreItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        // Forces the record's values onto the views before the row is displayed.
        binding.executePendingBindings();
    }


/**
 * Inner holder that only exposes the ScoreItemBinding tagged on its view.
 */
class ScoreHolder extends BaseViewHolder {

    public ScoreHolder(View view) {
        super(view);
    }

    public ScoreItemBinding getBinding() {
        return (ScoreItemBinding) getConvertView().getTag(R.id.select_view);
    }
}
}
