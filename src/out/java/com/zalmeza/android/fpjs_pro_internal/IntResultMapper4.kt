/*
 * Turns a monitored metric reading into a labelled Int result, and keeps a reading with no value
 * apart from a failed read.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper4 {
    @Suppress("DEPRECATION")
    private val label = Strings.SignalSource4.value

    fun toIntResult(monitoredResult: SignalResult<Metric.Reading, Throwable>): SignalResult<Int> {
        return when (monitoredResult) {
            is SuccessOutcome -> {
                // A successful read can still carry no value, and that case becomes a Network2
                // error rather than Ok.
                val value = monitoredResult.value.value()

                if (value != null) {
                    SignalResult.Ok(
                        label,
                        value.toInt()
                    )
                } else {
                    SignalResult.Err(
                        label,
                        errorKind = null,
                        ErrorKinds.ErrorKind.Network2
                    )
                }
            }
            is FailureOutcome -> {
                // Any thrown failure is reported as Generic, and the Throwable itself is dropped.
                SignalResult.Err(
                    label,
                    errorKind = null,
                    ErrorKinds.ErrorKind.Generic
                )
            }
        }
    }
}
