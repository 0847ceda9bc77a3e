package com.zalmeza.android.fpjs_pro_internal

internal object NullableIntMapper {
    private val tag = SingletonRegistry.SingletonCustom.value()
    fun mapNullableInt(value: Int?): Result2<Int> {
        // Null is the only failure case here and maps to Generic.
        return if (value == null) {
            Result2.Err(tag, null, ErrorKinds.ErrorKind.Generic)
        } else {
            Result2.Ok(tag, value)
        }
    }
}
