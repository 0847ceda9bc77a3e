/*
 * Turns a root/fd detection count outcome into an Int signal result under the count key,
 * classifying failures by their own type or their direct cause.
 */
package com.zalmeza.android.fpjs_pro_internal

public object IntResultMapper {

    private val errorKey: String = SingletonRegistry.CountResultKey.value()

    public fun mapIntResult(p: Outcome2<RootFdDetectionCounts, Throwable>): SignalResult<Int> {
        return when (p) {
            is SuccessOutcome -> {
                val counts = p.value
                val args = arrayOf<Any?>(counts)
                // Four Schedule2.next() values are drawn in order: first, second and third, then
                // one inline; dispatch receives them in a shuffled order.
                val first = Schedule2.next()
                val second = Schedule2.next()
                val third = Schedule2.next()
                SignalResult.Ok(
                    errorKey,
                    RootFdDetectionCounts.dispatch(
                        second,
                        1457716187,
                        Schedule2.next(),
                        -1457716187,
                        first,
                        third,
                        args
                    ) as Int
                )
            }
            is FailureOutcome -> {
                SignalResult.Err(errorKey, null, classifyError(p.value))
            }
        }
    }

    private fun classifyError(e: Throwable): ErrorKinds.ErrorKind {
        val cause = e.cause
        return when {
            // Only the exception and its immediate cause are checked, network first: a
            // TimeoutError wrapping a NetworkError maps to Network2.
            e is NetworkError || cause is NetworkError -> ErrorKinds.ErrorKind.Network2
            e is TimeoutError || cause is TimeoutError -> ErrorKinds.ErrorKind.ErrorSpecific
            else -> ErrorKinds.ErrorKind.Generic
        }
    }
}
