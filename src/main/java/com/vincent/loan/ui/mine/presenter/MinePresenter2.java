/*
 * A second home-screen presenter over UserInfoViewModel: refreshMine requests the unread count
 * and, when the stored login flag is set, the profile, otherwise it resets nickname, avatar and
 * badge. Unlike MineHomePresenter its constructor starts nothing, so the model stays at its
 * initial values until refreshMine is called. The unread callback writes ServerUrls.mallMode just
 * as MineHomePresenter does. Click handlers route through ARouter; openInviteFriend and
 * openWebPage are gated by checkLoggedIn, and onRefreshClick runs only that check.
 */
package com.vincent.loan.ui.mine.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.UnReadNumRec;
import com.vincent.loan.ui.mine.dataModel.receive.UserInfoRec;
import com.vincent.loan.ui.mine.model.UserInfoViewModel;
import com.vincent.loan.util.VersionUtil;

import retrofit2.Call;
import retrofit2.Response;

public class MinePresenter2 {
    private UserInfoViewModel mineModel = new UserInfoViewModel();

    /**
     * No request is made here; the owner must call refreshMine to populate the model.
     */
    public MinePresenter2() {

    }

    /**
     * The unread request is issued in both login states, because it also supplies the mall flag.
     */
    public void refreshMine() {
        loadUnreadNum();
        if (PrefsUtil.getBoolean2("login_state")) {
            loadUserInfo();
        } else {
            //重置关键信息
            mineModel.setNickName(MyApplication.getContext().getString(R.string.login_at_once));
            mineModel.setAvatarUrl("2131230883");
            mineModel.setMessage("");
        }
    }

    public void loadUserInfo() {
        Call<HttpResult<UserInfoRec>> call = HttpClient.getSingleton().getApiService().userInfo();
        call.enqueue(new RequestCallBack<HttpResult<UserInfoRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UserInfoRec>> call, Response<HttpResult<UserInfoRec>> response) {
                UserInfoRec rec = response.body().getData();
                // A null data payload leaves the current model values in place.
                if (rec != null) {
                    mineModel.setNickName(rec.getNike());
                    mineModel.setAvatarUrl(rec.getUrlPicture());
                    // The integral is stored as text, so 150 becomes "150".
                    mineModel.setIntegral(rec.getIntegralOverage() + "");
                }
            }
        });
    }

    private void loadUnreadNum() {
        Call<HttpResult<UnReadNumRec>> call = HttpClient.getSingleton().getApiService().getUnReadNum();
        call.enqueue(new RequestCallBack<HttpResult<UnReadNumRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UnReadNumRec>> call,
                                  Response<HttpResult<UnReadNumRec>> response) {
                UnReadNumRec rec = response.body().getData();
                if (rec != null) {
                    // Also written to the static ServerUrls.mallMode, so any other code reading
                    // that flag sees the last value this request produced.
                    boolean showMall = VersionUtil.isVersionOpen(rec.getVersonOpen(), rec.getVersonNumber());
                    mineModel.setShowMall(showMall);
                    ServerUrls.mallMode = showMall;
                    // Logged-out users get no badge update here because refreshMine has already
                    // cleared it.
                    if (PrefsUtil.getBoolean2("login_state")) {
                        int num = rec.getNum();
                        // Same cap as the home presenter: 0 or less gives "", 42 gives "42", 100
                        // gives "99+".
                        if (num <= 0) {
                            mineModel.setMessage("");
                        } else if (num > 99) {
                            mineModel.setMessage("99+");
                        } else {
                            mineModel.setMessage(String.valueOf(num));
                        }
                    }

                }
            }
        });
    }

    /**
     * 打开消息中心
     *
     * @param view
     */
    public void openMessageCenter(View view) {
        ARouter.getInstance().build("/zdbmine/messageCenter").navigation();
    }

    public void openUserInfo(View view) {
        ARouter.getInstance().build("/zdbmine/userInfo").navigation();
    }

    /**
     * Runs only checkLoggedIn: a logged-out user is sent to the login route, a logged-in user sees
     * nothing happen.
     */
    public void onRefreshClick(View view) {
        checkLoggedIn();
    }

    /**
     * 打开每日签到
     *
     * @param view
     */
    public void openDailySign(View view) {
        //每日签到
        ARouter.getInstance().build("/zdbmine/dailySign").navigation();
    }

    /**
     * 打开账单中心
     *
     * @param view
     */
    public void openBill(View view) {
        ARouter.getInstance().build("/zdbmine/bill").navigation();
    }

    /**
     * 打开我的积分
     *
     * @param view
     */
    public void openMyIntegral(View view) {
        ARouter.getInstance().build("/zdbmine/myIntegral").navigation();
    }

    /**
     * 打开邀请好友
     *
     * @param view
     */
    public void openInviteFriend(View view) {
        // A logged-out tap opens the login route instead of the invite screen.
        if (checkLoggedIn()) {
            ARouter.getInstance().build("/zdbmine/inviteFriend").navigation();
        }
    }

    /**
     * 打开联系我们
     *
     * @param view
     */
    public void openContactUs(View view) {
        ARouter.getInstance().build("/zdbmine/contactUs").navigation();
    }

    /**
     * 打开关注我们
     * @param view
     */
    public void openAttention(View view) {
        ARouter.getInstance().build("/zdbmine/attention").navigation();
    }

    /**
     * 打开意见反馈
     *
     * @param view
     */
    public void openFeedback(View view) {
        ARouter.getInstance().build("/zdbmime/feedback").navigation();
    }

    /**
     * 打开网页（需登录）
     *
     * @param view
     */
    public void openWebPage(View view) {
        // Gated the same way; the help page opens only for a logged-in user.
        if (checkLoggedIn()) {
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", ServerUrls.helpCenterUrl)
                    .navigation();
        }
    }

    public void openSettings(View view) {
        ARouter.getInstance().build("/zdbmine/settings").navigation();
    }

    public UserInfoViewModel getModel() {
        return mineModel;
    }

    //--------------------登陆业务----------------------

    /**
     * 检查登录状态，若未登陆则跳转登录页面
     *
     * @return
     */
    private boolean checkLoggedIn() {
        // Returns false after starting navigation to the login route, so callers skip their own
        // navigation.
        boolean flag = true;
        if (!PrefsUtil.getBoolean2("login_state")) {
            ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
            flag = false;
        }
        return flag;
    }
}
