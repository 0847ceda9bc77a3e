package app.subscription;

import app.context2.WsMessageListener;

public class MiniTickersTopics {
    private static String topic(String interval) {
        return "spot@public.miniTickers" + '@' + interval;
    }

    public static void subscribe(String interval, WsMessageListener listener) {
        WebSocketSubscriptions.subscribe(topic(interval), listener);
    }

    public static void unsubscribe(String interval, WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe(topic(interval), listener);
    }
}
