/*
 * Converts a boolean check outcome into a labelled result, and turns the failure reason into an
 * error kind.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper2 {
    @Suppress("DEPRECATION")
    private val label = Strings.SignalSource2.value

    fun toBooleanResult(result: SignalResult<Boolean, NetworkChecker.PidHolder>): SignalResult<Boolean> {
        // A success passes the boolean through unchanged under this mapper's label.
        return when (result) {
            is SuccessOutcome -> SignalResult.Ok(label, result.value)
            is FailureOutcome ->
                SignalResult.Err(
                    label,
                    errorKind = null,
                    status = when (result.value) {
                        // A missing permission maps to Network2, and an unknown failure maps to
                        // Generic.
                        NetworkChecker.PidHolder.NoPermission -> ErrorKinds.ErrorKind.Network2
                        NetworkChecker.PidHolder.Unknown -> ErrorKinds.ErrorKind.Generic
                    }
                )
        }
    }
}
