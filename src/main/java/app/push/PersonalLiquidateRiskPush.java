/*
 * Adds or removes a listener for "push.personal.liquidate.risk" messages directly on the
 * PushManager singleton; no request is sent and SubscriptionHelper's registries stay untouched.
 */
package app.push;

import app.context2.PushManager;
import app.context2.WsMessageListener;

public class PersonalLiquidateRiskPush {
    public static void register(WsMessageListener wsMessageListener) {
        PushManager.getInstance().addListener("push.personal.liquidate.risk", wsMessageListener);
    }

    public static void unregister(WsMessageListener wsMessageListener) {
        PushManager.getInstance().removeListener("push.personal.liquidate.risk", wsMessageListener);
    }
}
