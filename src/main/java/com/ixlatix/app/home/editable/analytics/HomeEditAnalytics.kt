/*
 * Sends home edit-mode analytics events. Each track method packs its arguments into a JSON string
 * and stores it as customInfo on a new AnalyticsBusinessEventParams, together with the enum's
 * display name. It then hands the params to AnalyticsFacade.track under the enum's event id. The
 * helper functions turn module ids and sizes into the short keys used in those payloads, such as
 * the layout snapshot built by joinEditableKeys.
 */
package com.ixlatix.app.home.editable.analytics

import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import app.analytics.AnalyticsFacade
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.Region

import org.json.JSONObject

object HomeEditAnalytics {
    /**
     * Each entry pairs the event id sent to the tracker with a readable event name, and the entry
     * names equal their event ids.
     */
    private enum class HomeTrack(val event: String, val eventName: String) {
        App_HomeEdit_Guide_Click("App_HomeEdit_Guide_Click", "首页编辑引导气泡交互点击"),
        App_HomeEdit_Entrance_Click("App_HomeEdit_Entrance_Click", "首页编辑入口点击"),
        App_HomeEdit_Widget_Click("App_HomeEdit_Widget_Click", "编辑页小组件操作点击"),
        App_HomeEdit_Result_Click("App_HomeEdit_Result_Click", "首页编辑结果点击")
    }

    /**
     * Only three module ids have analytics names, and every other id maps to an empty string.
     */
    fun moduleIdName(id: String): String {
        return when (id) {
            "RANKING" -> "rankList"
            "HOT_SECTOR" -> "hotSector"
            "FEAR_GREED" -> "fearGreed"
            else -> ""
        }
    }

    fun analyticsId(id: String): String {
        return moduleIdName(id)
    }

    /**
     * Every size other than LARGE reports as small.
     */
    fun sizeType(size: CardSize): String {
        return if (size == CardSize.LARGE) "large" else "small"
    }

    /**
     * Example: a RANKING module of size LARGE gives rankList_large, while an id without an
     * analytics name gives _small or _large.
     */
    private fun moduleKey(item: HomeModule): String {
        return "${moduleIdName(item.id)}_${sizeType(item.size)}"
    }

    fun trackGuideClick(bubbleText: String, actionType: String) {
        val track = HomeTrack.App_HomeEdit_Guide_Click
        val customInfo = JSONObject().apply {
            put("bubbleText", bubbleText)
            put("actionType", actionType)
        }.toString()
        AnalyticsFacade.track(
            track.event,
            AnalyticsBusinessEventParams().apply {
                this.customInfo = customInfo
                eventName = track.eventName
            }
        )
    }

    fun trackEntranceClick(source: String, initialWidgetCount: Int) {
        val track = HomeTrack.App_HomeEdit_Entrance_Click
        val customInfo = JSONObject().apply {
            put("source", source)
            put("initialWidgetCount", initialWidgetCount)
        }.toString()
        AnalyticsFacade.track(
            track.event,
            AnalyticsBusinessEventParams().apply {
                this.customInfo = customInfo
                eventName = track.eventName
            }
        )
    }

    fun trackWidgetClick(widgetId: String, actionType: String, sizeType: String) {
        val track = HomeTrack.App_HomeEdit_Widget_Click
        val customInfo = JSONObject().apply {
            put("widgetId", widgetId)
            put("actionType", actionType)
            put("sizeType", sizeType)
        }.toString()
        AnalyticsFacade.track(
            track.event,
            AnalyticsBusinessEventParams().apply {
                this.customInfo = customInfo
                eventName = track.eventName
            }
        )
    }

    fun trackResult(
        buttonName: String,
        isReordered: Boolean,
        finalWidgetCount: Int,
        layoutSnapshot: String
    ) {
        val track = HomeTrack.App_HomeEdit_Result_Click
        // JSONObject.put keeps the value types, so the flag and the count appear as a JSON boolean
        // and number, not as strings.
        val customInfo = JSONObject().apply {
            put("buttonName", buttonName)
            put("isReordered", isReordered)
            put("finalWidgetCount", finalWidgetCount)
            put("layoutSnapshot", layoutSnapshot)
        }.toString()
        AnalyticsFacade.track(
            track.event,
            AnalyticsBusinessEventParams().apply {
                this.customInfo = customInfo
                eventName = track.eventName
            }
        )
    }

    /**
     * Only modules in the EDITABLE region are kept, in list order. Example: RANKING large followed
     * by FEAR_GREED small gives rankList_large,fearGreed_small, and an empty list gives an empty
     * string.
     */
    fun joinEditableKeys(items: List<HomeModule>): String {
        return items.filter { it.region == Region.EDITABLE }
            .joinToString(",") { moduleKey(it) }
    }
}
