/*
 * Process-wide singleton list of Runnable listeners, where dispatch runs each one in turn on the
 * caller's thread.
 */
package n4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners that PushStatus changed.
 */
public final class PushStateDispatcher {
    private static final PushStateDispatcher INSTANCE = new PushStateDispatcher();

    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch without breaking
     * the loop, which keeps iterating the list as it was when it started.
     */
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private PushStateDispatcher() {
    }

    public static PushStateDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void dispatch() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
