/*
 * Shows the real-name success screen at a login-required route; its one click listener sends the
 * user to the main route and closes this screen.
 */
package com.vincent.loan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.loan.binding.RealNameSuccessActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;

@Route(path = "/zdbmine/realNameSuccess", extras = RouteConfig.loginRequired)
public class RealNameSuccessAct extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealNameSuccessActBinding binding = DataBindingUtil.setContentView(this, R.layout.real_name_success_act);
        binding.toLoanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens /zdb/main with type 1 and pagerPosition 0; how those two values are used
                // is up to that route's target.
                ARouter.getInstance()
                        .build("/zdb/main")
                        .withInt("type", 1)
                        .withInt("pagerPosition", 0)
                        .navigation();
                // Finishing after navigation takes this screen off the back stack, so Back from
                // the main screen does not return here.
                finish();
            }
        });
    }
}
