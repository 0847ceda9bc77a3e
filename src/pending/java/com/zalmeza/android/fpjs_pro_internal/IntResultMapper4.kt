package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper4 {
    @Suppress("DEPRECATION")
    private val label = INJECTOR.injectSignalSource4()()

    /**
     * Errors are never attached; only the status separates a missing reading from a failure.
     */
    fun toIntResult(monitoredResult: Result2<Metric.Reading, Throwable>): Signal<Int> {
        return when (monitoredResult) {
            is Success -> {
                // A reading without a value is reported as ErrorTimeout, while any thrown failure
                // becomes ErrorUnknown.
                val value = monitoredResult.value.value()

                if (value != null) {
                    Signal.SignalSuccess(
                        label,
                        value.toInt()
                    )
                } else {
                    Signal.SignalFailure(
                        label,
                        error = null,
                        StatusCode.ErrorStatus.ErrorTimeout
                    )
                }
            }
            is Failure -> {
                Signal.SignalFailure(
                    label,
                    error = null,
                    StatusCode.ErrorStatus.ErrorUnknown
                )
            }
        }
    }
}
