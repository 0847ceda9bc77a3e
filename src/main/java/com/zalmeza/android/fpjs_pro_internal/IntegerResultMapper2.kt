/*
 * Maps an Int outcome to a signal result tagged from SingletonNectar: the success value passes
 * through, and any failure is reported as a Generic error with its throwable dropped.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntegerResultMapper2 {
    private val tag = SingletonRegistry.SingletonNectar.value()

    fun mapIntegerResult(
        outcome: TypedOutcome<Int, Throwable>,
    ): SignalResult<Int> {
        return when (outcome) {
            is SuccessOutcome -> SignalResult.Ok(tag, outcome.value.toInt())
            is FailureOutcome -> {
                val kind = ErrorKinds.ErrorKind.Generic
                SignalResult.Err(tag, errorKind = kind)
            }
        }
    }
}
