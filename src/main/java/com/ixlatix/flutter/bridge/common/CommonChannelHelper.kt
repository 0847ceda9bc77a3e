/*
 * Sends native-to-Flutter calls over the channel that the plugin registers. Each public call
 * builds an argument map and goes through invokeChannel, which reads the current channel and
 * reports a missing one straight to onError. Otherwise it posts invokeMethod to the main thread
 * with a ChannelResultCallback. Replies and errors come back through that callback, which uses
 * logError and logNotImplemented here to log them and record diagnostics.
 */
package com.ixlatix.flutter.bridge.common

import android.os.Handler
import android.os.Looper
import app.analytics.logging.AnalyticsLogger
import com.ixlatix.app.analytics.alilog.SourceType
import io.flutter.plugin.common.MethodChannel
import logger.Logs

object CommonChannelHelper {
    const val BIND_THIRD_PARTY_CALLBACK = "bindThirdPartyCallback"
    const val BIND_THIRD_PARTY_ERROR = "bindThirdPartyError"
    private const val SUMSUB_AUTH_RESULT = "sumsubAuthResult"

    /**
     * The plugin's attach and detach write this, and any thread that sends data reads it, so each
     * read sees the latest value.
     */
    @Volatile
    private var channel: MethodChannel? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun setChannel(methodChannel: MethodChannel?) {
        channel = methodChannel
    }

    fun clearChannel() {
        channel = null
    }

    @JvmStatic
    fun sendDataToFlutter(
        key: String,
        args: Any,
        onSuccess: ((Any?) -> Unit)? = null,
        onError: ((String?, String?, Any?) -> Unit)? = null
    ) {
        // Flutter receives one map, for example key "sumsubAuthResult" with the JSON string as its
        // value.
        val payLoad = mapOf(
            "key" to key,
            "value" to args
        )
        invokeChannel("sendDataToFlutter", payLoad, onSuccess, onError)
    }

    /** Hands the KYC outcome, a JSON string, to Flutter. */
    @JvmStatic
    fun sendSumsubAuthResult(json: String) = sendDataToFlutter(SUMSUB_AUTH_RESULT, json)

    @JvmStatic
    fun hasFlutterRoute(
        routeName: String,
        onSuccess: (Boolean) -> Unit,
        onError: ((String?, String?, Any?) -> Unit)?
    ) {
        // A reply that is not a Boolean, including null, counts as false.
        invokeChannel("hasFlutterRoute", mapOf("routeName" to routeName), { value ->
            onSuccess(value as? Boolean ?: false)
        }, onError)
    }

    @JvmStatic
    fun popUntilPageIfHas(
        routeName: String,
        onSuccess: ((Boolean) -> Unit)?,
        onError: ((String?, String?, Any?) -> Unit)?
    ) {
        invokeChannel(
            "popUntilPageIfHas",
            mapOf("routeName" to routeName),
            { value -> onSuccess?.invoke(value as? Boolean ?: false) },
            onError
        )
    }

    private fun invokeChannel(
        method: String,
        arguments: Any?,
        onSuccess: ((Any?) -> Unit)?,
        onError: ((String?, String?, Any?) -> Unit)?
    ) {
        // Copied to a local so the posted block still has a channel if clearChannel runs before
        // the block executes.
        val methodChannel = channel
        if (methodChannel == null) {
            // On this path onError runs synchronously on the caller's thread, not on the main
            // thread.
            logError(method, "NO_CHANNEL", "common channel not ready", null, onError)
            return
        }

        mainHandler.post {
            methodChannel.invokeMethod(
                method,
                arguments,
                ChannelResultCallback(onSuccess, method, onError)
            )
        }
    }

    internal fun logError(
        method: String,
        errorCode: String?,
        errorMessage: String?,
        errorDetails: Any?,
        onError: ((String?, String?, Any?) -> Unit)?
    ) {
        val msg =
            "common channel method error: $method, code=$errorCode, message=$errorMessage"
        Logs.tag("FLUTTER_BRIDGE").error(msg)
        AnalyticsLogger.info(SourceType.DIAGNOSTIC_FLUTTER_ERROR, msg)
        onError?.invoke(errorCode, errorMessage, errorDetails)
    }

    internal fun logNotImplemented(method: String) {
        val msg = "common channel method notImplemented: $method"
        Logs.tag("FLUTTER_BRIDGE").error(msg)
        AnalyticsLogger.info(SourceType.DIAGNOSTIC_FLUTTER_ERROR, msg)
    }
}
