/*
 * Declares four callbacks: connected, closed, an error string, and an incoming message string.
 */
package app.listener;

public interface ConnectionListener {
    void onConnected();

    void onClosed();

    void onError(String error);

    void onMessage(String message);
}
