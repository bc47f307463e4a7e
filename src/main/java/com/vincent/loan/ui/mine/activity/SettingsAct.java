/*
 * Shows the settings screen under the loginRequired route extra, binds its layout to a new
 * SettingsPresenter that handles the screen's actions, and hides one entry when the app runs in
 * mall mode.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.SettingsActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.mine.presenter.SettingsPresenter;

@Route(path = "/zdbmine/settings", extras = RouteConfig.loginRequired)
public class SettingsAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActBinding binding = DataBindingUtil.setContentView(this, R.layout.settings_act);
        binding.setViewCtrl(new SettingsPresenter());
        // ServerUrls.mallMode is read once here; GONE removes the about-us entry from layout
        // entirely instead of leaving an empty gap.
        if (ServerUrls.mallMode)  binding.aboutUs.setVisibility(View.GONE);
    }
}
