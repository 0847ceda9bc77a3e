/*
 * Builds a parameter object from a banner entity and passes it to AnalyticsFacade under one fixed
 * event key for clicks and another for impressions.
 */
package com.ixlatix.app.home.banner

import app.analytics.AnalyticsFacade
import android.content.Context
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.mvp.model.entity.CustomAdViewsInfo

object BannerAnalytics {

    fun reportClick(context: Context, bannerData: CustomAdViewsInfo) {
        val params = AnalyticsBusinessEventParams()
        params.eventName = "首页Banner点击"
        // Only the click event carries the activity id.
        params.activityId = bannerData.activityId
        params.itemName = bannerData.name
        // The numeric id is sent as a string.
        params.id = bannerData.id.toString()
        params.url = bannerData.url
        AnalyticsFacade.track("App_Home_Banner_Click", params)
    }

    fun reportShow(context: Context, bannerData: CustomAdViewsInfo) {
        val params = AnalyticsBusinessEventParams()
        params.eventName = "首页Banner展示"
        params.itemName = bannerData.name
        params.id = bannerData.id.toString()
        params.url = bannerData.url
        AnalyticsFacade.track("App_Home_Banner_Show", params)
    }
}
