/*
 * Shows a web page in a `WebView` and links that page to the app. The URL, title, order number,
 * loan id and an optional logging script arrive as intent extras, and URLs that are not file URLs
 * get client parameters appended before loading. Link loads are intercepted: some URLs close the
 * page, hybrid-protocol URLs are handled natively through `handleJsProtocol`, and download links
 * go to the system. Results return to the page through `HybridUrlBean.sendJsSuccess` or
 * `sendJsError`. Login results, share callbacks, permission results and the back button all end in
 * either reloading the page, going back in web history, or `backToOrder`.
 */
package com.vincent.loan.common.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.bean.web.CopyTipJsBean;
import com.vincent.loan.bean.web.InitShareJsBean;
import com.vincent.loan.bean.web.InitTitleRightJsBean;
import com.vincent.loan.bean.web.NavigateToBrowser;
import com.vincent.loan.bean.web.WebActiveJsBean;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.hybrid.HybridUrlBean;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.util.ToastUtil;
import com.vincent.loan.util.VersionUtil;
import com.vincent.loan.widget.ShareDialog;
import com.vincent.loan.widget.ShareQRDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * Function 网页加载
 */
@Route(path = "/zdb/common/webView", extras = RouteConfig.loginFree)
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView rightText;
    private TextView centerTitle;
    private WebView webView;
    private ProgressBar progressBar;
    private boolean allowExternalDownload;
    private String pageTitle;
    /**
     * The request code for the login screen; `onActivityResult` matches it to either load
     * `redirectUrl` or leave the page.
     */
    private static final int loginRequestCode = 101;
    private ShareDialog shareDialog;
    private UMShareListener shareListener;
    private View.OnClickListener shareClickListener;
    private String redirectUrl; // 重定向URL
    private WebActiveJsBean webActiveBean;
    private Handler handler = new Handler();
    private String h5LogScript;// 在页面加载完成后执行的页面日志脚本
    private String loanId;
    private String orderNo;
    private final int permissionRequestCode = 100;
    private static int settingRequestCode = 10;
    /**
     * Stops a second delayed log run from being queued while one is waiting; `onPageFinished` can
     * fire more than once for one page.
     */
    private boolean logScriptPending; //页面日志脚本是否正在执行

    /**
     * Builds the share callback once, so every share action started from the dialog reports
     * through the same toasts.
     */
    public WebViewActivity() {
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The favourite target gets a "saved" toast, while every other platform gets a
                // "shared" toast.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.show("收藏成功");
                } else {
                    ToastUtil.show("分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show("分享失败");
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show("分享取消");
            }
        };
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        initViews();
        initWebView();
    }

    public void initViews() {
        backImage = (ImageView) findViewById(R.id.back_img);
        rightText = (TextView) findViewById(R.id.right_tv);
        centerTitle = (TextView) findViewById(R.id.toolbar_center_tv);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        backImage.setOnClickListener(this);
        // The `stateType` extra, which defaults to true, controls whether download links may be
        // handed to other apps.
        allowExternalDownload = getIntent().getBooleanExtra("stateType", true);
        String url = getIntent().getStringExtra("url");
        orderNo = getIntent().getStringExtra("orderNo");
        // Local file URLs are loaded unchanged. Other URLs pass through `appendClientParams`,
        // which adds the client parameters only for the app's own hosts.
        webView.loadUrl(url.startsWith("file") ? url : appendClientParams(url));
        pageTitle = getIntent().getStringExtra("title");
        h5LogScript = getIntent().getStringExtra("h5_log_js");
        loanId = getIntent().getStringExtra("loanId");
        centerTitle.setText(pageTitle);
    }


    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // Blocks plain-HTTP resources inside HTTPS pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Removes bridge objects that some WebView versions register by default, so page scripts
        // cannot reach them.
        removeJsInterfaces(webView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("TAG", "shouldLoading " + url);
                // Both of these URL patterns send the user to the order detail (when there is an
                // order number) and close this screen, then return false.
                if (url.contains("/mobile/api/juxinliOperatorReturnback.htm"))//自定义拦截到了非标Url
                {
                    backToOrder();
                } else if (url.contains("mobile/borrow/detail")) {
                    backToOrder();
                } else {

                    // Every remaining URL is consumed here (return true). Hybrid-protocol URLs run
                    // native actions, download links go to the system, and anything else is loaded
                    // again in this same WebView.
                    HybridUrlBean hybridUrlBean = new HybridUrlBean(url, HybridUrlBean.class);
                    if (hybridUrlBean.isJsProtocal()) {
                        handleJsProtocol(hybridUrlBean, url);
                    } else {
                        // A URL containing ".apk" or starting with the tmast scheme is opened with
                        // an ACTION_VIEW intent. If no app can handle it, the exception is caught,
                        // only a stack trace is logged, and the page stays as it is.
                        if (allowExternalDownload && (url.contains(".apk") || url.startsWith("tmast://"))) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.loadUrl(url);
                        }
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler
                    handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page finish, so images on each loaded page are fitted to the
                // screen width.
                injectImageScaleScript();

                //执行页面日志代码
                if (!TextUtils.isEmpty(loanId) && !TextUtils.isEmpty(h5LogScript) && !logScriptPending) {
                    logScriptPending = true;
                    runLogScriptDelayed();
                }
            }

        });


        webView.setWebChromeClient(new ProgressChromeClient());


    }

    /**
     * Sets every image's max width to 100% with auto height, so wide images scale down instead of
     * forcing horizontal scrolling.
     */
    private void injectImageScaleScript() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  " +
                "{var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Waits 1000 ms on the main handler, then fills the script's placeholders and runs it. For
     * example, with loanId "42" and a stored user id 7, every `{{loanId}}` becomes 42 and every
     * `{{userId}}` becomes 7. Clearing the pending flag afterwards lets a later page finish queue
     * the script again.
     */
    private void runLogScriptDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int userId = PrefsUtil.getInt2("user_id");
                String script = h5LogScript.replaceAll("\\{\\{loanId\\}\\}", loanId).replaceAll("\\{\\{userId\\}\\}", String.valueOf(userId));
                webView.loadUrl(script);
                logScriptPending = false;
            }
        }, 1000);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void removeJsInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only by the "webActive" action. Once set, its callback runs again on every later
        // resume of this screen.
        if (webActiveBean != null) {
            webActiveBean.callBack(this);
        }
    }

    /**
     * Sends each hybrid action to its handler by action name. Actions that need parameters beyond
     * the common ones re-parse the full URL into their own bean, and most of them report the
     * outcome back to the page.
     */
    private void handleJsProtocol(HybridUrlBean hybridUrlBean, String url) {
        if (TextUtils.equals(hybridUrlBean.getAction(), "navigateTo")) { // JS跳转页面
            ARouter.getInstance().build("/zdb/common/webView").withString("url", hybridUrlBean.getUrl()).navigation();
        } else if (TextUtils.equals(hybridUrlBean.getAction(), "navigateBack")) {

        } else if (TextUtils.equals(hybridUrlBean.getAction(), "redirectTo")) {// 重定向
            // Stores the target URL and opens login for a result; `onActivityResult` loads this
            // URL only if login returns RESULT_OK.
            redirectUrl = hybridUrlBean.getUrl();
            ARouter.getInstance().build("/zdbuser/fastLogin").navigation(this, loginRequestCode);
        } else if (TextUtils.equals(hybridUrlBean.getAction(), "nativeToLogin")) {// 登录

            ARouter.getInstance().build("/zdbuser/fastLogin").navigation();
            // Reports success to the page as soon as login is opened, without waiting for the
            // login result.
            HybridUrlBean.sendJsSuccess(hybridUrlBean, webView);
        } else if (TextUtils.equals(hybridUrlBean.getAction(), "initShare")) {// 分享

        } else if (TextUtils.equals(hybridUrlBean.getAction(), "getShare")) {// 分享
            // Sharing needs both storage permissions. Without them the request is sent with code
            // 100, and the annotated handlers below receive the outcome; the share dialog is not
            // opened in that branch.
            if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                InitShareJsBean shareJsBean = new InitShareJsBean(url);
                showShareDialog(shareJsBean);
            } else {
                AndPermission.with(this).requestCode(permissionRequestCode).callback(this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(WebViewActivity.this, rationale).show();
                            }
                        }).send();
            }
        } else if (TextUtils.equals(hybridUrlBean.getAction(), "downRefresh")) {

        } else if (TextUtils.equals(hybridUrlBean.getAction(), "nativeToTab")) {

        } else if (TextUtils.equals(hybridUrlBean.getAction(), "copyToTip")) {
            final CopyTipJsBean tipJsBean = new CopyTipJsBean(url);
            boolean isSuccess = tipJsBean.executeDo(this);
            if (isSuccess) {
                HybridUrlBean.sendJsSuccess(tipJsBean, webView);
            } else {
                HybridUrlBean.sendJsError(tipJsBean, webView, getString(R.string.error_js_call_app_exception));
            }
        } else if (TextUtils.equals(hybridUrlBean.getAction(), "navigateToBrowser")) {
            final NavigateToBrowser navigate2Browser = new NavigateToBrowser(url);
            boolean isSuccess = navigate2Browser.executeDo(this);
            if (isSuccess) {
                HybridUrlBean.sendJsSuccess(navigate2Browser, webView);
            } else {
                HybridUrlBean.sendJsError(navigate2Browser, webView, getString(R.string.error_js_call_app_exception));
            }
        } else if (TextUtils.equals(hybridUrlBean.getAction(), "appExist")) {
        } else if (TextUtils.equals(hybridUrlBean.getAction(), "webActive")) {
            // Kept in a field rather than a local so `onResume` can call back into it later.
            webActiveBean = new WebActiveJsBean(url);
            boolean isSuccess = webActiveBean.executeDo(this);
            if (isSuccess) {
                HybridUrlBean.sendJsSuccess(webActiveBean, webView);
            } else {
                HybridUrlBean.sendJsError(webActiveBean, webView, getString(R.string.error_js_call_app_exception));
            }

        } else if (TextUtils.equals(hybridUrlBean.getAction(), "initTitleContent")) {
            // Success is reported before the title text is changed, and nothing is reported when
            // the title view is missing.
            if (centerTitle != null) {
                HybridUrlBean.sendJsSuccess(hybridUrlBean, webView);
                centerTitle.setText(hybridUrlBean.getText());
            }

        } else if (TextUtils.equals(hybridUrlBean.getAction(), "initTitleRight")) {
            setupTitleRight(new InitTitleRightJsBean(url));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionYes(100)
    private void onPermissionGranted(List<String> grantedPermissions) {
    }

    @PermissionNo(100)
    private void onPermissionDenied(List<String> deniedPermissions) {
        // Only when the user has chosen "don't ask again" does this open the library's settings
        // dialog, using `settingRequestCode`.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, settingRequestCode).show();
        }
    }

    /**
     * A non-empty text shows the right-hand button. Each tap runs the bean's action and reports
     * the result to the page. An empty text hides the button.
     */
    private void setupTitleRight(final InitTitleRightJsBean initTitleRightJsBean) {
        if (rightText != null) {
            if (!TextUtils.isEmpty(initTitleRightJsBean.getText())) {
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(initTitleRightJsBean.getText());
                rightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isSuccess = initTitleRightJsBean.executeDo(WebViewActivity.this);
                        if (isSuccess) {
                            HybridUrlBean.sendJsSuccess(initTitleRightJsBean, webView);
                        } else {
                            HybridUrlBean.sendJsError(initTitleRightJsBean, webView, getString(R.string.error_js_call_app_exception));
                        }
                    }
                });
            } else {
                rightText.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK first, so share callbacks from other apps still
        // reach `shareListener`.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == loginRequestCode) {
                webView.loadUrl(redirectUrl);
            }
        } else if (requestCode == loginRequestCode) {
            backToOrder();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_img:
                // The back icon first walks the web history. Only when there is none does it
                // leave, opening the main screen first if the `keyMain` extra is true.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (getIntent().getBooleanExtra("keyMain", false)) {
                        ARouter.getInstance().build("/zdb/main").navigation();
                    }
                    backToOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // The hardware back key is consumed while the web history has entries; otherwise the
        // activity's default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            flag = true;

        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is hidden once loading reaches 100.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title is used only when no `title` extra was given, so a title passed
            // by the caller always wins.
            if (centerTitle != null && TextUtils.isEmpty(pageTitle)) {
                centerTitle.setText(title);
            }
        }
    }

    /**
     * 拼接客户端信息到URL
     */
    private String appendClientParams(String url) {
        // Empty input returns an empty string, and URLs that already carry either client-type
        // marker are returned unchanged, so parameters are never appended twice.
        String ret_url = "";
        if (TextUtils.isEmpty(url)) {
            return ret_url;
        }
        if (url.contains("clientType=android&appVersion=") || url.contains("dszd_clientType=android&dszd_appVersion=")) {
            return url;
        }
        // The user's id, phone and device go only to the app's own servers, not to other hosts.
        String host = Uri.parse(url).getHost();
        if (host == null || !(host.equals(Uri.parse(ServerUrls.apiBaseUrl).getHost()) || host.equals(Uri.parse(ServerUrls.h5BaseUrl).getHost())
                || host.equals(Uri.parse(PrefsUtil.getString2("input_url")).getHost()))) {
            return url;
        }
        if (url.contains("?")) {
            ret_url = url + "&";
        } else {
            ret_url = url + "?";
        }
        ret_url += ("dszd_clientType=android&dszd_appVersion=" + VersionUtil.getVersionName(MyApplication.getContext()) + "&deviceId=" +
                VersionUtil.getDeviceId(getApplicationContext()) + "&userId=" + PrefsUtil.getInt2("user_id") +
                "&phone=" + PrefsUtil.getString2("phone") + "&mobile=" + PrefsUtil.getString2("phone"));
        // Strips every space from the whole URL, including any inside the appended preference
        // values.
        return ret_url.replace(" ", "");
    }


    /**
     * 构建借款详情页地址(url为空时使用默认地址)
     */
    public static String buildLoanUrl(String url, int loanId, int type) {
        // An empty URL falls back to the server's redirect page. For example, with url "x?a=1",
        // loanId 5 and type 2 the result is "x?a=1&id=5&type=2", and with url "x" it is
        // "x?id=5&type=2".
        if (TextUtils.isEmpty(url)) {
            url = ServerUrls.redirectPageUrl;
        }
        if (url.contains("?")) {
            url += ("&id=" + loanId + "&type=" + type);
        } else {
            url += ("?id=" + loanId + "&type=" + type);
        }
        return url;
    }

    /**
     * 根据借款ID和订单类型获取默认的URL
     */
    public static String buildDefaultLoanUrl(int loanId, int type) {

        return buildLoanUrl("", loanId, type);
    }

    /**
     * Opens the order detail only when an order number was passed in, but always finishes this
     * screen.
     */
    public void backToOrder() {
        if (!TextUtils.isEmpty(orderNo)) {
            ARouter.getInstance().build("/zdbmine/myOrderDetail").withString("orderNo", orderNo).navigation();
        }
        finish();
    }


    /**
     * 弹出分享面板，或者直接调站内分享
     */
    private void showShareDialog(final InitShareJsBean data) {
        // Builds one web share object from the page's link, title and description, with the app
        // logo as thumbnail. Every button in the dialog reuses it.
        UMImage umImage = new UMImage(this, R.drawable.ic_logo2);
        final UMWeb web = new UMWeb(data.getLink());
        web.setTitle(data.getTitle());//标题
        web.setDescription(data.getDesc());//描述
        web.setThumb(umImage);  //缩略图

        shareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_wechat:
                        new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(
                                shareListener).withMedia(web).share();
                        break;
                    case R.id.share_wxcircle:
                        new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(
                                shareListener).withMedia(web).share();
                        break;
                    case R.id.share_qq:
                        new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case R.id.share_qq_zone:
                        new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case R.id.share_face_to_face:
                        new ShareQRDialog(WebViewActivity.this, data).show();
                        break;
                    case R.id.share_cancel:
                        shareDialog.dismiss();
                        break;
                }
                // Each tap closes the dialog after starting its action.
                shareDialog.dismiss();
            }
        };
        shareDialog = new ShareDialog(this, shareClickListener, true);
        // With no `shareBy` value the dialog is shown for the user to pick. Otherwise `shareBy`
        // must be numeric, and a value n greater than 0 directly triggers the n-th share view
        // (1-based). For example, "2" clicks the second entry of `getShareViews()`.
        if (!shareDialog.isShowing() && TextUtils.isEmpty(data.getShareBy())) {
            shareDialog.show();
        } else {
            if (Integer.valueOf(data.getShareBy()) > 0) {
                shareClickListener.onClick(shareDialog.getShareViews().get(Integer.valueOf(data.getShareBy()) - 1));
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending log-script run before the WebView is destroyed, so it cannot load into
        // a destroyed view.
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
    }
}
