/*
 * A hybrid command that, when run in a WebViewActivity, calls a named JavaScript function on the
 * page's Hybrid object. It also holds hideTitleRight and text values alongside the callback name.
 */
package com.vincent.loan.bean.web;

import android.app.Activity;
import android.text.TextUtils;

import com.sina.weibo.sdk.utils.LogUtil;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.hybrid.HybridUrlBean;

public class InitTitleRightJsBean extends HybridUrlBean {

    /** 隐藏*/
    public static final String TYPE_HIDE = "1";
    /** 显示*/
    public static final String TYPE_SHOW = "2";

    private static final String TAG = InitTitleRightJsBean.class.getSimpleName();

    private String callBack; /*回调方法名称*/
    private String hideTitleRight;
    private String text;

    public InitTitleRightJsBean(String input) {
        super(input, InitTitleRightJsBean.class);
    }

    @Override
    public boolean executeDo(Activity currentAct) {
        // An empty or null callBack skips the call, but executeDo still returns true. For example,
        // callBack "refresh" loads javascript:Hybrid.refresh().
        if (!TextUtils.isEmpty(callBack)) {
            String callBackMethod = callBack;
            String callBackMethodUrl = "javascript:Hybrid." + callBackMethod + "()";
            LogUtil.e("js method", "js callBackMethodUrl = " + callBackMethodUrl);
            // The cast requires currentAct to be a WebViewActivity, otherwise it throws
            // ClassCastException.
            loadJsMethod(((WebViewActivity) currentAct).getWebView(), callBackMethodUrl);
        }
        return true;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public String getHideTitleRight() {
        return hideTitleRight;
    }

    public void setHideTitleRight(String hideTitleRight) {
        this.hideTitleRight = hideTitleRight;
    }
}
