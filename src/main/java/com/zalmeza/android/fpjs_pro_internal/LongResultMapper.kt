/*
 * Wraps a nullable Long as a string signal result under one label.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongResultMapper {
    private val label = Strings.LabelKey.value
    internal fun toResult(value: Long?): SignalResult<String> {
        // Null becomes a generic error, and 42L becomes Ok with "42".
        return when (value) {
            null -> SignalResult.Err(label, null, ErrorKinds.ErrorKind.Generic)
            else -> SignalResult.Ok(label, value.toString())
        }
    }
}
