/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server, so nothing is registered or received; only the members the app calls. */
package com.brinomex.privates.core.api;

import android.content.Context;

public final class MTCorePrivatesApi {
    private MTCorePrivatesApi() {
    }

    public static void configDebugMode(Context context, boolean debug) {
    }

    /** No push server registered this device. */
    public static String getRegistrationId(Context context) {
        return "";
    }
}
