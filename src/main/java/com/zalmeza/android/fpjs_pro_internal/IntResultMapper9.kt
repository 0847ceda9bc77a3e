/*
 * Turns an Int outcome into a SignalResult carrying one fixed label. A success keeps its value,
 * and a failure is reduced to a Generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper9 {
    /**
     * The label is read once, on first use of the object.
     */
    private val key = SingletonRegistry.SingletonAnchor.value()

    @JvmStatic
    fun map(value: TypedOutcome<Int, Throwable>): SignalResult<Int> {
        // The throwable is discarded on failure.
        return when (value) {
            is SuccessOutcome -> SignalResult.Ok(
                label = key,
                payload = value.value
            )

            is FailureOutcome -> SignalResult.Err(
                label = key,
                errorKind = ErrorKinds.ErrorKind.Generic
            )
        }
    }
}
