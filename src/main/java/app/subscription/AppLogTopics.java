package app.subscription;

import app.context2.WsMessageListener;

public class AppLogTopics {
    private static String topic(String filterTitle) {
        return "customer@public.applog" + '@' + filterTitle;
    }

    public static void subscribe(String filterTitle, WsMessageListener listener) {
        WebSocketSubscriptions.subscribe(topic(filterTitle), listener);
    }

    public static void unsubscribe(String filterTitle, WsMessageListener listener) {
        WebSocketSubscriptions.unsubscribe(topic(filterTitle), listener);
    }
}
