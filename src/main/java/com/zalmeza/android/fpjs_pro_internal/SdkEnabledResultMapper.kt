/*
 * Converts the outcome of reading whether the SDK is enabled into a signal result: the boolean
 * passes through on success, and any failure becomes a generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SdkEnabledResultMapper {

    private val tag = Strings.ErrorTagSdkState.value

    fun toResult(isSdkEnabled: TypedOutcome<Boolean, Throwable>): SignalResult<Boolean> =
        when (isSdkEnabled) {
            is SuccessOutcome -> SignalResult.Ok(tag, isSdkEnabled.value)
            is FailureOutcome -> SignalResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        }
}
