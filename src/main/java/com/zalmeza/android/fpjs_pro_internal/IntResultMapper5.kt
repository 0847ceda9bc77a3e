/*
 * Maps a TypedOutcome of Int to a SignalResult under a fixed tag. A success keeps its value, and
 * any failure becomes a Generic Err that drops the Throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper5 {
    private val tag = SingletonRegistry.SingletonMeadow.value()

    @JvmStatic
    fun mapResult(p: TypedOutcome<Int, Throwable>): SignalResult<Int> = when (p) {
        is SuccessOutcome -> SignalResult.Ok(tag, p.value)
        is FailureOutcome -> SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
    }

}
