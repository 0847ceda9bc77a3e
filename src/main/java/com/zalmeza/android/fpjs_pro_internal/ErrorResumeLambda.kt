/*
 * Failure callback that wraps an Error in a FingerprintException and resumes a waiting coroutine
 * with it. Any other callback holding the same resumedFlag competes for it, and only the first
 * caller to flip it resumes.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintException
import com.lanmelix.android.FingerprintResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class ErrorResumeLambda(
    private val resumedFlag: AtomicBoolean,
    private val continuation: Continuation<FingerprintResponse>,
) : Function1<Error, Unit> {

    override fun invoke(error: Error): Unit = onFailure(error)
    private fun onFailure(error: Error) {
        // Resumes only if nothing has resumed or cancelled the continuation yet
        if (resumedFlag.compareAndSet(false, true)) {
            // A continuation may be resumed only once, which the flag check above guards.
            continuation.resumeWithException(FingerprintException(error))
        }
    }
}
