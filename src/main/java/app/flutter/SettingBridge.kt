/*
 * Answers Flutter method calls on the market channel. "getSpotTradeSymbols" reads the optional
 * coinName argument and queries spot pairs for it. It replies with the pairs as a JSON string, not
 * a structured value.
 */
package app.flutter

import app.plugin.ActivityResultListener
import com.google.gson.Gson
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import selleto.PairListBuilder
import logger.Logs

class SettingBridge : MethodChannel.MethodCallHandler, ActivityResultListener {
    val gson: Gson by lazy { Gson() }
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logs.tag("SettingBridgeImpl").log("onMethodCall", "onMethodCall ${call.method}")
        try {
            when {
                call.method == "getSpotTradeSymbols" -> {
                    val coinName = call.argument<String>("coinName")
                    // A missing coinName is queried as an empty string.
                    val modelList = PairListBuilder.querySpotPairs(coinName ?: "")
                    result.success(gson.toJson(modelList))
                }
            }
        } catch (e: Exception) {
            // Any exception is sent back as an error, with the method name as the message and the
            // exception text as details.
            result.error("Exception encountered", call.method, e.toString())
        }
    }

}
