/*
 * Hands out one Handler bound to the main looper. It is created on the first getHandler call and
 * reused afterwards.
 */
package com.ixlatix.app.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object MainHandler {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls share one Handler.
     */
    private val mainHandlerLazy = lazy { createMainHandler() }

    private val backgroundHandlerLazy = lazy { createBackgroundHandler() }

    @JvmStatic
    fun getHandler(): Handler {
        return mainHandlerLazy.value
    }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    private fun createBackgroundHandler(): Handler {
        val thread = HandlerThread("OBHandler-NoMain")
        thread.start()
        val looper = thread.looper
        return Handler(looper)
    }
}
