/*
 * Screen showing the installed version name and a back button, and nothing more.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.AboutUsActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.util.VersionUtil;

/**
 * 关于我们：显示当前版本号
 */
@Route(path = "/zdbmine/aboutUs", extras = RouteConfig.loginRequired)
public class AboutUsAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutUsActBinding binding = DataBindingUtil.setContentView(this, R.layout.about_us_act);
        // Prefixes V, so version name 1.2.0 shows as V1.2.0.
        binding.versionNumberTv.setText("V" + VersionUtil.getVersionName(this));
        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this activity, returning to whatever screen opened it.
                finish();
            }
        });
    }
}
