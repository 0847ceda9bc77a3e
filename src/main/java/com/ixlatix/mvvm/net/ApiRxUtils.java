/*
 * Turns a stream of ApiResponse wrappers into a stream of payloads by composing
 * ResponseTransformer. Every overload ends in the four-argument unwrapWithParams.
 */
package com.ixlatix.mvvm.net;

import io.reactivex.Observable;

import java.util.Map;

import transformer.ResponseTransformer;

public final class ApiRxUtils {
    public ApiRxUtils() {
    }

    public static <R> Observable<R> unwrap(Observable<ApiResponse<R>> upstream) {
        // Defaults to no params with caching on. unwrapWithFlag keeps the flag it is given but
        // also passes null params.
        return unwrapWithParams(upstream, (Map<String, Object>) null);
    }

    public static <R> Observable<R> unwrapWithFlag(Observable<ApiResponse<R>> upstream, boolean isCache) {
        return unwrapWithParams(upstream, null, isCache);
    }

    public static <R> Observable<R> unwrapWithParams(Observable<ApiResponse<R>> upstream, Map<String, Object> params) {
        return unwrapWithParams(upstream, params, true);
    }

    public static <R> Observable<R> unwrapWithParams(Observable<ApiResponse<R>> upstream, Map<String, Object> params, boolean isCache) {
        return upstream.compose(ResponseTransformer.create(params, isCache));
    }
}
