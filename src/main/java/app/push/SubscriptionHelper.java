package app.push;

import androidx.annotation.Nullable;

import app.context2.PushManager;
import app.context2.WsMessageListener;

import org.json.JSONObject;

/**
 * Keeps two listener sets: PushManager's keyed by push topic and the registry's keyed by subscribe
 * channel.
 */
public final class SubscriptionHelper {
    private static final ListenerRegistry registry = new ListenerRegistry();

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
        PushManager.getInstance().send(subscribeMethod, params);
    }

    public static void unsubscribe(String unsubscribeMethod, String subscribeChannel, String pushTopic, @Nullable JSONObject params, WsMessageListener wsMessageListener) {
        // The listener always leaves the push topic, whether or not the channel still has others.
        PushManager.getInstance().removeListener(pushTopic, wsMessageListener);
        // Only send the unsubscribe request once the last listener of the channel is gone
        if (registry.removeListener(subscribeChannel, wsMessageListener)) {
            PushManager.getInstance().send(unsubscribeMethod, params);
        }
    }
}
