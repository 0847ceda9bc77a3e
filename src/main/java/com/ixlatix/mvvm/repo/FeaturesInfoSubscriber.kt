/*
 * Connects an ApiErrorSubscriber to a cancellable continuation. A features-info response resumes
 * the caller with that value, and an API error is thrown at the caller's suspension point through
 * resumeWithException.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.mvp.model.entity.home.FeaturesInfoResponse
import com.ixlatix.mvvm.net.exception.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FeaturesInfoSubscriber internal constructor(
    private val continuation: CancellableContinuation<FeaturesInfoResponse>,
) : ApiErrorSubscriber<FeaturesInfoResponse>() {
    override fun onApiError(e: ApiException) {
        // Here failure arrives as an exception rather than a fallback value, so the awaiting
        // caller sees the ApiException thrown.
        continuation.resumeWithException(e)
    }

    override fun onNext(t: FeaturesInfoResponse) {
        continuation.resume(t)
    }
}
