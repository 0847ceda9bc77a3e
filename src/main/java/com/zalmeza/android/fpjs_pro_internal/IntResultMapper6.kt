package com.zalmeza.android.fpjs_pro_internal

/**
 * Integer result mapper
 */
internal object IntResultMapper6 {
    /** Tag attached to every produced result */
    private val tag = SingletonRegistry.SingletonCedar.value()

    /**
     * Builds int result from outcome
     */
    @JvmStatic
    fun toIntResult(p: TypedOutcome<Int, Throwable>): SignalResult<Int> {
        return when (p) {
            is SuccessOutcome -> {
                // The value is read through Number before toInt, so any numeric value is narrowed
                // to Int.
                SignalResult.Ok(tag, (p.value as Number).toInt())
            }
            is FailureOutcome -> {
                // Failure details are dropped: every failure becomes a Generic error with no
                // message.
                SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
            }
        }
    }
}
