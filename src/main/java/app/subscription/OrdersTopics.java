/*
 * Subscribes or unsubscribes a listener on the fixed private orders topic through
 * WebSocketSubscriptions.
 */
package app.subscription;

import app.context2.WsMessageListener;

public class OrdersTopics {
    public static void subscribe(WsMessageListener listener) {
        WebSocketSubscriptions.subscribe("spot@private.orders", listener);
    }

    public static void unsubscribe(WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe("spot@private.orders", listener);
    }
}
