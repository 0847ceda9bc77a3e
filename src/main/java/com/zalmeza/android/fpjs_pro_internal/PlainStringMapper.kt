/*
 * Maps a String outcome to a signal result tagged from SingletonTrio, passing success through and
 * reporting every failure as Generic, regardless of its throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object PlainStringMapper {
    private val tag = SingletonRegistry.SingletonTrio.value()

    fun mapPlainString(outcome: TypedOutcome<String, Throwable>): SignalResult<String> {
        return when (outcome) {
            is SuccessOutcome -> SignalResult.Ok(tag, outcome.value)
            is FailureOutcome -> SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
        }
    }
}
