package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps an integer outcome to a named signal result
 */
internal object ResultMapper2 {
    private val SIGNAL_NAME = sh.getString35()

    @JvmStatic
    fun toUiResult(result: Outcome2<Int, Throwable>): SignalResult<Int> {
        // Both branches report SIGNAL_NAME as visitorId; only the success branch carries a value.
        val visitorId = when (result) {
            is SuccessOutcome -> result.value
            // The error itself is not forwarded; a fixed error kind is reported instead
            is FailureOutcome -> return SignalResult.Err(
                SIGNAL_NAME,
                null,
                ErrorKinds.ErrorKind.Generic
            )
        }

        return SignalResult.Ok(
            SIGNAL_NAME,
            visitorId
        )
    }
}
