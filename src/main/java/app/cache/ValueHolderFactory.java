/*
 * Factory that builds a new ValueHolder on every get(), filling it from the wrapped CacheValue
 * provider. newValueHolder builds one straight from a given value, without using a provider.
 */
package app.cache;

public final class ValueHolderFactory implements dagger.internal.Factory {

    private final dagger.internal.Provider<CacheValue> provider;

    private ValueHolderFactory(dagger.internal.Provider<CacheValue> provider) {
        this.provider = provider;
    }

    public static ValueHolderFactory create(dagger.internal.Provider<CacheValue> provider) {
        return new ValueHolderFactory(provider);
    }

    public static ValueHolder newValueHolder(CacheValue value) {
        return new ValueHolder(value);
    }

    @Override
    public ValueHolder get() {
        return newValueHolder(provider.get());
    }

}
