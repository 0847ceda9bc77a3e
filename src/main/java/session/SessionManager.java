package session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the customer-service chat session alive after its page is closed to the background: the
 * session is active while a listener follows it, and a reset ends it.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final List<AccountStateListener> listeners = new CopyOnWriteArrayList<>();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AccountStateListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /** True while a closed page's session is still followed. */
    public boolean isActive() {
        return !listeners.isEmpty();
    }

    /** Ends the session. */
    public void reset() {
        listeners.clear();
    }
}
