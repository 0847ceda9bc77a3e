/*
 * Subscribes or unsubscribes a listener to funding-rate pushes for the symbol passed as str. Each
 * method gets its channel key from topicFor and builds a params object holding that symbol, then
 * calls SubscriptionHelper. A JSON failure is printed and skips the call.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FundingRateSubscription {
    /**
     * Both methods share this helper, so their keys match; for example, "BTC_USDT" gives
     * "sub.funding.rate@BTC_USDT".
     */
    private static String topicFor(String str) {
        return "sub.funding.rate@" + str;
    }

    public static void subscribe(String str, WsMessageListener wsMessageListener) {
        try {
            String fundingRateTopic = topicFor(str);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            SubscriptionHelper.subscribe("sub.funding.rate", fundingRateTopic, "push.funding.rate", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribe(String str, WsMessageListener wsMessageListener) {
        try {
            String fundingRateTopic = topicFor(str);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("symbol", str);
            SubscriptionHelper.unsubscribe("unsub.funding.rate", fundingRateTopic, "push.funding.rate", jSONObject, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
