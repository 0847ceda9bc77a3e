/*
 * Wraps a nullable Int as a signal result tagged from SingletonCustom: null becomes a Generic
 * error, and any other value succeeds.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NullableIntMapper {
    private val tag = SingletonRegistry.SingletonCustom.value()
    fun mapNullableInt(value: Int?): SignalResult<Int> {
        return if (value == null) {
            SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
        } else {
            SignalResult.Ok(tag, value)
        }
    }
}
