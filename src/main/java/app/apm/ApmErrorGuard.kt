package app.apm

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

// Turns APM off once its own code has failed too often.
internal object ApmErrorGuard {
    private const val MAX = 10
    private val errorCount = AtomicInteger(0)

    @Volatile
    var isDisabled = false
        private set

    fun report(t: Throwable) {
        Log.w("ObApm", "apm internal error", t)
        // The tenth failure disables APM for the rest of the process; the count never resets.
        if (errorCount.incrementAndGet() >= MAX) {
            isDisabled = true
        }
    }
}
