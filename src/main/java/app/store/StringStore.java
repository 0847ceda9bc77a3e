package app.store;

/** A persistent store of strings by key. */
public interface StringStore {
    boolean putString(String key, String value);

    /** The stored string, or null when the key is absent. */
    String get(String key);

    boolean remove(String key);
}
