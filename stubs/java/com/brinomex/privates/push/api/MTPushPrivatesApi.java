/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server, so nothing is registered or received; only the members the app calls. */
package com.brinomex.privates.push.api;

import android.content.Context;

public final class MTPushPrivatesApi {
    private MTPushPrivatesApi() {
    }

    public static void setCollectControl(MTPushCollectControl control) {
    }

    public static void init(Context context) {
    }

    public static void reportNotificationClicked(Context context, String messageId, byte platform, String platformMessageId) {
    }
}
