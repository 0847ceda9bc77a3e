/*
 * Answers a Flutter method-channel call with ticker data. handle starts on the main thread, runs
 * queryTickers on the IO dispatcher, logs the elapsed time, then replies with success or error
 * "-1" back on the main thread. queryTickers rebuilds a Query from the argument map through Gson,
 * converts each spot and futures symbol with MarketDataConverter, keys the items by currency, and
 * yields null if any step throws.
 */
package com.ixlatix.flutter.utils

import android.util.Log
import com.google.gson.Gson
import com.ixlatix.app.utils.LazyLogger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FlutterTickerQueryUtil {

    /**
     * SupervisorJob keeps one failed call from cancelling later launches in this shared scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun handle(call: MethodCall, result: MethodChannel.Result) {
        scope.launch {
            val args = call.arguments as? Map<*, *>
            val start = System.currentTimeMillis()
            val res = withContext(Dispatchers.IO) {
                queryTickers(args)
            }
            LazyLogger.log {
                Log.e("FlutterTickerQueryUtil", "cost:" + (System.currentTimeMillis() - start))
            }
            // Null means queryTickers caught an exception.
            if (res == null) {
                result.error("-1", "", null)
            } else {
                result.success(res)
            }
        }
    }

    private fun queryTickers(args: Map<*, *>?): Map<String, Any?>? {
        return kotlin.runCatching {
            val query: Query = Gson().fromJson(Gson().toJson(args), Query::class.java)
            val map = Result((query.spot?.mapNotNull {
                MarketDataConverter.getResultItem(it, true)
            }?.associateBy(keySelector = { it.currency }) ?: emptyMap()), (query.futures?.mapNotNull {
                MarketDataConverter.getResultItem(it, false)
            }?.associateBy(keySelector = { it.currency }) ?: emptyMap()))
            MarketDataConverter.toFlutterMap(map)
        }.getOrNull()
    }

}
