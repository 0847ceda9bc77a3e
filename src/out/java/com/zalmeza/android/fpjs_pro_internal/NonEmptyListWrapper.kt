/*
 * Wraps the values of a FloatVectors as Ok when there is at least one inner list, and as a Generic
 * Err otherwise. Inner lists may themselves be empty.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NonEmptyListWrapper {
    private val logTag = W29288.kf_2.g.setPivotYN16904()

    @JvmStatic
    fun wrapNonEmpty(listWithMetadata: FloatVectors): SignalResult<List<List<Float>>> =
        if (listWithMetadata.values.isEmpty()) {
            SignalResult.Err(
                logTag,
                null,
                ErrorKinds.ErrorKind.Generic
            )
        } else {
            SignalResult.Ok(logTag, listWithMetadata.values)
        }
}
