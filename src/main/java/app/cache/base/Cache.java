package app.cache.base;

import androidx.annotation.Nullable;

/**
 * A cache of values by key; the factory builds one for each kind of owner.
 */
public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    interface CacheFactory {
        Cache build(CacheType type);
    }
}
