/*
 * Turns a typed outcome holding a list of measurements into a SignalResult tagged with a registry
 * value. On success, each measurement becomes a map from four registry keys to its labels,
 * system-enabled flag, name and timestamp. On failure, the result has a null payload and an error
 * kind chosen from the result state.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object MeasurementListResultMapper {
    private val tag = SingletonRegistry.Teak.value()

    @JvmStatic
    fun mapResult(
        result: TypedOutcome<List<Measurement>, ResultState>
    ): SignalResult<List<Map<String, Any>>> {
        return when (result) {
            is SuccessOutcome -> {
                SignalResult.Ok(
                    tag,
                    result.value.map { measure ->
                        mapOf(
                            SingletonRegistry.Ebony.value() to measure.labels,
                            SingletonRegistry.Balsa.value() to measure.isSystemEnabled(),
                            SingletonRegistry.Xfer.value() to measure.name(),
                            SingletonRegistry.Linden.value() to measure.timestamp,
                        )
                    }
                )
            }
            is FailureOutcome -> {
                // Each of the four states maps to its own kind; for example, ClosedState becomes
                // Network2.
                val kind = when (result.error) {
                    ResultState.ClosedState -> ErrorKinds.ErrorKind.Network2
                    ResultState.ReadyState -> ErrorKinds.ErrorKind.ErrorOther
                    ResultState.FailedState -> ErrorKinds.ErrorKind.ErrorSpecific
                    ResultState.PendingState -> ErrorKinds.ErrorKind.Generic
                }
                SignalResult.Err(tag, null, kind)
            }
        }
    }
}
