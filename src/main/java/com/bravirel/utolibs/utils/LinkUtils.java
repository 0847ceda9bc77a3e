package com.bravirel.utolibs.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells web links from app routes and relative paths.
 */
public class LinkUtils {

    /**
     * True for an http or https link with a host, e.g. "https://www.example.com/invite".
     */
    public static boolean isAppLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && !TextUtils.isEmpty(uri.getHost());
    }
}
