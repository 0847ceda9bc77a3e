/*
 * Builds analytics records for app lifecycle events and screen routes. Each record is taken from
 * LogPool, filled in, echoed to the local log under the AppLifecycleLogUtil tag and flushed
 * straight away through LogReporter. Lifecycle and background records carry the API host as domain
 * and the event name plus the message as info. Route records carry only the screen name, under the
 * Route key.
 */
package com.ixlatix.app.utils

import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.mvp.model.api.Api
import logger.Logs
import app.analytics.core.LogPool
import app.analytics.logging.LogReporter

/**
 * 应用生命周期与路由埋点上报。
 */
object AppLifecycleLogger {

    @JvmStatic
    fun reportLifecycle(event: AppLifecycleEvent, msg: String) {
        // Source is LIFECYCLE here, as in reportBackground. Both tag background events
        // with the key "UserStay".
        val info = LogPool.obtain(TopicType.NORMAL, SourceType.LIFECYCLE)
        info.setSuccess(true)
        info.setDomain(TextUtil.getHostSafely(Api.getBaseUrl()))
        info.setLevel(Level.INFO)
        info.setInfo("${event.event} $msg")
        // Only BACKGROUND gets the UserStay key, so reportLifecycle(BACKGROUND, msg) produces the
        // same record as reportBackground(msg). Other events get no key from this method.
        if (event == AppLifecycleEvent.BACKGROUND) {
            info.setKey("UserStay")
        }
        Logs.tag("AppLifecycleLogUtil").log("reportLifeCycle $info")
        LogReporter.getInstance().flush(info)
    }

    @JvmStatic
    fun reportBackground(msg: String) {
        val info = LogPool.obtain(TopicType.NORMAL, SourceType.LIFECYCLE)
        info.setSuccess(true)
        info.setDomain(TextUtil.getHostSafely(Api.getBaseUrl()))
        info.setLevel(Level.INFO)
        info.setInfo("${AppLifecycleEvent.BACKGROUND.event} $msg")
        info.setKey("UserStay")
        Logs.tag("AppLifecycleLogUtil").log("reportLifeCycleBackground $info")
        LogReporter.getInstance().flush(info)
    }

    /**
     * 按 tab 索引记录路由。
     */
    @JvmStatic
    fun reportRouteIndex(index: Int) {
        // Indices 0 to 4 map to the five tab screen names. Any other index, such as -1 or 5, gives
        // an empty name and returns without reporting.
        val name = when (index) {
            0 -> "HomePageFragment"
            1 -> "MarketFragment"
            2 -> "SpotFragment"
            3 -> "ContractFragmentV2"
            4 -> "AssetsFragment"
            else -> ""
        }
        if (name.isEmpty()) return
        reportRoute(name)
    }

    @JvmStatic
    fun reportRoute(name: String) {
        // Unlike the lifecycle reports, route records set no domain.
        val info = LogPool.obtain(TopicType.NORMAL, SourceType.USER_ROUTER)
        info.setSuccess(true)
        info.setLevel(Level.INFO)
        info.setKey("Route")
        info.setInfo(name)
        Logs.tag("AppLifecycleLogUtil").log("reportRouter $info")
        LogReporter.getInstance().flush(info)
    }
}
