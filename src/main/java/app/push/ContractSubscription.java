/*
 * Subscribes and unsubscribes a listener to contract-wide push topics through SubscriptionHelper.
 * Every public method passes a fixed push topic to one of two private synchronized helpers. Each
 * helper pairs that topic with the single channel key from topic() and an empty params object, so
 * no symbol is sent. The unsubscribe request goes out only when SubscriptionHelper finds no
 * listener left on that channel.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONObject;

public class ContractSubscription {
    /**
     * All push topics here share this one channel key, so SubscriptionHelper counts channel
     * listeners for all of them together.
     */
    private static String topic() {
        return "sub.contract";
    }

    public static void unsubscribeMarketOrderSetting(WsMessageListener wsMessageListener) {
        unsubscribe("push.contract.marketOrderSetting.update", wsMessageListener);
    }

    public static void unsubscribeExtra(WsMessageListener wsMessageListener) {
        unsubscribe("push.contract.extra.update", wsMessageListener);
    }

    public static void unsubscribeContract(WsMessageListener wsMessageListener) {
        unsubscribe("push.contract", wsMessageListener);
    }

    public static void subscribeMarketOrderSetting(WsMessageListener wsMessageListener) {
        subscribe("push.contract.marketOrderSetting.update", wsMessageListener);
    }

    public static void subscribeExtra(WsMessageListener wsMessageListener) {
        subscribe("push.contract.extra.update", wsMessageListener);
    }

    public static void subscribeContract(WsMessageListener wsMessageListener) {
        subscribe("push.contract", wsMessageListener);
    }

    public static void subscribeCloseAllFail(WsMessageListener wsMessageListener) {
        subscribe("push.personal.position.closeall.fail", wsMessageListener);
    }

    public static void subscribeGlobalConfig(WsMessageListener wsMessageListener) {
        subscribe("push.global.common.config", wsMessageListener);
    }

    public static void unsubscribeCloseAllFail(WsMessageListener wsMessageListener) {
        unsubscribe("push.personal.position.closeall.fail", wsMessageListener);
    }

    public static void unsubscribeGlobalConfig(WsMessageListener wsMessageListener) {
        unsubscribe("push.global.common.config", wsMessageListener);
    }

    /**
     * Synchronized on the class, so subscribe and unsubscribe calls from different threads run one
     * at a time.
     */
    private static synchronized void subscribe(String pushTopic, WsMessageListener wsMessageListener) {
        SubscriptionHelper.subscribe("sub.contract", topic(), pushTopic, new JSONObject(), wsMessageListener);
    }

    private static synchronized void unsubscribe(String pushTopic, WsMessageListener wsMessageListener) {
        SubscriptionHelper.unsubscribe("unsub.contract", topic(), pushTopic, new JSONObject(), wsMessageListener);
    }
}
