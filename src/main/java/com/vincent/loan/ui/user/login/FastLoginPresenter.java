/*
 * Drives SMS-code login for a phone number supplied by the caller. The constructor stores the
 * phone in a CodeViewModel, registers a listener on the code input so that a finished code is
 * submitted at once, and starts the 60-second countdown. On a response carrying data, the
 * presenter either routes to setting a login password when the status is "noPwd", or records a
 * tracking event, saves the session to preferences and posts a RefreshProductEvent. In both cases
 * the host activity then finishes with RESULT_OK. startCountdown, the timer's onFinish and
 * cancelCountdown share the counting flag and the countDownTimer field, so only one countdown runs
 * at a time.
 */
package com.vincent.loan.ui.user.login;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.vincent.loan.ui.user.viewmodel.CodeViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.util.VersionUtil;
import com.vincent.loan.widget.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 快速登录
 */

public class FastLoginPresenter {

    /**
     * Holds the phone and the remaining-seconds text that the bound view reads through
     * getFastLoginModel.
     */
    private CodeViewModel fastLoginModel;

    private CountDownTimer countDownTimer;
    private VerificationCodeView codeView;
    private boolean counting;

    public FastLoginPresenter(String phone, final VerificationCodeView codeView) {
        this.fastLoginModel = new CodeViewModel();
        this.fastLoginModel.setPhone(phone);
        this.codeView = codeView;
        this.codeView.setOnInputFinishListener(new VerificationCodeView.OnInputFinishListener() {
            @Override
            public void onInputFinish(String code) {
                // The activity is resolved from codeView each time input finishes, and it is the
                // one later finished on success.
                loginWithSmsCode(ActivityUtil.getActivity(codeView), code);
            }
        });
        // The countdown starts on construction rather than after a send from this class.
        startCountdown();
    }

    private void loginWithSmsCode(final Activity activity, String smsCode) {
        UiUtil.showLoading(activity);
        Call<HttpResult<LoginRec>> call = HttpClient.getSingleton().getApiService().fastLogin(fastLoginModel.getPhone(), smsCode);
        call.enqueue(new RequestCallBack<HttpResult<LoginRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<LoginRec>> call, Response<HttpResult<LoginRec>> response) {
                // When the response data is null, nothing happens: there is no toast and the
                // activity stays open.
                LoginRec loginRec = response.body().getData();
                if (loginRec != null) {
                    ToastUtil.show(response.body().getMsg());
                    // The "noPwd" branch only navigates to the set-password screen with the phone;
                    // no session data is saved and no refresh event is posted.
                    if (TextUtils.equals(loginRec.getStatus(), "noPwd")) {
                        ARouter.getInstance().build("/zdb/user/setLoginPwd").withString("phone", fastLoginModel.getPhone()).navigation();
                    } else {
                        trackLoginEvent();
                        saveLoginInfo(loginRec);
                        EventBus.getDefault().post(new RefreshProductEvent());
                    }
                    // Both branches end here, so the activity also finishes after routing to the
                    // password screen.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        });
    }

    /**
     * These are the same four preference keys that LoginPresenter.saveLoginInfo writes, so either
     * login path leaves the session in one shape.
     */
    private void saveLoginInfo(LoginRec loginRec) {
        PrefsUtil.put("login_state", true);
        PrefsUtil.put("user_id", loginRec.getUserId());
        PrefsUtil.put("phone", loginRec.getLoginName());
        PrefsUtil.put("token", loginRec.getToken());
        VersionUtil.bindUser(MyApplication.getContext(), loginRec.getUserId(), loginRec.getLoginName());
    }

    private void trackLoginEvent() {
        // This sends event id 1, the same id LoginPresenter uses; the empty onSuccess discards the
        // response.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().eventTrack(1);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
            }
        });
    }

    /**
     * The phone is validated before any request. The countdown restarts only after a successful
     * send, and startCountdown ignores the call while a countdown is still running.
     */
    public void onSendCodeClick(View view) {
        if (!ValidateUtil.isMobile(fastLoginModel.getPhone())) {
            ToastUtil.show(R.string.input_correct_phone_num);
            return;
        }
        // Type 1 is passed here; ForgetPasswordPresenter requests with type 2.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().fastLoginSendSMS(fastLoginModel.getPhone(), 1);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ToastUtil.show(R.string.get_identity_code_success);
                startCountdown();
            }
        });
    }

    private void startCountdown() {
        // This guard means a second start during a running countdown does nothing. For example, a
        // resend at 30 seconds left does not reset the countdown to 60.
        if (!counting) {
            if (countDownTimer == null) {
                // The timer runs 60000 ms with 1000 ms ticks. Integer division truncates, so a
                // tick with 42500 ms left shows "42".
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        fastLoginModel.setTime(String.valueOf(millisUntilFinished / 1000));
                    }
                    @Override
                    public void onFinish() {
                        fastLoginModel.setTime("0");
                        counting = false;
                        // Clearing the timer here makes the next startCountdown build a fresh one
                        // instead of reusing the finished instance.
                        countDownTimer = null;
                    }
                };
            }
            counting = true;
            countDownTimer.start();
        }
    }

    /**
     * Stops a running countdown and clears both fields so that a later start builds a new timer.
     * The shown time keeps its last tick value, because only onFinish sets it to "0". If nothing
     * is counting, the call does nothing.
     */
    public void cancelCountdown() {
        if (counting) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            counting = false;
        }
    }

    public CodeViewModel getFastLoginModel() {
        return fastLoginModel;
    }
}
