/*
 * Rewrites every outgoing request so it carries the fixed parameters added through its Builder,
 * and lets an optional IBasicDynamic add values or sign them before sending. A multipart POST gets
 * each parameter as an extra form field, and a form or empty POST gets them appended to its
 * url-encoded body. Any other request gets them as query parameters. The Builder fills the map
 * before build, setIBasicDynamic may be called later, and every intercept reads both.
 */
package com.vincent.loan.network.interceptor;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 给每个请求加上公共参数，并由IBasicDynamic加上用户信息和签名
 * 表单请求加在请求体，文件上传加为表单项，其它请求加在地址参数
 */
public class BasicParamsInterceptor implements Interceptor {

    private static final MediaType FORM_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");

    /**
     * LinkedHashMap keeps insertion order, so parameters appended to a form body come in the order
     * addParam was called.
     */
    private final Map<String, String> paramsMap = new LinkedHashMap<>();
    private IBasicDynamic iBasicDynamic;

    /**
     * Private, so instances come only from Builder.
     */
    private BasicParamsInterceptor() {
    }

    public void setIBasicDynamic(IBasicDynamic iBasicDynamic) {
        this.iBasicDynamic = iBasicDynamic;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        Request.Builder requestBuilder = request.newBuilder();
        // Tested before the form branch, so a multipart POST keeps its parts and is never turned
        // into a url-encoded string.
        if ("POST".equals(request.method()) && body instanceof MultipartBody) {
            //文件上传：公共参数作为表单项
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The original parts are copied first, so the added fields follow them.
            for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                multipartBuilder.addPart(part);
            }
            for (Object o : signedMap().entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                multipartBuilder.addFormDataPart(entry.getKey().toString(), entry.getValue().toString());
            }
            requestBuilder.post(multipartBuilder.build());
        } else if ("POST".equals(request.method()) && (body instanceof FormBody || body == null || body.contentLength() == 0)) {
            //表单：公共参数拼在请求体后面
            StringBuilder sb = new StringBuilder();
            // A null or zero-length body adds nothing, so an empty POST with param a=1 becomes the
            // body a=1 with no leading &.
            if (body != null && body.contentLength() > 0) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append(buffer.readUtf8());
            }
            // Unlike the other branches, this one uses the unsorted map and signs the joined
            // string rather than a map.
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // The separator goes in only after existing text, so body k=v plus param a=1 gives
                // k=v&a=1.
                if (sb.length() > 0)
                    sb.append("&");
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            String postBodyString = sb.toString();
            // With no IBasicDynamic set, the body is sent unsigned.
            if (iBasicDynamic != null)
                postBodyString = iBasicDynamic.signParams(postBodyString);
            // The rebuilt body always has the form type with UTF-8, whatever type the original
            // had.
            requestBuilder.post(RequestBody.create(FORM_TYPE, postBodyString));
        } else {
            //其它请求：公共参数加在地址参数
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // addQueryParameter encodes keys and values itself and keeps existing query
            // parameters, so the new ones follow them.
            Iterator it = signedMap().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                urlBuilder.addQueryParameter(entry.getKey().toString(), entry.getValue().toString());
            }
            requestBuilder.url(urlBuilder.build());
        }
        return chain.proceed(requestBuilder.build());
    }

    private Map signedMap() {
        // The TreeMap copy orders entries by key and keeps the signer from touching the shared
        // map.
        Map map = new TreeMap<>(paramsMap);
        // The signer's returned map replaces the copy, so it may add or drop entries.
        if (iBasicDynamic != null)
            map = iBasicDynamic.signParams(map);
        return map;
    }

    public static class Builder {

        /**
         * Each Builder holds a single interceptor, so build returns the same instance every time
         * and a later addParam still changes it.
         */
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addParam(String key, String value) {
            interceptor.paramsMap.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
