package com.ixlatix.app.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsFacade
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.mvp.ui.widget.dialog.share.ParcelableShareInfo

/**
 * Receives the app that the user picked in ShareUtils' chooser and reports the share result, as
 * BaseShareDialog does for a download.
 */
class ShareResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val shareInfo = intent.getParcelableExtra<ParcelableShareInfo>("arg_data") ?: return
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        AnalyticsFacade.track("App_PNL_Share_Result", AnalyticsBusinessEventParams().apply {
            eventName = "App_PNL_Share_Result"
            pageName = shareInfo.pageName
            symbol = shareInfo.symbol
            typeName = chosen?.packageName
        })
    }
}
