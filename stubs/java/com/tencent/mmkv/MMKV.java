/*
 * Stand-in for MMKV (com.tencent:mmkv): the served AAR keeps its store in a native library built
 * for Android devices, which the JVM host can't load. Same calls, kept in the app's
 * SharedPreferences file "mmkv.default"; only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;

    private SharedPreferences preferences;

    /** Remembers the app's context. */
    public static void initialize(Context appContext) {
        if (appContext != null) context = appContext;
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return new MMKV();
    }

    /** Opened on first use, so initialize may come after defaultMMKV. */
    private SharedPreferences prefs() {
        if (preferences == null) preferences = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        return preferences;
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }
}
