package rx.fuseable;

/**
 * Adds fusion negotiation; the returned mode is the one established, which may differ from the one
 * requested.
 */
public interface FuseableQueue<T> extends SimpleQueue<T> {

    /**
     * Request a fusion mode.
     * @param requestedMode the requested fusion mode
     * @return the established fusion mode
     */
    int requestFusion(int requestedMode);

}
