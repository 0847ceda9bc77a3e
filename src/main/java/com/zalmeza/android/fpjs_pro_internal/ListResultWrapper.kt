/*
 * Wraps a string list in an Ok SignalResult without any check, so an empty list is also Ok.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ListResultWrapper {

    private val logTag = W29288.v_2.g.setPivotYN16904()

    @JvmStatic
    fun wrapList(value: List<String>): SignalResult<List<String>> =
        SignalResult.Ok(logTag, value)
}
