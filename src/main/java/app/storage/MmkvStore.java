/*
 * Key-value store over MMKV's default instance in multi-process mode. Every method first checks
 * the key: a null or empty key makes writes and remove return false, makes readString return null,
 * and makes typed reads return the caller's default. Otherwise writes and remove return true.
 */
package app.storage;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.store.KeyValueStore;

public class MmkvStore implements KeyValueStore {
    private final MMKV mmkv;

    public MmkvStore(Application application) {
        // MMKV must be initialized before defaultMMKV is called, which is why the two calls come
        // in this order.
        MMKV.initialize(application);
        mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }

    @Override
    public boolean putString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        mmkv.putString(key, value);
        return true;
    }

    @Override
    public boolean putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        mmkv.putBoolean(key, value);
        return true;
    }

    @Override
    public boolean putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        mmkv.putLong(key, value);
        return true;
    }

    @Override
    public boolean putInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        mmkv.putInt(key, value);
        return true;
    }

    @Override
    public String readString(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // An absent key yields null, as getString(key, null) would.
        return mmkv.getString(key, null);
    }

    /**
     * The typed getters return defaultValue for an absent key as well as for an empty one.
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return mmkv.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return mmkv.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return mmkv.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return mmkv.getString(key, defaultValue);
    }

    @Override
    public boolean remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        mmkv.remove(key);
        return true;
    }

    @Override
    public boolean contains(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        return mmkv.contains(key);
    }

    public void clearAll() {
        // Clears every key of the shared default instance, and in multi-process mode other
        // processes using that instance see the cleared state too.
        mmkv.clearAll();
    }
}
