/*
 * Turns an optional Long into a SignalResult holding its decimal string, and reports null as a
 * Generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongToStringMapper {
    private val label = Strings.LabelStrings.value

    @JvmStatic
    fun toStringResult(l: Long?): SignalResult<String> {
        if (l == null) return SignalResult.Err(
            payload = null, errorKind = ErrorKinds.ErrorKind.Generic, label = label
        )
        return SignalResult.Ok(payload = l.toString(), label = label)
    }
}
