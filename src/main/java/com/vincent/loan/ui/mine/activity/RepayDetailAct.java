/*
 * Shows the repayment detail for one order at a login-required route, giving the injected order
 * number to a RepayDetailPresenter bound to repay_detail_act.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RepayDetailActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.RepayDetailPresenter;

@Route(path = "/zdbmine/repayDetail", extras = RouteConfig.loginRequired)
public class RepayDetailAct extends BaseActivity {
    @Autowired(name = "orderNo")
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RepayDetailActBinding binding = DataBindingUtil.setContentView(this, R.layout.repay_detail_act);
        // Only the order number is passed, with no views or activity, and a null number goes
        // through unchanged.
        RepayDetailPresenter presenter = new RepayDetailPresenter(orderNo);
        binding.setViewCtrl(presenter);
    }
}
