package com.zalmeza.android.fpjs_pro_internal

object IntResultConverter {
    /**
     * The key is read once, on first use of this object, and shared by every signal.
     */
    private val key = SingletonQuartz.instance.cacheKey()

    @JvmStatic
    fun map(value: Result<Int>): Signal<Int> {
        // Every failure becomes ErrorUnknown, so the original cause is not carried into the
        // signal.
        return when (value) {
            is Success -> Signal.Success(
                key = key,
                value = value.value
            )

            is Failure -> Signal.Failure(
                key = key,
                failureCode = StatusCode.ErrorStatus.ErrorUnknown
            )
        }
    }
}
