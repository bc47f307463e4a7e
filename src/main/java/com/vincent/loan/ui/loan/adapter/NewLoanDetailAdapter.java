/*
 * Multi-type adapter for the LoanDetailPage list. Each holder's view type, 1 to 4, picks one of
 * the four layouts registered in the constructor. getItemView inflates whichever layout it is
 * given and tags the root with its binding, and bindItem casts that binding back to the concrete
 * class for the holder's type. Each bind creates a new presenter click listener for the item. It
 * is attached to the row root for types 1 and 2 and to the title text for type 4, while type 3
 * rows get no click handling.
 */
package com.vincent.loan.ui.loan.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.LoanItemBinding;
import com.vincent.loan.binding.NewLoanDetailAuthItemBinding;
import com.vincent.loan.binding.NewLoanDetailMoreRecommendItemBinding;
import com.vincent.loan.binding.LoanDetailProtocolItemBinding;
import com.vincent.loan.ui.loan.adapter2.LoanProductItem;
import com.vincent.loan.ui.loan.presenter.LoanDetailPage;

import java.util.List;

public class NewLoanDetailAdapter extends BaseMultiItemQuickAdapter{
    private LoanDetailPage presenter;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((NewLoanDetailViewHolder)helper, (LoanProductItem)item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return createHolder(view);
    }
    public NewLoanDetailAdapter(List<LoanProductItem> data,
                                LoanDetailPage ctrl) {
        super(data);
        this.presenter = ctrl;
        // Type ids map to layouts: 1 is the auth item, 2 the same loan_item row LoanListAdapter
        // uses, 3 the protocol item, and 4 the more-recommend item.
        addItemType(1, R.layout.new_loan_detail_auth_item);
        addItemType(2, R.layout.loan_item);
        addItemType(3, R.layout.new_loan_detail_protocol_item);
        addItemType(4,
          R.layout.new_loan_detail_more_recommend_item);
    }

    protected NewLoanDetailViewHolder createHolder(View view){
        return new NewLoanDetailViewHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Unlike the other two adapters, there is no fallback here, so every registered layout
        // must be a data-binding layout.
        ViewDataBinding binding =
          DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view = binding.getRoot();
        view.setTag(R.id.select_view, binding);
        return view;
    }

    class NewLoanDetailViewHolder extends BaseViewHolder{

        public NewLoanDetailViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) getConvertView().getTag(R.id.select_view);
        }
    }

    protected void bindItem(NewLoanDetailViewHolder helper, LoanProductItem item){
        // The listener is created before the switch, so type 3 rows also replace
        // presenter.itemClickListener even though nothing attaches it.
        presenter.itemClickListener = presenter.new ItemClickListener();
        presenter.itemClickListener.setItem(item);
        // The holder's view type matches the layout inflated for it, so each cast below fits its
        // binding; a type not listed binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                NewLoanDetailAuthItemBinding binding1 =
                  (NewLoanDetailAuthItemBinding) helper.getBinding();
                binding1.setVariable(67, item);
                binding1.rootLayout.setOnClickListener(presenter.itemClickListener);
                binding1.executePendingBindings();
                break;
            case 2:
                LoanItemBinding binding2 =
                  (LoanItemBinding) helper.getBinding();
                binding2.setVariable(67, item);
                binding2.itemRootRl.setOnClickListener(presenter.itemClickListener);
                binding2.executePendingBindings();
                break;
            case 3:
                LoanDetailProtocolItemBinding binding3 = (LoanDetailProtocolItemBinding) helper.getBinding();
                binding3.setVariable(67, item);
                binding3.executePendingBindings();
                break;
            case 4:
                NewLoanDetailMoreRecommendItemBinding binding4 = (NewLoanDetailMoreRecommendItemBinding) helper.getBinding();
                binding4.setVariable(67, item);
                // On this row only the title text is clickable, not the whole row.
                binding4.titleText.setOnClickListener(presenter.itemClickListener);
                binding4.executePendingBindings();
                break;
        }
    }
}
