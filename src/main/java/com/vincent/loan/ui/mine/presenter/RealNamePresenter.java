package com.vincent.loan.ui.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.UserAuthInfoRec;
import com.vincent.loan.ui.mine.model.IdentityViewModel;
import com.vincent.loan.util.ActivityUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 实名认证：姓名、身份证号提交；已认证（state 为 30）时只展示，不可编辑
 */
public class RealNamePresenter {

    private IdentityViewModel realNameModel;

    public RealNamePresenter(String state) {
        realNameModel = new IdentityViewModel();
        realNameModel.setEditable(!TextUtils.equals("30", state));
        realNameModel.setShowPrompt(!TextUtils.equals("30", state));
        if (TextUtils.equals("30", state)) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        Call<HttpResult<UserAuthInfoRec>> call = HttpClient.getSingleton().getApiService().getUserInfo();
        call.enqueue(new RequestCallBack<HttpResult<UserAuthInfoRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UserAuthInfoRec>> call, Response<HttpResult<UserAuthInfoRec>> response) {
                UserAuthInfoRec rec = response.body().getData();
                if (rec != null) {
                    realNameModel.setName(rec.getRealName());
                    realNameModel.setIdCard(rec.getIdNo());
                }
            }
        });
    }

    /**
     * 提交实名认证，成功后打开认证成功页并关闭本页
     */
    public void submitRealName(View view) {
        final Activity activity = ActivityUtil.getActivity(view);
        Call<HttpResult> call = HttpClient.getSingleton().getApiService()
                .realNameCredit(realNameModel.getName(), realNameModel.getIdCard());
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ARouter.getInstance().build("/zdbmine/realNameSuccess").navigation();
                activity.finish();
            }
        });
    }

    public IdentityViewModel getRealNameModel() {
        return realNameModel;
    }
}
