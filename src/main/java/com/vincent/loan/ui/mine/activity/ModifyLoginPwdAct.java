/*
 * Shows the screen for changing the login password at a login-required route, passing the phone
 * number from the intent to a ResetPasswordPresenter bound to modify_login_pwd_act.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.ModifyLoginPwdActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.ResetPasswordPresenter;

@Route(path = "/zdbmine/modifyLoginPwd", extras = RouteConfig.loginRequired)
public class ModifyLoginPwdAct extends BaseActivity {
    /**
     * Set from the "phone" extra; it stays null if the extra is missing or nothing injects it.
     */
    @Autowired(name = "phone")
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModifyLoginPwdActBinding binding = DataBindingUtil.setContentView(this, R.layout.modify_login_pwd_act);
        // phone is passed once here, so later changes to the field do not reach the presenter.
        ResetPasswordPresenter presenter = new ResetPasswordPresenter(phone);
        binding.setViewCtrl(presenter);
    }
}
