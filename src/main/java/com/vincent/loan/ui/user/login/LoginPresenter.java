/*
 * Backs the account-and-password login screen. onLoginClick validates the phone, shows loading and
 * posts the login. When the response carries data, it saves the session, records a tracking event,
 * posts a RefreshProductEvent and finishes with RESULT_OK. The register button only finishes the
 * current activity, and the forgot-password button opens the password-recovery route.
 */
package com.vincent.loan.ui.user.login;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.bean.event.RefreshProductEvent;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.user.dataModel.receive.LoginRec;
import com.vincent.loan.ui.user.viewmodel.LoginFormModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.util.VersionUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LoginPresenter {

    private LoginFormModel loginModel;

    public LoginPresenter() {
        loginModel = new LoginFormModel();
    }

    public void onLoginClick(final View view) {
        // Only the phone format is checked locally; the password is sent as entered.
        if (!ValidateUtil.isMobile(loginModel.getPhone())) {
            ToastUtil.show(R.string.input_correct_phone_num);
            return;
        }
        // The activity is captured before the request so that the callback can set its result and
        // finish it.
        final Activity activity = ActivityUtil.getActivity(view);
        UiUtil.showLoading(activity);
        Call<HttpResult<LoginRec>> call = HttpClient.getSingleton().getApiService().login(loginModel.getPhone(), loginModel.getPwd());
        call.enqueue(new RequestCallBack<HttpResult<LoginRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoginRec>> call, Response<HttpResult<LoginRec>> response) {
                // When the data is null, nothing is saved and the activity stays open.
                if (response.body().getData() != null) {
                    // Here the session is saved before the tracking call is enqueued, which is the
                    // reverse of the order in FastLoginPresenter.
                    saveLoginInfo(response.body().getData());
                    trackLoginEvent();
                    EventBus.getDefault().post(new RefreshProductEvent());
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        });
    }

    /**
     * These preference keys match FastLoginPresenter.saveLoginInfo, and changing one path's keys
     * without the other would split the stored session.
     */
    private void saveLoginInfo(LoginRec loginRec) {
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", loginRec.getUserId());
        PrefsUtil.put("phone", loginRec.getLoginName());
        PrefsUtil.put("token", loginRec.getToken());
        VersionUtil.bindUser(MyApplication.getContext(), loginRec.getUserId(), loginRec.getLoginName());
    }

    private void trackLoginEvent() {
        // This sends event id 1 and ignores the response.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().eventTrack(1);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
            }
        });
    }

    /**
     * The register button just finishes this activity, which returns to whichever screen opened
     * it, with no result set here.
     */
    public void onRegisterClick(View view) {
        Activity activity = ActivityUtil.getActivity(view);
        activity.finish();
    }

    public void onForgotPasswordClick(View view) {
        ARouter.getInstance().build("/zdb/user/findBackLoginPwd").navigation();
    }

    public LoginFormModel getLoginModel() {
        return loginModel;
    }
}
