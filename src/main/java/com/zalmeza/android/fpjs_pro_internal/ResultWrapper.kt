package com.zalmeza.android.fpjs_pro_internal

/**
 * Turns a kotlin.Result into an [TypedOutcome]: its value, or the throwable it holds.
 */
internal object ResultWrapper {
    @JvmStatic
    @JvmName("wrap")
    fun <T> wrap(result: Result<T>): TypedOutcome<T, Throwable> =
        result.fold({ SuccessOutcome(it) }, { FailureOutcome(it) })
}
