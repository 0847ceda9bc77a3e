/*
 * Subscribes or unsubscribes a listener to single-symbol ticker pushes. Each method builds its key
 * from symbol and timezone through topicFor and puts both values into params before calling
 * SubscriptionHelper. A JSON failure is printed and skips the call.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TickerSubscription {
    /**
     * For example, "BTC_USDT" and "UTC+8" give "sub.ticker@BTC_USDT@UTC+8".
     */
    private static String topicFor(String symbol, String timezone) {
        return "sub.ticker@" + symbol + "@" + timezone;
    }

    public static void subscribe(String symbol, String timezone, WsMessageListener wsMessageListener) {
        try {
            String topic = topicFor(symbol, timezone);
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            params.put("timezone", timezone);
            // TickBatchSubscription uses "push.ticker" too, so SubscriptionHelper keeps the
            // listener on it until the listener has left every single and batch channel using it.
            SubscriptionHelper.subscribe("sub.ticker", topic, "push.ticker", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribe(String symbol, String timezone, WsMessageListener wsMessageListener) {
        try {
            String topic = topicFor(symbol, timezone);
            JSONObject params = new JSONObject();
            params.put("symbol", symbol);
            params.put("timezone", timezone);
            SubscriptionHelper.unsubscribe("unsub.ticker", topic, "push.ticker", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
