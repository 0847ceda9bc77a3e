/*
 * Wraps the Android version string as a signal result, giving an Err with the generic kind for
 * null or empty rather than an empty Ok.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NonEmptyStringMapper {

    private val tag = Strings.ErrorTagAndroidVersion.value

    fun toResult(androidVersion: String?): SignalResult<String> =
        if (androidVersion.isNullOrEmpty()) {
            SignalResult.Err(tag, null, ErrorKinds.ErrorKind.Generic)
        } else {
            SignalResult.Ok(tag, androidVersion)
        }
}
