/*
 * Measures rendering smoothness per screen. start subscribes to foreground and activity events,
 * and entering the foreground starts a Choreographer frame loop. doFrame then counts frames and
 * the long gaps between them. A report is flushed when the interval elapses, when an activity
 * pauses and when the app leaves the foreground. Each flush resets the counters, so the next frame
 * opens a new window.
 */
package fps

import android.app.Activity
import android.view.Choreographer
import app.apm.ScreenTracker
import app.monitor.Monitor
import app.monitor.MonitorConfig
import app.monitor.MonitorEvent
import app.monitor.PageNameMapper

/**
 * Counts the frames drawn while the app is in the foreground and reports, every
 * [MonitorConfig.fpsFlushIntervalSec] seconds and when a window is left, the frame rate and the
 * frozen frames (longer than [MonitorConfig.frozenFrameThresholdMs]) of the window on screen.
 */
internal class WindowMonitor(
    private val config: MonitorConfig,
    private val windowNameMapper: PageNameMapper,
) : ScreenTracker.ScreenListener, Choreographer.FrameCallback {

    /**
     * Stops a second frame loop from being posted, and lets the loop end once the app is in the
     * background.
     */
    private var running = false
    private var startNanos = 0L
    private var lastFrameNanos = 0L
    private var frames = 0
    private var frozenFrames = 0

    fun start() {
        ScreenTracker.addListener(this)
    }

    override fun onForegroundEntered() {
        if (running) return
        running = true
        reset()
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun onForegroundExited() {
        flush()
        running = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun onActivityPaused(activity: Activity) {
        flush()
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) return
        // The first frame after a reset only marks the window start, so frames counts gaps between
        // frames; with a 700 ms threshold, an 800 ms gap adds one frozen frame.
        if (lastFrameNanos != 0L) {
            frames++
            if ((frameTimeNanos - lastFrameNanos) / 1_000_000 >= config.frozenFrameThresholdMs) frozenFrames++
        } else {
            startNanos = frameTimeNanos
        }
        lastFrameNanos = frameTimeNanos
        if ((frameTimeNanos - startNanos) / 1_000_000 >= config.fpsFlushIntervalSec * 1000) flush()
        // Reposting keeps the loop alive; the early return when not running is what ends it.
        Choreographer.getInstance().postFrameCallback(this)
    }

    private fun reset() {
        startNanos = 0L
        lastFrameNanos = 0L
        frames = 0
        frozenFrames = 0
    }

    private fun flush() {
        val elapsedMs = (lastFrameNanos - startNanos) / 1_000_000
        val pageName = windowNameMapper.map(ScreenTracker.screenPath)
        // The elapsed check avoids dividing by zero, and frames * 1000L is computed as Long.
        if (frames > 0 && elapsedMs > 0 && pageName.isNotEmpty()) {
            // For example 1,740 frames in 30,000 ms give 58 fps.
            val fields = mapOf(
                "fps" to (frames * 1000L / elapsedMs).toString(),
                "frozenFrames" to frozenFrames.toString(),
                "pageName" to pageName,
                "pageType" to "android",
            )
            Monitor.report(MonitorEvent(sourceType = "FPS", fields = fields))
        }
        reset()
    }
}
