package com.ixlatix.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds two static string maps for the whole process: a session map, which clearSessionCache
 * empties, and a shared map, which nothing here clears. The pair methods build the key as prefix +
 * "_" + suffix, so putSharedPairValue("a", "b", v) and putSharedValue("a_b", v) write the same
 * entry.
 */
public final class StringCache {
    private static final Map<String, String> sharedCache = new HashMap<>();
    private static final Map<String, String> sessionCache = new HashMap<>();

    public static void clearSessionCache() {
        sessionCache.clear();
    }

    public static String getSessionValue(String prefix, String suffix) {
        // A missing key returns null, and a null prefix or suffix becomes the text "null" inside
        // the key.
        return sessionCache.get(prefix + "_" + suffix);
    }

    public static String getSharedValue(String key) {
        return sharedCache.get(key);
    }

    public static String getSharedPairValue(String prefix, String suffix) {
        return sharedCache.get(prefix + "_" + suffix);
    }

    public static void putSessionValue(String prefix, String suffix, String value) {
        sessionCache.put(prefix + "_" + suffix, value);
    }

    public static void putSharedValue(String key, String value) {
        sharedCache.put(key, value);
    }

    public static void putSharedPairValue(String prefix, String suffix, String value) {
        sharedCache.put(prefix + "_" + suffix, value);
    }
}
