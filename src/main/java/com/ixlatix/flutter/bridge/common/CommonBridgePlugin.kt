/*
 * Registers the common method channel with Flutter on attach and tears it down on detach. Incoming
 * calls go to a CommonBridgeImpl handler. The same channel is published to CommonChannelHelper so
 * native code can call into Flutter until detach clears it.
 */
package com.ixlatix.flutter.bridge.common

import android.content.Context
import plugin.flutter.FlutterPluginBase
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import logger.Logs

class CommonBridgePlugin : FlutterPluginBase() {
    private val channelName = "com.ob.flutter.plugin/common_channel"
    private var channel: MethodChannel? = null

    override fun attach(messenger: BinaryMessenger, context: Context) {
        Logs.tag("FLUTTER_BRIDGE").info("connectChannel $channelName")
        activityListener = CommonBridgeImpl()
        val newChannel = MethodChannel(messenger, channelName)
        newChannel.setMethodCallHandler(activityListener)
        channel = newChannel
        CommonChannelHelper.setChannel(newChannel)
    }

    override fun detach() {
        Logs.tag("FLUTTER_BRIDGE").info("teardownChannel $channelName")
        activityListener = null
        // Unhooking the handler stops Flutter calls from reaching the dropped listener.
        channel?.setMethodCallHandler(null)
        channel = null
        CommonChannelHelper.clearChannel()
    }
}
