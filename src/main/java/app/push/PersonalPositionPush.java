/*
 * Adds or removes a listener for "push.personal.position" messages directly on the PushManager
 * singleton; no request is sent and SubscriptionHelper's registries stay untouched.
 */
package app.push;

import app.context2.PushManager;
import app.context2.WsMessageListener;

public class PersonalPositionPush {
    public static void register(WsMessageListener wsMessageListener) {
        PushManager.getInstance().addListener("push.personal.position", wsMessageListener);
    }

    public static void unregister(WsMessageListener wsMessageListener) {
        PushManager.getInstance().removeListener("push.personal.position", wsMessageListener);
    }
}
