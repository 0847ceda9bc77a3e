/*
 * Subscribes or unsubscribes a listener to "push.deal" messages for one symbol through
 * SubscriptionHelper. The symbol goes into both the channel key and the params. A JSON failure is
 * printed, and nothing is registered or sent.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DealSubscription {
    public static void subscribe(String symbol, WsMessageListener wsMessageListener) {
        try {
            // Subscribe and unsubscribe must build the same key, since listeners are tracked by
            // it; for example, "BTC_USDT" gives "sub.deal@BTC_USDT".
            String topic = "sub.deal@" + symbol;
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            SubscriptionHelper.subscribe("sub.deal", topic, "push.deal", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribe(String symbol, WsMessageListener wsMessageListener) {
        try {
            String topic = "sub.deal@" + symbol;
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            SubscriptionHelper.unsubscribe("unsub.deal", topic, "push.deal", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
