/*
 * Keeps a SwitchButton, the stored "notice" preference and JPush's push state in step. The
 * constructor shows the stored value, on by default when nothing is stored, and wires clicks to
 * onPushSwitchClick, which resumes or stops push by the switch's state and then saves that state.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.widget.SwitchButton;

/**
 * 文件描述：开启推送Presenter
 */

public class PushSwitchPresenter {

    private SwitchButton switchButton;

    public PushSwitchPresenter(SwitchButton switchButton) {
        this.switchButton = switchButton;
        // The default of true means push shows as enabled until the user turns it off.
        switchButton.setOpened(PrefsUtil.getBooleanWithDefault("notice", true));
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPushSwitchClick(v);
            }
        });
    }

    /**
     * 开启或关闭推送服务
     *
     * @param view 开关
     */
    public void onPushSwitchClick(View view) {
        // Acts on the state the switch reports when the listener runs, and that same value is
        // saved afterwards, so the preference always matches the last action taken.
        if (switchButton.isOpened()) {
            ToastUtil.show(R.string.message_push_open);
            //通知SDK恢复推送服务
            JPushInterface.resumePush(MyApplication.getContext());
        } else {
            ToastUtil.show(R.string.message_push_stop);
            //通知SDK停止/关闭推送服务
            JPushInterface.stopPush(MyApplication.getContext());
        }
        PrefsUtil.put("notice", switchButton.isOpened());
    }


}
