/*
 * Loads the invite summary as soon as the presenter is built, copies its counts and integral
 * values into the public InviteViewModel, and builds a share dialog whose buttons send one invite
 * link to a social platform or show it as a QR code. The dialog exists only after the request's
 * success callback has run with non-null data, so showShareDialog does nothing before then. Every
 * platform share reports back through the single shareListener, which turns results into toasts.
 * openIntegralDetail reads the score from the model at click time, so it sends whatever the model
 * holds at that moment.
 */
package com.vincent.loan.ui.mine.presenter;

import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.bean.web.InitShareJsBean;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.InviteInfoRec;
import com.vincent.loan.ui.mine.model.InviteViewModel;
import com.vincent.loan.util.ActivityUtils;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.widget.ShareDialog;
import com.vincent.loan.widget.ShareQRDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件描述：邀请好友Presenter
 */

public class InviteSharePresenter {
    /**
     * Stays null until loadInviteInfo's success callback assigns it, which is why showShareDialog
     * checks for null.
     */
    private ShareDialog shareDialog;
    /**
     * Created by its field initialiser, so it exists before the constructor starts the request and
     * callers can hold it while it is still unfilled.
     */
    public InviteViewModel inviteModel = new InviteViewModel();

    /**
     * The request is enqueued, so the constructor returns before any model field or the dialog is
     * set.
     */
    public InviteSharePresenter() {
        loadInviteInfo();
    }

    private void loadInviteInfo() {
        Call<HttpResult<InviteInfoRec>> call = HttpClient.getSingleton().getApiService().inviteInfo();
        call.enqueue(new RequestCallBack<HttpResult<InviteInfoRec>>() {

            @Override
            public void onSuccess(Call<HttpResult<InviteInfoRec>> call, Response<HttpResult<InviteInfoRec>> response) {
                // A null data payload leaves both the model and the dialog untouched, so the share
                // button stays inert.
                if (response.body().getData() != null) {
                    InviteInfoRec rec = response.body().getData();
                    // Sums are turned into text with String.valueOf, so a sum of 3 reaches the
                    // model as "3".
                    inviteModel.setInviteNum(String.valueOf(rec.getInviteUserSum()));
                    inviteModel.setInviteScore(String.valueOf(rec.getIntegralFlowSum()));
                    inviteModel.setFirstIntegral(rec.getFirstIntegral());
                    inviteModel.setSecondIntegral(rec.getSecondIntegral());

                    // The thumbnail and the dialog are tied to the activity that is current when
                    // the response arrives, while each ShareAction below looks up the current
                    // activity again at click time.
                    UMImage image = new UMImage(ActivityUtils.getCurrentActivity(), R.drawable.ic_logo2);
                    // The inviter id is appended with '&', so the server's share URL is expected
                    // to carry a query string already; a share URL ending in "?a=1" and user id 42
                    // give "...?a=1&inviter_id=42". It is final so the click listener can capture
                    // it.
                    final String url = rec.getShareUrl() + "&inviter_id=" + PrefsUtil.getInt2("user_id");
                    final UMWeb web = new UMWeb(url);
                    web.setTitle(rec.getShareTitle());
                    web.setDescription(rec.getShareBody());
                    web.setThumb(image);

                    shareDialog = new ShareDialog(ActivityUtils.getCurrentActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The four platform cases differ only in the SHARE_MEDIA constant;
                            // each sends the same web object and reports to the same listener.
                            switch (v.getId()) {
                                case R.id.share_wechat:
                                    new ShareAction(ActivityUtils.getCurrentActivity())
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                                case R.id.share_wxcircle:
                                    new ShareAction(ActivityUtils.getCurrentActivity())
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                                case R.id.share_qq:
                                    new ShareAction(ActivityUtils.getCurrentActivity())
                                            .setPlatform(SHARE_MEDIA.QQ)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                                case R.id.share_qq_zone:
                                    new ShareAction(ActivityUtils.getCurrentActivity())
                                            .setPlatform(SHARE_MEDIA.QZONE)
                                            .setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                                case R.id.share_face_to_face:
                                    // Face-to-face sharing bypasses the share SDK: the same invite
                                    // URL goes to ShareQRDialog, both through the constructor and
                                    // through setLink.
                                    InitShareJsBean shareJsBean = new InitShareJsBean(url);
                                    shareJsBean.setLink(url);
                                    ShareQRDialog qrDialog = new ShareQRDialog(ActivityUtils.getCurrentActivity(), shareJsBean);
                                    qrDialog.show();
                                    break;
                                // Only the cancel button closes the share dialog; the other cases
                                // leave it open.
                                case R.id.share_cancel:
                                    shareDialog.dismiss();
                                    break;
                            }
                        }
                    }, true);
                }
            }
        });
    }

    /**
     * 打开邀请好友奖励记录（积分流水）
     *
     * @param view
     */
    public void openIntegralDetail(View view) {
        // The score is read from the model when clicked, so a score of "120" yields
        // inviteRecordUrl + "?integralFlowSum=120".
        String url = ServerUrls.inviteRecordUrl + "?integralFlowSum=" + inviteModel.getInviteScore();
        ARouter.getInstance().build("/zdb/common/webView")
                .withString("url", url)
                .navigation();
    }

    /**
     * 显示分享面板
     *
     * @param view
     */
    public void showShareDialog(View view) {
        if (shareDialog != null) {
            shareDialog.show();
        }
    }

    /**
     * Declared after the constructor, but Java runs field initialisers before the constructor
     * body, so it is non-null by the time loadInviteInfo's callbacks refer to it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares the enum name as text; WEIXIN_FAVORITE gets the favourite message, although
            // none of this dialog's buttons selects that target.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.show("收藏成功");
            } else {
                ToastUtil.show("分享成功");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
            // The throwable may be null, so only a present one is logged.
            if (t != null) {
                Log.w("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享取消");
        }
    };
}
