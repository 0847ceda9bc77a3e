package com.zalmeza.android.fpjs_pro_internal

internal object LongToStringResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder26.value()
    fun Long?.toStringResult(): Result2<String> {
        return when {
            else -> {
                // A null receiver yields a Generic error; otherwise decimal text, e.g. -42L
                // becomes "-42".
                this?.let { value: Long ->
                    Result2.Ok(label = TAG, payload = value.toString())
                } ?: Result2.Err(label = TAG, payload = null, errorKind = ErrorKinds.ErrorKind.Generic)
            }
        }
    }
}
