/*
 * Adds or removes a listener for "push.personal.risk.limit" messages directly on the PushManager
 * singleton; no request is sent and SubscriptionHelper's registries stay untouched.
 */
package app.push;

import app.context2.PushManager;
import app.context2.WsMessageListener;

public class PersonalRiskLimitPush {
    public static void register(WsMessageListener wsMessageListener) {
        PushManager.getInstance().addListener("push.personal.risk.limit", wsMessageListener);
    }

    public static void unregister(WsMessageListener wsMessageListener) {
        PushManager.getInstance().removeListener("push.personal.risk.limit", wsMessageListener);
    }
}
