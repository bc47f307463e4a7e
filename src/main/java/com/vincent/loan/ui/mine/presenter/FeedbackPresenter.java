/*
 * Sends free-text feedback together with the phone number stored in preferences, then shows a
 * success toast and closes the screen. The text comes from the FeedbackViewModel that
 * getFeedbackVm exposes to the layout.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.model.FeedbackViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackPresenter {
    private FeedbackViewModel feedbackVm;

    public FeedbackPresenter() {
        feedbackVm = new FeedbackViewModel();
    }

    public void submitFeedback(View view) {
        String phone = PrefsUtil.getString2("phone");
        // The content is read at tap time, so whatever the view model holds at that moment is what
        // gets sent.
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .addTick(feedbackVm.getContent(), phone);
        call.enqueue(new RequestCallBack<HttpResult>(){
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ToastUtil.show(R.string.feedback_success);
                // On failure the screen stays open; handling falls to RequestCallBack's default.
                ActivityUtil.getActivity(view).finish();
            }
        });
    }

    public FeedbackViewModel getFeedbackVm() {
        return feedbackVm;
    }
}
