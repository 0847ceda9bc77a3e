/*
 * Removes a listener from "push.depth" messages for a symbol. It builds the "sub.depth@" channel
 * key and symbol params, passes them to SubscriptionHelper.unsubscribe, and prints any JSON
 * failure.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DepthSubscription {
    public static void unsubscribe(String symbol, WsMessageListener wsMessageListener) {
        try {
            String topic = "sub.depth@" + symbol;
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            SubscriptionHelper.unsubscribe("unsub.depth", topic, "push.depth", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
