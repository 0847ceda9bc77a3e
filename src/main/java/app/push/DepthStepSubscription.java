/*
 * Subscribes or unsubscribes a listener to "push.depth.step" messages for a symbol through
 * SubscriptionHelper. The channel key holds only the symbol, so different steps of one symbol
 * share a key. The subscribe params carry both symbol and step, while the unsubscribe params carry
 * only the symbol. A JSON failure is printed and skips the call.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DepthStepSubscription {
    public static void subscribe(String symbol, String step, WsMessageListener wsMessageListener) {
        try {
            String topic = "sub.depth.step@" + symbol;
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            params.put("step", step);
            SubscriptionHelper.subscribe("sub.depth.step", topic, "push.depth.step", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribe(String symbol, WsMessageListener wsMessageListener) {
        try {
            String topic = "sub.depth.step@" + symbol;
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            SubscriptionHelper.unsubscribe("unsub.depth.step", topic, "push.depth.step", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
