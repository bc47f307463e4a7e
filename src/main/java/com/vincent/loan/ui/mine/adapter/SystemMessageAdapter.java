/*
 * Presents system notices with the system_message_item data-binding layout, one Notice per row.
 * getItemView inflates the binding and stores it in the row's tag. SystemMessageHolder returns
 * that binding, and bindItem fills it with the notice and routes clicks on the card view to a new
 * SystemMessageClickHandler obtained from the presenter.
 */
package com.vincent.loan.ui.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.SystemMessageItemBinding;
import com.vincent.loan.common.QuickAdapter;
import com.vincent.loan.ui.mine.model.Notice;
import com.vincent.loan.ui.mine.presenter.SystemMessagePresenter;

import java.util.List;

public class SystemMessageAdapter extends QuickAdapter {
    /**
     * Provides the handler class; bindItem overwrites its clickHandler field on every bind.
     */
    private SystemMessagePresenter controller;

    public SystemMessageAdapter(List<Notice> list, SystemMessagePresenter controller) {
        super(list);
        this.controller = controller;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // When a binding comes back, it is tagged under R.id.select_view; the fallback path leaves
        // the tag unset.
        SystemMessageItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.system_message_item, parent, false);
        View view;
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.select_view, binding);
        }
        return view;
    }

    protected SystemMessageHolder createHolder(View view) {
        return new SystemMessageHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Both casts rely on createBaseViewHolder building a SystemMessageHolder and on the list
        // holding Notice entries.
        bindItem((SystemMessageHolder) holder, (Notice) item);
    }

    protected void bindItem(SystemMessageHolder helper, Notice item) {
        SystemMessageItemBinding binding = helper.getBinding();
        binding.setVariable(67, item);
        controller.clickHandler = controller.new SystemMessageClickHandler();
        // A separate handler per bind holds this notice, so tapping a card acts on the notice
        // currently shown in it.
        controller.clickHandler.setItem(item);
        binding.card.setOnClickListener(controller.clickHandler);
        // Applies the notice to the views immediately, so a recycled card never shows a stale
        // message.
        binding.executePendingBindings();
    }

    /**
     * Inner holder that only retrieves the SystemMessageItemBinding from its view's tag.
     */
    class SystemMessageHolder extends BaseViewHolder {

        public SystemMessageHolder(View view) {
            super(view);
        }

        public SystemMessageItemBinding getBinding() {
            return (SystemMessageItemBinding) getConvertView().getTag(R.id.select_view);
        }
    }
}
