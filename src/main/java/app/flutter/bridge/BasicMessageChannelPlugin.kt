/*
 * Registers a BasicMessageChannel under a fixed name on the given messenger, using the standard
 * codec, and hands every incoming message to a BasicMessageHandler. detach undoes this by removing
 * the handler and dropping the channel, so it should follow attach.
 */
package app.flutter.bridge

import android.content.Context
import logger.Logs
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import plugin.flutter.FlutterPluginBase

class BasicMessageChannelPlugin : FlutterPluginBase() {

    private val channelName = "com.ob.flutter.plugin/basic_message"

    private var channel: BasicMessageChannel<Any>? = null
    private var handler: BasicMessageChannel.MessageHandler<Any>? = null


    override fun attach(messenger: BinaryMessenger, context: Context) {
        Logs.tag("FLUTTER_BRIDGE").log("connectChannel $channelName")
        handler = BasicMessageHandler()

        channel = BasicMessageChannel(
            messenger,
            channelName,
            StandardMessageCodec()
        ).also { it.setMessageHandler(handler) }
    }

    override fun detach() {
        Logs.tag("FLUTTER_BRIDGE").log("teardownChannel $channelName")
        activityListener = null

        // Removing the handler first stops the messenger from delivering further messages to it;
        // dropping only the reference would not.
        channel?.setMessageHandler(null)
        channel = null
    }
}
