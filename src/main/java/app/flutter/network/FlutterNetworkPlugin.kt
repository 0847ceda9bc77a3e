/*
 * Binds a Flutter method channel to a new NetworkCallHandler in attach and unbinds it in detach,
 * so Dart calls on this channel name reach the native request code. The handler is stored in the
 * inherited activityListener field, and detach disposes its pending subscriptions before clearing
 * both the handler and the channel.
 */
package app.flutter.network

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import logger.Logs
import plugin.flutter.FlutterPluginBase

class FlutterNetworkPlugin : FlutterPluginBase() {
    private val channelName = "com.ob.flutter.plugin/network_channel"
    private var channel: MethodChannel? = null

    override fun attach(messenger: BinaryMessenger, context: Context) {
        Logs.tag("FLUTTER_BRIDGE").debug("connectChannel $channelName")
        activityListener = NetworkCallHandler()
        channel = MethodChannel(messenger, channelName)
        channel?.setMethodCallHandler(activityListener)
    }

    override fun detach() {
        Logs.tag("FLUTTER_BRIDGE").debug("teardownChannel $channelName")
        // Disposing first cancels requests still in flight before the handler reference is
        // dropped.
        if (activityListener is NetworkCallHandler) (activityListener as NetworkCallHandler).dispose()
        activityListener = null
        channel?.setMethodCallHandler(null)
        channel = null
    }
}
