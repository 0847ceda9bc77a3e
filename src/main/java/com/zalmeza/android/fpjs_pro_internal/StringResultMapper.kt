/*
 * Wraps a string signal in a labelled result: non-empty text becomes Ok, while null or empty text
 * becomes a Generic error with no value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringResultMapper {
    @Suppress("DEPRECATION")
    private val label = Strings.SignalSource.value

    fun toStringResult(result: String?): SignalResult<String> {
        return if (result != null && result.isNotEmpty()) {
            SignalResult.Ok(
                label,
                result
            )
        } else {
            SignalResult.Err(
                label,
                null,
                ErrorKinds.ErrorKind.Generic
            )
        }
    }
}
