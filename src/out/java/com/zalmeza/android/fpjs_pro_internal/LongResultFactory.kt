/*
 * Wraps an optional Long as a string signal result under the long source name.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LongResultFactory {

    private val sourceName: String = SingletonRegistry.SingletonLongSource.value()

    @JvmStatic
    fun fromLong(value: Long?): SignalResult<String> {
        // A null input returns early as a generic error; otherwise the value becomes its decimal
        // text, so 42L gives Ok with "42".
        val valueAfter = value ?: return SignalResult.Err(
            context = sourceName,
            verboseInfo = null,
            errorKingdom = ErrorKinds.ErrorKind.Generic
        )
        return SignalResult.Ok(
            context = sourceName,
            payload = valueAfter.toString()
        )
    }

}
