/*
 * Subscribes or unsubscribes a listener to "push.ticker" messages for a batch of symbols in one
 * request. unsubscribe takes no symbol list and cancels whichever batch the last subscribe stored.
 * Both methods return at once when there is no stored or given batch.
 */
package app.push;

import java.util.ArrayList;
import java.util.List;

import app.context2.WsMessageListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TickBatchSubscription {
    /**
     * Holds a copy of the last list passed to subscribe; unsubscribe rebuilds its channel key and params
     * from it.
     */
    public static List<String> symbols;

    public static void subscribe(List<String> symbols, String timezone, WsMessageListener wsMessageListener) {
        // Returning before the copy means an empty call leaves the previous batch in place.
        if (symbols == null || symbols.size() == 0) return;
        TickBatchSubscription.symbols = new ArrayList<>(symbols);
        try {
            // The channel key uses only the first symbol; for example, ["A","B"] gives
            // "sub.tick.batch@A". Batches sharing a first symbol therefore share a key, while the
            // params carry the whole list.
            String topic = "sub.tick.batch@" + symbols.get(0);
            JSONObject params = new JSONObject();
            JSONArray symbolArr = new JSONArray(TickBatchSubscription.symbols);
            params.put("symbols", symbolArr);
            params.put("timezone", timezone);
            SubscriptionHelper.subscribe("sub.tick.batch", topic, "push.ticker", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public static void unsubscribe(String timezone, WsMessageListener wsMessageListener) {
        if (symbols == null || symbols.size() == 0) return;
        try {
            String topic = "sub.tick.batch@" + symbols.get(0);
            JSONObject params = new JSONObject();
            JSONArray symbolArr = new JSONArray(TickBatchSubscription.symbols);
            params.put("symbols", symbolArr);
            params.put("timezone", timezone);
            SubscriptionHelper.unsubscribe("unsub.tick.batch", topic, "push.ticker", params, wsMessageListener);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }
}
