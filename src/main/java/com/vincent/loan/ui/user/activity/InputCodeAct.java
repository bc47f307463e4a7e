/*
 * Screen for entering a verification code, reached with a "phone" extra. The injected phone and
 * the layout's verification code view go into a FastLoginPresenter, which is bound as viewCtrl.
 * The presenter is kept in a field so that onDestroy can cancel its countdown.
 */
package com.vincent.loan.ui.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.InputCodeActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.user.login.FastLoginPresenter;

// 用户登录界面
@Route(path = "/zdbuser/inputCode", extras = RouteConfig.loginFree)
public class InputCodeAct extends BaseActivity {

    private FastLoginPresenter handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InputCodeActBinding binding = DataBindingUtil.setContentView(this, R.layout.input_code_act);
        // phone must already be injected at this point, because the presenter takes it once in its
        // constructor and a later change to the field does not reach it.
        handler = new FastLoginPresenter(phone, binding.verificationCodeView);
        binding.setViewCtrl(handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is held in a field only so this teardown can reach it, and stopping the
        // countdown here keeps it from outliving the screen.
        handler.cancelCountdown();
    }

    @Autowired(name = "phone")
    String phone;
}
