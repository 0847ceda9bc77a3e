package com.zalmeza.android.fpjs_pro_internal

internal object ChartColors {

    private val tag = Strings.ErrorTagGaid.value

    /**
     * Null and empty both map to Generic; a whitespace-only value still passes as Ok.
     */
    fun toResult(gaid: String?): Result2<String> =
        if (gaid.isNullOrEmpty()) {
            Result2.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        } else {
            Result2.Ok(tag, gaid)
        }
}
