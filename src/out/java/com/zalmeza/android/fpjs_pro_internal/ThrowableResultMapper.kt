/*
 * Converts an Int-or-Throwable outcome into a SignalResult under the ThrowableResult key: success
 * keeps the Int, and failure becomes a Generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.ErrorKinds.ErrorKind

internal object ThrowableResultMapper {

    /**
     * The failure's Throwable is not carried into the error.
     */
    @JvmStatic
    fun toResult(outcome: Outcome2<Int, Throwable>): SignalResult<Int> = when (outcome) {
        is SuccessOutcome -> SignalResult.Ok(key, outcome.value)
        is FailureOutcome -> SignalResult.Err(key, null, ErrorKinds.ErrorKind.Generic)
    }


    private val key = ResultKey.ThrowableResult.keyName()
}
