/*
 * Turns a map of part names to files into a map of multipart request bodies, one per usable entry,
 * each created with the form content type.
 */
package com.vincent.loan.network.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadUtil {
    public static Map<String, RequestBody> getRequestMap(Map<String, File> params) {
        Map<String, RequestBody> requestMap = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Entries with an empty or null key or a null value are dropped.
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                if (entry.getValue() instanceof File) {//文件
                    File file = (File) entry.getValue();
                    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                    // The key carries the file name. For part "avatar" and file a.jpg the key
                    // becomes avatar"; filename="a.jpg, so a Content-Disposition header built from
                    // it names the file.
                    requestMap.put(entry.getKey() + "\"; filename=\"" + file.getName(), requestBody);
                } else {
                    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, (String) entry.getValue());
                    requestMap.put(entry.getKey(), requestBody);
                }
            }
        }
        return requestMap;
    }
}
