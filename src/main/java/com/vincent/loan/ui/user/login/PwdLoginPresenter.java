/*
 * Drives the set-password screen in two chained network calls. onLoginClick validates the typed
 * password and sends setPwd with the device model and brand. Only a non-null data payload leads to
 * login2, which logs in with the same phone and password. A successful login stores the session in
 * prefs, sends a tracking call and posts RefreshProductEvent. It then returns RESULT_OK, finishes
 * the activity and opens /zdb/main. The phone kept in this presenter is the raw value, while the
 * view model's copy is read back formatted.
 */
package com.vincent.loan.ui.user.login;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.bean.event.RefreshProductEvent;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.user.dataModel.receive.LoginRec;
import com.vincent.loan.ui.user.viewmodel.SetPwdViewModel;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.util.VersionUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PwdLoginPresenter {
    private SetPwdViewModel viewModel;

    private Activity activity;
    private String phone;

    public PwdLoginPresenter(Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
        viewModel = new SetPwdViewModel();
        viewModel.setPhone(phone);
    }

    public void onLoginClick(final View view) {
        // ValidateUtil.isValidPassword is the check that blocks the request; the view model's
        // enabled flag only reflects a non-empty password, so an enabled button can still end in
        // the invalid_password toast.
        if (!ValidateUtil.isValidPassword(viewModel.getPwd())) {
            ToastUtil.show(R.string.invalid_password);
        } else {
            Call<HttpResult<LoginRec>> call = HttpClient.getSingleton().getApiService()
                    .setPwd(phone, viewModel.getPwd(), Build.MODEL, Build.BRAND);
            call.enqueue(new RequestCallBack<HttpResult<LoginRec>>() {
                @Override
                public void onSuccess(Call<HttpResult<LoginRec>> call, Response<HttpResult<LoginRec>> response) {
                    // A response whose data is null ends the flow silently; no login is attempted
                    // and no message is shown here.
                    if (response.body().getData() != null) {
                        login2();
                    }
                }
            });
        }
    }

    private void login2() {
        // The password is read again from the view model, so an edit made while setPwd was in
        // flight would be what gets sent here.
        Call<HttpResult<LoginRec>> call = HttpClient.getSingleton().getApiService().login(phone, viewModel.getPwd());
        call.enqueue(new RequestCallBack<HttpResult<LoginRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoginRec>> call, Response<HttpResult<LoginRec>> response) {
                if (response.body().getData() != null) {
                    // Prefs are written before the refresh event is posted and before navigation
                    // starts.
                    saveLoginState(response.body().getData());
                    trackEvent();
                    EventBus.getDefault().post(new RefreshProductEvent());
                    // RESULT_OK is set before finishing, so a calling screen that, like
                    // FastLoginAct, finishes itself on RESULT_OK closes as well.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    ARouter.getInstance().build("/zdb/main")
                            .withInt("type", 0)
                            .withBoolean("showRealName", true)
                            .navigation();
                }
            }
        });
    }

    private void trackEvent() {
        // Fire-and-forget; the response is ignored and nothing else waits on it.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().eventTrack(1);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
            }
        });
    }

    private void saveLoginState(LoginRec loginRec) {
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", loginRec.getUserId());
        // The stored phone is the server's loginName from the response, not the phone this
        // presenter was built with.
        PrefsUtil.put("phone", loginRec.getLoginName());
        PrefsUtil.put("token", loginRec.getToken());
        VersionUtil.onUserLogin(MyApplication.getContext(), loginRec.getUserId(), loginRec.getLoginName());
    }

    public SetPwdViewModel getViewModel() {
        return viewModel;
    }
}
