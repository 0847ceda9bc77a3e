package com.bravirel.utolibs.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Which links are kept out of the in-app web page.
 */
public class AccountLimitConfig {

    /**
     * True for a link with a scheme other than http or https (tel:, mailto:, another app's scheme),
     * which a web page can't show.
     */
    public static boolean isExcludedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
