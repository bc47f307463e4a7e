/*
 * List of bills awaiting repayment. The fragment inflates common_recycler_view through data
 * binding, inflates bill_record_header as a plain view and gives both to a RepayListPresenter,
 * which is bound as the controller. The list is reloaded whenever a child activity returns
 * RESULT_OK.
 */
package com.vincent.loan.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.CommonRecyclerViewBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.mine.presenter.RepayListPresenter;

/**
 *  待还款
 **/
public class RepayFrag extends BaseFragment {
    private RepayListPresenter viewModel;

    private CommonRecyclerViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, container, false);
        // This is the same bill_record_header layout that RepaidFrag inflates, passed here as
        // footerView; RepayListPresenter decides where it goes.
        View footerView = inflater.inflate(R.layout.bill_record_header, container, false);
        viewModel = new RepayListPresenter(binding.recyclerView, footerView);
        binding.setViewCtrl(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; any request code that comes back with RESULT_OK reloads
        // the list.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.loadBillList();
        }
    }
}
