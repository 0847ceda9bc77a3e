/*
 * Completes a suspended Unit call on success, ignoring the returned string, or makes the caller
 * throw an ApiException built from the error code and message.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.exception.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UpdateFeaturesCallback constructor(private val continuation: Continuation<Unit>) :
    DataListener<String?> {
    override fun onNext(value: String?) {
        continuation.resume(Unit)
    }

    override fun onError(code: Int, msg: String?) {
        continuation.resumeWithException(ApiException(ApiResponse<Any>().apply {
            setCode(code)
            setMessageText(msg ?: "")
        }))
    }
}
