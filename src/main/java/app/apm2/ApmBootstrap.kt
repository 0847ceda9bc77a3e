/*
 * Connects the app to the monitor library: init builds a MonitorConfig from the remote common
 * config, then calls Monitor.initialize with it, the event reporter, the two page path mappers and
 * the device uuid. Each event the monitor reports comes back through eventListener. The listener
 * logs it, maps its source type string to a SourceType and enqueues an INFO APM log carrying the
 * event's fields on LogReporter.
 */
package app.apm2

import android.app.Application
import android.util.Log
import app.analytics.logging.LogReporter
import app.monitor.EventReporter
import app.monitor.Monitor
import app.monitor.MonitorConfig
import app.monitor.MonitorEvent
import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.ObApmLog
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.DeviceUtils
import com.ixlatix.app.utils.LazyLogger

object ApmBootstrap {

    private val eventListener = object : EventReporter {
        override fun report(event: MonitorEvent) {
            LazyLogger.log { Log.e("apm", "ApmEvent:${event.fields}") }
            // Matching is exact and case-sensitive: "Memory" becomes APM_MEMORY, while "memory" or
            // any unlisted type yields null, so the event is dropped after the log line above.
            val sourceType = mapSourceType(event.sourceType) ?: return
            val log = ObApmLog(TopicType.APM, sourceType)
            log.setLevel(Level.INFO)
            log.setSuccess(true)
            log.fields = event.fields
            LogReporter.getInstance().enqueue(log)
        }
    }

    private fun buildApmConfig(): MonitorConfig {
        // Without a newApm or android block the monitor runs on MonitorConfig's default
        // constructor; otherwise each field is copied across, and a null uuidList becomes an empty
        // list.
        val android = AppConfigs.getCommonConfig().newApm?.android ?: return MonitorConfig()
        return MonitorConfig(
            enable = android.enable,
            launchSample = android.launchSample,
            pageLoadSample = android.pageLoadSample,
            memorySample = android.memorySample,
            fpsSample = android.fpsSample,
            netSample = android.netSample,
            memoryIntervalSec = android.memoryTimerIntervalSeconds,
            fpsFlushIntervalSec = android.fpsTimerIntervalSeconds,
            uuidList = android.uuidList.orEmpty(),
        )
    }

    private fun mapSourceType(eventSourceType: String): SourceType? = when (eventSourceType) {
        "Launch" -> SourceType.APM_LAUNCH
        "PageLoad" -> SourceType.APM_PAGE_LOAD
        "Memory" -> SourceType.APM_MEMORY
        "FPS" -> SourceType.APM_FPS
        "Net" -> SourceType.APM_NET
        else -> null
    }

    fun init(app: Application) {
        // A null device uuid is passed on as an empty string.
        Monitor.initialize(
            app = app,
            config = buildApmConfig(),
            reporter = eventListener,
            pageNameMapper = PathMappers.primaryPathMapper,
            windowNameMapper = PathMappers.secondaryPathMapper,
            uuid = DeviceUtils.getDeviceUuid(app).orEmpty()
        )
    }
}
