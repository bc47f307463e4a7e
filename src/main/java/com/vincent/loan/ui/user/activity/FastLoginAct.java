package com.vincent.loan.ui.user.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.FastLoginActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.user.login.RegisterPresenter;

// 用户登录界面
@Route(path = "/zdbuser/fastLogin", extras = RouteConfig.loginFree)
public class FastLoginAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FastLoginActBinding binding = DataBindingUtil.setContentView(this, R.layout.fast_login_act);
        RegisterPresenter handler = new RegisterPresenter(binding);
        binding.setViewCtrl(handler);
        // Under mallMode the register hint is also swapped and the protocol text is hidden
        // entirely.
        if (ServerUrls.mallMode) {
            binding.loginHintTv.setText(R.string.login_zhb);
            binding.logoImg.setImageResource(R.drawable.ic_zhb_logo);
            binding.loginRegisterHintTv.setText(R.string.phone_register_hint_zhb);
            binding.protocolTv.setVisibility(View.GONE);
        }
    }

    /**
     * Any child screen that returns RESULT_OK closes this one too, whatever the requestCode, and
     * passes RESULT_OK on to the screen that opened it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


}
