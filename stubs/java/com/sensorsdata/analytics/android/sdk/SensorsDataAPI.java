/* Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics, refused by the registry): nothing is collected or sent; only the members the app calls. */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import org.json.JSONObject;

public final class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    /** No visitor id is made, since nothing is tracked. */
    public String getDistinctId() {
        return "";
    }

    /** No user has logged in to the analytics service. */
    public String getLoginId() {
        return null;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void showUpX5WebView(Object webView, boolean enableVerify) {
    }

    public void ignoreView(View view) {
    }
}
