/*
 * Shows the repayment plan for one order at a login-required route, giving the injected order
 * number to a RepayPlanPresenter bound to repay_plan_act.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RepayPlanActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.RepayPlanPresenter;

@Route(path = "/zdbmine/repayPlan", extras = RouteConfig.loginRequired)
public class RepayPlanAct extends BaseActivity {
    @Autowired(name = "orderNo")
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RepayPlanActBinding binding = DataBindingUtil.setContentView(this, R.layout.repay_plan_act);
        RepayPlanPresenter presenter = new RepayPlanPresenter(orderNo);
        // This layout names its presenter variable ctrl, so it is set through setCtrl rather than
        // setViewCtrl as on the other screens.
        binding.setCtrl(presenter);
    }
}
