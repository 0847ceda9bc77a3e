/*
 * Adds and removes a listener for the private spot balance topic through WebSocketSubscriptions.
 */
package app.subscription

import app.context2.WsMessageListener

/**
 * 余额
 */
object SpotBalanceSubscriptions {

    /**
     * 订阅余额
     */
    @JvmStatic
    fun subscribe(listener: WsMessageListener?) {
        WebSocketSubscriptions.subscribe("spot@private.balances", listener)
    }

    /**
     * 取消订阅余额
     */
    @JvmStatic
    fun unsubscribe(listener: WsMessageListener?) {
        // Passes the same topic string as subscribe, so both calls address one topic.
        WebSocketSubscriptions.unsubscribe("spot@private.balances", listener)
    }
}
