/*
 * Drives the splash flow. It shows any cached ad image, then either asks for three permissions or
 * starts a countdown straight away, and in the background fetches the current ad and stores its
 * picture URL and id in preferences for the next launch. When the countdown ends, SkipTimer routes
 * to the main or guide screen; onSkipClick ends it early and onEnterClick opens the ad's web page.
 * All three share the isSkipClick flag and the "is_first_start" preference, and a stored ad id of
 * 0 means no ad, which shortens the countdown and disables the enter tap.
 */
package com.vincent.loan.ui.home.homepage;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.home.activity.GuideAct;
import com.vincent.loan.ui.home.model.SplashViewModel;
import com.vincent.loan.ui.home.dataModel.receive.SplashAdRec;
import com.vincent.loan.util.ActivityUtils;
import com.yanzhenjie.permission.AndPermission;

import retrofit2.Call;
import retrofit2.Response;

public class SplashController {
    private Activity mActivity;
    /**
     * The running countdown, or null once it has been skipped or cancelled.
     */
    private SkipTimer mTimer;
    private SplashViewModel mModel;
    /**
     * Set only by onEnterClick; it tells SkipTimer.onFinish not to route a second time.
     */
    private boolean isSkipClick;
    private ImageView imageView;

    /**
     * Preference keys written by fetchSplashAd and read by the image load, countdown and enter
     * paths.
     */
    private final String DRAWABLE_SOURCE = "pic_url";
    private final String DRAWABLE_SOURCE_SERIAL = "pic_id";

    public SplashController(Activity activity, ImageView imageView) {
        mActivity = activity;
        this.imageView = imageView;
        mModel = new SplashViewModel();
        // The image load and the countdown use what the previous fetch cached, because they run
        // before fetchSplashAd, so a newly fetched ad first appears on the next launch.
        checkPermissionsAndStart();

        // 发请求获取广告图，更新本地资源
        fetchSplashAd();
    }

    private void checkPermissionsAndStart() {
        // 加载闪屏广告
        loadSplashImage();
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS,
        };
        // When all three permissions are already held, the countdown starts now; otherwise
        // SplashAct.onRequestPermissionsResult starts it after the dialog, matching on code 273.
        if (AndPermission.hasPermission(mActivity, permissions)) {
            startCountdown();
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, 273);
        }
    }

    private void loadSplashImage() {
        // Loads only when an ad id is stored; with 0 the layout's own image stays in place.
        if (PrefsUtil.getInt2(DRAWABLE_SOURCE_SERIAL) != 0) {

            Glide.with(mActivity)
                    .load(PrefsUtil.getString2(DRAWABLE_SOURCE))
                    .asBitmap()       // 只获取第一帧
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Sets the bitmap directly, and returning false still lets Glide
                            // deliver it to the target as usual.
                            imageView.setImageBitmap(resource);
                            return false;
                        }
                    })
                    .placeholder(com.rd.zhangdb.R.drawable.splash_bg)
                    .error(com.rd.zhangdb.R.drawable.splash_bg)
                    .into(imageView);
        }
    }

    /**
     * 请求闪屏广告图数据，缓存到本地
     */
    private void fetchSplashAd() {
        Call<HttpResult<SplashAdRec>> ad = HttpClient.getSingleton().getApiService().getAds();
        RequestCallBack<HttpResult<SplashAdRec>> callBack = new RequestCallBack<HttpResult<SplashAdRec>>() {

            @Override
            public void onSuccess(Call<HttpResult<SplashAdRec>> call, Response<HttpResult<SplashAdRec>> response) {
                SplashAdRec bean = response.body().getData();
                // A missing body data or an empty picture resets the URL to an empty string and
                // the id to 0, so the next launch shows no ad.
                if (bean != null && !TextUtils.isEmpty(bean.getPicture())) {
                    PrefsUtil.put(DRAWABLE_SOURCE, bean.getPicture());
                    PrefsUtil.put(DRAWABLE_SOURCE_SERIAL, bean.getId());
                } else {
                    PrefsUtil.put(DRAWABLE_SOURCE, "");
                    PrefsUtil.put(DRAWABLE_SOURCE_SERIAL, 0);
                }

            }
        };

        ad.enqueue(callBack);
    }

    public void onSkipClick(View view) {
        if (mTimer != null) {
            // Runs the finish routing at once, then cancels so the timer cannot run it again;
            // nulling the field turns later cancelCountdown calls into no-ops.
            mTimer.onFinish();
            mTimer.cancel();
            mTimer = null;
        }

    }

    public void onEnterClick(View view) {
        // Acts only when an ad is stored and the skip control is shown, that is, when the
        // countdown started in ad mode.
        if (PrefsUtil.getInt2(DRAWABLE_SOURCE_SERIAL) != 0 && mModel.isSkipVisible()) {
            isSkipClick = true;
            cancelCountdown();
            PrefsUtil.put("is_first_start", true);
            // Main is opened first and the web page on top of it, so leaving the page lands on
            // main.
            ARouter.getInstance().build("/zdb/main").navigation();
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", WebViewActivity.buildDefaultLoanUrl(PrefsUtil.getInt2(DRAWABLE_SOURCE_SERIAL), 8))
                    .withBoolean("keyMain", isSkipClick)
                    .withString("title", view.getContext().getResources().getString(com.rd.zhangdb.R.string.app_name))
                    .navigation();
            mActivity.finish();
        }
    }

    public void startCountdown() {
        long millis = 0L;
        // With an ad id stored, the timer runs 4000 ms and shows skip; without one it runs 1000
        // ms. It ticks every 1000 ms either way.
        if (PrefsUtil.getInt2(DRAWABLE_SOURCE_SERIAL) != 0) {
            millis = 4000L;
            mModel.setSkipVisible(true);
        } else {
            millis = 1000L;
        }
        mTimer = new SkipTimer(millis, 1000L);
        mTimer.start();
    }

    public void cancelCountdown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public SplashViewModel getViewModel() {
        return mModel;
    }

    class SkipTimer extends CountDownTimer {

        public SkipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 判断 activity是否启动过
            boolean started = PrefsUtil.getBooleanWithDefault("is_first_start", false);
            if (started) {
                // Returns early, without finishing the splash, when the target screen is already
                // current or the enter tap has taken over.
                if (ActivityUtils.getCurrentActivity() instanceof MainAct || isSkipClick) {
                    return;
                }
                ARouter.getInstance().build("/zdb/main").navigation();
            } else {
                if (ActivityUtils.getCurrentActivity() instanceof GuideAct || isSkipClick) {
                    return;
                }
                ARouter.getInstance().build("/zdb/common/guide").navigation();
            }
            PrefsUtil.put("is_first_start", true);
            mActivity.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 3500 ms remaining shows "3s".
            mModel.setTime(millisUntilFinished / 1000 + "s");
        }
    }
}
