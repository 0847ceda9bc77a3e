/*
 * Samples the app's memory use and reports it through `Monitor` as "Memory" events. After
 * `register()`, ScreenTracker callbacks drive it. Entering the foreground starts a
 * self-rescheduling timer on ApmHandler that is tagged with the `lock` token. Leaving the
 * foreground cancels that timer by the same token. The first resume of an activity or fragment
 * posts a one-off page_visible report. A sample is dropped when the current screen path maps to an
 * empty page name.
 */
package monitor

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import androidx.fragment.app.Fragment
import app.apm.ApmHandler
import app.apm.ScreenTracker
import app.monitor.Monitor
import app.monitor.MonitorConfig
import app.monitor.MonitorEvent
import app.monitor.PageNameMapper
import java.util.Locale

/**
 * 定时采集内存指标并上报。
 *
 * 字段：usedMemory / availableMemory / totalMemory / usedRate / physicalMemory。
 *
 * 触发点：
 *  1. 前台进入 → 启动定时采集（每 [MonitorConfig.memoryIntervalSec] 秒）
 *  2. Activity / Fragment 第一次 onResumed → 投递一次上报（scene=page_visible）
 *  3. 前台退出 → 停止定时采集
 */
internal class MemoryReporter(
    private val context: Context,
    private val config: MonitorConfig,
    private val pageNameMapper: PageNameMapper,
) : ScreenTracker.ScreenListener {

    /**
     * This object is used only as a token to tag and cancel the timer posts; it is never
     * synchronized on.
     */
    private val lock = Any()

    /** 物理内存（ActivityManager.MemoryInfo.totalMem）缓存，单位 MB */
    private val physicalMemoryMb: Long by lazy { readTotalMemoryMb() }

    /** 注册到 [ScreenTracker] */
    fun register() {
        ScreenTracker.addListener(this)
    }

    /** 前台进入：起定时器段 */
    override fun onForegroundEntered() {
        startTimer()
    }

    /** 前台退出：取消定时器段 */
    override fun onForegroundExited() {
        // page_visible posts carry no token, so they are not cancelled here.
        ApmHandler.cancel(lock)
    }

    /** Fragment 第一次进入可见态 → page_visible */
    override fun onFragmentFirstResumed(fragment: Fragment) {
        scheduleVisibleReport()
    }

    /** Activity 第一次进入可见态 → page_visible */
    override fun onActivityFirstResumed(activity: Activity) {
        scheduleVisibleReport()
    }

    private fun scheduleVisibleReport() {
        // 投递到 ApmHandler 后再采集
        ApmHandler.post { reportMemory("page_visible") }
    }

    private fun startTimer() {
        // Cancelling first keeps a second foreground entry from starting a parallel timer.
        ApmHandler.cancel(lock)
        // The interval is converted from seconds to milliseconds, e.g. 30 becomes a 30_000 ms
        // delay.
        ApmHandler.postDelayed(config.memoryIntervalSec * 1000, lock) {
            reportMemory("timer")
            startTimer() // 重排下一段
        }
    }

    private fun reportMemory(scene: String) {
        val runtime = Runtime.getRuntime()
        val totalMemoryBytes = runtime.totalMemory()
        val freeMemoryBytes = runtime.freeMemory()
        val maxMemoryBytes = runtime.maxMemory()
        // Used is the heap the process has allocated minus its free part, and available is the
        // heap ceiling minus used. For example, total 64 MB, free 16 MB and max 256 MB give used
        // 48, available 208 and rate 0.1875, sent as "0.19".
        val usedMemoryBytes = totalMemoryBytes - freeMemoryBytes
        val availableMemoryBytes = maxMemoryBytes - usedMemoryBytes
        val usedRate = usedMemoryBytes.toDouble() / maxMemoryBytes.toDouble()

        // 取 PSS（单位 MB）
        val memInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memInfo)
        // totalPss is in KB and integer division turns it into MB, so usedMemory reports PSS, not
        // the heap-used figure above.
        val pssMb = memInfo.totalPss / 1024

        val pageName = pageNameMapper.map(ScreenTracker.screenPath)
        // The metrics are already collected by this point, but nothing is reported for an unmapped
        // page.
        if (pageName.isEmpty()) return

        val data = mapOf(
            "usedMemory" to pssMb.toString(),
            "availableMemory" to (availableMemoryBytes / (1024L * 1024L)).toString(),
            "totalMemory" to (maxMemoryBytes / (1024L * 1024L)).toString(),
            "usedRate" to String.format(Locale.US, "%.2f", usedRate),
            "physicalMemory" to physicalMemoryMb.toString(),
            "pageName" to pageName,
            "pageType" to "android",
            "scene" to scene,
        )
        Monitor.report(
            MonitorEvent(
                sourceType = "Memory",
                fields = data,
            )
        )
    }

    private fun readTotalMemoryMb(): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // Device RAM in bytes becomes whole MB by integer division, and the lazy field caches it
        // after the first report.
        return info.totalMem / (1024L * 1024L)
    }
}
