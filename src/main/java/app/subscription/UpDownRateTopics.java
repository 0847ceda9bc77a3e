package app.subscription;

import app.context2.WsMessageListener;

public class UpDownRateTopics {
    private static String topic(String rateType) {
        return "spot@public.up.down.rate" + '@' + rateType;
    }

    public static void subscribe(String rateType, WsMessageListener listener) {
        WebSocketSubscriptions.subscribe(topic(rateType), listener);
    }

    public static void unsubscribe(String rateType, WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe(topic(rateType), listener);
    }
}
