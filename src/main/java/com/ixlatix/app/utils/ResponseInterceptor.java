/*
 * An OkHttp interceptor that reads JSON responses and asks AppSession to check the user when the
 * code is 401. It swaps the msg or message field for local text through ErrorCodeUtils. The body
 * is read into a string once and rebuilt from that string with the same media type. Responses with
 * no body, non-JSON responses and large ones pass through untouched. A parse or replacement
 * failure is logged lazily, and the text already read is kept.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.log.AppLog;

public class ResponseInterceptor implements Interceptor {

    public ResponseInterceptor(ResponseInterceptorFactory builder) {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        ResponseBody body = originalResponse.body();
        if (body == null) {
            return originalResponse;
        } else {
            MediaType mediaType = body.contentType();
            if (mediaType == null) {
                // A missing content type is treated as UTF-8 JSON, so the body is still processed.
                mediaType = MediaType.parse("application/json; charset=utf-8");
            }
            // Only the subtype "json" qualifies. application/json passes, while text/html or
            // application/problem+json return the original.
            if (!"json".equals(mediaType.subtype())) {
                return originalResponse;
            }
            if (LargeFileChecker.isLargeFile(body.contentLength())) {
                return originalResponse;
            }
            String path = request.url().encodedPath();
            String module = request.headers().get("module");
            // body.string() consumes the body, so from here on the response must be rebuilt from
            // s.
            String s = body.string();
            try {
                if (!LargeFileChecker.isLargeFile(s.length())) {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    String token = request.headers().get("Authorization");
                    // A 401 in the JSON code, whatever the HTTP status, triggers the validity
                    // check with the request path and the Authorization header.
                    if (code == 401) {
                        AppSession.checkUserValidity(path, token);
                    }
                    // msg is replaced when present, else message. A 500 with the exact text
                    // "Maintenanceing" skips replacement, so that text reaches the caller
                    // unchanged.
                    if (jsonObject.has("msg")) {
                        if (!isMaintenanceError(code, jsonObject.optString("msg"))) {
                            String msg = ErrorCodeUtils.replaceErrorMessage(jsonObject, "msg", module, code);
                            if (!TextUtils.isEmpty(msg)) {
                                // replaceErrorMessage returns the whole JSON serialized again, so
                                // s becomes the full new body. An empty return keeps the original
                                // text.
                                s = msg;
                            }
                        }
                    } else {
                        if (!isMaintenanceError(code, jsonObject.optString("message"))) {
                            String message = ErrorCodeUtils.replaceErrorMessage(jsonObject, "message", module, code);
                            if (!TextUtils.isEmpty(message)) {
                                s = message;
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                LazyLogger.log(() -> {
                    e.printStackTrace();
                    AppLog.tag("HTTP_LOG").log("NET Exception 上报 : url = " + request.url() + ",message : " + e.getMessage());
                    return null;
                });
            } finally {
                ResponseBody responseBody = ResponseBody.create(s, mediaType);
                originalResponse.newBuilder().body(responseBody).build();
            }
            ResponseBody responseBody = ResponseBody.create(s, mediaType);
            // The rebuilt response carries s with the original or defaulted media type.
            return originalResponse.newBuilder().body(responseBody).build();
        }
    }

    /**
     * 判断是否是维护错误
     */
    private boolean isMaintenanceError(int code, String errStr){
        // The match is exact and case-sensitive, and needs both the code and the text.
        if(code == 500 && "Maintenanceing".equals(errStr)){
            return true;
        }
        return false;
    }

    public static class ResponseInterceptorFactory {

        public ResponseInterceptor create() {
            return new ResponseInterceptor(this);
        }
    }
}
