/*
 * Hosts the splash screen. onCreate binds the layout, creates a SplashController on the ad image
 * and exposes it to the layout; the controller itself checks permissions and starts the countdown.
 * When the permission dialog returns, the countdown starts, and onDestroy stops it so the timer
 * cannot route after the screen is gone.
 */
package com.vincent.loan.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.binding.SplashActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.ui.home.homepage.SplashController;

/**
 * 闪屏页，请求权限, 获取闪屏广告图，点击弹出网页，没有则直接进入首页
 */
@Route(path = "/zdb/common/splash", extras = RouteConfig.loginFree)
public class SplashAct extends BaseActivity {

    private SplashController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActBinding binding = (SplashActBinding) DataBindingUtil.setContentView(this, R.layout.splash_act);
        controller = new SplashController(this, binding.adImage);
        binding.setViewCtrl(controller);
        // In mall mode a fixed drawable replaces whatever the ad image shows; this runs after the
        // controller has been created.
        if (ServerUrls.mallMode) {
            binding.adImage.setImageResource(R.drawable.zhb_splash_bg);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // 273 is the code SplashController passes to requestPermissions. The grant results are not
        // inspected, so the flow goes on whether or not the permissions were granted.
        if (requestCode == 273) {
            // 判断请求码，处理数据
            if (controller != null) {
                // 进入下一个流程
                controller.startCountdown();
            } else {
                // 如果没有启动过，进入引导页面，否则直接进入主页面
                boolean started = PrefsUtil.getBooleanWithDefault("is_first_start", false);
                // Same rule as SkipTimer.onFinish: a stored true flag goes to main, otherwise to
                // the guide, and the flag is then set so that later launches skip the guide.
                if (started) {
                    ARouter.getInstance().build("/zdb/main").navigation();
                } else {
                    ARouter.getInstance().build("/zdb/common/guide").navigation();
                }
                PrefsUtil.put("is_first_start", true);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.cancelCountdown();
        }
    }
}
