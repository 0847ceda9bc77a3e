package com.zalmeza.android.fpjs_pro_internal

internal object LongFormatter {
    private val signalName = W29288.b8_2.g.setPivotYN16904()

    fun formatLong(value: Long?): Result2<String> =
        if (value == null) {
            Result2.Err(signalName, null, ErrorKinds.ErrorKind.Generic)
        } else {
            Result2.Ok(signalName, value.toString())
        }
}
