/*
 * Backs the register / fast-login entry screen. The constructor builds the protocol hint with a
 * clickable ProtocolSpan over the agreement name. onSendCodeClick validates the phone, sends an
 * SMS with type 1 and, on success, opens the code-input route with the phone. The code-input route
 * and the account-login route are both started with request code 17 from the view's activity.
 */
package com.vincent.loan.ui.user.login;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.binding.FastLoginActBinding;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.user.viewmodel.ProtocolViewModel;
import com.vincent.loan.util.ActivityUtil;
import com.vincent.loan.util.ProtocolSpan;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.ValidateUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注册持有者
 */

public class RegisterPresenter {

    private FastLoginActBinding binding;
    private ProtocolViewModel registerModel;

    public RegisterPresenter(FastLoginActBinding binding) {
        this.binding = binding;
        this.registerModel = new ProtocolViewModel();
        initProtocolSpan();
    }

    private void initProtocolSpan() {
        String tv2ContentStr = MyApplication.getContext().getString(R.string.register_protocol_hint);
        // start is one past 《 and end is the index of 》, so the span covers only the text between
        // the brackets. For "a《bc》", start is 2, end is 4 and the span is "bc". The resource must
        // contain both brackets, because a missing 》 gives end -1, which setSpan rejects.
        int start = tv2ContentStr.indexOf("《") + 1;
        int end = tv2ContentStr.indexOf("》");
        SpannableString spannableString = new SpannableString(tv2ContentStr);
        // The span receives the protocol URL, the agreement's display name and the id of
        // protocolTv.
        spannableString.setSpan(new ProtocolSpan(ServerUrls.protocolUrl, MyApplication.getContext().getString(R.string.register_protocol_name), binding.protocolTv.getId()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerModel.setProtocol(spannableString);
    }

    public void onSendCodeClick(final View view) {
        if (!ValidateUtil.isMobile(registerModel.getPhone())) {
            ToastUtil.show(R.string.input_correct_phone_num);
            return;
        }
        // Loading is shown using the clicked view's context before the request is sent.
        UiUtil.showLoading(view.getContext());
        Call<HttpResult> call = HttpClient.getSingleton().getApiService().fastLoginSendSMS(registerModel.getPhone(), 1);
        call.enqueue(new RequestCallBack<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ToastUtil.show(R.string.get_identity_code_success);
                // Request code 17 sends the result back to the activity that owns the view.
                ARouter.getInstance().build("/zdbuser/inputCode").withString("phone", registerModel.getPhone()).navigation(ActivityUtil.getActivity(view), 17);
            }
        });
    }

    public void onAccountLoginClick(View view) {
        // This uses the same request code 17 as the code-input route, so the caller cannot tell
        // the two apart by request code.
        ARouter.getInstance().build("/zdb/user/accountPwdLogin").navigation(ActivityUtil.getActivity(view), 17);
    }

    public ProtocolViewModel getRegisterModel() {
        return registerModel;
    }
}
