package com.zalmeza.android.fpjs_pro_internal

/**
 * The two cases of [TypedOutcome]: a value, or the error that took its place.
 */
internal class SuccessOutcome<out V>(val value: V) : TypedOutcome<V, Nothing>()

internal class FailureOutcome<out E>(val error: E) : TypedOutcome<Nothing, E>()

internal fun <T> Result<T>.toOutcome(): TypedOutcome<T, Throwable> = ResultWrapper.wrap(this)

/**
 * Scope of [binding]: bind() gives a success's value, or ends the block with that failure.
 */
internal class OutcomeBinding<E> {
    internal class Stop(val error: Any?) : RuntimeException(null, null, false, false)

    fun <V> TypedOutcome<V, E>.bind(): V = when (this) {
        is SuccessOutcome -> value
        is FailureOutcome -> throw Stop(error)
    }
}

/**
 * Runs the block; the first failed bind() becomes the outcome, else the block's value does.
 */
internal inline fun <V, E> binding(block: OutcomeBinding<E>.() -> V): TypedOutcome<V, E> = try {
    SuccessOutcome(OutcomeBinding<E>().block())
} catch (e: OutcomeBinding.Stop) {
    @Suppress("UNCHECKED_CAST")
    FailureOutcome(e.error as E)
}
