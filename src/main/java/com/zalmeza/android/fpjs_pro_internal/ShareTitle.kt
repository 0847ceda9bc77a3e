package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class ShareTitle(
    private val source: NativeDeviceInfo,
    private val context: Context
) {
    fun fetchDeviceInfo(): TypedOutcome<String, Throwable> {
        return setPivotYN16904 {
            // Unsupported devices surface as a thrown SignalUnavailableException inside the safe call, not as a
            // value.
            if (!NativeDeviceInfo.isSupported()) {
                throw SignalUnavailableException()
            } else {
                source.D8871(context)!!
            }
        }
    }
}
