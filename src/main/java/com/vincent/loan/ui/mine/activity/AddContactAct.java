/*
 * Emergency contact form. A presenter built from the intent's "state" extra drives the layout, and
 * when a picker returns, onActivityResult hands the request code and the picked Uri back to the
 * same presenter.
 */
package com.vincent.loan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.AddContactActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.ContactInfoPresenter;

/**
 * 紧急联系人：通讯录选中的联系人填回表单
 */
@Route(path = "/zdbmine/addContact", extras = RouteConfig.loginRequired)
public class AddContactAct extends BaseActivity {
    private ContactInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddContactActBinding binding = DataBindingUtil.setContentView(this, R.layout.add_contact_act);
        // getStringExtra yields null when the caller sent no state, and the presenter receives
        // that null.
        presenter = new ContactInfoPresenter(getIntent().getStringExtra("state"));
        binding.setViewCtrl(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and results without a Uri are dropped, so the presenter only gets a real
        // Uri, with the request code passed on unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            presenter.onContactPicked(this, requestCode, data.getData());
        }
    }
}
