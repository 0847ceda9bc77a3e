/*
 * Links listener registration in PushManager with the server's topic subscriptions. Each subscribe
 * registers the listener and sends a one-topic SUBSCRIPTION message, even when that topic already
 * has listeners.
 */
package app.subscription;

import app.context2.PushManager;
import app.context2.WsMessageListener;

import org.json.JSONArray;

public final class WebSocketSubscriptions {
    public static void subscribe(String topic, WsMessageListener wsMessageListener) {
        PushManager.getInstance().addListener(topic, wsMessageListener);
        JSONArray params = new JSONArray();
        params.put(topic);
        PushManager.getInstance().sendMessage("SUBSCRIPTION", params);
    }

    public static void unsubscribe(String topic, WsMessageListener wsMessageListener) {
        PushManager.getInstance().removeListener(topic, wsMessageListener);
        // The listener is removed first, so UNSUBSCRIPTION is sent only once the topic's last
        // listener has gone.
        if (PushManager.getInstance().hasListener(topic)) {
            return;
        }
        JSONArray params = new JSONArray();
        params.put(topic);
        PushManager.getInstance().sendMessage("UNSUBSCRIPTION", params);
    }
}
