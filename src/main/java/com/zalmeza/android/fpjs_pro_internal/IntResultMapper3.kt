/*
 * Maps an Int outcome to a SignalResult labelled with a tag read once from SingletonJuniper when
 * the object is first initialized. Success carries the value, while any failure becomes Generic
 * with a null payload and the error is never inspected.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper3 {
    private val categoryTag: String = SingletonRegistry.SingletonJuniper.value()

    fun map(result: TypedOutcome<Int, Throwable>): SignalResult<Int> {
        return when (result) {
            is SuccessOutcome -> SignalResult.Ok(
                label = categoryTag,
                payload = result.value
            )
            is FailureOutcome -> SignalResult.Err(
                label = categoryTag,
                payload = null,
                errorKind = ErrorKinds.ErrorKind.Generic
            )
        }
    }
}
