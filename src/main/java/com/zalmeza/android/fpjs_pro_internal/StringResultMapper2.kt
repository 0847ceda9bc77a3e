/*
 * Maps a TypedOutcome of String to a SignalResult under a fixed tag. A success keeps its value,
 * and any failure becomes a Generic Err without the Throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper2 {
    private val tag = SingletonRegistry.SingletonHolder41.value()

    @JvmStatic
    fun mapResult(p: TypedOutcome<String, Throwable>): SignalResult<String> = when (p) {
        is SuccessOutcome -> SignalResult.Ok(tag, p.value)
        is FailureOutcome -> SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
    }

}
