/*
 * Shows one order's detail at a login-required route; onCreate hands the toolbar, refresh layout
 * and injected order number to an OrderDetailPresenter, and each onResume hides the detail and has
 * the presenter load it again.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.OrderDetailBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.OrderDetailPresenter;

@Route(path = "/zdbmine/myOrderDetail", extras = RouteConfig.loginRequired)
public class MyOrderDetailAct extends BaseActivity {
    @Autowired(name = "orderNo")
    String orderNo;
    /**
     * Kept as a field because onResume reloads through it.
     */
    private OrderDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.my_order_detail_act);

        // The order number is fixed for the presenter's whole life, so showing another order takes
        // a new activity.
        presenter = new OrderDetailPresenter(binding.toolBar, binding.refreshLayout, orderNo);
        binding.setViewCtrl(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail is hidden until every resume, including the first one, has fetched it again.
        presenter.getOrderDetailVM().setVisible(false);
        presenter.loadDetail();
    }
}
