/*
 * Wraps an array of locales in an Android LocaleList through its constructor.
 */
package com.ixlatix.app.utils;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListUtils {

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
