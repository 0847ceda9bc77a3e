/*
 * Wraps the gaid string as a signal result, returning a generic error when it is null or empty.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ChartColors {

    private val tag = Strings.ErrorTagGaid.value

    fun toResult(gaid: String?): SignalResult<String> =
        if (gaid.isNullOrEmpty()) {
            SignalResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        } else {
            SignalResult.Ok(tag, gaid)
        }
}
