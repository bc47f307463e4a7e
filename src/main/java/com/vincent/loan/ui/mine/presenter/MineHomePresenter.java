/*
 * Backs the personal home screen: refreshMine always requests the unread count, then either loads
 * the profile when the stored login flag is set or resets the model to logged-out placeholders.
 * Both requests are asynchronous, so the model fills in whichever order responses arrive, and the
 * unread response also writes the static ServerUrls.mallMode. The remaining methods are click
 * handlers that route through ARouter; openWebPage and openCertification go through checkLoggedIn
 * first, which sends a logged-out user to the login route instead.
 */
package com.vincent.loan.ui.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.dialog.RealNameDialog;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.UnReadNumRec;
import com.vincent.loan.ui.mine.dataModel.receive.UserInfoRec;
import com.vincent.loan.ui.mine.model.MineViewModel;
import com.vincent.loan.util.VersionUtil;

import retrofit2.Call;
import retrofit2.Response;

public class MineHomePresenter {

    private MineViewModel mineHomeModel = new MineViewModel();

    /**
     * Runs a full refresh on construction, so both requests are in flight as soon as the presenter
     * exists.
     */
    public MineHomePresenter() {
        refreshMine();
    }

    public void refreshMine() {
        loadUnreadNum();
        // The login flag is read from preferences at call time, so a later refreshMine reflects a
        // login or logout that happened in between.
        if (PrefsUtil.getBoolean2("login_state")) {
            loadUserInfo();
        } else {
            //重置关键信息
            mineHomeModel.setNickName(MyApplication.getContext().getString(R.string.login_at_once));
            mineHomeModel.setAvatarUrl("2131230883");
            mineHomeModel.setMessage("");
            mineHomeModel.setNameState("");
            mineHomeModel.setIntegral("0");
            mineHomeModel.setUnConfirmedCount("");
            mineHomeModel.setUnBindCardCount("");
            mineHomeModel.setUnReviewedCount("");
            mineHomeModel.setNoRepayCount("");
            mineHomeModel.setNoLoanCount("");
        }
    }

    public void loadUserInfo() {
        Call<HttpResult<UserInfoRec>> call = HttpClient.getSingleton().getApiService().userInfo();
        call.enqueue(new RequestCallBack<HttpResult<UserInfoRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UserInfoRec>> call, Response<HttpResult<UserInfoRec>> response) {
                UserInfoRec rec = response.body().getData();
                // A null data payload leaves the model as it was, whether that is the placeholder
                // set or an earlier profile.
                if (rec != null) {
                    mineHomeModel.setNickName(rec.getNike());
                    mineHomeModel.setAvatarUrl(rec.getUrlPicture());
                    // Concatenating with "" turns the integral into text, so 150 becomes "150".
                    mineHomeModel.setIntegral(rec.getIntegralOverage() + "");
                    // The name state stored here later decides openCertification's branch and is
                    // passed on by openRealName.
                    mineHomeModel.setNameState(rec.getNameState());
                    mineHomeModel.setNoRepayCount(rec.getNoRepayCount());
                    mineHomeModel.setNoLoanCount(rec.getNoLoanCount());
                    mineHomeModel.setUnConfirmedCount(rec.getUnConfirmedCount());
                    mineHomeModel.setUnBindCardCount(rec.getUnBindCardCount());
                    mineHomeModel.setUnReviewedCount(rec.getUnReviewedCount());
                }
            }
        });
    }

    private void loadUnreadNum() {
        Call<HttpResult<UnReadNumRec>> call = HttpClient.getSingleton().getApiService().getUnReadNum();
        call.enqueue(new RequestCallBack<HttpResult<UnReadNumRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<UnReadNumRec>> call, Response<HttpResult<UnReadNumRec>> response) {
                UnReadNumRec rec = response.body().getData();
                if (rec != null) {
                    // The mall flag is computed from the version fields whether or not the user is
                    // logged in.
                    boolean showMall = VersionUtil.isVersionOpen(rec.getVersonOpen(), rec.getVersonNumber());
                    mineHomeModel.setShowMall(showMall);
                    // Shares the static ServerUrls.mallMode with MinePresenter2, so whichever
                    // response arrives last decides its value.
                    ServerUrls.mallMode = showMall;
                    // The badge is set only when logged in; when logged out refreshMine has
                    // already cleared it.
                    if (PrefsUtil.getBoolean2("login_state")) {
                        int num = rec.getNum();
                        // Non-positive counts hide the badge and counts above 99 are capped: 0
                        // gives "", 5 gives "5", 150 gives "99+".
                        if (num <= 0) {
                            mineHomeModel.setMessage("");
                        } else if (num > 99) {
                            mineHomeModel.setMessage("99+");
                        } else {
                            mineHomeModel.setMessage(String.valueOf(num));
                        }
                    }
                }
            }
        });
    }

    /**
     * 打开消息中心
     */
    public void openMessageCenter(View view) {
        ARouter.getInstance().build("/zdbmine/messageCenter").navigation();
    }

    /**
     * 打开我的订单
     */
    public void openMyOrder(View view, int index) {
        // The index is passed to the order screen as the "index" extra, selecting which tab it
        // shows.
        ARouter.getInstance().build("/zdbmine/myOrder")
                .withInt("index", index)
                .navigation();

    }

    public void openUserInfo(View view) {
        ARouter.getInstance().build("/zdbmine/userInfo").navigation();
    }

    public void openUserInfoFromAvatar(View view) {
        ARouter.getInstance().build("/zdbmine/userInfo").navigation();
    }

    /**
     * 打开实名认证
     *
     * @param view
     */
    public void openRealName(View view) {
        // Passes the current name state, which is an empty string while logged out.
        ARouter.getInstance().build("/zdbmine/realName")
                .withString("state", mineHomeModel.getNameState())
                .navigation();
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
        ARouter.getInstance().build("/zdbmine/inviteFriend").navigation();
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
     *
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
        // Logged-out users are sent to the login route instead of the help page.
        if (checkLoggedIn()) {
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", ServerUrls.helpCenterUrl)
                    .navigation();
        }
    }

    public void openSettings(View view) {
        ARouter.getInstance().build("/zdbmine/settings").navigation();
    }

    /**
     * 认证中心
     *
     * @param view
     */
    public void openCertification(View view) {
        if (checkLoggedIn()) {
            // Only the exact name-state string "30" opens the certification centre; any other
            // value, including the empty string set while logged out, shows RealNameDialog.
            if (TextUtils.equals("30", mineHomeModel.getNameState())) {
                //已认证
                ARouter.getInstance().build("/zdbmine/certificationCenter").navigation();
            } else {
                new RealNameDialog(view.getContext()).show();
            }
        }

    }


    public MineViewModel getModel() {
        return mineHomeModel;
    }

    //--------------------登陆业务----------------------

    /**
     * 检查登录状态，若未登陆则跳转登录页面
     *
     * @return
     */
    private boolean checkLoggedIn() {
        // Navigation to the login route is a side effect of the check, so callers only need to act
        // on a true result.
        boolean flag = true;
        if (!PrefsUtil.getBoolean2("login_state")) {
            ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
            flag = false;
        }
        return flag;
    }
}
