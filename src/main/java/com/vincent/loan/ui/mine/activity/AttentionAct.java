/*
 * Screen whose layout is bound to a new ClipboardHelper, which handles its actions; the activity
 * holds no other logic.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.AttentionActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.ClipboardHelper;

/**
 * 关注我们：复制公众号
 */
@Route(path = "/zdbmine/attention", extras = RouteConfig.loginRequired)
public class AttentionAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AttentionActBinding binding = DataBindingUtil.setContentView(this, R.layout.attention_act);
        // A new helper on each onCreate, so nothing carries over when the activity is recreated.
        binding.setViewCtrl(new ClipboardHelper());
    }
}
