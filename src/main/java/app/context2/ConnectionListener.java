package app.context2;

/**
 * Open, close and failure of a websocket channel.
 */
public interface ConnectionListener {
    void onOpen();

    void onClosed(int code, String reason);

    void onFailure(Throwable t);
}
