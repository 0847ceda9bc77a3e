/*
 * Subscribes a listener to the fixed private station-letter topic. This class has no matching
 * unsubscribe.
 */
package app.subscription;

import app.context2.WsMessageListener;

public class StationLetterTopics {
    public static void subscribe(WsMessageListener listener) {
        WebSocketSubscriptions.subscribe("common@private.ucenter.stationLetter", listener);
    }
}
