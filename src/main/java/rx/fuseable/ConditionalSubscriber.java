package rx.fuseable;

/**
 * A subscriber that can tell whether it accepted an item.
 *
 * @param <T> the value type to accept
 */
public interface ConditionalSubscriber<T> extends io.reactivex.FlowableSubscriber<T> {
    /**
     * Try consuming the item.
     *
     * @param t the item to process.
     * @return true if the item was accepted, false otherwise.
     */
    boolean tryOnNext(T t);
}
