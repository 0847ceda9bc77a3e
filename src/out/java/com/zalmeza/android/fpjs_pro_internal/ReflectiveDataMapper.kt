/*
 * Turns an outcome holding a list of objects into a SignalResult of string maps under one fixed
 * label, or into a valueless Generic error on failure.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ReflectiveDataMapper {

    private val label = SingletonRegistry.SingletonHolder47.value()

    @JvmStatic
    fun mapReflectiveResults(t: Outcome2<List<Any>, Throwable>): SignalResult<List<Map<String, String>>> {
        return when (t) {
            is SuccessOutcome -> {
                // Order and size are kept, so an empty list gives an empty result. Each element
                // becomes one three-key map.
                val result = t.value.map {
                    mapOf(
                        SingletonRegistry.Ne2Singleton.value() to it.D8871(),
                        SingletonRegistry.SatellitesKey.value() to it.vD14832N6715(),
                        SingletonRegistry.ElapsedKey.value() to it.setPivotYN16904(),
                    )
                }
                SignalResult.Ok(label, result)
            }
            is FailureOutcome -> {
                // The Throwable is not passed on.
                SignalResult.Err(label, null, ErrorKinds.ErrorKind.Generic)
            }
        }
    }
}
