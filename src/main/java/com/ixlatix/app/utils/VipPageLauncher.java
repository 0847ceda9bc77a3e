package com.ixlatix.app.utils;

import android.content.Context;

import com.ixlatix.app.webview.WebActivity;

public class VipPageLauncher {

    /**
     * Opens the URL from the common config's VIP entry in WebActivity.
     */
    public static void openVipPage(Context context) {
        WebActivity.start(context, "", AppConfigs.getCommonConfig().getVip().url);
    }
}
