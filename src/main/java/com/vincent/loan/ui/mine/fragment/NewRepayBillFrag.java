/*
 * Bill-entry fragment that inflates new_repay_bill_frag and binds a BillEditPresenter as its
 * controller. When an activity started with request code 273 returns RESULT_OK, the fragment
 * writes the returned loan name, id and type into the presenter's bill model.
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
import com.vincent.loan.binding.RepayBillFragBinding;
import com.vincent.loan.common.ui.BaseFragment;
import com.vincent.loan.ui.mine.presenter.BillEditPresenter;
import com.vincent.loan.util.log.LogUtil2;

/**
 *  我的-账单信息界面
 **/
public class NewRepayBillFrag extends BaseFragment{
    private BillEditPresenter viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RepayBillFragBinding billBinding=DataBindingUtil.inflate(inflater, R.layout.new_repay_bill_frag, container, false);
        viewModel=new BillEditPresenter();
        billBinding.setViewCtrl(viewModel);
        return billBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 273 with RESULT_OK is handled; any other combination, including a cancel,
        // is ignored.
        if (requestCode == 273 && resultCode == Activity.RESULT_OK) {
            // The "result" string is used as the loan name and is null if absent.
            String url = data.getStringExtra("result");
            // Missing extras default to loanType 1 and loanId 0. For example, a result with only
            // "loanId" set to 7 gives type 1 and id 7.
            int loanType = data.getIntExtra("loanType", 1);
            int loanId = data.getIntExtra("loanId", 0);
            LogUtil2.d("ZDB", url + "-" + loanType + "-" + loanId);
            // Each setter fetches the model through getBillModel, so the writes land in the
            // presenter's current bill model.
            viewModel.getBillModel().setLoanName(url);
            viewModel.getBillModel().setLoanId(loanId);
            viewModel.getBillModel().setLoanType(loanType);
        }
    }
}
