/*
 * Bank-card binding screen at router path "/zdbloan/bindCard", marked with the login-required
 * extra. It inflates bind_card_act and sets a BankCardPresenter as the binding's view controller,
 * passing it the injected loan and order ids and the layout's timeButton.
 */
package com.vincent.loan.ui.loan.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BindCardActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.loan.presenter.BankCardPresenter;

@Route(path = "/zdbloan/bindCard", extras = RouteConfig.loginRequired)
public class BindCardAct extends BaseActivity{

    /**
     * Set from the "loanId" intent extra by the matching ISyringe; stays null if the extra is
     * absent.
     */
    @Autowired(name = "loanId")
    String loanId;

    @Autowired(name = "orderNo")
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindCardActBinding binding  = DataBindingUtil.setContentView(this, R.layout.bind_card_act);
        // The presenter receives loanId and orderNo as they stand at this point, so injection must
        // already have run or both are null.
        binding.setViewCtrl(new BankCardPresenter(loanId, orderNo,
          binding.timeButton));
    }
}
