/*
 * A single-switch screen for repayment reminders; the switch view is handed to a
 * RepaymentReminderPresenter, which is also the layout's view controller.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillNoticeActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.RepaymentReminderPresenter;

/**
 * 还款提醒开关
 */
@Route(path = "/zdbmine/billNotice", extras = RouteConfig.loginRequired)
public class BillNoticeAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillNoticeActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_notice_act);
        // The presenter is created inline and not stored, since no other callback in this activity
        // needs it.
        binding.setViewCtrl(new RepaymentReminderPresenter(binding.switchButton));
    }
}
