/*
 * Binds a Flutter method channel to a new UCenterBridgeImpl handler on attach and unbinds it on
 * detach, logging each step. The handler is kept in the inherited activityListener field.
 */
package com.ixlatix.flutter.bridge.biz.setting

import android.content.Context
import logger.Logs
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import plugin.flutter.FlutterPluginBase

class UCenterChannelBridge : FlutterPluginBase() {
    companion object {
        private const val channelName = "com.ob.flutter.plugin/ucenter_channel"
    }

    private var channel: MethodChannel? = null

    override fun attach(messenger: BinaryMessenger, context: Context) {
        Logs.tag("FLUTTER_BRIDGE").info("connectChannel $channelName")
        // Each attach creates a new handler and channel, replacing any earlier ones.
        activityListener = UCenterBridgeImpl()
        // The channel routes incoming calls to the listener registered above
        this.channel = MethodChannel(messenger, channelName).apply {
                setMethodCallHandler(activityListener)
            }
    }

    override fun detach() {
        Logs.tag("FLUTTER_BRIDGE").info("teardownChannel $channelName")
        activityListener = null
        // Unregistering the handler stops further calls on this channel name from reaching the old
        // listener; the safe call lets detach run even when attach never did.
        this.channel?.setMethodCallHandler(null)
        this.channel = null
    }
}
