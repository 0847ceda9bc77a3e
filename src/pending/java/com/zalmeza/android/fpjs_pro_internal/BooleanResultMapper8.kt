package com.zalmeza.android.fpjs_pro_internal

object BooleanResultMapper8 {
    private val label = Strings.PrefixStrings.instance.asString()

    @JvmStatic
    fun toBooleanResult(outcome: Outcome2<Boolean, FetchResult.Outcome>): Result2<Boolean> =
        when (outcome) {
            is Success -> Result2.Ok(value = outcome.value, title = label)
            is Failure -> when (val inner = outcome.error) {
                is FetchResult.Outcome.Network -> {
                    // Every branch uses the same label as title, so only the value or kind tells
                    // outcomes apart.
                    Result2.Err(
                        kind = ErrorKinds.ErrorKind.Network2,
                        title = label
                    )
                }
                is FetchResult.Outcome.Specific -> {
                    // Outcomes that are neither Network nor Specific map to Generic.
                    Result2.Err(kind = ErrorKinds.ErrorKind.ErrorSpecific, title = label)
                }
                else -> Result2.Err(kind = ErrorKinds.ErrorKind.Generic, title = label)
            }
        }
}
