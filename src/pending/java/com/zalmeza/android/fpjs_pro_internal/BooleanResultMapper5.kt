package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BooleanSource.FetchError

internal object BooleanResultMapper5 {

    private val tag = SignalName.BooleanFlag.key
    /**
     * A failure carries no value; its status depends only on the FetchError subtype, with Network
     * reported as a timeout.
     */
    fun mapToBooleanResult(p: Result2<Boolean, FetchError>): Signal<Boolean> {
        return when (p) {
            is Success -> Signal.SignalSuccess(tag, p.value)
            is Failure -> {
                val error = p.error
                Signal.SignalFailure(
                    tag, null, status = when (error) {
                        is FetchError.Kind -> StatusCode.ErrorStatus.ErrorSpecific
                        is FetchError.Network -> StatusCode.ErrorStatus.ErrorTimeout
                        is FetchError.Other -> StatusCode.ErrorStatus.ErrorOther
                        else -> StatusCode.ErrorStatus.ErrorUnknown
                    }
                )
            }
        }
    }
}
