package app.cache;

public final class ValueHolderFactory implements dagger.internal.c_2 {

    private final dagger.internal.c_2<CacheValue> provider;

    private ValueHolderFactory(dagger.internal.c_2<CacheValue> provider) {
        this.provider = provider;
    }

    public static ValueHolderFactory create(dagger.internal.c_2<CacheValue> provider) {
        return new ValueHolderFactory(provider);
    }

    public static ValueHolder newValueHolder(CacheValue value) {
        ValueHolder newInstance = new ValueHolder(value);
        return newInstance;
    }

    /**
     * Builds a new ValueHolder from the provider's value on every call; no holder is cached here.
     */
    @Override
    public ValueHolder get() {
        return newValueHolder(provider.get());
    }

}
