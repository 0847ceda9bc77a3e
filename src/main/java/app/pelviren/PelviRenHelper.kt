/*
 * Watches whether any backup host answers and reports changes to the log service. scheduleCheck
 * posts one check to the main thread after five seconds unless in debug mode or offline.
 * checkLinkAvailable pings every backup host, decides availability and, through lastLinkState,
 * reports only the first result and later flips. reportLinkState fills a pooled log record and
 * flushes it.
 */
package app.pelviren

import android.os.Handler
import android.os.Looper
import app.analytics.core.LogPool
import app.analytics.logging.LogReporter
import app.log.AppLog
import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.HttpHelper
import com.ixlatix.app.utils.HostLatencyTester
import com.ixlatix.mvp.model.api.Api

/**
 * 线路监控与上报帮助类
 */
object PelviRenHelper {

    private val handler = Handler(Looper.getMainLooper())

    // <0初始状态
    // 0无可用线路
    // ！0有可用线路
    private var lastLinkState = -1

    /**
     * 定时检查
     */
    @JvmStatic
    fun scheduleCheck() {
        if (AppSession.isDebugMode()) {
            // 调试模式不检查
            return
        }
        if (!HttpHelper.isNetworkAvailable(AppSession.getAppContext())) {
            // 网络不可用不检查
            return
        }

        // One check per call; nothing here reschedules, so callers decide when to check again.
        handler.postDelayed({
            checkLinkAvailable()
        }, (5 * 1000).toLong())
    }

    /**
     * 检查线路可用性
     */
    private fun checkLinkAvailable() {
        AppLog.tag("PelviRenHelper").log("checkLinkAvailableInner")

        val hosts = AppConfigs.getBackupHostList()
        val pingHostHelper = HostLatencyTester()
        pingHostHelper.startPingAll(hosts, 20000) { it ->
            // 去掉超时结果
            val availableHostDelayMap: MutableMap<String?, Any?> = LinkedHashMap()
            for (entry in it.entries) {
                if ((entry.value as Number).toLong() == 100000L) continue

                availableHostDelayMap.put(entry.key, entry.value)
            }

            // 没有可用域名则代表线路不可用
            val linkAvailable = availableHostDelayMap.isNotEmpty()

            // pickBestHost gets the full map, timed-out entries included; if the result has no
            // Long entry the delay becomes -1.
            val topHost = pingHostHelper.pickBestHost(it)
            val topHostDelay = (it.get(topHost) as Long?) ?: -1L

            // Example: results available, available, unavailable report only the first and third
            // checks, leaving lastLinkState at 0.
            if (lastLinkState == -1) {
                // 首次
                reportLinkState(linkAvailable, hosts, topHost, topHostDelay)
                lastLinkState = if (linkAvailable) 1 else 0
            } else {
                // 排除首次,剩下排除相同状态
                if (lastLinkState != if (linkAvailable) 1 else 0) {
                    reportLinkState(linkAvailable, hosts, topHost, topHostDelay)
                    lastLinkState = if (linkAvailable) 1 else 0
                }
            }

            AppLog.tag("PelviRenHelper").log("checkLinkAvailableInner linkAvailableState = ${lastLinkState}")

        }
    }

    /**
     * 上报线路状态
     */
    private fun reportLinkState(
        isLinkAvailable: Boolean,
        availableHostList: List<String>,
        topHost: String?,
        topHostDelay: Long
    ) {
        AppLog.tag("PelviRenHelper").log("doReport isLinkAvailable = ${isLinkAvailable}")

        val info = LogPool.obtain(
            TopicType.NORMAL,
            SourceType.LINK_MONITOR
        )
        info.level = if (isLinkAvailable) Level.INFO else Level.ERROR
        info.isSuccess = isLinkAvailable

        val s = StringBuilder()
        // Joins every host passed in, including timed-out ones, so a, b, c becomes "a,b,c".
        availableHostList.forEachIndexed { index, s1 ->
            s.append(s1)
            if (index != availableHostList.size - 1) {
                s.append(",")
            }
        }
        info.info = s.toString()

        // Only an available link records best host and delay in key, e.g. host h at 120 gives
        // "h,120"; otherwise key stays as LogPool.obtain returned it.
        when (isLinkAvailable) {
            true -> {
                info.key = "$topHost,$topHostDelay"
            }
            false -> {}
        }
        // 当前线路
        info.domain = Api.getBaseUrl()


        LogReporter.getInstance().flush(info)
    }


}
