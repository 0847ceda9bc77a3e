package com.zalmeza.android.fpjs_pro_internal

object LongToStringMapper {
    private val label = Strings.LabelStrings.instance.asString()

    @JvmStatic
    fun toStringResult(l: Long?): Result2<String> {
        // Null yields a Generic error without a throwable; other values format in decimal.
        if (l == null) return Result2.Err(
            throwable = null, kind = ErrorKinds.ErrorKind.Generic, title = label
        )
        return Result2.Ok(value = l.toString(), title = label)
    }
}
