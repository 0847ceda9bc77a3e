/*
 * Wraps a string as a signal result under one shared key, turning null or empty input into a
 * generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NonEmptyStringResult {

    private val resultKey: String = SingletonRegistry.TextResultKey.value()

    public fun wrapNonEmpty(p0: String?): SignalResult<String> {
        return when {
            p0 != null && p0.isNotEmpty() -> SignalResult.Ok(resultKey, p0)
            else -> SignalResult.Err(resultKey, null, ErrorKinds.ErrorKind.Generic)
        }
    }
}
