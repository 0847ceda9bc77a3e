/*
 * Holds the process-wide caches. The first, a KeyValueStore over MMKV, is created lazily, and all
 * four getters return that same instance. The second is an LRU of strings in which objects are
 * stored as Gson JSON and read back by Type. clearCache empties only the memory cache.
 */
package com.ixlatix.app.utils;

import android.app.Application;
import android.util.LruCache;

import app.storage.KeyValueStore;
import app.storage.MmkvStore;

/**
 * Holds the app's two caches: the persistent key-value store, opened on first use, and an
 * in-memory table of strings that clearCache empties.
 */
public class CacheManager {
    /**
     * volatile makes double-checked locking see a fully built store from any thread.
     */
    private static volatile KeyValueStore store;
    private static final MemoryCache memoryCache = new MemoryCache();

    public static KeyValueStore getKeyValueCache() {
        if (store == null) {
            synchronized (CacheManager.class) {
                if (store == null) {
                    // The app context must be an Application, or this cast throws.
                    store = new KeyValueStore(new MmkvStore((Application) AppSession.getAppContext()));
                }
            }
        }
        return store;
    }

    public static KeyValueStore getInstance() {
        return getKeyValueCache();
    }

    public static KeyValueStore getStore() {
        return getKeyValueCache();
    }

    public static KeyValueStore getKV() {
        return getKeyValueCache();
    }

    public static MemoryCache getMemoryCache() {
        return memoryCache;
    }

    public static void clearCache() {
        memoryCache.evictAll();
    }

    public static class MemoryCache extends LruCache<String, String> {
        MemoryCache() {
            // sizeOf is not overridden, so 256 counts entries, not bytes.
            super(256);
        }

        public void putString(String key, String value) {
            put(key, value);
        }

        /** Objects are kept as their Gson JSON text. */
        public void put(String key, Object value) {
            put(key, new com.google.gson.Gson().toJson(value));
        }

        public <T> T get(String key, java.lang.reflect.Type type) {
            String json = get(key);
            // A missing or evicted key gives null without parsing; the type must match the stored
            // JSON.
            return json == null ? null : new com.google.gson.Gson().fromJson(json, type);
        }
    }
}
