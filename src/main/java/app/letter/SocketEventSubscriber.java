/*
 * Turns two EventBus tags, socket open and user token change, into calls on one EventCallback.
 * register must run before events can arrive, and events are dropped while no callback is set.
 */
package app.letter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * socket 事件接收器
 */
public class SocketEventSubscriber {

    private EventCallback listener;

    public void setCallback(EventCallback listener) {
        this.listener = listener;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    @Subscriber(tag = "WebSocketIOController_Socket_onOpen")
    public void onCoinWsOpen(String msg) {
        if (listener != null) listener.onSocketOpened();
    }

    @Subscriber(tag = "user_token_changed")
    public void userTokenChangedEvent(String msg) {
        if (listener != null) listener.onTokenChanged();
    }

    /**
     * socket 事件回调
     */
    public interface EventCallback {
        /**
         * Both methods do nothing by default, so callers implement only the event they care about.
         */
        default void onSocketOpened() {}

        default void onTokenChanged() {}
    }
}
