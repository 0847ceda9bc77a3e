/*
 * Holds one shared registry, reached through getInstance, that maps each topic string to its
 * message listeners and also keeps a list of connection listeners, alongside two static channels.
 * A channel calls dispatch with a topic and the raw text, and that text goes to every listener of
 * the topic; channels call the notify methods on open, close and failure. Registering a listener
 * sends nothing to the server. Requests go out only through send and sendMessage, which wrap the
 * method and params in one JSON object.
 */
package app.context2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import websocket.CoinWebSocket;

/**
 * The app's two websocket channels, spot and contract, and the listeners of each pushed topic
 * and of the channels' connection state. Spot requests ({"method":"SUBSCRIPTION","params":[topic]})
 * go out on the spot channel, contract requests (sub.*, login) on the contract channel.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final CoinWebSocket SPOT = new CoinWebSocket();
    private static final CoinWebSocket CONTRACT = new CoinWebSocket();

    /**
     * Copy-on-write lists let dispatch iterate while other threads add or remove listeners.
     */
    private final Map<String, List<WsMessageListener>> topicListeners = new ConcurrentHashMap<>();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static WebSocketBase spot() {
        return SPOT;
    }

    public static WebSocketBase contract() {
        return CONTRACT;
    }

    public void addListener(String topic, WsMessageListener listener) {
        if (topic == null || listener == null) return;
        List<WsMessageListener> listeners = topicListeners.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>());
        // The same listener object is kept at most once per topic.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(String topic, WsMessageListener listener) {
        List<WsMessageListener> listeners = topicListeners.get(topic);
        // An emptied list stays in the map, which is why hasListener also checks isEmpty.
        if (listeners != null) listeners.remove(listener);
    }

    public boolean hasListener(String topic) {
        List<WsMessageListener> listeners = topicListeners.get(topic);
        return listeners != null && !listeners.isEmpty();
    }

    /**
     * Registers the listener locally only; the server is asked for the topic separately through
     * sendMessage or send.
     */
    public void subscribe(String topic, WsMessageListener listener) {
        addListener(topic, listener);
    }

    public void unsubscribe(String topic, WsMessageListener listener) {
        removeListener(topic, listener);
    }

    /** Listens to the open, close and failure of both channels. */
    public void addListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    /** A contract request: {"method":method,"params":params}. */
    public void send(String method, JSONObject params) {
        send(CONTRACT, method, params);
    }

    /** A spot request: {"method":method,"params":params}. */
    public void sendMessage(String method, JSONArray params) {
        send(SPOT, method, params);
    }

    /**
     * Example: sendMessage("SUBSCRIPTION", ["btc"]) produces
     * {"method":"SUBSCRIPTION","params":["btc"]} on the spot channel. If the channel has no socket
     * yet, the request is dropped without an error; a JSON failure is logged at level 5.
     */
    private static void send(WebSocketBase channel, String method, Object params) {
        try {
            JSONObject json = new JSONObject();
            json.put("method", method);
            json.put("params", params);
            if (channel.webSocket != null) channel.webSocket.subscribe(json.toString());
        } catch (JSONException e) {
            channel.log(5, channel.getErrorMessage(e));
        }
    }

    /**
     * Called from WebSocketBase.dispatchChannelMessage; a topic with no listeners is ignored.
     */
    void dispatch(String topic, String message) {
        List<WsMessageListener> listeners = topicListeners.get(topic);
        if (listeners == null) return;
        for (WsMessageListener listener : listeners) listener.onMessage(message);
    }

    /**
     * Both channels call these, so a connection listener cannot tell which channel opened, closed
     * or failed.
     */
    void notifyOpen() {
        for (ConnectionListener listener : connectionListeners) listener.onOpen();
    }

    void notifyClosed(int code, String reason) {
        for (ConnectionListener listener : connectionListeners) listener.onClosed(code, reason);
    }

    void notifyFailure(Throwable t) {
        for (ConnectionListener listener : connectionListeners) listener.onFailure(t);
    }
}
