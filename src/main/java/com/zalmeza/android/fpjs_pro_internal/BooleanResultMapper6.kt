/*
 * Turns a Boolean outcome into a labelled SignalResult. A success keeps its value, and any failure
 * drops the throwable and reports ErrorKind.Generic.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper6 {

    private val label = SingletonRegistry.SingletonHarbor.value()

    @JvmStatic
    fun mapToResult(p: TypedOutcome<Boolean, Throwable>): SignalResult<Boolean> {
        return when (p) {
            is SuccessOutcome -> SignalResult.Ok(label, p.value)
            is FailureOutcome -> SignalResult.Err(label, null, ErrorKinds.ErrorKind.Generic)
        }
    }
}
