package com.zalmeza.android.fpjs_pro_internal

object ResultMapper3 {
    /**
     * The tag is read once when the object is first used. Success and failure results share it.
     */
    private val tag = SingletonRegistry.Teak.key()

    @JvmStatic
    fun mapResult(
        result: Outcome<List<Measurement>, ResultState>
    ): Result<List<Map<String, Any>>> {
        return when (result) {
            is SuccessOutcome -> {
                Result.Ok(
                    tag,
                    result.value.map { measure ->
                        mapOf(
                            SingletonRegistry.Ebony.key() to measure.label(),
                            SingletonRegistry.Balsa.key() to measure.isSystemEnabled(),
                            SingletonRegistry.Xfer.key() to measure.name(),
                            SingletonRegistry.Linden.key() to measure.timestamp(),
                        )
                    }
                )
            }
            is Failure -> {
                // This when has no else branch, so a new ResultState value will not compile until
                // it is mapped here.
                val kind = when (result.error) {
                    ResultState.ClosedState -> ErrorKinds.ErrorKind.Network2
                    ResultState.ReadyState -> ErrorKinds.ErrorKind.ErrorOther
                    ResultState.FailedState -> ErrorKinds.ErrorKind.ErrorSpecific
                    ResultState.PendingState -> ErrorKinds.ErrorKind.Generic
                }
                // A failure carries no payload, only the tag and the mapped error kind.
                Result.Err(tag, null, kind)
            }
        }
    }
}
