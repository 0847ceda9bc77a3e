package rx;

/**
 * Holds a subscription so that the callbacks of the stream it belongs to can reach it, e.g. to
 * dispose it once the first result is in.
 */
public final class DisposableHolder<T> {
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
