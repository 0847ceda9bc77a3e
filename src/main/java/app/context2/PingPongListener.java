package app.context2;

/**
 * Round-trip time of each ping on a websocket channel, and notes on the link's health.
 */
public interface PingPongListener {
    void onPingPong(long cost, boolean isConnected);

    void onAnalysis(String info);
}
