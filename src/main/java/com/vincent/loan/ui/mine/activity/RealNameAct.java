/*
 * Shows the real-name screen at a login-required route, passing the state string from the intent
 * to a RealNamePresenter bound to real_name_act.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RealNameActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.RealNamePresenter;

@Route(path = "/zdbmine/realName", extras = RouteConfig.loginRequired)
public class RealNameAct extends BaseActivity {
    @Autowired(name = "state")
    String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RealNameActBinding binding = DataBindingUtil.setContentView(this, R.layout.real_name_act);
        // state is passed as injected, possibly null, and this presenter is the layout's only
        // controller.
        RealNamePresenter ctrl = new RealNamePresenter(state);
        binding.setViewCtrl(ctrl);
    }
}
