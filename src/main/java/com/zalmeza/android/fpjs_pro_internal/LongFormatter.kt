/*
 * Turns a nullable Long into a SignalResult under a fixed signal name: null becomes a Generic Err,
 * and any other value becomes an Ok holding its decimal text.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongFormatter {
    private val signalName = W29288.b8_2.g.setPivotYN16904()

    fun formatLong(value: Long?): SignalResult<String> =
        if (value == null) {
            SignalResult.Err(signalName, null, ErrorKinds.ErrorKind.Generic)
        } else {
            SignalResult.Ok(signalName, value.toString())
        }
}
