/*
 * Converts a filtered string-list outcome into a SignalResult under one fixed label. Success
 * passes the list through unchanged, and failure gives an error result with no value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FilteredStringsResultMapper {

    private val label = SingletonRegistry.Kind487.value()

    @JvmStatic
     fun mapStringListResult(t: TypedOutcome<List<String>, ErrorSource.FilterResult>): SignalResult<List<String>> {
        return when (t) {
            is SuccessOutcome -> SignalResult.Ok(label, t.value)
            is FailureOutcome -> {
                // Expected, Empty and NoData each map to their own error kind, and any other
                // FilterResult falls back to Generic.
                val kind = when (t.error) {
                    is ErrorSource.FilterResult.Expected -> ErrorKinds.ErrorKind.ErrorOther
                    is ErrorSource.FilterResult.Empty -> ErrorKinds.ErrorKind.ErrorSpecific
                    is ErrorSource.FilterResult.NoData -> ErrorKinds.ErrorKind.Network2
                    else -> ErrorKinds.ErrorKind.Generic
                }
                SignalResult.Err(label, null, kind)
            }
        }
    }
}
