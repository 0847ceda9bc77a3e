package com.zalmeza.android.fpjs_pro_internal

internal object LongResultMapper {
    private val label = Strings.LabelKey.value
    /**
     * Null maps to a generic error; any other value to its decimal text.
     */
    internal fun toResult(value: Long?): Result2<String> {
        return when (value) {
            null -> Result2.Err(label, null, ErrorKinds.ErrorKind.Generic)
            else -> Result2.Ok(label, value.toString())
        }
    }
}
