/*
 * Gives static access to one private SharedPreferences file. Every getter and setter goes through
 * prefs, which falls back to the context from AppContext when handed null. Writes use apply, so
 * the in-memory value changes at once and the disk write happens in the background. Objects are
 * turned into JSON with one shared Gson and stored as strings, so putObject, putMap and putList
 * write the same kind of entry that getString and getObject read.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.context.AppContext;

import java.lang.reflect.Type;

/**
 * The app's key-value settings, kept in one SharedPreferences file. Objects are stored as JSON.
 */
public final class PreferenceStore {

    private static final String FILE_NAME = "app_preferences";
    private static final String KEY_FIRST_LAUNCH = "SF_FIRST_LAUNCH_FLAG";
    /**
     * Gson instances are thread-safe, so one instance is shared by every call.
     */
    private static final Gson GSON = new Gson();

    private PreferenceStore() {
    }

    /** Opens the file once at start so later reads don't wait for the disk. */
    public static void initialize(Context context) {
        // The returned instance is discarded; the call only makes the platform load and cache the
        // file.
        prefs(context);
    }

    /** A null context (an adapter's, before its first view) reads the app's file. */
    private static SharedPreferences prefs(Context context) {
        if (context == null) {
            context = AppContext.get();
        }
        // Any context of the app gets the same file by name. The application context is preferred
        // when it exists. A null context combined with a null AppContext.get() would throw
        // NullPointerException here.
        return (context.getApplicationContext() != null ? context.getApplicationContext() : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void remove(Context context, String key) {
        // Removing an absent key changes nothing.
        prefs(context).edit().remove(key).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean isEnabled(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean isFlagSet(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        // If a key was written as another type, the SharedPreferences getter throws
        // ClassCastException instead of returning defValue.
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getString(Context context, String key) {
        // Here an absent key reads as the empty string, not null. Only the three-argument form
        // with a null default can tell an absent key apart from a stored one.
        return getString(context, key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static String getStringValue(Context context, String key) {
        return getString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getFirstLaunchFlag(Context context) {
        // The flag is kept as a string under its own key, so it reads as empty until
        // setFirstLaunchFlag is first called.
        return getString(context, KEY_FIRST_LAUNCH);
    }

    public static void setFirstLaunchFlag(Context context, String value) {
        putString(context, KEY_FIRST_LAUNCH, value);
    }

    /** The stored JSON read as the given type; null when the key holds nothing. */
    public static <T> T getObject(Context context, String key, Type type) {
        // The null default tells an absent key from a stored one. With a type such as a
        // TypeToken's getType(), generic lists and maps keep their element types, which a raw
        // Class would lose.
        String json = getString(context, key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putObject(Context context, String key, Object value) {
        // Any value Gson can serialise works here; a null value is written as the JSON text null.
        putString(context, key, GSON.toJson(value));
    }

    public static void putMap(Context context, String key, Object map) {
        putObject(context, key, map);
    }

    public static void putList(Context context, String key, Object list) {
        putObject(context, key, list);
    }
}
