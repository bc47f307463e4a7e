/*
 * Lists certification items in a RecyclerView through a CertificationPresenter. The status load
 * runs in onResume instead of onCreate, so it runs on first display and again each time the user
 * comes back from a certification step.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.CertificationCenterActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.CertificationPresenter;

/**
 * 认证中心：每次回到本页都重新读取各项认证状态
 */
@Route(path = "/zdbmine/certificationCenter", extras = RouteConfig.loginRequired)
public class CertificationCenterAct extends BaseActivity {
    private CertificationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CertificationCenterActBinding binding = DataBindingUtil.setContentView(this, R.layout.certification_center_act);
        presenter = new CertificationPresenter(binding.recyclerView);
        binding.setViewCtrl(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so the presenter is set by the time this runs.
        presenter.loadAuthState();
    }
}
