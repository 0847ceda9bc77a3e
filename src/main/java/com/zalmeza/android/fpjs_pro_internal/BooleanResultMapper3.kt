/*
 * Turns a nullable Boolean into a SignalResult under one fixed tag: Ok carries the value, and null
 * becomes an Err of the Generic kind.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper3 {
    private val tag = SingletonRegistry.SingletonHolder17.value()

    @JvmStatic
    fun mapResult(p: Boolean?): SignalResult<Boolean> = if (p == null) {
        SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
    } else {
        SignalResult.Ok(tag, p)
    }
}
