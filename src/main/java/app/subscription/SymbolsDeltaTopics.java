/*
 * Subscribes or unsubscribes a listener on the fixed public symbols-delta topic through
 * WebSocketSubscriptions.
 */
package app.subscription;

import app.context2.WsMessageListener;

public class SymbolsDeltaTopics {
    public static void subscribe(WsMessageListener listener) {
        WebSocketSubscriptions.subscribe("spot@public.symbols.delta", listener);
    }

    public static void unsubscribe(WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe("spot@public.symbols.delta", listener);
    }
}
