/*
 * Contact page whose layout is bound to a new ContactUsViewCtrl; the activity loads nothing
 * itself.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.ContactUsActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.ContactUsViewCtrl;

/**
 * 联系我们
 */
@Route(path = "/zdbmine/contactUs", extras = RouteConfig.loginRequired)
public class ContactUsAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactUsActBinding binding = DataBindingUtil.setContentView(this, R.layout.contact_us_act);
        // The view controller is created inline and not kept, since no later callback here uses
        // it.
        binding.setViewCtrl(new ContactUsViewCtrl());
    }
}
