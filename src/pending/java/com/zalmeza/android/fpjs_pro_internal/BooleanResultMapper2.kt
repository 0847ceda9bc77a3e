package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper2 {
    @Suppress("DEPRECATION")
    private val label = INJECTOR.injectSignalSource2()()

    /**
     * Every failure yields a null error, so only the status tells causes apart. The when has no
     * else branch, so each new PidHolder case needs a mapping here.
     */
    fun toBooleanResult(result: Result2<Boolean, NetworkChecker.PidHolder>): Signal<Boolean> {
        return when (result) {
            is Success -> Signal.SignalSuccess(label, result.value)
            is Failure ->
                Signal.SignalFailure(
                    label,
                    error = null,
                    status = when (result.value) {
                        NetworkChecker.PidHolder.NoPermission -> StatusCode.ErrorStatus.ErrorTimeout
                        NetworkChecker.PidHolder.Unknown -> StatusCode.ErrorStatus.ErrorUnknown
                    }
                )
        }
    }
}
