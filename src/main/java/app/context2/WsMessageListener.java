package app.context2;

/**
 * Receives the text of each websocket message pushed on a subscribed topic.
 */
public interface WsMessageListener {
    void onMessage(String message);
}
