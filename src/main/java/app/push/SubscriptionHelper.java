package app.push;

import androidx.annotation.Nullable;

import app.context2.PushManager;
import app.context2.WsMessageListener;

import org.json.JSONObject;

/**
 * Keeps three listener sets: PushManager's keyed by push topic, the registry's keyed by subscribe
 * channel and pushRegistry's keyed by push topic and channel.
 */
public final class SubscriptionHelper {
    private static final ListenerRegistry registry = new ListenerRegistry();
    private static final ListenerRegistry pushRegistry = new ListenerRegistry();

    public static void addListener(String pushTopic, WsMessageListener wsMessageListener) {
        PushManager.getInstance().addListener(pushTopic, wsMessageListener);
    }

    public static void removeListener(String pushTopic, WsMessageListener wsMessageListener) {
        PushManager.getInstance().removeListener(pushTopic, wsMessageListener);
    }

    /**
     * The listener is registered before the request goes out, so pushes answering it find a
     * receiver. The subscribe request is sent on every call, even when the channel already has
     * listeners.
     */
    public static void subscribe(String subscribeMethod, String subscribeChannel, String pushTopic, @Nullable JSONObject params, WsMessageListener wsMessageListener) {
        PushManager.getInstance().addListener(pushTopic, wsMessageListener);
        registry.addListener(subscribeChannel, wsMessageListener);
        pushRegistry.addListener(pushTopic + " " + subscribeChannel, wsMessageListener);
        PushManager.getInstance().send(subscribeMethod, params);
    }

    public static void unsubscribe(String unsubscribeMethod, String subscribeChannel, String pushTopic, @Nullable JSONObject params, WsMessageListener wsMessageListener) {
        // The listener leaves the push topic once none of its channels shares it.
        pushRegistry.removeListener(pushTopic + " " + subscribeChannel, wsMessageListener);
        if (!pushRegistry.hasListener(pushTopic + " ", wsMessageListener)) {
            PushManager.getInstance().removeListener(pushTopic, wsMessageListener);
        }
        // Only send the unsubscribe request once the last listener of the channel is gone
        if (registry.removeListener(subscribeChannel, wsMessageListener)) {
            PushManager.getInstance().send(unsubscribeMethod, params);
        }
    }
}
