package app.cache.base;

/**
 * What a cache is kept for, and how many entries it holds.
 */
public enum CacheType {
    RETROFIT_SERVICE_CACHE(150),
    ACTIVITY_CACHE(80),
    FRAGMENT_CACHE(80);

    private final int size;

    CacheType(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
