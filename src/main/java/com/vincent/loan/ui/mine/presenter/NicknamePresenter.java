/*
 * Validates and submits a new nickname typed into NicknameViewModel, comparing it with the
 * nickname given at construction. After a successful request it shows a toast, sets RESULT_OK on
 * the activity that hosts the clicked view and finishes it, so an activity started for result sees
 * RESULT_OK.
 */
package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.model.NicknameViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;

import retrofit2.Call;
import retrofit2.Response;

public class NicknamePresenter {
    /**
     * The current nickname: submit compares the entered name with it.
     */
    private String nickName;
    /**
     * Holds the text being edited; submitNickname reads the entered name only from here.
     */
    private NicknameViewModel nicknameModel = new NicknameViewModel();

    public NicknamePresenter(String nickName) {
        this.nickName = nickName;
    }

    public NicknameViewModel getModel() {
        return nicknameModel;
    }

    public void submitNickname(final View view) {
        // The unchanged check runs before format validation, so re-entering the current nickname
        // always shows the unchanged message.
        if (TextUtils.equals(nickName, nicknameModel.getNickname())) {
            ToastUtil.show(MyApplication.getContext().getString(R.string.nickname_not_changed));
        } else if (!ValidateUtil.isValidNickname(nicknameModel.getNickname())) {
            ToastUtil.show(MyApplication.getContext().getString(R.string.modify_nickname_hint));
        } else {
            Call<HttpResult> call = HttpClient.getSingleton().getApiService().setNickName(nicknameModel.getNickname());
            call.enqueue(new RequestCallBack<HttpResult>() {

                @Override
                public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                    ToastUtil.show(MyApplication.getContext().getString(R.string.change_nickname_success));
                    // The view is final so the callback can find its activity once the response
                    // arrives.
                    Activity activity = ActivityUtil.getActivity(view);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
        }
    }
}
