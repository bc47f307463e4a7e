/*
 * Handles broadcasts from the JPush SDK. Registration, custom message, received notification,
 * rich-push and connection events are logged, while a notification tap is reported back to JPush
 * and turned into navigation. On a tap, onReceive reads type, id and productModel from the JSON
 * string stored under the bundle's EXTRA_EXTRA entry, using three parallel helpers that each fall
 * back to an empty string. If the app is not running, these raw strings go to the "/zdb/main"
 * route as extras. Otherwise the public static openPageByMsgType maps the numeric type to an
 * ARouter route, and for type 0 with productModel "1" a network lookup picks the final page.
 */
package com.vincent.loan.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.baseapp.util.UiUtil;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.network.HttpClient;
import com.vincent.loan.network.HttpResult;
import com.vincent.loan.network.RequestCallBack;
import com.vincent.loan.ui.mine.dataModel.receive.RepeatOrderRec;
import com.vincent.loan.util.ActivityUtils;
import com.vincent.loan.util.VersionUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";
    /**
     * PARAM_TYPE, PARAM_ID and PARAM_PRODUCT_MODEL are both the JSON keys read from the push extra
     * and the extra names handed to "/zdb/main". PARAM_JPUSH marks that launch as coming from a
     * push.
     */
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_ID = "id";
    public static final String PARAM_JPUSH = "jpush";
    public static final String PARAM_PRODUCT_MODEL = "productModel";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            // Reports the tap to the SDK with the message id before any parsing or early return,
            // so each opened notification is reported whichever page follows.
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

            String type = getPushType(bundle);        //获取消息类型
            String sysNoticeId = getSysNoticeId(bundle);    //获取消息id
            String productModel = getProductModel(bundle);    //获取产品类型
            Log.e(TAG, "type = " + type);
            Log.e(TAG, "sysNoticeId = " + sysNoticeId);
            Log.e(TAG, "productModel = " + productModel);

            // When the app is not running, type is not parsed here and the main route receives the
            // raw strings. NEW_TASK is needed because the start does not come from an Activity
            // context.
            boolean running = VersionUtil.isAppRunning(context, context.getPackageName());
            if (!running) {
                ARouter.getInstance().build("/zdb/main")
                        .withBoolean(PARAM_JPUSH, true)
                        .withString(PARAM_TYPE, type)
                        .withString(PARAM_ID, sysNoticeId)
                        .withString(PARAM_PRODUCT_MODEL, productModel)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                return;
            }

            // With the app running but no id in the payload, the main route opens without extras
            // and type is never consulted. For example, a payload of {"type":"11"} with no id
            // lands on main, not on the system message page.
            if (TextUtils.isEmpty(sysNoticeId)) {
                ARouter.getInstance().build("/zdb/main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                return;
            }
            // Integer.valueOf needs type to be a decimal integer string. An empty or non-numeric
            // type is logged and no page opens.
            int msgType;
            try {
                msgType = Integer.valueOf(type);
            } catch (NumberFormatException e) {
                Log.e(TAG, "[MyReceiver] invalid type: " + type);
                return;
            }
            // The parsed type drives the page. For example, type "11" with id "5" opens the system
            // message page, and the id is unused there.
            openPageByMsgType(msgType, sysNoticeId, productModel);       //跳转到消息详情或消息列表
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Returns "" when the bundle is null, the extra is missing or empty, the JSON is malformed, or
     * the "type" key is absent. JSONObject.getString converts a number to text, so {"type":9}
     * yields "9".
     */
    private static String getPushType(Bundle bundle) {
        String type = "";
        if (bundle != null) {
            String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.i(TAG, "This message content:" + data);
            if (TextUtils.isEmpty(data)) {
                Log.i(TAG, "This message has no Extra data");
                return type;
            }

            try {
                JSONObject jsonObject = new JSONObject(data);
                type = jsonObject.getString(PARAM_TYPE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return type;
    }

    /**
     * Uses the same parsing and fallbacks as getPushType, but for the "id" key. The extra string
     * is parsed again on each call, so one tap parses it three times.
     */
    private static String getSysNoticeId(Bundle bundle) {
        String sysNoticeId = "";
        if (bundle != null) {
            String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.i(TAG, "This message content:" + data);
            if (TextUtils.isEmpty(data)) {
                Log.i(TAG, "This message has no Extra data");
                return sysNoticeId;
            }

            try {
                JSONObject jsonObject = new JSONObject(data);
                sysNoticeId = jsonObject.getString(PARAM_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return sysNoticeId;
    }

    /**
     * Uses the same parsing and fallbacks as getPushType, but for the "productModel" key. The
     * result is compared with "0" and "1" in openPageByMsgType.
     */
    private static String getProductModel(Bundle bundle) {
        String sysNoticeId = "";
        if (bundle != null) {
            String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.i(TAG, "This message content:" + data);
            if (TextUtils.isEmpty(data)) {
                Log.i(TAG, "This message has no Extra data");
                return sysNoticeId;
            }

            try {
                JSONObject jsonObject = new JSONObject(data);
                sysNoticeId = jsonObject.getString(PARAM_PRODUCT_MODEL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return sysNoticeId;
    }

    // 拼接所有 extra 内容
    private static String bundleToString(Bundle bundle) {
        // NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a boolean; every other key is
        // read with getString. Each entry begins with a newline, so an empty bundle yields "".
        StringBuilder sb = new StringBuilder();

        for (String key : bundle.keySet()) {
            if (JPushInterface.EXTRA_NOTIFICATION_ID.equals(key)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (JPushInterface.EXTRA_CONNECTION_CHANGE.equals(key)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }

        return sb.toString();
    }

    //根据消息类型打开对应页面
    public static void openPageByMsgType(int msgType, String sysNoticeId, String productModel) {

        // Type 0 branches on productModel. "0" opens the loan detail with the id as loanId, "1"
        // depends on login state, and any other productModel opens nothing. Types 9 to 14 ignore
        // both sysNoticeId and productModel.
        if (msgType == 0) {
            if (TextUtils.equals("0", productModel)) {
                ARouter.getInstance().build("/zdbloan/loanDetail")
                        .withString("loanId", sysNoticeId)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            } else if (TextUtils.equals("1", productModel)) {
                // A stored user_id of 0 counts as logged out, so the fast-login page opens. The
                // pushed id is not passed along to it.
                if (PrefsUtil.getInt2("user_id") == 0) {
                    ARouter.getInstance().build("/zdbuser/fastLogin")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                } else {
                    // The loading view is shown on the foreground activity before the asynchronous
                    // getRepeatOrders request. Any navigation for this case happens later, in
                    // onSuccess.
                    UiUtil.showLoading(ActivityUtils.getCurrentActivity());
                    HttpClient.getSingleton().getApiService().getRepeatOrders(sysNoticeId)
                            .enqueue(new RequestCallBack<HttpResult<RepeatOrderRec>>() {
                                @Override
                                public void onSuccess(Call<HttpResult<RepeatOrderRec>> call, Response<HttpResult<RepeatOrderRec>> response) {
                                    // A null data object leaves the user on the current page. When
                                    // nameState equals "30", an empty orderNo opens the new loan
                                    // detail for the pushed id, while a present orderNo opens that
                                    // order. Any other nameState opens the real-name page, passing
                                    // the state along.
                                    final RepeatOrderRec rec = response.body().getData();
                                    if (rec != null) {
                                        if (TextUtils.equals("30", rec.getNameState())) {
                                            if (TextUtils.isEmpty(rec.getOrderNo())) {
                                                ARouter.getInstance().build("/zdbloan/newLoanDetail")
                                                        .withString("loanId", sysNoticeId)
                                                        .navigation();
                                            } else {
                                                ARouter.getInstance().build("/zdbmine/myOrderDetail")
                                                        .withString("orderNo", rec.getOrderNo())
                                                        .navigation();
                                            }
                                        } else {
                                            ARouter.getInstance().build("/zdbmine/realName")
                                                    .withString("state", rec.getNameState())
                                                    .navigation();
                                        }
                                    }
                                }
                            });
                }
            }
        } else if (msgType == 9) {
            // Types 9 and 10 both open the shared web view route and differ only in the URL taken
            // from ServerUrls.
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", ServerUrls.messageActivityUrl)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else if (msgType == 10) {
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", ServerUrls.messageNoticeUrl)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else if (msgType == 11) {
            ARouter.getInstance().build("/zdbmine/systemMessage")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else if (msgType == 12) {
            // Types 11 to 14 each open a fixed page with no extras, using the same NEW_TASK and
            // SINGLE_TOP flags.
            ARouter.getInstance().build("/zdbmine/bill")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else if (msgType == 13) {
            ARouter.getInstance().build("/zdbmine/dailySign")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else if (msgType == 14) {
            ARouter.getInstance().build("/zdbmine/myIntegral")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else {
            // Every other type, including 1 to 8, negatives and values above 14, opens the web
            // view with a URL built from the id and the type. Here sysNoticeId must be a decimal
            // integer for Integer.valueOf. For example, type 3 with id "57" calls
            // buildDefaultLoanUrl(57, 3).
            ARouter.getInstance().build("/zdb/common/webView")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("url", WebViewActivity.buildDefaultLoanUrl(Integer.valueOf(sysNoticeId), msgType))
                    .navigation();
        }
    }
}
