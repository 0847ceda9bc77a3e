package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper {
    @Suppress("DEPRECATION")
    private val label = INJECTOR.injectSignalSource()()

    fun toStringResult(result: String?): Signal<String> {
        // Null and empty strings both fail with ErrorUnknown; any non-empty text, even blank,
        // succeeds.
        return if (result != null && result.isNotEmpty()) {
            Signal.SignalSuccess(
                label,
                result
            )
        } else {
            Signal.SignalFailure(
                label,
                error = null,
                StatusCode.ErrorStatus.ErrorUnknown
            )
        }
    }
}
