/*
 * Converts an Outcome2 holding an Int into a SignalResult. A success becomes Ok carrying the
 * value; a failure becomes Err with no payload and an error kind.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.ErrorInfo.ErrorKind

internal object IntegerResultMapper {
    /**
     * Only a Network error cause maps to Network2. Any other cause, and every failure in
     * toIntegerResult below, maps to Generic.
     */
    @JvmStatic
    fun toResult(outcome: Outcome2<Int, Outcome.ErrorCause>): SignalResult<Int> = when (outcome) {
        is SuccessOutcome -> SignalResult.Ok(key, outcome.value)
        is FailureOutcome -> when (outcome.error) {
            is Outcome.ErrorCause.Network -> SignalResult.Err(key, null, ErrorKind.Network2)
            else -> SignalResult.Err(key, null, ErrorKind.Generic)
        }
    }

    /**
     * Label for the results of toResult; toIntegerResult labels its results with TAG instead.
     */
    private val key = ResultKey.IntegerResult.keyName()

    private val TAG = SingletonRegistry.SingletonHolder42.value()
    fun Outcome2<Int, Throwable>.toIntegerResult(): SignalResult<Int> {
        // Success passes the Int through unchanged; every failure, network or not, becomes Generic
        // with no description.
        return when (this) {
            is SuccessOutcome -> {
                SignalResult.Ok(label = TAG, payload = value)
            }
            is FailureOutcome -> {
                val cause = error
                SignalResult.Err(
                    label = TAG,
                    payload = null,
                    errorKind = ErrorKinds.ErrorKind.Generic
                )
            }
        }
    }
}
