/*
 * Wraps a nullable Boolean in a SignalResult under one fixed tag: null becomes a Generic error,
 * and any other value becomes Ok.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultFactory {
    /**
     * Computed once, when the object is initialized, and shared by both branches.
     */
    private val tag: String = SignalTags.Entry.booleanFlag.key()

    @JvmStatic
    fun wrapBoolean(value: Boolean?): SignalResult<Boolean> {
        return if (value == null) {
            SignalResult.Err(
                tag,
                null,
                ErrorKinds.ErrorKind.Generic
            )
        } else {
            SignalResult.Ok(
                tag,
                value
            )
        }
    }
}
