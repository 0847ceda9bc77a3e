package com.zalmeza.android.fpjs_pro_internal

/**
 * Turns a kotlin.Result into an [Outcome2]: its value, or the throwable it holds.
 */
internal object ResultWrapper {
    @JvmStatic
    @JvmName("wrap")
    fun <T> wrap(result: Result<T>): Outcome2<T, Throwable> =
        result.fold({ SuccessOutcome(it) }, { FailureOutcome(it) })
}
