package com.zalmeza.android.fpjs_pro_internal

internal object NonEmptyStringMapper {

    private val tag = Strings.ErrorTagAndroidVersion.value

    /**
     * Null and empty are both Generic errors; any other string is kept as is.
     */
    fun toResult(androidVersion: String?): Result2<String> =
        if (androidVersion.isNullOrEmpty()) {
            Result2.Err(tag, null, ErrorKinds.ErrorKind.Generic)
        } else {
            Result2.Ok(tag, androidVersion)
        }
}
