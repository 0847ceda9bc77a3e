/*
 * Maps a nullable Long to a SignalResult labelled with a registry tag: a non-null value becomes Ok
 * with its decimal string, and null becomes a Generic Err with a null payload.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongStringResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder25.value()
    fun Long?.toStringResult(): SignalResult<String> {
        return when {
            else -> {
                this?.let { value: Long -> SignalResult.Ok(label = TAG, payload = value.toString()) } ?: SignalResult.Err(label = TAG, payload = null, errorKind = ErrorKinds.ErrorKind.Generic)
            }
        }
    }
}
