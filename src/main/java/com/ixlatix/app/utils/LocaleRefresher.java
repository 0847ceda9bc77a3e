package com.ixlatix.app.utils;

/**
 * Reloads the language configs once the app's locale has been applied.
 */
public class LocaleRefresher {
    public static void refresh() {
        CacheUtils.refreshLanguageConfigs();
    }
}
