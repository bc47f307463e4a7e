/*
 * Base Retrofit callback that stops any loading or refresh UI when a call ends, then unwraps
 * HttpResult bodies by their code. Code 200 goes to the subclass's onSuccess, and other codes go
 * to the overridable onFailure. Codes 410 and 413 instead force a logout: stored login prefs are
 * cleared, a RefreshProductEvent is posted, the app navigates to main and then fast-login, and the
 * server message is toasted. The static LOGOUT flag is shared by every instance, so concurrent
 * 410/413 replies trigger that sequence once until a later 200 resets it.
 */
package com.vincent.loan.network;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.bean.event.RefreshProductEvent;
import com.vincent.loan.util.VersionUtil;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallBack<T> implements Callback<T> {

    private XRecyclerView xRecyclerView;

    private SwipeRefreshLayout refreshLayout;

    // Set while a forced logout is in progress so it is handled only once
    private static boolean LOGOUT = false;

    public RequestCallBack(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;
    }

    public RequestCallBack(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public RequestCallBack() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // This runs before any branch, so the indicator and list states stop for success, error
        // codes and forced logout alike.
        UiUtil.dismissLoading();
        if (xRecyclerView != null) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A successful body that is not an HttpResult reaches neither onSuccess nor onFailure; a
        // successful reply with a null body does nothing.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body() instanceof HttpResult) {
                HttpResult r = (HttpResult) response.body();
                if (r.getCode() == 200) {
                    // Clearing the flag on 200 lets a later 410/413 log out again.
                    if (LOGOUT)
                        LOGOUT = false;
                    onSuccess(call, response);
                } else if (r.getCode() == 410 || r.getCode() == 413) {
                    // Session no longer valid: clear the login and go to the login screen
                    if (LOGOUT)
                        return;
                    // This is set before navigating, so other callbacks receiving 410/413
                    // meanwhile return early instead of opening login again.
                    LOGOUT = true;
                    clearLoginInfo();
                    EventBus.getDefault().post(new RefreshProductEvent());
                    ARouter.getInstance().build("/zdb/main").navigation();
                    // The fast-login route is opened after the main route, so it sits on top of
                    // it.
                    ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
                    Toast.makeText(MyApplication.getContext(), r.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    onFailure(call, response);
                }
            }
        } else if (response.code() >= 400) {
            Toast.makeText(MyApplication.getContext(), "连接服务器异常", Toast.LENGTH_SHORT).show();
        }
        call.cancel();
    }

    private void clearLoginInfo() {
        // This runs before user_id is zeroed, so VersionUtil receives the id being logged out.
        VersionUtil.onLogout(MyApplication.getContext(), PrefsUtil.getInt2("user_id"));
        PrefsUtil.put("login_state", false);
        PrefsUtil.put("phone", "");
        PrefsUtil.put("user_id", 0);
        PrefsUtil.put("token", "");
    }

    /**
     * Receives HttpResult codes other than 200, 410 and 413, and by default toasts the server's
     * msg.
     */
    public void onFailure(Call<T> call, Response<T> response) {
        HttpResult r = (HttpResult) response.body();
        Toast.makeText(MyApplication.getContext(), r.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        UiUtil.dismissLoading();
        if (xRecyclerView != null) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // Only IOExceptions, such as connection failures, get a toast; other throwables are only
        // printed.
        if (t instanceof IOException) {
            Toast.makeText(MyApplication.getContext(), "网络连接出错", Toast.LENGTH_SHORT).show();
        }

        t.printStackTrace();
        call.cancel();
    }

    /**
     * Called only for an HttpResult whose code is 200.
     */
    public abstract void onSuccess(Call<T> call, Response<T> response);

}
