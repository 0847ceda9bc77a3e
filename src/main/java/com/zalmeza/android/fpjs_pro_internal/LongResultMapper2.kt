/*
 * Maps a nullable Long to a labelled SignalResult holding its decimal text. For example, 42
 * becomes Ok with "42", and null becomes a Generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongResultMapper2 {

    private val label = SingletonRegistry.SingletonHolder30.value()

    @JvmStatic
    fun mapLongToResult(value: Long?): SignalResult<String> {
        return if (value == null) {
            SignalResult.Err(label, null, ErrorKinds.ErrorKind.Generic)
        } else {
            SignalResult.Ok(label, value.toString())
        }
    }
}
