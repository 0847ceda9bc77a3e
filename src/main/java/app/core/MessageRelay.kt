/*
 * Passes non-empty messages to one replaceable listener; null or empty messages, or a missing
 * listener, drop the message.
 */
package app.core

object MessageRelay {
    private var bridge: MessageListener? = null
    @JvmStatic
    fun setBridge(bridge: MessageListener?) {
        this.bridge = bridge
    }
    fun show(message: String?) {
        if (!message.isNullOrEmpty()) {
            bridge?.onMessage(message)
        }
    }
    interface MessageListener {
        fun onMessage(message: String)
    }
}
