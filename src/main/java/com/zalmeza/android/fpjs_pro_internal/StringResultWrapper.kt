/*
 * Wraps an optional string as Ok when it has at least one character, and as a Generic Err
 * otherwise.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringResultWrapper {

    private val logTag = W29288.kd_2.g.setPivotYN16904()

    @JvmStatic
    fun wrapNonBlank(value: String?) =
        when (value.isNullOrEmpty()) {
            true -> SignalResult.Err(
                logTag,
                null as String?,
                ErrorKinds.ErrorKind.Generic
            )

            false -> SignalResult.Ok(logTag, value)
        }
}
