/*
 * Bridges an ApiErrorSubscriber result into a suspended Boolean: any emitted value resumes the
 * coroutine with true, and an ApiException resumes it with that exception.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BooleanResumeCallback(
    private val continuation: Continuation<Boolean>,
) : ApiErrorSubscriber<Any?>() {

    override fun onApiError(exception: ApiException) {
        continuation.resumeWithException(exception)
    }

    override fun onNext(t: Any?) {
        // The emitted value itself is ignored.
        continuation.resume(true)
    }
}
