package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The failure of a block that did not finish within its time.
 */
internal class ExecutionTimeoutException : Exception()

private const val SAFE_TIMEOUT_MS = 1000L

private val safeExecutor = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "fp-safe").apply { isDaemon = true }
}

/**
 * Runs the block on a worker thread and waits for it at most SAFE_TIMEOUT_MS: its value, or what
 * it threw, or an ExecutionTimeoutException, becomes the outcome. A block that runs late is
 * interrupted.
 */
internal fun <T> setPivotYN16904(block: (SafeWithTimeoutProContext) -> T): TypedOutcome<T, Throwable> {
    val future = safeExecutor.submit<T> { block(SafeWithTimeoutProContext) }
    return try {
        SuccessOutcome(future.get(SAFE_TIMEOUT_MS, TimeUnit.MILLISECONDS))
    } catch (e: TimeoutException) {
        future.cancel(true)
        FailureOutcome(ExecutionTimeoutException())
    } catch (e: ExecutionException) {
        FailureOutcome(e.cause ?: e)
    }
}
