/*
 * Adapts a failure callback to a coroutine by printing the throwable's stack trace and resuming
 * the continuation with false.
 */
package com.ixlatix.mvvm.repo

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 接口回调适配器
 */
internal class ErrorCallback(
    private val continuation: Continuation<Boolean>,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleFailure(p1)
    }

    fun handleFailure(e: Throwable) {
        e.printStackTrace()
        continuation.resume(false)
    }
}
