package com.zalmeza.android.fpjs_pro_internal

object IntResultMapper3 {
    /**
     * Read once, when the object is first used.
     */
    private val categoryTag: String = SingletonRegistry.SingletonJuniper.instance.label()

    /**
     * Every failure maps to ErrorUnknown with a null value, whatever the error.
     */
    fun map(result: Result<Int, Throwable>): Signal<Int> {
        return when (result) {
            is Success -> SignalSuccess(
                rippleLabel = categoryTag,
                value = result.value
            )
            is Failure -> SignalFailure(
                rippleLabel = categoryTag,
                value = null,
                errorStatus = ErrorStatus.ErrorUnknown
            )
        }
    }
}
