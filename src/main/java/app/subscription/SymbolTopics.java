package app.subscription;

import app.context2.WsMessageListener;

public class SymbolTopics {
    private static String topic(String symbol) {
        return "spot@public.symbol" + '@' + symbol;
    }

    public static void subscribe(String symbol, WsMessageListener listener) {
        WebSocketSubscriptions.subscribe(topic(symbol), listener);
    }

    public static void unsubscribe(String symbol, WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe(topic(symbol), listener);
    }
}
