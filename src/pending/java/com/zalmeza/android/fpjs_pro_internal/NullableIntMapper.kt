package com.zalmeza.android.fpjs_pro_internal

object NullableIntMapper {
    private val tag = SingletonRegistry.SingletonCustom.instance.label()
    fun mapNullableInt(value: Int?): CollectResult<Int> {
        // Null is the only failure case here and maps to Generic.
        return if (value == null) {
            CollectResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        } else {
            CollectResult.Ok(tag, value)
        }
    }
}
