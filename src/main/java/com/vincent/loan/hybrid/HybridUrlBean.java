package com.vincent.loan.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridUrlBean {

    public static final String EMPTY_STR = "";
    public static final String JAVASCRIPT_STR = "javascript:";
    /**
     * Query keys that decordUrlToDetailBean maps to dedicated setters; any other key is matched
     * against the field names of the class passed to the constructor.
     */
    public static final String PRO_BODY_URL = "url";
    public static final String PRO_BODY_COMPLETE = "complete";
    public static final String PRO_BODY_SUCCESS = "success";
    public static final String PRO_BODY_FAIL = "fail";
    //location 参数
    public static final String PRO_BODY_LOANID = "loanId";
    public static final String PRO_BODY_TEXT = "text";

    /**
     * Parsing separators: '?' starts the query, '&' separates pairs, and '=' splits a pair at its
     * first occurrence.
     */
    public static final String SPLIT_CONTENT = "?";
    public static final String SPLIT_KEY_VALUE = "=";
    public static final String SPLIT_MARK = "/";
    public static final String SPLIT_PARAM = "&";
    public static final String UNDERLINE_STR = "_";

    //dszd protocol
    public static final String DSZD_OVERRIDE_SCHEMA = "dszd://";
    /**
     * Action names that a parsed getAction() value can be compared against.
     */
    public static final String ACTION_INIT_TITLE_CONTENT = "initTitleContent";
    public static final String ACTION_INIT_TITLE_RIGHT = "initTitleRight";
    public static final String ACTION_INIT_SHARE = "initShare";
    public static final String ACTION_GET_SHARE = "getShare";
    public static final String ACTION_DOWN_REFRESH = "downRefresh";
    public static final String ACTION_PREVENT_BACK = "preventBack";
    public static final String ACTION_DIALOG = "dialog";
    public static final String ACTION_NATIVE_TO_LOGIN = "nativeToLogin";
    public static final String ACTION_NATIVE_LOADING = "nativeLoading";
    public static final String ACTION_WEB_ACTIVE = "webActive";
    public static final String ACTION_SEND_SMS = "sendSms";
    public static final String ACTION_NAVIGATE_TO = "navigateTo";
    public static final String ACTION_NAVIGATE_BACK = "navigateBack";
    public static final String ACTION_REDIRECT_TO = "redirectTo";
    public static final String ACTION_NATIVE_TO_TAB = "nativeToTab";
    public static final String ACTION_NAVIGATE_TO_BROWSER = "navigateToBrowser";
    public static final String ACTION_COPY_TO_TIP = "copyToTip";
    public static final String ACTION_NATIVE_TO_REPAY = "nativeToRepay";
    public static final String ACTION_CALL_PHONE = "callPhone";
    public static final String ACTION_APP_EXIST = "appExist";

    /**
     * 当前dszd协议参数化的URL
     */
    private String mUrl;

    private String mAction;

    //location 参数
    private String loanId;
    private String text;
    //end location 参数
    private String mSuccess;
    private String mFail;
    /**
     * Name of a callback that the send helpers invoke with no arguments after the success or fail
     * callback.
     */
    private String mComplete;

    private boolean mIsJsProtocal;

    /**
     * js调用的window对象名
     */
    public static final String JAVASCRIPT_WINDOW_HYBRID = "Hybrid";
    /**
     * Evaluates to javascript:Hybrid. so each callback is invoked as a method of the page's Hybrid
     * window object.
     */
    public static final String JAVASCRIPT_EXECUTE = JAVASCRIPT_STR + JAVASCRIPT_WINDOW_HYBRID + '.';

    /**
     * Query text after '?' with any '#' fragment cut off; stays empty when there is no '?' or the
     * URL is outside the protocol.
     */
    private String mSubStringResult = EMPTY_STR;


    /**
     * Order matters: decordUrlToBean must set the query text and protocol flag before
     * decordUrlToDetailBean splits the query. A null url throws NullPointerException from
     * contains.
     */
    public HybridUrlBean(String url, Class<?> cls) {
        decordUrlToBean(url);
        if (isJsProtocal()) {
            decordUrlToDetailBean(cls);
        }
    }


    public String getAction() {
        return mAction;
    }

    public void setAction(String mAction) {
        this.mAction = mAction;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getSuccess() {
        return mSuccess;
    }

    public void setSuccess(String mSuccess) {
        this.mSuccess = mSuccess;
    }

    public String getFail() {
        return mFail;
    }

    public void setFail(String mFail) {
        this.mFail = mFail;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getComplete() {
        return mComplete;
    }

    public void setComplete(String mComplete) {
        this.mComplete = mComplete;
    }

    public boolean isJsProtocal() {
        return mIsJsProtocal;
    }

    public void setIsJsProtocal(boolean mIsJsProtocal) {
        this.mIsJsProtocal = mIsJsProtocal;
    }

    public String getSubStringResult() {
        return mSubStringResult;
    }

    public void setSubStringResult(String mSubStringResult) {
        this.mSubStringResult = mSubStringResult;
    }

    /**
     * 默认返回true
     */
    public boolean executeDo(Activity currentAct) {
        return true;
    }


    public static void loadJsMethod(WebView mWeb, final String successMethodUrl) {
        // WebView.loadUrl must run on the UI thread, so the call is posted to the main looper; it
        // runs later even when the caller is already on that thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                mWeb.loadUrl(successMethodUrl);
            }
        });
    }

    public static void sendJsSuccess(HybridUrlBean bean, WebView mWeb) {
        sendJsSuccess(bean, mWeb, null);
    }

    public static void sendJsSuccess(HybridUrlBean bean, WebView mWeb, JSONObject data) {
        // When no success callback was parsed, nothing is sent, not even complete.
        if (!TextUtils.isEmpty(bean.getSuccess())) {
            String successMethod = bean.getSuccess();
            // E.g. success onOk with data {"a":1} gives javascript:Hybrid.onOk({"a":1}); without
            // data the call is onOk(). The JSONObject's toString supplies the argument text.
            String successMethodUrl = JAVASCRIPT_EXECUTE + successMethod + "(" + (data == null ? "" : data) + ")";
            Log.e("js method", "js successMethodUrl = " + successMethodUrl);
            // complete is posted after success to the same main looper, so its URL is loaded after
            // the success URL.
            loadJsMethod(mWeb, successMethodUrl);
            if (!TextUtils.isEmpty(bean.getComplete())) {
                String completeMethod = bean.getComplete();
                String completeMethodUrl = JAVASCRIPT_EXECUTE + completeMethod + "()";
                Log.e("js method", "js completeMethodUrl = " + completeMethodUrl);
                loadJsMethod(mWeb, completeMethodUrl);
            }
        }
    }


    public static void sendJsError(HybridUrlBean bean, WebView mWeb, String errorMsg) {
        // Same flow as sendJsSuccess, but the fail callback is called with no arguments, and
        // complete runs only if fail was set.
        if (!TextUtils.isEmpty(bean.getFail())) {
            String failMethod = bean.getFail();
            String failMethodUrl = JAVASCRIPT_EXECUTE + failMethod + "()";
            Log.e("js method", "js failMethodUrl = " + failMethodUrl);
            loadJsMethod(mWeb, failMethodUrl);
            if (!TextUtils.isEmpty(bean.getComplete())) {
                String completeMethod = bean.getComplete();
                String completeMethodUrl = JAVASCRIPT_EXECUTE + completeMethod + "()";
                Log.e("js method", "js completeMethodUrl = " + completeMethodUrl);
                loadJsMethod(mWeb, completeMethodUrl);
            }
        }
    }


    public static JSONObject getBaseResponseJsJsonString(Context context) {
        return getBaseResponseJsJsonString(context, null);
    }

    public static JSONObject getBaseResponseJsJsonString(Context context, JSONObject data) {
        JSONObject devices = new JSONObject();
        JSONObject jsonData = new JSONObject();
        PackageManager pm = context.getPackageManager();

        PackageInfo pi = null;

        try {
            // Flag 0 requests only basic package info, which is enough for versionName.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers get null, not an object, when the app's own package cannot be found.
            return null;
        }
        String versionName = "";
        if (pi != null) {
            versionName = pi.versionName;
        }
        try {
            devices.put("type", "android");
            devices.put("version", versionName);
            jsonData.put("devices", devices);
            if (data != null) {
                jsonData.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shape: {"devices":{"type":"android","version":<versionName>},"data":<data>}, with data
        // left out when null. After a JSONException, whatever was already put is returned.
        return jsonData;
    }


    //protocol key
    private static final String KEY_TYPE = "type";
    private static final String KEY_VERSION = "version";
    private static final String KEY_DATA = "data";
    private static final String VALUE_TYPE_ANDROID = "android";

    public static final String JS_PROTOCAL_TYPE = "android";
    public static final String JS_PROTOCAL_VERSION = "1.0";

    public void decordUrlToBean(String url) {
        if (url.contains(DSZD_OVERRIDE_SCHEMA)) {
            setIsJsProtocal(true);
            int start = url
                    .indexOf(SPLIT_CONTENT);
            setAction(url.substring(
                    HybridUrlBean.DSZD_OVERRIDE_SCHEMA
                            .length(), start < 0 ? url.length() : start));
            // Without '?', the whole remainder after the scheme is the action and the query is
            // empty.
            String sub = start < 0 ? EMPTY_STR : url.substring(start + SPLIT_CONTENT.length());
            sub = subFromOctothorpe(sub);
            //if protocol params and '#'
            setSubStringResult(sub);
        } else {
            setIsJsProtocal(false);
        }
    }

    /**
     * Returns the text before the first '#', or the input unchanged when there is none;
     * text=hi#top becomes text=hi and #top becomes empty.
     */
    private String subFromOctothorpe(String subStringResult) {
        int protocalParamEnd = subStringResult.indexOf("#");
        if (protocalParamEnd >= 0) {
            if (protocalParamEnd == 0) {
                subStringResult = EMPTY_STR;
            } else {
                subStringResult = subStringResult.substring(0, protocalParamEnd);
            }
        }
        return subStringResult;
    }

    /**
     * 解析dszd协议的url的详细内容
     */
    private void decordUrlToDetailBean(Class<?> cls) {
        // An empty query splits into one empty item, which has no '=' and is skipped, so nothing
        // is set.
        String[] decodeResult = getSubStringResult().split(SPLIT_PARAM);
        Field[] fields = cls.getDeclaredFields();

        for (int i = 0; i < decodeResult.length; i++) {
            String oneItemStr = decodeResult[i];
            // Only the first '=' splits, so url=a=b gives key url and value a=b; items without '='
            // are ignored.
            int index = oneItemStr.indexOf(SPLIT_KEY_VALUE);
            if (index < 0) {
                continue;
            }
            String key = oneItemStr.substring(0, index);
            String value = oneItemStr.substring(index + 1);
            // Values are decoded before use, so a%20b or a+b becomes "a b", while keys are
            // compared undecoded. A repeated key overwrites the earlier value.
            value = getURLDecoder(value);
            if (TextUtils.equals(key, PRO_BODY_URL)) {
                setUrl(value);
            } else if (TextUtils.equals(key, PRO_BODY_SUCCESS)) {
                setSuccess(value);
            } else if (TextUtils.equals(key, PRO_BODY_FAIL)) {
                setFail(value);
            } else if (TextUtils.equals(key, PRO_BODY_COMPLETE)) {
                setComplete(value);
            } else if (TextUtils.equals(key, PRO_BODY_LOANID)) {
                setLoanId(value);
            } else if (TextUtils.equals(key, PRO_BODY_TEXT)) {
                setText(value);
            } else {
                // Unknown keys are matched only against fields declared directly on cls, not
                // inherited ones; a key that matches no field is dropped.
                for (int j = 0; j < fields.length; j++) {
                    String keyStr = fields[j].getName();
                    if (TextUtils.equals(key, keyStr)) {
                        try {
                            Field field = cls.getDeclaredField(keyStr);
                            field.setAccessible(true);
                            // Sets the field on this object. If this object is not an instance of
                            // cls or the field cannot hold a String, the IllegalArgumentException
                            // is caught and printed and the field is left unchanged.
                            field.set(this, value);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public static String getURLDecoder(String str) {
        String searchtext = "";
        try {
            // '+' decodes to a space and %XX sequences to UTF-8 characters; if
            // UnsupportedEncodingException is caught, the empty string is returned. An incomplete
            // % escape throws IllegalArgumentException, which is not caught here.
            searchtext = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return searchtext;
    }
}
