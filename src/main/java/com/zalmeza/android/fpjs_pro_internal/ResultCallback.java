/*
 * Declares a generic one-method callback that receives a single result value.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ResultCallback<T> {
    void onResult(T t);
}
