/*
 * Converts a Boolean fetch outcome into a SignalResult under a single tag, keeping the value on
 * success and turning the FetchError subtype into an ErrorKinds status on failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BooleanSource.FetchError

internal object BooleanResultMapper5 {

    /**
     * Both success and failure results carry this same tag.
     */
    private val tag = Strings.BooleanFlag.value
    /**
     * A failure carries no value; its status depends only on the FetchError subtype, with Network
     * reported as a timeout.
     */
    fun mapToBooleanResult(p: SignalResult<Boolean, FetchError>): SignalResult<Boolean> {
        return when (p) {
            is SuccessOutcome -> SignalResult.Ok(tag, p.value)
            is FailureOutcome -> {
                val error = p.error
                // A FetchError that is none of the three listed subtypes falls to the else branch
                // and is reported as Generic.
                SignalResult.Err(
                    tag, null, status = when (error) {
                        is FetchError.Kind -> ErrorKinds.ErrorKind.ErrorSpecific
                        is FetchError.Network -> ErrorKinds.ErrorKind.Network2
                        is FetchError.Other -> ErrorKinds.ErrorKind.ErrorOther
                        else -> ErrorKinds.ErrorKind.Generic
                    }
                )
            }
        }
    }
}
