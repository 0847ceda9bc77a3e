/*
 * Turns Boolean outcomes into labelled signal results, sorting failures into network or generic
 * errors by the thrown type or its direct cause.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper {
    private val label = Strings.ResultLabelKey.value
    /**
     * A success that carries null is reported as a generic error rather than as Ok.
     */
    internal fun toResult(result: Outcome2<Boolean, out Throwable>): SignalResult<Boolean> {
        return when (result) {
            is SuccessOutcome -> result.value?.let { SignalResult.Ok(label, it) }
                ?: SignalResult.Err(label, null, ErrorKinds.ErrorKind.Generic)
            
            is FailureOutcome -> {
                val e = result.throwable
                // Only one level of cause is checked, so a network error wrapped twice counts as
                // generic.
                SignalResult.Err(label, null, if (e is NetworkError || e.cause is NetworkError) ErrorKinds.ErrorKind.Network2 else ErrorKinds.ErrorKind.Generic)
            }
        }
    }

    private val TAG = SingletonRegistry.SingletonZephyr.value()
    /**
     * Does the same mapping as an extension, but with its own label and matching NetworkException
     * rather than NetworkError.
     */
    fun Outcome2<Boolean, Throwable>.toBooleanResult(): SignalResult<Boolean> {
        return when (this) {
            is SuccessOutcome -> {
                SignalResult.Ok(payload = this.value, label = TAG)
            }
            is FailureOutcome -> {
                val cause = error
                SignalResult.Err(
                    label = TAG,
                    payload = null,
                    errorKind = if (cause is NetworkException || cause.cause is NetworkException) {
                        ErrorKinds.ErrorKind.Network2
                    } else {
                        ErrorKinds.ErrorKind.Generic
                    }
                )
            }
        }
    }
}
