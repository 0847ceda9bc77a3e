/*
 * Flattens a successful list of key/value pairs into a map result under the pair-map source name,
 * and turns any failure into a generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object PairMapResultFactory {

    private val sourceName: String = SingletonRegistry.SingletonPairMapSource.value()

    @JvmStatic
    fun toMapResult(value: TypedOutcome<List<RetryPolicy>, Throwable>): SignalResult<Map<String, String>> {
        val result: SignalResult<Map<String, String>> = when (value) {
            is SuccessOutcome -> {
                // A later pair with the same key overwrites an earlier one, so
                // [("a","1"),("a","2")] gives {a=2}, and an empty list still gives Ok with an
                // empty map.
                val map = value.value.associate { policy ->
                    policy.key to policy.value
                }
                SignalResult.Ok(sourceName, map)
            }
            is FailureOutcome -> SignalResult.Err(sourceName, null, ErrorKinds.ErrorKind.Generic)
        }
        return result
    }
}
