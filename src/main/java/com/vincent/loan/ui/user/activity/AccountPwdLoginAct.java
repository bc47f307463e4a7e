/*
 * Login screen for the account-and-password route, open without prior login through the loginFree
 * extra. It inflates account_login_act through data binding and attaches a new LoginPresenter as
 * the layout's viewCtrl, so clicks in the layout go to that presenter. When ServerUrls.mallMode is
 * set, it swaps the hint text and logo after binding.
 */
package com.vincent.loan.ui.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.AccountLoginActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.user.login.LoginPresenter;

// 用户登录界面
@Route(path = "/zdb/user/accountPwdLogin", extras = RouteConfig.loginFree)
public class AccountPwdLoginAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountLoginActBinding binding = DataBindingUtil.setContentView(this, R.layout.account_login_act);
        // LoginPresenter is built with no arguments, unlike the presenters of the sibling screens,
        // so nothing from this activity or its binding is handed to it here.
        LoginPresenter handler = new LoginPresenter();
        binding.setViewCtrl(handler);
        // With mallMode set, the hint text and logo are swapped. Otherwise the layout's defaults
        // stay.
        if (ServerUrls.mallMode) {
            binding.loginHintTv.setText(R.string.login_zhb);
            binding.logoImg.setImageResource(R.drawable.ic_zhb_logo);
        }
    }
}
