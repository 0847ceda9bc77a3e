/*
 * Binds the trade-record method channel on attach, installing a fresh TradeBridge as both activity
 * listener and call handler. On detach it clears both, so calls arriving later find no handler.
 */
package flutter.tradebridge

import android.content.Context
import plugin.flutter.FlutterPluginBase
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import logger.Logs

class TradeRecordPlugin : FlutterPluginBase() {

    private var channel: MethodChannel? = null
    private val channelName = "com.ob.flutter.plugin/trade_record_channel"

    override fun attach(messenger: BinaryMessenger, context: Context) {
        Logs.tag("FLUTTER_BRIDGE").debug("connectChannel $channelName")
        // activityListener is inherited from FlutterPluginBase; each attach replaces it with a new
        // bridge.
        activityListener = TradeBridge()
        channel = MethodChannel(messenger, channelName).apply {
            setMethodCallHandler(activityListener)
        }
    }

    override fun detach() {
        Logs.tag("FLUTTER_BRIDGE").debug(  "teardownChannel $channelName")
        activityListener = null
        channel?.setMethodCallHandler(null)
        channel = null
    }
}
