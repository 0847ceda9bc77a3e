/*
 * Runs posted callbacks one at a time, in posting order, on a single background HandlerThread. The
 * thread is created and started lazily. The Handler on its looper is also built lazily, and every
 * execute call on executor posts its command to that Handler's queue.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import java.util.concurrent.Executor

/**
 * Executor of callbacks
 */
internal object CallbackExecutor {

    private val callbackThreadLazy = lazy {
        HandlerThread(
            "fp-callbacks",
            Process.THREAD_PRIORITY_BACKGROUND
        ).apply {
            start()
        }
    }

    /**
     * The looper is read through requireCallbackThread. This forces the thread to be created and
     * started before the Handler is bound to it.
     */
    private val handlerLazy = lazy {
        // Start handler just in time
        Handler(
            requireCallbackThread().looper
        )
    }

    private val directExecutor = Executor { command ->
        handler.post(command)
    }


    val callbackThread: HandlerThread
        get() = callbackThreadLazy.value

    val handler: Handler
        get() = handlerLazy.value

    val executor: Executor
        get() = directExecutor

    fun requireCallbackThread(): HandlerThread {
        return callbackThread
    }

}
