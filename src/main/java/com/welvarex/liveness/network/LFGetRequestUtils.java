/*
 * Issues an HTTP GET with OkHttp and reports the outcome to an LFNetRequestCallback. getRequest
 * hands off to getSyn, which checks the URL and queues the call. The reply then passes through
 * dealRequestResponse, which calls either completed with the body text or failed with a code and
 * message. Both report helpers skip a null callback, so a caller may pass none. Network results
 * arrive on OkHttp's background thread rather than the caller's thread.
 */
package com.welvarex.liveness.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LFGetRequestUtils {
    public static final String TAG = LFGetRequestUtils.class.getSimpleName();

    public static void getRequest(String getUrl,LFNetRequestCallback callback){
        getSyn(getUrl,callback);
    }
    public static void getSyn(final String url, final LFNetRequestCallback callback) {
        // A new client with 20-second connect, write and read timeouts is built on every call,
        // even before the URL is checked.
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        okhttpBuilder.connectTimeout(20, TimeUnit.SECONDS);
        okhttpBuilder.writeTimeout(20, TimeUnit.SECONDS);
        okhttpBuilder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient okHttpClient=okhttpBuilder.build();
        // A null or empty URL is reported as failed(404, ...) right away, on the caller's own
        // thread, without touching the network.
        if (url == null || "".equals(url)) {
            sendFailResult(callback,404,"URL无效");
            return;
        }
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // a malformed URL leaves the builder without a URL, so no request can be built
            sendFailResult(callback,404,"URL无效");
            return;
        }
        Request request = builder.build();
        Call call = okHttpClient.newCall(request) ;
        // enqueue returns at once. A connection error or timeout comes back through onFailure and
        // is also reported with code 404.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                sendFailResult(callback,404,"网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dealRequestResponse(response, callback);
            }
        });
    }

    private static void dealRequestResponse(Response response, LFNetRequestCallback callback)
            throws IOException {
        if (response != null) {
            int code = response.code();
            // Only status 200 counts as success. For example, a 500 reply becomes failed(500,
            // reason phrase), and a 204 also lands in failed with code 204.
            if (code == 200) {
                String result = response.body().string();
                if (result != null) {
                    sendSuccessResult(callback, result);
                } else {
                    sendFailResult(callback, 0, "");
                }
            } else {
                // The body is read and thrown away so that it is consumed and closed before the
                // failure is reported.
                response.body().string();
                sendFailResult(callback, code, response.message());
            }
        } else {
            // Both a null response and the null-body branch above report code 0 with an empty
            // message.
            sendFailResult(callback, 0, "");
        }
    }

    public static <T> void sendFailResult(LFNetRequestCallback callback, int errorCode, String errorString) {
        if (callback != null){
            callback.failed(errorCode, errorString);
        }
    }

    public static void sendSuccessResult(LFNetRequestCallback callback, String response){
        if (callback != null){
            callback.completed(response);
        }
    }
}
