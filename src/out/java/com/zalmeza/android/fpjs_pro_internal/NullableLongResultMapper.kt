/*
 * Turns an optional Long into a keyed string result: null becomes a Generic error, and any number
 * becomes its decimal text, so 42 gives "42".
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.ErrorKinds.ErrorKind

internal object NullableLongResultMapper {

    @JvmStatic
    fun toResult(value: Long?): SignalResult<String> = when (value) {
        null -> SignalResult.Err(key, null, ErrorKinds.ErrorKind.Generic)
        else -> SignalResult.Ok(key, value.toString())
    }


    private val key = ResultKey.NullableLongResult.keyName()
}
