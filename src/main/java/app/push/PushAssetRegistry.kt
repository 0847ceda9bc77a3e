/*
 * Static wrappers that add or remove a WsMessageListener on the shared PushManager for one fixed
 * push topic, spelled identically in both calls.
 */
package app.push

import app.context2.PushManager
import app.context2.WsMessageListener

object PushAssetRegistry {
    @JvmStatic
    fun subscribe(listener: WsMessageListener?) {
        PushManager.getInstance().subscribe("push.personal.asset.mode", listener)
    }
    @JvmStatic
    fun unsubscribe(listener: WsMessageListener?) {
        PushManager.getInstance().unsubscribe("push.personal.asset.mode", listener)
    }
}
