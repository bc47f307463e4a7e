/*
 * Shows the daily sign-in screen at a login-required route, binding daily_sign_act to a
 * DailySignPresenter that gets the activity, the layout's status switch and the status flag from
 * the intent.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.DailySignActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.DailySignPresenter;

@Route(path = "/zdbmine/dailySign", extras = RouteConfig.loginRequired)
public class DailySignAct extends BaseActivity {
    /**
     * Filled from the "status" extra; it stays false if no extra was given or nothing has injected
     * it.
     */
    @Autowired(name = "status")
    boolean status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DailySignActBinding binding = DataBindingUtil.setContentView(this, R.layout.daily_sign_act);
        // The presenter gets the switch view itself plus the starting status, and setViewCtrl then
        // exposes it to the layout.
        DailySignPresenter presenter = new DailySignPresenter(this, binding.statusSwitch, status);
        binding.setViewCtrl(presenter);
    }
}
