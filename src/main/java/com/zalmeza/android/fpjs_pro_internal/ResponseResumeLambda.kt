/*
 * Success callback that resumes a waiting coroutine with the FingerprintResponse it receives. A
 * later call, or one after another callback has already set resumedFlag, returns without resuming.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.FingerprintResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResponseResumeLambda(
    private val resumedFlag: AtomicBoolean,
    private val continuation: Continuation<FingerprintResponse>,
) : Function1<FingerprintResponse, Unit> {

    override fun invoke(response: FingerprintResponse): Unit = onSuccess(response)
    private fun onSuccess(response: FingerprintResponse) {
        // Resumes only if nothing has resumed or cancelled the continuation yet
        if (resumedFlag.compareAndSet(false, true)) {
            // A continuation accepts only one resume, so the flag check above must come first.
            continuation.resume(response)
        }
    }
}
