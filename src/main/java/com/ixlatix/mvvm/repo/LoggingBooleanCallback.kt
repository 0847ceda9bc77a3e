/*
 * Turns an ApiErrorSubscriber result into a suspended Boolean. Any emitted value resumes with
 * true; on error, it prints the stack trace and then resumes with the ApiException.
 */
package com.ixlatix.mvvm.repo

import app.net.observer.ApiErrorSubscriber
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LoggingBooleanCallback(
    private val continuation: Continuation<Boolean>,
) : ApiErrorSubscriber<Any?>() {

    override fun onApiError(exception: ApiException) {
        exception.printStackTrace()
        continuation.resumeWithException(exception)
    }

    override fun onNext(t: Any?) {
        continuation.resume(true)
    }
}
