/*
 * Shows the message-push settings screen at a login-required route, binding message_push_act to a
 * PushSwitchPresenter.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MessagePushActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.PushSwitchPresenter;

@Route(path = "/zdbmine/messagePush", extras = RouteConfig.loginRequired)
public class MessagePushAct extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MessagePushActBinding binding = DataBindingUtil.setContentView(this, R.layout.message_push_act);
        // The presenter is handed the layout's switch view itself rather than an intent value, and
        // the layout reaches it through setViewCtrl.
        PushSwitchPresenter presenter = new PushSwitchPresenter(binding.messagePushSwitch);
        binding.setViewCtrl(presenter);
    }
}
