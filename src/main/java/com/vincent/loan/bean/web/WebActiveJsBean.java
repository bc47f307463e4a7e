/*
 * A hybrid command whose executeDo only reports success; the separate callBack method later
 * invokes the stored JavaScript callback in a WebViewActivity's WebView.
 */
package com.vincent.loan.bean.web;

import android.app.Activity;

import com.sina.weibo.sdk.utils.LogUtil;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.hybrid.HybridUrlBean;

public class WebActiveJsBean extends HybridUrlBean {

    private static final String TAG = WebActiveJsBean.class.getSimpleName();
    private String callBack; /*回调方法名称*/

    public WebActiveJsBean(String input) {
        super(input, WebActiveJsBean.class);
    }

    @Override
    public boolean executeDo(Activity currentAct) {
        return true;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    /**
     * Builds javascript:Hybrid.<callBack>() with no empty check, unlike InitTitleRightJsBean, so
     * callers should set callBack first.
     */
    public void callBack(WebViewActivity currentAct) {
        String callBackMethod = callBack;
        String callBackMethodUrl = "javascript:Hybrid." + callBackMethod + "()";
        LogUtil.e("js method", "js callBackMethodUrl = " + callBackMethodUrl);
        loadJsMethod(currentAct.getWebView(), callBackMethodUrl);
    }
}
