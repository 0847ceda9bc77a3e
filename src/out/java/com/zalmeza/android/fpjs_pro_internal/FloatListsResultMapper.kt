/*
 * Maps a FloatListHolder to a SignalResult built from its second list, tagged with
 * SingletonHolder15's value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FloatListsResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder15.value()
    fun FloatListHolder.toFloatListsResult(): SignalResult<List<List<Float>>> {
        return when {
            // Only a non-empty list becomes Ok, and an empty one yields a Generic Err with a null
            // payload.
            second.isNotEmpty() -> {
                SignalResult.Ok(label = TAG, payload = second)
            }
            else -> {
                SignalResult.Err(label = TAG, payload = null, errorKind = ErrorKinds.ErrorKind.Generic)
            }
        }
    }
}
