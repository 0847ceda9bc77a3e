/*
 * Turns an Int outcome into a signal result tagged from SingletonIris: success keeps the value,
 * and every failure becomes Generic, whatever its throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper7 {
    private val tag = SingletonRegistry.SingletonIris.value()

    fun mapIntResult(
        outcome: TypedOutcome<Int, Throwable>,
    ): SignalResult<Int> {
        return when (outcome) {
            is SuccessOutcome -> SignalResult.Ok(tag, outcome.value.toInt())
            is FailureOutcome -> SignalResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        }
    }
}
