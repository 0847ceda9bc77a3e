package rx.fuseable;

/**
 * Simplified abstraction over a queue.
 *
 * @param <T> the value type
 */
public interface SimpleQueue<T> {
    /**
     * A false return means the value was not enqueued.
     */
    public boolean offer(T value);

    /**
     * Unlike offer, poll may throw a checked Exception.
     */
    public T poll() throws Exception;

    public boolean isEmpty();

    public void clear();
}
