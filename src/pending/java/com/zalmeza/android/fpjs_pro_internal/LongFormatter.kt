package com.zalmeza.android.fpjs_pro_internal

internal object LongFormatter {
    private val signalName = W29288.b8_2.g.setPivotYN16904()

    fun formatLong(value: Long?): Signal<String> =
        if (value == null) {
            Signal.Failure(signalName, null, ErrorKinds.ErrorKind.Generic)
        } else {
            Signal.Success(signalName, value.toString())
        }
}
