/*
 * Stand-in for the MVP framework's request interceptor (com.jess.arms), which no served artifact provides:
 * the map of requests in flight that the app's interceptors share, the log level and the JSON check;
 * a JSON response goes through the app's hook before the caller sees it.
 */
package com.jess.arms.http;

import app.net.glide.InterceptorHook;
import com.jess.arms.mvp.RequestRecord;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    public static final Map<Object, RequestRecord> c = new ConcurrentHashMap<>();

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final InterceptorHook handler;
    private final Level level;

    public RequestInterceptor(InterceptorHook handler, Level level) {
        this.handler = handler;
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (handler != null && response.body() != null && isJson(response.body().contentType())) {
            return handler.processResponse(response.peekBody(Long.MAX_VALUE).string(), chain, response);
        }
        return response;
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
