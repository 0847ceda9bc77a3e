/*
 * Measures launch as the time from Monitor.startTime to the first draw after the first activity
 * resumes, and reports it once as a "Launch" monitor event. register attaches it to ScreenTracker.
 * onActivityCreated can turn reporting off, and onActivityFirstResumed schedules the draw
 * callback. The skipReport and reported flags stop every later measurement.
 */
package startup.timing

import android.app.Activity
import android.os.Debug
import androidx.fragment.app.Fragment
import app.apm.DrawTimer
import app.apm.ScreenTracker
import app.apm.ScreenTracker.ScreenListener
import app.monitor.Monitor
import app.monitor.MonitorConfig
import app.monitor.MonitorEvent

class LaunchTimeReporter(private val config: MonitorConfig) : ScreenListener {

    private val startUptimeMs: Long = Monitor.startTime

    private var skipReport = false

    private var reported = false
    fun register() {
        // A start time of zero or less gives no usable baseline, so no listener is added.
        if (startUptimeMs <= 0) return
        ScreenTracker.addListener(this)
    }


    override fun onActivityFirstResumed(activity: Activity) {
        if (skipReport || reported) return

        DrawTimer.onNextDraw(activity.window.decorView) { uptimeMs ->
            reportLaunchIfReady(uptimeMs)
        }
    }

    override fun onActivityCreated(activity: Activity, uptimeMs: Long) {
        if (skipReport || reported) return

        if (Debug.isDebuggerConnected()) return

        val gapMs = uptimeMs - startUptimeMs

        // Example: with a threshold of 5000 ms, an activity created 6000 ms after start turns
        // reporting off for good.
        if (gapMs > config.launchValidThresholdMs) {
            skipReport = true
            return
        }

    }

    private fun reportLaunchIfReady(uptimeMs: Long) {
        if (skipReport || reported) return

        // This flag is set before the range check, so an out-of-range value still ends reporting.
        reported = true

        val launchMs = uptimeMs - startUptimeMs

        reportLaunch(launchMs)
    }

    private fun reportLaunch(launchLcpMs: Long) {
        // Only values from 1 to 10000 ms are sent; a value of 12000 is dropped.
        if (launchLcpMs <= 0 || launchLcpMs > 10_000L) return

        Monitor.report(
            MonitorEvent(
                "Launch",
                mapOf(
                    "launchLCP" to launchLcpMs.toString()
                )
            )
        )
    }

    companion object
}
