package session;

/**
 * Follows the customer-service chat session while its page is closed.
 */
public interface AccountStateListener {
    void onSessionEnded(AccountEvent accountEvent);

    void onSessionRestored(AccountEvent accountEvent);
}
