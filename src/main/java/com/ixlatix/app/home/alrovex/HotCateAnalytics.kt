/*
 * Sends analytics events for the popular-sectors home card through one shared instance. Each event
 * name and its label come from the private HotTrack enum, while extra fields travel as a JSON
 * string in customInfo.
 */
package com.ixlatix.app.home.alrovex

import app.analytics.AnalyticsFacade
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import org.json.JSONObject

class HotCateAnalytics {

    enum class ButtonNames(val value: String) {
        HEADER("header"),
        BUBBLE("bubble")
    }

    enum class StyleType(val value: String) {
        LARGE("large"),
        SMALL("small")
    }

    /**
     * Pairs the tracked event identifier with the readable label placed in eventName.
     */
    private enum class HotTrack(val event: String, val eventName: String) {
        APP_HOTSECTOR_CARD_VIEW(
            event = "App_HotSector_Card_View",
            eventName = "首页热门板块曝光"
        ),
        APP_HOTSECTOR_CARD_CLICK(
            event = "App_HotSector_Card_Click",
            eventName = "首页热门板块点击"
        )
    }

    fun trackCardView() {
        AnalyticsFacade.track(HotTrack.APP_HOTSECTOR_CARD_VIEW.event, AnalyticsBusinessEventParams().apply {
            // The view event carries no extra fields, so customInfo is the empty JSON object "{}".
            customInfo = JSONObject().toString()
            eventName = HotTrack.APP_HOTSECTOR_CARD_VIEW.eventName
        })
    }

    /**
     * Serializes the button kind, the sector name and the style as lowercase enum values; header
     * clicks pass an empty sector name.
     */
    fun trackCardClick(buttonName: ButtonNames, sectorName: String, styleType: StyleType) {
        AnalyticsFacade.track(
            HotTrack.APP_HOTSECTOR_CARD_CLICK.event,
            AnalyticsBusinessEventParams().apply {
                customInfo = JSONObject().apply {
                    put("buttonName", buttonName.value)
                    put("sectorName", sectorName)
                    put("styleType", styleType.value)
                }.toString()
                eventName = HotTrack.APP_HOTSECTOR_CARD_CLICK.eventName
            }
        )
    }

    companion object {
        /**
         * Built eagerly with the companion object, so getInstance always returns this same object.
         */
        private val instance = HotCateAnalytics()
        fun getInstance(): HotCateAnalytics {
            return instance
        }
    }

}
