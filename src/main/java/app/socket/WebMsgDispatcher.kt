/*
 * Runs posted runnables one at a time, in order, on a dedicated HandlerThread named after
 * threadName.
 */
package app.socket

import android.os.Handler
import android.os.HandlerThread

class WebMsgDispatcher(private val threadName: String) {

    /**
     * The thread is started only on the first post or postDelayed. Kotlin's default synchronized
     * lazy keeps concurrent first calls from starting more than one thread.
     */
    private val handlerLazy: Lazy<Handler> = lazy { createHandler() }

    private val handler: Handler by handlerLazy

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    private fun createHandler(): Handler {
        val handlerThread = HandlerThread("WebMsgDispatchThread-$threadName")
        handlerThread.start()
        return Handler(handlerThread.looper)
    }
}
