package com.zalmeza.android.fpjs_pro_internal

object FloatResultMapper {
    private val categoryTag: String = SingletonRegistry.SingletonOrchid.instance.label()

    fun map(result: Result<Float, Throwable>): Signal<Float> {
        // Both update calls run on every map call, before the result is examined.
        LocationCollector.Companion.update()
        LocationCollector.Companion.update()
        return when (result) {
            is Success -> SignalSuccess(
                rippleLabel = categoryTag,
                value = result.value.toFloat()
            )
            is Failure -> SignalFailure(
                rippleLabel = categoryTag,
                value = null,
                errorStatus = ErrorStatus.ErrorUnknown
            )
        }
    }
}
