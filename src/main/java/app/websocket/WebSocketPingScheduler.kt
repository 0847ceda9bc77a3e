/*
 * Runs delayed Runnables on one dedicated background thread started at first use; cancelTask
 * removes pending posts of that task.
 */
package app.websocket

import android.os.Handler
import android.os.HandlerThread

object WebSocketPingScheduler {
    private val handler = Handler(HandlerThread("WebSocketPingThread").apply { start() }.looper)

    fun postTask(task: Runnable, delayMs: Long) {
        handler.postDelayed(task, delayMs)
    }

    fun cancelTask(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
