/*
 * Wraps app.store.KeyValueStore and adds a Gson layer for objects. put picks the typed store call
 * from the value's runtime class and writes anything else as JSON, and get(key, type) reads the
 * string back and parses it. Most other methods pass straight through to the wrapped store. init
 * only calls MMKV.initialize and does not touch the wrapped store.
 */
package app.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

/**
 * The app's key-value cache over a persistent store: plain values as they are, other objects as
 * JSON. A value that does not parse back reads as absent.
 */
public class KeyValueStore {
    private final app.store.KeyValueStore store;
    private final Gson gson = new Gson();

    public KeyValueStore(app.store.KeyValueStore store) {
        this.store = store;
    }

    public void init(Context context) {
        MMKV.initialize(context);
    }

    public boolean put(String key, Object value) {
        // Checked in this order: Boolean, Integer, Long, then null or String. Anything else goes
        // to putObject, so a Double 1.5 is stored as the JSON text "1.5".
        if (value instanceof Boolean) {
            return store.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            return store.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            return store.putLong(key, (Long) value);
        } else if (value == null || value instanceof String) {
            return store.putString(key, (String) value);
        }
        return putObject(key, value);
    }

    public boolean putObject(String key, Object value) {
        return store.putString(key, gson.toJson(value));
    }

    public String get(String key) {
        return store.readString(key);
    }

    /**
     * A missing key and unparsable JSON both give null, so callers cannot tell them apart.
     */
    public <T> T get(String key, Type type) {
        String json = store.readString(key);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> T getObject(String key, Class<T> type) {
        return get(key, type);
    }

    public Object getObjectByType(String key, Type type) {
        return get(key, type);
    }

    public boolean putString(String key, String value) {
        return store.putString(key, value);
    }

    public String getString(String key) {
        // Falls back to an empty string. get and getStringOrNull read through readString instead.
        return store.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public String getStringOrNull(String key) {
        return store.readString(key);
    }

    public boolean putBoolean(String key, boolean value) {
        return store.putBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public boolean putInt(String key, int value) {
        return store.putInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public boolean putLong(String key, long value) {
        return store.putLong(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    public boolean remove(String key) {
        return store.remove(key);
    }

    public boolean contains(String key) {
        return store.contains(key);
    }
}
