/*
 * Subscribes or unsubscribes a listener to "push.tick.list" messages for a timezone. Both methods
 * are synchronized on the class; each builds the "sub.tick.list@" key and a params object holding
 * the timezone, then calls SubscriptionHelper.
 */
package app.push;

import app.context2.WsMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TickListSubscription {
    private static String topicFor(String timezone) {
        return "sub.tick.list@" + timezone;
    }

    public static synchronized void subscribe(String timezone, WsMessageListener wsMessageListener) {
        String topic = topicFor(timezone);
        JSONObject params = new JSONObject();
        try {
            params.put("timezone", timezone);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        SubscriptionHelper.subscribe("sub.tick.list", topic, "push.tick.list", params, wsMessageListener);
    }

    public static synchronized void unsubscribe(String timezone, WsMessageListener wsMessageListener) {
        String topic = topicFor(timezone);
        JSONObject params = new JSONObject();
        try {
            params.put("timezone", timezone);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        SubscriptionHelper.unsubscribe("unsub.tick.list", topic, "push.tick.list", params, wsMessageListener);
    }
}
