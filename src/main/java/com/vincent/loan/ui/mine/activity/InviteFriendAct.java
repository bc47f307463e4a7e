/*
 * Shows the invite-friend screen at a login-required route by inflating invite_act and binding it
 * to a new InviteSharePresenter, which the layout calls through its view-controller variable.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.InviteActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.InviteSharePresenter;

@Route(path = "/zdbmine/inviteFriend", extras = RouteConfig.loginRequired)
public class InviteFriendAct extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InviteActBinding binding = DataBindingUtil.setContentView(this, R.layout.invite_act);
        // Takes no arguments; each onCreate, including one after recreation, makes a fresh
        // presenter.
        InviteSharePresenter presenter = new InviteSharePresenter();
        binding.setViewCtrl(presenter);
    }
}
