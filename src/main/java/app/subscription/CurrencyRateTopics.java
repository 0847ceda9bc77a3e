/*
 * Subscribes or unsubscribes a listener on the fixed public currency-rate topic through
 * WebSocketSubscriptions.
 */
package app.subscription;

import app.context2.WsMessageListener;

public class CurrencyRateTopics {
    public static void subscribe(WsMessageListener listener) {
        WebSocketSubscriptions.subscribe("spot@public.currency.rate", listener);
    }

    public static void unsubscribe(WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe("spot@public.currency.rate", listener);
    }
}
