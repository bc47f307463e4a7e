/*
 * Shows the message center at a login-required route; onCreate binds a MessageCenterPresenter to
 * message_center_act, and every onResume asks that presenter to load messages again.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.MessageCenterActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.MessageCenterPresenter;

@Route(path = "/zdbmine/messageCenter", extras = RouteConfig.loginRequired)
public class MessageCenterAct extends BaseActivity {
    /**
     * Kept as a field because onResume, not onCreate, triggers each load.
     */
    private MessageCenterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MessageCenterActBinding binding = DataBindingUtil.setContentView(this, R.layout.message_center_act);
        presenter = new MessageCenterPresenter();
        binding.setViewCtrl(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first resume too, so messages load once on opening and again each time the
        // screen returns to the foreground.
        presenter.loadMessages();
    }
}
