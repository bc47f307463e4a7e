/*
 * Shows the points list at a login-required route; onCreate binds my_integral_act and gives an
 * IntegralListPresenter the layout's recyclerView and the injected status flag.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MyIntegralActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.IntegralListPresenter;

@Route(path = "/zdbmine/myIntegral", extras = RouteConfig.loginRequired)
public class MyIntegralAct extends BaseActivity {
    @Autowired(name = "status")
    boolean status;
    private MyIntegralActBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.my_integral_act);
        // The presenter is given the recyclerView itself; status is whatever was injected before
        // this point, or false.
        IntegralListPresenter presenter = new IntegralListPresenter(binding.recyclerView, status);
        binding.setViewCtrl(presenter);
    }
}
