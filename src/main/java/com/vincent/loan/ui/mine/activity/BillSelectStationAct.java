/*
 * Station picker screen. All selection handling is in StationSelectPresenter, which receives both
 * this activity and the whole binding and also serves as the layout's view controller.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.BillSelectStationActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.StationSelectPresenter;

/**
 * 选择贷款站点，结果（"result"、"loanType"、"loanId"）以 RESULT_OK 返回
 */
@Route(path = "/zdbmine/billSelectStation", extras = RouteConfig.loginRequired)
public class BillSelectStationAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillSelectStationActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_select_station_act);
        binding.setViewCtrl(new StationSelectPresenter(this, binding));
    }
}
