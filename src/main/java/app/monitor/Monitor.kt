/*
 * Central entry point for app performance monitoring: it records a process start time and, on one
 * accepted initialize call in the main process, registers screen tracking and starts launch,
 * page-load, memory and frame monitors, each picked by its own random sample. A separate network
 * sample sets the flag behind isEnabled, which also reads false whenever ApmErrorGuard is
 * disabled. Events pass through report to the registered EventReporter on ApmHandler. Throwables
 * raised inside initialize go to ApmErrorGuard instead of propagating.
 */
package app.monitor

import android.app.Application
import android.os.Build
import android.os.SystemClock
import app.apm.ApmErrorGuard
import app.apm.ApmHandler
import app.apm.ScreenTracker
import app.pageload.PageLoadTracker
import fps.WindowMonitor
import monitor.MemoryReporter
import network.metrics.MetricsEventListenerFactory
import network.metrics.NetworkMetricsInterceptor
import startup.timing.LaunchTimeReporter
import okhttp3.OkHttpClient
import java.io.File

object Monitor {
    /**
     * Zero means markStart has not run yet; after that the first value is kept.
     */
    @Volatile private var startTimeMs = 0L

    /**
     * Null until initialize accepts a config, and report drops events while it is null.
     */
    @Volatile private var reporter: EventReporter? = null

    @Volatile private var enabled = false

    @Volatile private var pageMonitor: PageLoadTracker? = null

    @Volatile private var windowMonitor: WindowMonitor? = null

    /**
     * Set before the config and process checks, so a disabled config or a secondary process still
     * uses up the single initialization.
     */
    private var initialized = false

    private val defaultMapper: PageNameMapper = IdentityPageNameMapper()

    private class IdentityPageNameMapper : PageNameMapper {
        override fun map(pagePath: String): String = pagePath
    }
    val startTime: Long get() = startTimeMs
    val isEnabled: Boolean get() = enabled && !ApmErrorGuard.isDisabled

    fun markStart() {
        if (startTimeMs == 0L) startTimeMs = SystemClock.uptimeMillis()
    }

    fun initialize(
        app: Application,
        config: MonitorConfig,
        reporter: EventReporter,
        pageNameMapper: PageNameMapper = defaultMapper,
        windowNameMapper: PageNameMapper = defaultMapper,
        uuid: String
    ) {
        // Returning here leaves initialized false, so a later call can still initialize.
        if (ApmErrorGuard.isDisabled) return
        try {
            if (initialized) return
            initialized = true
            if (!config.enable || !isMainProcess(app)) return
            this.reporter = reporter

            ScreenTracker.register(app)

            val inUuidList = config.uuidList.contains(uuid)
            // Each feature rolls its own sample, and a uuid listed in config.uuidList turns every
            // feature on.
            if (shouldSample(config.launchSample) || inUuidList) {
                LaunchTimeReporter(config).register()
            }
            if (shouldSample(config.pageLoadSample) || inUuidList) {
                PageLoadTracker(config, pageNameMapper).also {
                    it.register()
                    pageMonitor = it
                }
            }
            if (shouldSample(config.memorySample) || inUuidList) {
                MemoryReporter(app, config, pageNameMapper).register()
            }
            if (shouldSample(config.fpsSample) || inUuidList) {
                WindowMonitor(config, windowNameMapper).also {
                    it.start()
                    windowMonitor = it
                }
            }
            enabled = shouldSample(config.netSample) || inUuidList
        } catch (t: Throwable) {
            ApmErrorGuard.report(t)
        }
    }

    fun addNetworkHooks(builder: OkHttpClient.Builder) {
        // Adds both hooks whatever the sampling outcome; this method does not consult isEnabled
        // itself.
        builder.addInterceptor(NetworkMetricsInterceptor())
        builder.eventListenerFactory(MetricsEventListenerFactory())
    }

    fun report(event: MonitorEvent) {
        // Read once into a local so the posted lambda holds a non-null reporter.
        val target = reporter ?: return
        ApmHandler.post { target.report(event) }
    }

    private fun isMainProcess(app: Application): Boolean {
        val processName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                readProcessName()
            }
        // An empty or unreadable process name counts as the main process.
        return processName.isEmpty() || processName == app.packageName
    }

    private fun readProcessName(): String {
        return runCatching {
            // trim drops trailing NUL bytes from cmdline, because NUL sorts below ' '.
            File("/proc/self/cmdline").readText().trim { it <= ' ' }
        }.getOrDefault("")
    }

    private fun shouldSample(sample: Double): Boolean {
        // Math.random is in [0, 1), so a rate of 0.02 passes about 2% of calls, 0 never passes and
        // 1 always passes.
        return Math.random() < sample
    }
}
