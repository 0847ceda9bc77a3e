/*
 * Subscribes or unsubscribes a listener on the fixed private trigger-orders topic through
 * WebSocketSubscriptions.
 */
package app.subscription;

import app.context2.WsMessageListener;

public class TriggerOrdersTopics {
    public static void subscribe(WsMessageListener listener) {
        WebSocketSubscriptions.subscribe("spot@private.trigger.orders", listener);
    }

    public static void unsubscribe(WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe("spot@private.trigger.orders", listener);
    }
}
