/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.core.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MTCorePrivatesApi {
    private MTCorePrivatesApi() {
    }

    public static void configDebugMode(Context context, boolean debug) {
    }

    /** This installation's registration id: made on the first call and kept on the device. */
    public static String getRegistrationId(Context context) {
        SharedPreferences store = context.getSharedPreferences("mt_core", Context.MODE_PRIVATE);
        String id = store.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
