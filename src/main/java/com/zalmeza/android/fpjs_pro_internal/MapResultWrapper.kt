/*
 * Wraps a map of string keys to long values in a successful SignalResult.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object MapResultWrapper {
    private val label = Strings.LongMapLabel.value

    @JvmStatic
    fun toLongMapResult(values: Map<String, Long>): SignalResult<Map<String, Long>> {
        return SignalResult.Ok(label, values)
    }
}
