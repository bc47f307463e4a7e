/*
 * Builds one shared Retrofit client and hands out its ApiService. The first getSingleton call
 * configures OkHttp with HTTP/1.1 only, 20-second timeouts, retries on connection failure and the
 * BasicParamsInject interceptor. It takes the base URL from the stored "input_url" preference, or
 * from ServerUrls.apiBaseUrl when that preference is empty. The private singleton is never
 * reassigned, so a newly stored URL takes effect only in a fresh process.
 */
package com.vincent.loan.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.network.converter.GsonConverterFactory;
import com.vincent.loan.network.interceptor.BasicParamsInject;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;

public class HttpClient {

    /**
     * volatile makes the double-checked locking in getSingleton publish a fully built instance to
     * other threads.
     */
    private static volatile HttpClient singleton;
    private static final String BASE_URL = ServerUrls.apiBaseUrl;
    private static final int DEFAULT_TIMEOUT = 20;
    private Retrofit retrofit;

    private final ApiService apiService;

    public static HttpClient getSingleton() {
        if (singleton == null) {
            synchronized (HttpClient.class) {
                if (singleton == null) {
                    singleton = new HttpClient();
                }
            }
        }
        return singleton;
    }

    private HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new BasicParamsInject().getInterceptor())
                .retryOnConnectionFailure(true);
        // 本地保存了自定义地址时优先使用该地址
        String inputUrl = PrefsUtil.getString2("input_url");
        // Retrofit throws IllegalArgumentException here unless the stored URL's path ends with
        // "/".
        if (!TextUtils.isEmpty(inputUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(inputUrl)
                    .client(builder.build())
                    .addConverterFactory(getGsonConverterFactory())
                    .build();
            System.out.println("inputUrl:" + inputUrl);
        } else {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(builder.build())
                    .addConverterFactory(getGsonConverterFactory())
                    .build();
        }
        apiService = retrofit.create(ApiService.class);
    }
    private GsonConverterFactory getGsonConverterFactory() {
        // Gson parses and writes Date fields with this pattern; other formats fail to parse.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        return GsonConverterFactory.create(gson);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
