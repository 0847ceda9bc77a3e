package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BooleanSource.FetchError

internal object BooleanResultMapper5 {

    private val tag = Strings.BooleanFlag.value
    /**
     * A failure carries no value; its status depends only on the FetchError subtype, with Network
     * reported as a timeout.
     */
    fun mapToBooleanResult(p: Result2<Boolean, FetchError>): Result2<Boolean> {
        return when (p) {
            is SuccessOutcome -> Result2.Ok(tag, p.value)
            is FailureOutcome -> {
                val error = p.error
                Result2.Err(
                    tag, null, status = when (error) {
                        is FetchError.Kind -> ErrorKinds.ErrorKind.ErrorSpecific
                        is FetchError.Network -> ErrorKinds.ErrorKind.Network2
                        is FetchError.Other -> ErrorKinds.ErrorKind.ErrorOther
                        else -> ErrorKinds.ErrorKind.Generic
                    }
                )
            }
        }
    }
}
