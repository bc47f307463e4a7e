/*
 * Screen where a user who arrived with a "phone" extra sets a login password. A PwdLoginPresenter
 * built from this activity and the phone is bound as the layout's viewCtrl. That presenter later
 * finishes this activity itself on success. Back presses exit the app instead of returning.
 */
package com.vincent.loan.ui.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.SetLoginPwdActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.user.login.PwdLoginPresenter;
import com.vincent.loan.util.ActivityUtils;

@Route(path = "/zdb/user/setLoginPwd", extras = RouteConfig.loginFree)
public class SetLoginPwdAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetLoginPwdActBinding binding = DataBindingUtil.setContentView(this, R.layout.set_login_pwd_act);
        // The activity is passed in so the presenter can call setResult and finish on it once the
        // follow-up login succeeds.
        PwdLoginPresenter handler = new PwdLoginPresenter(this,phone);
        binding.setViewCtrl(handler);
        binding.toolBar.setLeftListener(null);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish on back never runs; the press
        // goes to ActivityUtils.exitApp instead.
        ActivityUtils.exitApp();
    }

    @Autowired(name = "phone")
    String phone;
}
