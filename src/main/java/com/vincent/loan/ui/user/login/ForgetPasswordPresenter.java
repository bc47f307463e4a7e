/*
 * Backs the password-reset screen. A FindPwdViewModel holds the phone, the code and both
 * new-password fields. A click on the TimeButton sends a reset SMS with type 2, and
 * onResetPasswordClick validates the input and submits the reset. timeButton.reset() is called
 * when the phone is invalid and in both failure callbacks of the SMS request.
 */
package com.vincent.loan.ui.user.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.user.viewmodel.FindPwdViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;
import com.vincent.loan.widget.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 忘记密码
 */

public class ForgetPasswordPresenter {

    private FindPwdViewModel resetModel;
    private TimeButton timeButton;

    public ForgetPasswordPresenter(TimeButton timeButton) {
        resetModel = new FindPwdViewModel();
        this.timeButton = timeButton;
        // The click listener is set in code and forwards the clicked view to onSendCodeClick.
        this.timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick(v);
            }
        });
    }

    public void onSendCodeClick(View view) {
        if (!ValidateUtil.isMobile(resetModel.getPhone())) {
            // The button is reset before the toast, so an invalid phone leaves it in its reset
            // state.
            timeButton.reset();
            ToastUtil.show(R.string.input_correct_phone_num);
            return;
        }
        // Type 2 is passed here, while the login and register presenters send type 1 for their
        // SMS.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().fastLoginSendSMS(this.resetModel.getPhone(), 2);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ToastUtil.show(R.string.get_identity_code_success);
            }

            // RequestCallBack has two failure overloads, one taking a Throwable and one taking the
            // Response. Each calls super first to keep the base handling and then resets the
            // button.
            @Override
            public void onFailure(Call<HttpResult> call, Throwable t) {
                super.onFailure(call, t);
                timeButton.reset();
            }

            @Override
            public void onFailure(Call<HttpResult> call, Response<HttpResult> response) {
                super.onFailure(call, response);
                timeButton.reset();
            }
        });
    }

    /**
     * The checks run in order: phone, then matching passwords, then password validity. Only the
     * first failing check shows its toast; for example, mismatched passwords are rejected before
     * validity is tested. The code field is sent as entered, without a local check.
     */
    public void onResetPasswordClick(final View view) {
        if (!ValidateUtil.isMobile(resetModel.getPhone())) {
            ToastUtil.show(R.string.input_correct_phone_num);
            return;
        }
        if (!TextUtils.equals(resetModel.getNewPwd(), resetModel.getConfirmNewPwd())) {
            ToastUtil.show(R.string.pwd_not_same);
            return;
        }
        if (!ValidateUtil.isValidPassword(resetModel.getNewPwd())) {
            ToastUtil.show(R.string.invalid_password);
            return;
        }
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().findPassword(resetModel.getPhone(), resetModel.getCode(), resetModel.getNewPwd());
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                // On success the server's message is shown and the screen finishes with RESULT_OK
                // for its caller.
                ToastUtil.show(response.body().getMsg());
                final Activity activity = ActivityUtil.getActivity(view);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    public FindPwdViewModel getResetModel() {
        return resetModel;
    }
}
