package com.ixlatix.app.futures

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.FrameMetrics
import android.view.Window
import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import app.analytics.logging.LogInfo
import app.analytics.logging.LogReporter
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.api.Api
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FuturesPageMemoryMonitor(
    private val scope: CoroutineScope,
    private val pageName: String,
    private val window: Window
) {
    /** Counts accumulated since the last FPS sample — reset on every read. */
    private class FrameStats(
        val totalFrames: Int,
        val slowFrames: Int,
        val frozenFrames: Int,
        val elapsedMs: Long
    )

    /** Point-in-time memory snapshot from Runtime. */
    private class MemoryUsage(val usedBytes: Long, val maxBytes: Long, val percent: Double)

    /** Drives both memory sampling and FPS sampling in one repeating coroutine. */
    private var job: Job? = null

    /** Stops reporting memory warnings after this count is reached. */
    private var memoryWarnCount = 0

    /** Stops reporting FPS warnings after this count is reached. */
    private var fpsWarnCount = 0

    // === Frame observer ===
    // Uses Window.OnFrameMetricsAvailableListener on a background thread.
    private var frameThread: HandlerThread? = null
    private var listening = false
    private var totalFrames = 0
    private var slowFrames = 0
    private var frozenFrames = 0
    private var windowStartMs = 0L
    private var refreshRate = 60
    private var frameBudgetNs = 16_666_666L
    private val lock = Any()

    /** Records each frame's duration from the Android Frame Metrics API (API 24+). */
    private val frameListener = Window.OnFrameMetricsAvailableListener { _, frameMetrics, _ ->
        recordFrameDuration(frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION))
    }

    /** True when the Android version supports the Frame Metrics API. */
    private fun canObserveFrames(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && window.windowManager != null
    }

    /** Builds the diagnostic payload string for FPS/jank data. */
    private fun formatFrameStats(stats: FrameStats): String {
        val elapsedSeconds = stats.elapsedMs / 1000.0
        // Average FPS over the elapsed window; guard against division by zero.
        val fps = if (elapsedSeconds <= 0.0) 0.0 else stats.totalFrames / elapsedSeconds

        return String.format(
            Locale.US,
            "fps=%.2f,refresh=%d,slow=%d,total=%d,frozen=%d",
            fps,
            refreshRate,
            stats.slowFrames,
            stats.totalFrames,
            stats.frozenFrames
        )
    }

    /** Builds the diagnostic payload string for memory usage. */
    private fun formatMemoryUsage(usage: MemoryUsage): String {
        val usedMb = usage.usedBytes / (1024.0 * 1024.0)
        val maxMb = usage.maxBytes / (1024.0 * 1024.0)
        return String.format(Locale.US, "percent=%.2f%%,used=%.2fMB,max=%.2fMB", usage.percent, usedMb, maxMb)
    }

    /** Config switch that enables the whole monitor (memory and FPS). */
    private fun isMemoryLogEnabled(): Boolean {
        return AppConfigs.getCommonConfig().isFuturesPageMemoryLogEnable()
    }

    /** True when enough frames exist AND at least one is frozen or most are slow. */
    private fun shouldReportFrames(stats: FrameStats): Boolean {
        // Windows with fewer than 24 frames or shorter than 1 second are never reported.
        if (stats.totalFrames < 24 || stats.elapsedMs < 1_000) {
            return false
        }

        val hasFrozenFrame = stats.frozenFrames > 0
        // With 13 slow frames out of 24, the ratio is about 0.54 and a report is sent. With 12 out
        // of 24 the ratio is exactly 0.5, which does not count.
        val hasTooManySlowFrames = stats.slowFrames.toDouble() / stats.totalFrames > 0.5
        return hasFrozenFrame || hasTooManySlowFrames
    }

    /** Memory and FPS each need 5 warnings before the monitor stops itself. */
    private fun isWarningLimitReached(): Boolean {
        return memoryWarnCount >= 5 && fpsWarnCount >= 5
    }

    /**
     * Classifies a frame by its rendering time.
     * "Slow" = longer than one frame budget.
     * "Frozen" = at least 700 ms.
     */
    private fun recordFrameDuration(durationNanos: Long) {
        // The listener runs on the frame thread while snapshots run in the coroutine. The shared
        // lock keeps increments from landing between the read and the reset.
        synchronized(lock) {
            totalFrames++
            if (durationNanos > frameBudgetNs) {
                slowFrames++
            }
            // A frame of 700 ms or more is always above the budget, so it is counted as both slow
            // and frozen.
            if (durationNanos >= 700_000_000L) {
                frozenFrames++
            }
        }
    }

    /** Snapshot of current process heap usage. */
    private fun readMemoryUsage(): MemoryUsage {
        val runtime = Runtime.getRuntime()
        val maxBytes = runtime.maxMemory()
        val usedBytes = (runtime.totalMemory() - runtime.freeMemory()).coerceAtLeast(0)
        if (maxBytes <= 0) {
            return MemoryUsage(usedBytes, maxBytes, 0.0)
        }

        // With 300 MB used of a 400 MB max the result is 75.0, which is not above the 75 threshold
        // in checkMemory.
        return MemoryUsage(usedBytes, maxBytes, usedBytes * 100.0 / maxBytes)
    }

    /** Best-effort display refresh rate: modern devices use the window display, older ones use default display. */
    private fun readRefreshRate(): Int {
        val rate = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> window.context.display?.refreshRate
            else -> @Suppress("DEPRECATION") window.windowManager?.defaultDisplay?.refreshRate
        }
        // Falls back to 60 when the display is unknown or reports a non-positive rate. A rate of
        // 59.94 rounds to 60.
        return if (rate == null || rate <= 0f) 60 else Math.round(rate)
    }

    /** Sends one diagnostic log entry (called only after thresholds are exceeded). */
    private fun sendDiagnostic(message: String) {
        val logInfo: LogInfo = LogInfo(TopicType.DIAGNOSTIC, SourceType.DiagnosticLog)
        logInfo.setLevel(Level.WARNING)
        logInfo.setSuccess(true)
        logInfo.setDomain(TextUtil.getHostSafely(Api.getBaseUrl()))
        logInfo.setKey(pageName)
        // Info contains FPS or memory depending on which sampler called this.
        logInfo.setInfo(message)
        LogReporter.getInstance().flush(logInfo)
    }

    /** Samples FPS every 5 seconds. Stops after 5 jank warnings. */
    private fun sampleFps() {
        if (fpsWarnCount >= 5) {
            return
        }

        val stats = snapshotFrameStats()
        if (!shouldReportFrames(stats)) {
            return
        }

        sendDiagnostic(formatFrameStats(stats))
        fpsWarnCount++
        if (fpsWarnCount >= 5) {
            // Only the frame listener stops here. Memory sampling keeps running until its own
            // count reaches 5.
            stopFrameMonitor()
        }
    }

    /** Samples memory every 5 seconds. Stops after 5 warnings above 75% heap. */
    private fun checkMemory() {
        if (memoryWarnCount >= 5) {
            return
        }

        val usage = readMemoryUsage()
        if (usage.percent > 75.0) {
            sendDiagnostic(formatMemoryUsage(usage))
            memoryWarnCount++
        }
    }

    /** Registers the frame listener on a background thread. */
    private fun startFrameMonitor() {
        if (!canObserveFrames()) {
            return
        }

        val thread = HandlerThread("futures-page-frame")
        thread.start()
        frameThread = thread
        // Frame metrics callbacks arrive on this handler's thread, not the main thread.
        window.addOnFrameMetricsAvailableListener(frameListener, Handler(thread.getLooper()))
        listening = true
    }

    /** Unregisters the frame listener and cleans up the background thread. */
    private fun stopFrameMonitor() {
        // stop() calls this even when nothing was registered, so removal only happens after a
        // successful add.
        if (listening && canObserveFrames()) {
            window.removeOnFrameMetricsAvailableListener(frameListener)
        }
        listening = false
        frameThread?.quitSafely()
        frameThread = null
    }

    /** Reads and resets frame counters atomically. Returns stats since last call. */
    private fun snapshotFrameStats(): FrameStats {
        synchronized(lock) {
            val stats = FrameStats(
                totalFrames = totalFrames,
                slowFrames = slowFrames,
                frozenFrames = frozenFrames,
                elapsedMs = SystemClock.uptimeMillis() - windowStartMs
            )
            totalFrames = 0
            slowFrames = 0
            frozenFrames = 0
            // The window start is reset together with the counters, so the next elapsedMs covers
            // exactly the frames counted after it.
            windowStartMs = SystemClock.uptimeMillis()
            return stats
        }
    }

    /**
     * Starts the monitor if the config switch allows it.
     */
    fun start() {
        // Stopping first means a repeated start() leaves only one coroutine, one listener and one
        // frame thread.
        stop()
        if (!isMemoryLogEnabled()) {
            return
        }

        memoryWarnCount = 0
        fpsWarnCount = 0
        refreshRate = readRefreshRate()
        // Per-frame budget in nanoseconds: 60 Hz gives 16_666_666 ns and 120 Hz gives 8_333_333
        // ns. The coerceAtLeast(1) keeps the division from being by zero.
        frameBudgetNs = 1_000_000_000L / refreshRate.coerceAtLeast(1)
        // The result is discarded. This call only zeroes the counters and moves windowStartMs to
        // now, so the first sample covers only frames seen after start.
        snapshotFrameStats()
        startFrameMonitor()
        job = scope.launch {
            while (isActive && !isWarningLimitReached()) {
                // The config is checked again on every pass, so turning it off ends the loop and
                // releases the frame listener at the next tick.
                if (!isMemoryLogEnabled()) {
                    stopFrameMonitor()
                    return@launch
                }

                checkMemory()
                sampleFps()

                // Checking again after sampling lets a limit reached in this pass end the loop
                // without waiting another 5 seconds.
                if (!isActive || isWarningLimitReached()) {
                    stopFrameMonitor()
                    return@launch
                }
                delay(5.seconds)
            }
        }
    }

    /** Cancels the monitor coroutine and frame listener. */
    fun stop() {
        job?.cancel()
        job = null
        stopFrameMonitor()
    }
}
