/*
 * Subscribes or unsubscribes a listener to fair-price pushes for one symbol. Both methods build
 * the same channel key and a params object holding the symbol, then call SubscriptionHelper. On a
 * JSON failure the trace is printed and nothing is registered or sent.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FairPriceSubscription {
    public static void subscribe(String symbol, WsMessageListener wsMessageListener) {
        try {
            // The key is built identically in both methods, so unsubscribe finds the listener that
            // subscribe stored.
            String topic = "sub.fair.price@" + symbol;
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            SubscriptionHelper.subscribe("sub.fair.price", topic, "push.fair.price", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribe(String symbol, WsMessageListener wsMessageListener) {
        try {
            String topic = "sub.fair.price@" + symbol;
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            SubscriptionHelper.unsubscribe("unsub.fair.price", topic, "push.fair.price", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
