/*
 * Maps a TypedOutcome of PingHostHelper to a SignalResult of Int, in which a success passes its
 * state through StateCodeMapper.toCode.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object PingHostResultMapper {
    private val TAG = SingletonRegistry.SingletonHolder43.value()
    fun TypedOutcome<PingHostHelper, Throwable>.toIntResult(): SignalResult<Int> {
        return when (this) {
            is SuccessOutcome -> {
                SignalResult.Ok(TAG, StateCodeMapper.toCode(this.value))
            }
            is FailureOutcome -> {
                val cause = error
                // Every failure maps to Generic whatever its exception, so this mapper never
                // reports Network2.
                SignalResult.Err(
                    TAG,
                    null,
                    ErrorKinds.ErrorKind.Generic
                )
            }
        }
    }
}
