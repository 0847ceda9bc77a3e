package rx.fuseable;

/**
 * Simple polling interface for polling and offering without exception signature.
 *
 */
public interface SimplePollableQueue<T> extends SimpleQueue<T> {

    /**
     * Narrows poll so callers need not handle a checked Exception.
     */
    @Override
    T poll();
}
