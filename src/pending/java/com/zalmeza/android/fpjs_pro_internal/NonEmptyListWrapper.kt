package com.zalmeza.android.fpjs_pro_internal

object NonEmptyListWrapper {
    private val logTag = W29288.kf_2.g.setPivotYN16904()

    /**
     * Only values is passed on, and an empty values list is reported as ErrorUnknown.
     */
    @JvmStatic
    fun wrapNonEmpty(listWithMetadata: FloatVectors): Result<List<List<Float>>> =
        if (listWithMetadata.values.isEmpty()) {
            Result.Err(
                logTag,
                status = StatusCode.ErrorStatus.ErrorUnknown,
                returnType = null
            )
        } else {
            Result.Ok(logTag, listWithMetadata.values)
        }
}
