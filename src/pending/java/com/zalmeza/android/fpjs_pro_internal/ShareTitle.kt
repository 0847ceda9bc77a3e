package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class ShareTitle(
    private val source: NativeDeviceInfo,
    private val context: Context
) {
    fun fetchDeviceInfo(): Outcome2<String, Throwable> {
        return withRetry {
            // Unsupported devices surface as a thrown NetworkError inside withRetry, not as a
            // value.
            if (!NativeDeviceInfo.isSupported()) {
                throw NetworkError()
            } else {
                source.readName(context)
            }
        }
    }
}
