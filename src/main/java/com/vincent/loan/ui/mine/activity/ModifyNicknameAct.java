/*
 * Shows the nickname-editing screen at a login-required route, handing the current nickname from
 * the intent to a NicknamePresenter bound to modify_nickname_act.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.ModifyNicknameActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.NicknamePresenter;

@Route(path = "/zdbmine/modifyNickname", extras = RouteConfig.loginRequired)
public class ModifyNicknameAct extends BaseActivity {
    @Autowired(name = "nickName")
    String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModifyNicknameActBinding binding = DataBindingUtil.setContentView(this, R.layout.modify_nickname_act);
        // The nickname may be null when no extra was sent; the presenter receives it as it is.
        NicknamePresenter presenter = new NicknamePresenter(nickName);
        binding.setViewCtrl(presenter);
    }
}
