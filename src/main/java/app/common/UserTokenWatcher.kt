/*
 * Turns the "user_token_changed" bus event into a call on one optional callback. Events arrive
 * only after register is called.
 */
package app.common

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class UserTokenWatcher {

    interface TokenChangedCallback {
        fun onTokenChanged()
    }

    private var callback: TokenChangedCallback? = null

    fun setCallback(callback: TokenChangedCallback?) {
        this.callback = callback
    }

    fun register() {
        EventBus.getDefault().register(this)
    }

    @Subscriber(tag = "user_token_changed")
    fun userTokenChangedEvent(msg: String?) {
        // The event payload is ignored, and nothing happens while no callback is set.
        callback?.onTokenChanged()
    }
}
