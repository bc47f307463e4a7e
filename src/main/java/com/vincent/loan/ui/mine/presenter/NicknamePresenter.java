package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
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
     * Used as a preference key: submit reads the stored string under this key rather than
     * comparing the value itself.
     */
    private String nickName;
    private NicknameViewModel nicknameModel = new NicknameViewModel();

    public NicknamePresenter(String nickName) {
        this.nickName = nickName;
    }

    public NicknameViewModel getModel() {
        return nicknameModel;
    }

    public void submitNickname(final View view) {
        // The unchanged check runs before format validation, so re-entering the stored name always
        // shows the unchanged message.
        if (PrefsUtil.getString2(nickName).equals(nicknameModel.getNickname())) {
            ToastUtil.show(MyApplication.getContext().getString(R.string.nickname_not_changed));
        } else if (!ValidateUtil.isValidNickname(nicknameModel.getNickname())) {
            ToastUtil.show(MyApplication.getContext().getString(R.string.modify_nickname_hint));
        } else {
            Call<HttpResult> call = HttpClient.getSingleton().getApiService().setNickName(nicknameModel.getNickname());
            call.enqueue(new RequestCallBack<HttpResult>() {

                @Override
                public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                    ToastUtil.show(MyApplication.getContext().getString(R.string.change_nickname_success));
                    Activity activity = ActivityUtil.getActivity(view);
                    // RESULT_OK is set only in onSuccess, so the calling screen sees OK only after
                    // the request succeeded.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
        }
    }
}
