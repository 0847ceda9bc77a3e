/*
 * Adds or removes a listener for "push.personal.asset" through SubscriptionHelper, which only
 * forwards the call to PushManager; no request is sent.
 */
package app.push;

import app.context2.WsMessageListener;

public class PersonalAssetPush {
    public static void register(WsMessageListener wsMessageListener) {
        SubscriptionHelper.addListener("push.personal.asset", wsMessageListener);
    }

    public static void unregister(WsMessageListener wsMessageListener) {
        SubscriptionHelper.removeListener("push.personal.asset", wsMessageListener);
    }
}
