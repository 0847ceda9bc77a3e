/*
 * Stand-in for the MVP framework's request interceptor (com.jess.arms), which no served artifact provides:
 * the map of requests in flight that the app's interceptors share, the log level and the JSON check.
 */
package com.jess.arms.http;

import com.jess.arms.mvp.e_2;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    public static final Map<Object, e_2> c = new ConcurrentHashMap<>();

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
