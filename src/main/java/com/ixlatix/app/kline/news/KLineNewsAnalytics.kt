/*
 * Sends four analytics events for the news carousel, tabs and list on the chart page. Each call
 * fills a new AnalyticsBusinessEventParams with a display event name, the trading pair and a type,
 * then passes it to AnalyticsFacade with a fixed event key. Click events also send the news id as
 * a string, and a list click adds the URL path. The object holds no state, so the calls are
 * independent.
 */
package com.ixlatix.app.kline.news

import app.analytics.AnalyticsFacade
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams

object KLineNewsAnalytics {
    fun trackCarouselClick(tradePair: String, type: String, newsId: Long) {
        AnalyticsFacade.track(
            "App_News_Carousel_Click",
            AnalyticsBusinessEventParams().also { params ->
                params.eventName = "K线页新闻轮播点击"
                params.symbol = tradePair
                params.type = type
                // The id is converted to a string because the params field holds text.
                params.id = newsId.toString()
            }
        )
    }

    fun trackCarouselShow(tradePair: String, type: String) {
        AnalyticsFacade.track(
            "App_News_Carousel_Show",
            AnalyticsBusinessEventParams().also { params ->
                params.eventName = "K线页新闻轮播模块曝光"
                params.symbol = tradePair
                params.type = type
            }
        )
    }

    fun trackListItemClick(tradePair: String, type: String, newsId: Long, urlPath: String) {
        AnalyticsFacade.track(
            "App_News_List_Item_Click",
            AnalyticsBusinessEventParams().also { params ->
                params.eventName = "新闻列表条目点击"
                params.symbol = tradePair
                params.type = type
                params.id = newsId.toString()
                params.url = urlPath
            }
        )
    }

    fun trackTabClick(tradePair: String, type: String) {
        AnalyticsFacade.track(
            "App_News_Tab_Click",
            AnalyticsBusinessEventParams().also { params: AnalyticsBusinessEventParams ->
                params.eventName = "K线页新闻Tab点击"
                params.symbol = tradePair
                params.type = type
            }
        )
    }
}
