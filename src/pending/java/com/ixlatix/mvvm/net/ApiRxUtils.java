package com.ixlatix.mvvm.net;

import io.reactivex.l_2;

import java.util.Map;

import transformer.ResponseTransformer;

public final class ApiRxUtils {
    public ApiRxUtils() {
    }

    /**
     * Same as unwrapWithFlag(upstream, true).
     */
    public static <R> l_2<R> unwrap(l_2<ApiResponse<R>> upstream) {
        return unwrapWithParams(upstream, (Map<String, Object>) null);
    }

    public static <R> l_2<R> unwrapWithFlag(l_2<ApiResponse<R>> upstream, boolean isCache) {
        return unwrapWithParams(upstream, null, isCache);
    }

    public static <R> l_2<R> unwrapWithParams(l_2<ApiResponse<R>> upstream, Map<String, Object> params) {
        return unwrapWithParams(upstream, params, true);
    }

    /**
     * Every overload ends here; params are null and isCache is true unless given.
     */
    public static <R> l_2<R> unwrapWithParams(l_2<ApiResponse<R>> upstream, Map<String, Object> params, boolean isCache) {
        return upstream.compose(ResponseTransformer.create(params, isCache));
    }
}
