/*
 * Subscribes and unsubscribes a listener to three candle feeds for a symbol and interval: trade
 * price, fair price and index price. Each of the six public methods takes its key from a private
 * helper, puts symbol and interval into params, and calls SubscriptionHelper with the matching
 * request method and push topic. An unsubscribe must repeat the symbol and interval of its
 * subscribe; otherwise the key differs and the listener stays registered under the original key.
 * JSON failures are printed and skip the call.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class KlineSubscription {
    /**
     * Key for fair-price candles, where str is the symbol and str2 the interval; for example,
     * "BTC_USDT" and "Min1" give "sub.kline.fair.price@BTC_USDT@Min1".
     */
    private static String fairPriceTopic(String str, String str2) {
        return "sub.kline.fair.price@" + str + "@" + str2;
    }

    /**
     * Key for index-price candles; its prefix keeps it distinct from the other two feeds.
     */
    private static String indexPriceTopic(String str, String str2) {
        return "sub.kline.index.price@" + str + "@" + str2;
    }

    /**
     * Each symbol and interval pair gets its own channel key, and so its own listener list in
     * SubscriptionHelper.
     */
    private static String klineTopic(String str, String str2) {
        return "sub.kline@" + str + "@" + str2;
    }

    /**
     * The registries skip a listener they already hold, so repeating this call adds no duplicate,
     * though the subscribe request is sent again.
     */
    public static void subscribe(String str, String str2, WsMessageListener wsMessageListener) {
        try {
            String klineTopic = klineTopic(str, str2);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            jSONObject.put("interval", str2);
            SubscriptionHelper.subscribe("sub.kline", klineTopic, "push.kline", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * Same flow as subscribe, but for the fair-price push topic.
     */
    public static void subscribeFairPrice(String str, String str2, WsMessageListener wsMessageListener) {
        try {
            String fairPriceTopic = fairPriceTopic(str, str2);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            jSONObject.put("interval", str2);
            SubscriptionHelper.subscribe("sub.kline.fair.price", fairPriceTopic, "push.kline.fair.price", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void subscribeIndexPrice(String str, String str2, WsMessageListener wsMessageListener) {
        try {
            String indexPriceTopic = indexPriceTopic(str, str2);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            jSONObject.put("interval", str2);
            SubscriptionHelper.subscribe("sub.kline.index.price", indexPriceTopic, "push.kline.index.price", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * The unsubscribe request is sent only once no listener is left on this key, so the feed is
     * not cancelled for other listeners still on it.
     */
    public static void unsubscribe(String str, String str2, WsMessageListener wsMessageListener) {
        try {
            String klineTopic = klineTopic(str, str2);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            jSONObject.put("interval", str2);
            SubscriptionHelper.unsubscribe("unsub.kline", klineTopic, "push.kline", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribeFairPrice(String str, String str2, WsMessageListener wsMessageListener) {
        try {
            String fairPriceTopic = fairPriceTopic(str, str2);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            jSONObject.put("interval", str2);
            SubscriptionHelper.unsubscribe("unsub.kline.fair.price", fairPriceTopic, "push.kline.fair.price", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribeIndexPrice(String str, String str2, WsMessageListener wsMessageListener) {
        try {
            String indexPriceTopic = indexPriceTopic(str, str2);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            jSONObject.put("interval", str2);
            SubscriptionHelper.unsubscribe("unsub.kline.index.price", indexPriceTopic, "push.kline.index.price", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
