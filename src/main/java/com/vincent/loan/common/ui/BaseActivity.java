/*
 * Base activity that injects routed arguments through ARouter when created, slides screens in from
 * the right on opening and back out to the right on finishing, and reports each resume and pause
 * to the MobclickAgent analytics agent. Subclasses call applyStatusBar to choose between a padded
 * white status bar and a translucent one.
 */
package com.vincent.loan.common.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.umeng.analytics.MobclickAgent;
import com.vincent.baseapp.util.statusBar.StatusBarUtil;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 依赖注入
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Replaces the default opening animation: this screen enters from the right while the
        // previous one leaves to the left.
        overridePendingTransition(R.anim.fragment_right_in, R.anim.fragment_left_out);
    }

    /**
     * setPadding true keeps content below a white status bar, false draws the status bar
     * translucent over the content; dark asks for dark status bar icons.
     */
    protected void applyStatusBar(boolean setPadding, boolean dark) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, setPadding);
        if (setPadding) {
            StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        } else {
            StatusBarUtil.setTranslucentStatus(this);
        }
        // Fall back to a semi-transparent dark status bar when dark icons are not supported
        if (!StatusBarUtil.setStatusBarDarkTheme(this, dark)) {
            StatusBarUtil.setStatusBarColor(this, 0x33000000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the opening animation, so the previous screen returns from the left while this
        // one leaves to the right.
        overridePendingTransition(R.anim.fragment_left_in, R.anim.fragment_right_out);
    }
}
