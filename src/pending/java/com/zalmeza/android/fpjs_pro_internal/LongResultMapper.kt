package com.zalmeza.android.fpjs_pro_internal

internal object LongResultMapper {
    private val label = StringKeys.LabelKey.value()
    /**
     * Null maps to a generic error; any other value to its decimal text.
     */
    internal fun toResult(value: Long?): Result<String> {
        return when (value) {
            null -> Result.Err(label, null, SignalError.Reason.Generic)
            else -> Result.Ok(label, value.toString())
        }
    }
}
