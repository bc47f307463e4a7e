/*
 * Shows a month calendar above a repayment bill list, and reloads the selected month when a screen
 * opened from here returns RESULT_OK. onCreate builds one NCalendar and passes it, with the list,
 * to a BillCalendarPresenter. That presenter is the view controller for both the page binding and
 * the header binding. The calendar and then a summary header are added to the list as header
 * views.
 */
package com.vincent.loan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.necer.ncalendar.calendar.NCalendar;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillCalendarActBinding;
import com.vincent.loan.binding.BillCalendarHeaderBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.BillCalendarPresenter;

/**
 * 账单日历：月历与所选月份（或某一天）的还款账单
 */
@Route(path = "/zdbmine/billCalendar", extras = RouteConfig.loginRequired)
public class BillCalendarAct extends BaseActivity {
    /**
     * Kept in a field so that onActivityResult can reload through the same presenter that drives
     * both bindings.
     */
    private BillCalendarPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillCalendarActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_calendar_act);
        // The calendar is created in code rather than taken from the layout, so one instance can
        // go to the presenter and also become the first list header.
        NCalendar calendar = new NCalendar(this);
        presenter = new BillCalendarPresenter(calendar, binding.recordList);
        binding.setViewCtrl(presenter);

        // The list is given as parent only for layout parameters, with attachToParent false,
        // because addHeaderView attaches the view itself.
        BillCalendarHeaderBinding headerBinding = BillCalendarHeaderBinding.inflate(getLayoutInflater(), binding.recordList, false);
        headerBinding.setViewCtrl(presenter);
        // Headers appear in the order they are added: calendar first, then the summary header.
        binding.recordList.addHeaderView(calendar);
        binding.recordList.addHeaderView(headerBinding.getRoot());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 账单详情或编辑返回 RESULT_OK 时重新加载所选月份
        if (resultCode == Activity.RESULT_OK) {
            // The request code is not checked, so RESULT_OK from any screen started here triggers
            // the reload. pageMo is refreshed first and the month is loaded afterwards.
            presenter.pageMo.refresh();
            presenter.loadCurrentMonth();
        }
    }
}
