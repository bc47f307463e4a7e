package com.welvarex.liveness.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.e;
import okhttp3.f;
import okhttp3.y;

public class LFGetRequestUtils {
    public static final String TAG = LFGetRequestUtils.class.getSimpleName();

    public static void getRequest(String getUrl,LFNetRequestCallback callback){
        getSyn(getUrl,callback);
    }
    public static void getSyn(final String url, final LFNetRequestCallback callback) {
        y.a_2 okhttpBuilder = new y.a_2();
        okhttpBuilder.a(20, TimeUnit.SECONDS);
        okhttpBuilder.c(20, TimeUnit.SECONDS);
        okhttpBuilder.b(20, TimeUnit.SECONDS);
        y okHttpClient=okhttpBuilder.c();
        if (url == null || "".equals(url)) {
            sendFailResult(callback,404,"URL无效");
            return;
        }
        aa.a_2 builder = new aa.a_2();
        try {
            builder.a(url);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // a malformed URL leaves the builder without a URL, so no request can be built
            sendFailResult(callback,404,"URL无效");
            return;
        }
        aa request = builder.d();
        e call = okHttpClient.a(request) ;
        call.a(new f() {
            @Override
            public void onFailure(e call, IOException e) {
                e.printStackTrace();
                sendFailResult(callback,404,"网络请求失败");
            }

            @Override
            public void onResponse(e call, ac response) throws IOException {
                dealRequestResponse(response, callback);
            }
        });
    }

    private static void dealRequestResponse(ac response, LFNetRequestCallback callback)
            throws IOException {
        if (response != null) {
            int code = response.c();
            if (code == 200) {
                String result = response.h().string();
                if (result != null) {
                    sendSuccessResult(callback, result);
                } else {
                    sendFailResult(callback, 0, "");
                }
            } else {
                response.h().string();
                sendFailResult(callback, code, response.e());
            }
        } else {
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
