/*
 * Runs APM work on a single background HandlerThread that is started lazily on first use. Each
 * posted action is wrapped so that it is skipped once ApmErrorGuard has disabled APM, and any
 * throwable it raises is reported there instead of reaching the thread.
 */
package app.apm

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import androidx.core.os.HandlerCompat

internal object ApmHandler {
    private val handler: Handler by lazy {
        val thread = HandlerThread("ob-apm", Process.THREAD_PRIORITY_BACKGROUND)
            .apply { start() }
        Handler(thread.looper)
    }

    private inline fun runSafely(action: () -> Unit) {
        if (ApmErrorGuard.isDisabled) return
        try {
            action()
        } catch (t: Throwable) {
            ApmErrorGuard.report(t)
        }
    }

    fun post(action: () -> Unit) {
        handler.post { runSafely(action) }
    }

    fun postDelayed(delayMs: Long, token: Any, action: () -> Unit) {
        HandlerCompat.postDelayed(handler, { runSafely(action) }, token, delayMs)
    }

    fun cancel(token: Any) {
        handler.removeCallbacksAndMessages(token)
    }
}
