/*
 * Adds or removes a listener for "push.personal.stop.order" messages directly on the PushManager
 * singleton; no request is sent and SubscriptionHelper's registries stay untouched.
 */
package app.push;

import app.context2.PushManager;
import app.context2.WsMessageListener;

public class PersonalStopOrderPush {
    public static void register(WsMessageListener wsMessageListener) {
        PushManager.getInstance().addListener("push.personal.stop.order", wsMessageListener);
    }

    public static void unregister(WsMessageListener wsMessageListener) {
        PushManager.getInstance().removeListener("push.personal.stop.order", wsMessageListener);
    }
}
