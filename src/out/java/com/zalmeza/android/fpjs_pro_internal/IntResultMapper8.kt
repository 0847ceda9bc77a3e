/*
 * Converts an Int outcome into a SignalResult: success yields Ok with the value, and any failure
 * yields a Generic Err whose throwable is dropped.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper8 {

    /**
     * Read once when the object initializes and shared by both results.
     */
    private val logTag = SingletonRegistry.SingletonDelta.value()

    @JvmStatic
    fun mapResult(result: Outcome2<Int, Throwable>): SignalResult<Int> =
        when (result) {
            is SuccessOutcome -> SignalResult.Ok(
                logTag = logTag,
                payload = result.value.toInt()
            )

            is FailureOutcome -> SignalResult.Err(
                logTag = logTag,
                cause = null,
                errorCode = ErrorKinds.ErrorKind.Generic
            )
        }
}
