/*
 * Binds a Flutter MethodChannel with a fixed name to a SettingBridge handler. attach creates a
 * fresh handler and channel each time it runs. detach clears the channel's handler and drops both
 * references.
 */
package app.flutter

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import plugin.flutter.FlutterPluginBase
import logger.Logs

class MarketChannelBridge : FlutterPluginBase() {
    private val channelName = "com.ob.flutter.plugin/market_channel"

    private var channel: MethodChannel? = null

    override fun attach(messenger: BinaryMessenger, context: Context) {
        Logs.tag("FLUTTER_BRIDGE").info("connectChannel $channelName")
        // The handler is stored in the inherited activityListener before the channel is
        // registered.
        this.activityListener = SettingBridge()
        val channel = MethodChannel(messenger, channelName)
        channel.setMethodCallHandler(activityListener)
        this.channel = channel
    }

    override fun detach() {
        Logs.tag("FLUTTER_BRIDGE").info("teardownChannel $channelName")
        this.activityListener = null
        this.channel?.setMethodCallHandler(null)
        this.channel = null
    }

}
