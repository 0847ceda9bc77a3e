package com.zalmeza.android.fpjs_pro_internal

internal object LongToStringMapper {
    private val label = Strings.LabelStrings.value

    @JvmStatic
    fun toStringResult(l: Long?): Result2<String> {
        // Null yields a Generic error without a throwable; other values format in decimal.
        if (l == null) return Result2.Err(
            payload = null, errorKind = ErrorKinds.ErrorKind.Generic, label = label
        )
        return Result2.Ok(payload = l.toString(), label = label)
    }
}
