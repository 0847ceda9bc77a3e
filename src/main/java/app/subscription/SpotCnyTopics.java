/*
 * Subscribes or unsubscribes a listener on the fixed public CNY topic through
 * WebSocketSubscriptions.
 */
package app.subscription;

import app.context2.WsMessageListener;

public class SpotCnyTopics {
    public static void subscribe(WsMessageListener listener) {
        WebSocketSubscriptions.subscribe("spot@public.cny", listener);
    }

    public static void unsubscribe(WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe("spot@public.cny", listener);
    }
}
