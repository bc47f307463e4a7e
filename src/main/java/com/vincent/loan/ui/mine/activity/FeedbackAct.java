/*
 * Opens the feedback screen at a login-required route by inflating feedback_act and handing a
 * FeedbackPresenter to the layout as its view controller; it reads no intent arguments.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.FeedbackActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.FeedbackPresenter;

@Route(path = "/zdbmime/feedback", extras = RouteConfig.loginRequired)
public class FeedbackAct extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FeedbackActBinding binding = DataBindingUtil.setContentView(this, R.layout.feedback_act);
        // Built with no arguments, so the layout reaches it only through setViewCtrl.
        FeedbackPresenter presenter = new FeedbackPresenter();
        binding.setViewCtrl(presenter);
    }
}
