package com.zalmeza.android.fpjs_pro_internal

internal object SdkEnabledResultMapper {

    private val tag = Strings.ErrorTagSdkState.value

    /**
     * A false value is still Ok; only a failed read becomes a Generic error.
     */
    fun toResult(isSdkEnabled: Outcome2<Boolean, Throwable>): Result2<Boolean> =
        when (isSdkEnabled) {
            is SuccessOutcome -> Result2.Ok(tag, isSdkEnabled.value)
            is FailureOutcome -> Result2.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        }
}
