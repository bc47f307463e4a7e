/*
 * Holds a ChangePasswordViewModel seeded with the phone number and submits a password reset once
 * the new and confirmation passwords match and the new one is 6 to 16 characters long. After a
 * successful request it shows a toast and finishes the activity that hosts the clicked view.
 */
package com.vincent.loan.ui.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.model.ChangePasswordViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件描述：重置密码 Presenter
 */

public class ResetPasswordPresenter {
    private ChangePasswordViewModel resetModel = new ChangePasswordViewModel();

    public ResetPasswordPresenter(String phone) {
        resetModel.setPhone(phone);
    }

    public ChangePasswordViewModel getModel() {
        return resetModel;
    }

    public void submitResetPassword(final View view) {
        // The match check runs first, so mismatched input shows only the mismatch message even if
        // its length is also out of range.
        if (!TextUtils.equals(resetModel.getNewPassword(), resetModel.getConfirmPassword())) {
            ToastUtil.show(MyApplication.getContext().getString(R.string.pwd_not_same));
        } else if (resetModel.getNewPassword().length() < 6 || resetModel.getNewPassword().length() > 16) {
            ToastUtil.show(MyApplication.getContext().getString(R.string.invalid_pwd_length));
        } else {
            Call<HttpResult> call = HttpClient.getSingleton().getApiService().resetPassword(resetModel.getPassword(), resetModel.getConfirmPassword());
            // The request is enqueued; the screen stays open until its success callback runs.
            call.enqueue(new RequestCallBack<HttpResult>() {

                @Override
                public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                    ToastUtil.show(MyApplication.getContext().getString(R.string.change_pwd_success));
                    // The view is final so the callback can find its activity and close it after
                    // the reset succeeds.
                    ActivityUtil.getActivity(view).finish();
                }
            });
        }

    }
}
