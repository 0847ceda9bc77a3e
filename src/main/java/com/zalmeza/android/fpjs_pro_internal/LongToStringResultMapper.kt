package com.zalmeza.android.fpjs_pro_internal

internal object LongToStringResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder26.value()
    /**
     * Works like the other Long mapper but under its own tag, for example 42 gives Ok with payload
     * "42", while null gives an Err of kind Generic.
     */
    fun Long?.toStringResult(): SignalResult<String> {
        return when {
            else -> {
                this?.let { value: Long ->
                    SignalResult.Ok(label = TAG, payload = value.toString())
                } ?: SignalResult.Err(label = TAG, payload = null, errorKind = ErrorKinds.ErrorKind.Generic)
            }
        }
    }
}
