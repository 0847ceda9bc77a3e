package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper3 {
    private val tag = SingletonRegistry.SingletonHolder17.value()

    @JvmStatic
    fun mapResult(p: Boolean?): Result2<Boolean> = if (p == null) {
        Result2.Err(tag, null, ErrorKinds.ErrorKind.Generic)
    } else {
        Result2.Ok(tag, p)
    }
}
