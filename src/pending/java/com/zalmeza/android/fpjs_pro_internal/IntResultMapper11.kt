package com.zalmeza.android.fpjs_pro_internal

/**
 * Every result carries the same label as title.
 */
object IntResultMapper11 {
    private val label = Strings.TitleStrings.instance.asString()

    // A network failure, directly or as the cause, maps to Network2; anything else to Generic.
    @JvmStatic
    fun toIntegerResult(outcome: Outcome2<Int, Throwable>): Result2<Int> = when (outcome) {
        is Success -> Result2.Ok(value = outcome.value, title = label)
        is Failure -> when (val err = outcome.error) {
            is NetworkException -> Result2.Err(
                kind = ErrorKinds.ErrorKind.Network2, title = label
            )
            else -> when {
                // Only the immediate cause is checked; a NetworkException nested deeper maps to
                // Generic.
                err.cause is NetworkException -> Result2.Err(
                    kind = ErrorKinds.ErrorKind.Network2, title = label
                )
                else -> Result2.Err(
                    kind = ErrorKinds.ErrorKind.Generic, title = label
                )
            }
        }
    }
}
