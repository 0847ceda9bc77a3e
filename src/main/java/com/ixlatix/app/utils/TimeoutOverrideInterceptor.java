/*
 * OkHttp interceptor that lets a single request override the client's connect, read and write
 * timeouts through the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT request headers, given in
 * milliseconds. A missing or empty header keeps the chain's current value.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutOverrideInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();

        //get new timeout from header
        String newConnectTimeout = request.header("CONNECT_TIMEOUT");
        String newReadTimeout = request.header("READ_TIMEOUT");
        String newWriteTimeout = request.header("WRITE_TIMEOUT");

        //set new timeout
        if (!TextUtils.isEmpty(newConnectTimeout))
            connectTimeout = Integer.parseInt(newConnectTimeout);
        // Each header is parsed as whole milliseconds, e.g. "60000" gives 60 seconds; a
        // non-numeric value makes parseInt throw NumberFormatException out of intercept.
        if (!TextUtils.isEmpty(newReadTimeout))
            readTimeout = Integer.parseInt(newReadTimeout);
        if (!TextUtils.isEmpty(newWriteTimeout))
            writeTimeout = Integer.parseInt(newWriteTimeout);

        // The with*Timeout calls return an adjusted chain for this request only; the request is
        // passed on unchanged, so the timeout headers are still sent.
        return chain
                .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
