/*
 * Loan-detail screen at "/zdbloan/loanDetail", open without login. It inflates loan_detail_act and
 * builds a LoanDetailPresenter from the toolbar, the injected loan and index ids, the h5_log_js
 * value, the amount input and the custom keyboard layout. The toolbar title comes from the "name"
 * extra when one is given.
 */
package com.vincent.loan.ui.loan.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.LoanDetailActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.loan.presenter.LoanDetailPresenter;

@Route(path = "/zdbloan/loanDetail", extras = RouteConfig.loginFree)
public class LoanDetailAct extends BaseActivity{

    @Autowired(name = "loanId")
    String loanId;

    @Autowired(name = "indexId")
    String indexId;

    @Autowired(name = "name")
    String name;

    @Autowired(name = "h5_log_js")
    String h5LogJs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoanDetailActBinding binding  = DataBindingUtil.setContentView(this, R.layout.loan_detail_act);
        // Every injected value is handed over as it stands now, so any extra that was absent
        // reaches the presenter as null.
        binding.setViewCtrl(new LoanDetailPresenter(binding.toolBar, loanId,
          indexId, h5LogJs, binding.inputMoneyEdit, binding.customerKbLayout));
        // An empty or missing name leaves the toolbar title untouched.
        if (!TextUtils.isEmpty(name))
            binding.toolBar.setTitle(name);
    }
}
