package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.ErrorKinds.ErrorKind

internal object NullableLongResultMapper {

    @JvmStatic
    fun toResult(value: Long?): Result2<String> = when (value) {
        // A null input is reported as a Generic error; otherwise, the decimal string.
        null -> Result2.Err(key, null, ErrorKinds.ErrorKind.Generic)
        else -> Result2.Ok(key, value.toString())
    }


    private val key = ResultKey.NullableLongResult.keyName()
}
