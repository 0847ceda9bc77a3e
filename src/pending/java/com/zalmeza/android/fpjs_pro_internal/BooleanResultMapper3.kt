package com.zalmeza.android.fpjs_pro_internal

object BooleanResultMapper3 {
    private val tag = ResultTags.SingletonHolder17.pivotName()

    @JvmStatic
    fun mapResult(p: Boolean?): Result2<Boolean> = if (p == null) {
        Result2.Err(tag, null, ErrorKinds.ErrorKind.Generic)
    } else {
        Result2.Ok(tag, p)
    }
}
