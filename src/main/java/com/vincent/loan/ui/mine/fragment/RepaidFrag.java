/*
 * List of repaid bills. The fragment inflates the shared common_recycler_view layout with data
 * binding and a bill_record_header view without it, then hands both to a RepaidPresenter that also
 * serves as the binding's controller. Any child activity that returns RESULT_OK makes the
 * presenter reload the bills.
 */
package com.vincent.loan.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.binding.CommonRecyclerViewBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.mine.presenter.RepaidPresenter;

/**
 *  我的-账单信息界面
 **/
public class RepaidFrag extends BaseFragment{
    private RepaidPresenter viewModel;
    private CommonRecyclerViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, container, false);
        // The header is a plain inflated view, not a binding, and it is not attached here; only
        // the presenter receives it.
        View header = inflater.inflate(R.layout.bill_record_header, container, false);
        viewModel = new RepaidPresenter(binding.recyclerView, header);
        binding .setViewCtrl(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result code is logged under the "RepaidFrag" tag before the check.
        Log.e("RepaidFrag", "onActivityResult " + resultCode);
        // The request code is not checked, so an OK result from any activity started by this
        // fragment triggers loadBills.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.loadBills();
        }
    }
}
