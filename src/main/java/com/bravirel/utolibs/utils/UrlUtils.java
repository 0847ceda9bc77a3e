package com.bravirel.utolibs.utils;

/**
 * URL checks.
 */
public class UrlUtils {

    /**
     * True for a whole web address rather than a path on the app's own domain.
     */
    public static boolean isFullUrl(String url) {
        return LinkUtils.isAppLink(url);
    }
}
