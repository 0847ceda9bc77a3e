/*
 * Mutable single-slot holder for a CacheValue; the constructor goes through setValue, and null is
 * accepted.
 */
package app.cache;

public final class ValueHolder {

    private CacheValue value;

    public ValueHolder(CacheValue value) {
        setValue(value);
    }

    public CacheValue getValue() {
        return value;
    }

    public void setValue(CacheValue value) {
        this.value = value;
    }
}
