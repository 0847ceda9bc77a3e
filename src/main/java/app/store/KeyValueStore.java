package app.store;

/** A persistent store of typed values by key. */
public interface KeyValueStore {
    boolean putString(String key, String value);

    boolean putBoolean(String key, boolean value);

    boolean putLong(String key, long value);

    boolean putInt(String key, int value);

    /** The stored string, or null when the key is absent. */
    String readString(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean remove(String key);

    boolean contains(String key);
}
