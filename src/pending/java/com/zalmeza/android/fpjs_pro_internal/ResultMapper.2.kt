package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper {

    private val logTag = SingletonRegistry.SingletonFjord.label()

    @JvmStatic
    fun mapResult(result: Outcome2<SessionData.Snapshot, Throwable>): Result2<Int> {
        return when (result) {
            is SuccessOutcome -> {
                Result2.Ok(
                    logTag = logTag,
                    value = result.value.sessionCount()
                )
            }

            is FailureOutcome -> {

                Result2.Err(
                    logTag = logTag,
                    cause = null,
                    errorCode = ErrorKinds.ErrorKind.Generic
                )
            }
        }
    }
}
