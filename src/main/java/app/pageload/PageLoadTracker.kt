/*
 * Measures page load time for activities and fragments, from the create callback to the first draw
 * after the first resume, using ScreenTracker events; register must be called before any events
 * arrive. Start times are kept in a WeakHashMap keyed by the page object and removed on first
 * resume, so each instance is measured at most once. A result is reported only if the cost is
 * positive, no more than 10 s, and the mapped page name is not empty.
 */
package app.pageload

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import app.apm.DrawTimer
import app.apm.ScreenTracker
import app.monitor.Monitor
import app.monitor.MonitorConfig
import app.monitor.MonitorEvent
import app.monitor.PageNameMapper
import java.util.WeakHashMap

class PageLoadTracker(
    private val config: MonitorConfig,
    private val pageNameMapper: PageNameMapper,
) : ScreenTracker.ScreenListener {

    /**
     * Weak keys mean pages destroyed before their first resume are not kept alive by this map.
     */
    private val startUptimes = WeakHashMap<Any, Long>()

    fun register() {
        ScreenTracker.addListener(this)
    }

    private fun isExcludedPage(simpleName: String): Boolean {
        return simpleName in config.pageLoadExcludes
    }

    override fun onActivityCreated(activity: Activity, uptimeMs: Long) {
        val simpleName = activity.javaClass.simpleName
        // Pages are excluded by their simple class name, so same-named classes in different
        // packages are all excluded.
        if (isExcludedPage(simpleName)) return
        startUptimes[activity] = uptimeMs
    }

    override fun onActivityFirstResumed(activity: Activity) {
        // Pages with no recorded start, because they were excluded or created before register, are
        // skipped.
        val uptime = startUptimes.remove(activity) ?: return
        val simpleName = activity.javaClass.simpleName
        DrawTimer.onNextDraw(activity.window.decorView) { drawUptime ->
            reportActivityLoad(simpleName, uptime, drawUptime)
        }
    }

    override fun onFragmentCreated(fragment: Fragment, uptimeMs: Long) {
        val simpleName = fragment.javaClass.simpleName
        if (isExcludedPage(simpleName)) return
        startUptimes[fragment] = uptimeMs
    }

    override fun onFragmentFirstResumed(fragment: Fragment) {
        val uptime = startUptimes.remove(fragment) ?: return
        // A fragment already past 10 s is dropped early, because reportPageLoad would reject the
        // result anyway.
        if (SystemClock.uptimeMillis() - uptime > 10_000L) return

        // When the fragment has no view, the activity's decor view is timed instead; if there is
        // neither, nothing is measured.
        val view = fragment.view
            ?: fragment.activity?.window?.decorView
            ?: return
        val simpleName = ScreenTracker.describeFragment(fragment)
        DrawTimer.onNextDraw(view) { drawUptime ->
            reportFragmentLoad(simpleName, uptime, drawUptime)
        }
    }

    private fun reportActivityLoad(simpleName: String, startUptime: Long, endUptime: Long) {
        val name = pageNameMapper.map(simpleName)
        // Example: created at uptime 1,000 and drawn at 1,850 gives 850 ms.
        val costMs = endUptime - startUptime
        reportPageLoad(name, "android", costMs)
    }

    private fun reportFragmentLoad(simpleName: String, startUptime: Long, endUptime: Long) {
        val name = pageNameMapper.map(simpleName)
        val costMs = endUptime - startUptime
        reportPageLoad(name, "android", costMs)
    }

    private fun reportPageLoad(pageName: String, pageType: String, costMs: Long) {
        // Only load times within (0, 10 s] are reported
        if (costMs <= 0 || costMs > 10_000L) return
        if (pageName.isEmpty()) return
        val params = mapOf(
            "pageLCP" to costMs.toString(),
            "pageName" to pageName,
            "pageType" to pageType,
        )
        Monitor.report(MonitorEvent("PageLoad", params))
    }
}
