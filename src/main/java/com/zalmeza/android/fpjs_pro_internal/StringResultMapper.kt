package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper {
    @Suppress("DEPRECATION")
    private val label = Strings.SignalSource.value

    fun toStringResult(result: String?): Result2<String> {
        // Null and empty strings both fail with ErrorUnknown; any non-empty text, even blank,
        // succeeds.
        return if (result != null && result.isNotEmpty()) {
            Result2.Ok(
                label,
                result
            )
        } else {
            Result2.Err(
                label,
                null,
                ErrorKinds.ErrorKind.Generic
            )
        }
    }
}
