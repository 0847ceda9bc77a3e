/*
 * Converts a Float-or-Throwable outcome into a SignalResult that always carries one fixed label.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FloatResultMapper {
    /**
     * Read once when the object is first used, then shared by every Ok and Err result.
     */
    private val categoryTag: String = SingletonRegistry.SingletonOrchid.value()

    fun map(result: Outcome2<Float, Throwable>): SignalResult<Float> {
        // Both update calls run on every map call, before the result is examined.
        LocationCollector.Companion.update()
        LocationCollector.Companion.update()
        // The Throwable is dropped, so every failure gives the same Err; success 2.5f gives Ok
        // with payload 2.5f.
        return when (result) {
            is SuccessOutcome -> SignalResult.Ok(
                label = categoryTag,
                payload = result.value.toFloat()
            )
            is FailureOutcome -> SignalResult.Err(
                label = categoryTag,
                payload = null,
                errorKind = ErrorKinds.ErrorKind.Generic
            )
        }
    }
}
