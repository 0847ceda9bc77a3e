/*
 * Converts the fingerprint outcome, a map of string keys to long arrays, into a signal result. On
 * failure, only the error and its direct cause are checked for NetworkError.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FingerprintResultMapper {

    private val tag = Strings.ErrorTagFingerprintObtain.value

    fun toResult(fingerprintResult: Outcome2<Map<String, Array<Long>>, Throwable>): SignalResult<Map<String, Array<Long>>> =
        when (fingerprintResult) {
            is SuccessOutcome -> SignalResult.Ok(tag, fingerprintResult.value)
            is FailureOutcome -> SignalResult.Err(
                tag,
                errorKind = if (fingerprintResult.value is NetworkError || fingerprintResult.value.cause is NetworkError) {
                    // Example: a wrapper exception whose cause is a NetworkError still reports
                    // Network2.
                    ErrorKinds.ErrorKind.Network2
                } else {
                    ErrorKinds.ErrorKind.Generic
                }
            )
        }

}
