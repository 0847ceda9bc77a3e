/*
 * Turns an outcome into a string SignalResult tagged with one source name. A success whose
 * dispatched string is null is reported the same way as a failure: as a Generic error with no
 * value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ViewCacheStore {
    private val sourceName = SingletonRegistry.ViewCacheSource.value()

    @JvmStatic
    fun toSignal(
        p: Outcome2<StringSource.Companion, Throwable>
    ): SignalResult<String> = when (p) {
        is SuccessOutcome -> {
            // The string is resolved through the dispatcher, with the success value as the only argument.
            val args = arrayOf<Any?>(p.value)
            val firstSeed = AccountLimitConfig.Companion.next()
            // The cast to String? throws if dispatch returns any other non-null type, and that
            // exception leaves toSignal.
            val r = StringSource.Companion.dispatch(
                args,
                AccountLimitConfig.Companion.next(),
                -817678416,
                AccountLimitConfig.Companion.next(),
                firstSeed,
                817678416,
                AccountLimitConfig.Companion.next()
            ) as String?
            r?.let { v ->
                SignalResult.Ok(sourceName, v)
            } ?: SignalResult.Err(
                sourceName,
                null,
                ErrorKinds.ErrorKind.Generic
            )
        }

        is FailureOutcome -> SignalResult.Err(sourceName, null, ErrorKinds.ErrorKind.Generic)
    }

}
