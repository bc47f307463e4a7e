/*
 * Backs the settings screen. It shows the app version code, opens the about, password and
 * message-push pages, and logs out. Logout clears the stored login data, posts a
 * RefreshProductEvent for subscribers, then finishes the hosting activity.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.bean.event.RefreshProductEvent;
import com.vincent.loan.ui.mine.model.AppVersion;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.VersionUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingsPresenter {

    private AppVersion viewModel = new AppVersion();
    public AppVersion getViewModel() {
        return viewModel;
    }

    public SettingsPresenter() {
        // The version code is read once, when the presenter is created.
        viewModel.setVersionCode(VersionUtil.getVersionCode(MyApplication.getContext()));
    }

    public void openAboutUs(View v) {
        ARouter.getInstance().build("/zdbmine/aboutUs").navigation();
    }

    public void openModifyPassword(View v) {
        // The change-password page gets the stored phone number as an extra.
        ARouter.getInstance().build("/zdbmine/modifyLoginPwd")
                .withString("phone", PrefsUtil.getString2("phone")).navigation();
    }

    public void openMessagePush(View v) {
        ARouter.getInstance().build("/zdbmine/messagePush").navigation();
    }

    public void logout(View v) {
        clearLoginState();
        EventBus.getDefault().post(new RefreshProductEvent());
        ActivityUtil.getActivity(v).finish();
    }

    private void clearLoginState() {
        // The unbind must run first, because it reads the user id that is reset to 0 just below.
        VersionUtil.unbindUser(MyApplication.getContext(), PrefsUtil.getInt2("user_id"));
        PrefsUtil.put("login_state", false);
        PrefsUtil.put("phone", "");
        PrefsUtil.put("user_id", 0);
        PrefsUtil.put("token", "");
    }
}
