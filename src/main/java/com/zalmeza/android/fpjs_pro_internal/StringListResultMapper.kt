/*
 * Wraps a TypedOutcome of a string list in a SignalResult under SingletonHolder57's tag. A
 * success's list is passed on as Ok exactly as received. A failure becomes an Err with a null
 * payload, whose kind is chosen from its exception below.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringListResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder57.value()
    fun TypedOutcome<List<String>, Throwable>.toStringListResult(): SignalResult<List<String>> {
        return when (this) {
            is SuccessOutcome -> {
                // There is no emptiness check here, so an empty list is still Ok, unlike the
                // float-list mapper.
                SignalResult.Ok(TAG, this.value)
            }
            is FailureOutcome -> {
                val cause = error
                // Network only when the error or its immediate cause is SignalUnavailableException; otherwise
                // Generic.
                SignalResult.Err(
                    TAG,
                    null,
                    if (cause is SignalUnavailableException || cause.cause is SignalUnavailableException) {
                        ErrorKinds.ErrorKind.Network2
                    } else {
                        ErrorKinds.ErrorKind.Generic
                    }
                )
            }
        }
    }
}
