/*
 * Screen for recovering the login password, reachable without login. It inflates
 * find_back_login_pwd_act and binds a ForgetPasswordPresenter as the layout's viewCtrl, so the
 * form's actions are handled by that presenter.
 */
package com.vincent.loan.ui.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.FindBackLoginPwdActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.user.login.ForgetPasswordPresenter;

@Route(path = "/zdb/user/findBackLoginPwd", extras = RouteConfig.loginFree)
public class FindBackLoginPwdAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FindBackLoginPwdActBinding binding = DataBindingUtil.setContentView(this, R.layout.find_back_login_pwd_act);
        // The presenter gets only the code button view, not the whole binding, so this is the
        // single view it can reach directly.
        ForgetPasswordPresenter handler = new ForgetPasswordPresenter(binding.codeButton);
        binding.setViewCtrl(handler);
    }
}
