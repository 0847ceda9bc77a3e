package com.zalmeza.android.fpjs_pro_internal

/**
 * Factory for creating [SignalResult] instances from integer map operations.
 */
internal object IntMapResultFactory {

    /**
     * Resolved once when the object is first used, so every result from this factory carries the
     * same source name.
     */
    private val sourceName: String = SingletonRegistry.SingletonIntMapSource.value()

    /**
     * Converts an [TypedOutcome] containing a map of integers to a [SignalResult] containing a map of integers.
     *
     * @param value An [TypedOutcome] containing a map of integers or an error.
     * @return A [SignalResult] encapsulating the map of integers or an error.
     */
    @JvmStatic
    fun toIntMapResult(value: TypedOutcome<Map<String, Int>, Unit>): SignalResult<Map<String, Int>> {
        val result: SignalResult<Map<String, Int>> = when (value) {
            is SuccessOutcome -> SignalResult.Ok(sourceName, value.value)
            is FailureOutcome -> SignalResult.Err(sourceName, null, ErrorKinds.ErrorKind.Generic)
        }
        return result
    }

}
