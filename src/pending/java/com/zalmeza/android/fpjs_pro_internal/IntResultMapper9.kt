package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper9 {
    /**
     * The key is read once, on first use of this object, and shared by every signal.
     */
    private val key = SingletonAnchor.instance.cacheKey()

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
