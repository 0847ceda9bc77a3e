/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.common;

import android.content.Context;

public final class LocaleSettings {
    private LocaleSettings() {
    }

    /** No language has been set for push, so the caller uses the device language. */
    public static String getLanguage(Context context) {
        return null;
    }
}
