package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.ErrorKinds.ErrorKind

internal object ThrowableResultMapper {

    @JvmStatic
    fun toResult(outcome: Outcome2<Int, Throwable>): Result2<Int> = when (outcome) {
        is SuccessOutcome -> Result2.Ok(key, outcome.value)
        is FailureOutcome -> Result2.Err(key, null, ErrorKinds.ErrorKind.Generic)
    }


    private val key = ResultKey.ThrowableResult.keyName()
}
