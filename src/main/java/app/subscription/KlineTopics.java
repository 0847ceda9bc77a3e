package app.subscription;

import app.context2.WsMessageListener;

public class KlineTopics {
    private static String topic(String symbol, String interval) {
        return "spot@public.kline" + '@' + symbol + '@' + interval;
    }

    public static void subscribe(String symbol, String interval, WsMessageListener listener) {
        WebSocketSubscriptions.subscribe(topic(symbol, interval), listener);
    }

    public static void unsubscribe(String symbol, String interval, WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe(topic(symbol, interval), listener);
    }
}
