package com.zalmeza.android.fpjs_pro_internal

internal object ResultFactory {
    private val tag: String = SignalTags.Entry.booleanFlag.key()

    @JvmStatic
    fun wrapBoolean(value: Boolean?): Result2<Boolean> {
        // A null value becomes an unknown-status error under the same tag a success uses.
        return if (value == null) {
            Result2.Err(
                tag,
                null,
                ErrorKinds.ErrorKind.Generic
            )
        } else {
            Result2.Ok(
                tag,
                value
            )
        }
    }
}
