/*
 * Adapts Flutter method-call replies to optional Kotlin callbacks. A success passes the value on,
 * while errors and missing handlers go through CommonChannelHelper's logging, which also forwards
 * errors to onError.
 */
package com.ixlatix.flutter.bridge.common

import io.flutter.plugin.common.MethodChannel

class ChannelResultCallback(
    private val onSuccess: ((Any?) -> Unit)?,
    private val channelName: String,
    private val onError: ((String?, String?, Any?) -> Unit)?
) : MethodChannel.Result {

    override fun success(result: Any?) {
        onSuccess?.invoke(result)
    }

    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        CommonChannelHelper.logError(channelName, errorCode, errorMessage, errorDetails, onError)
    }

    override fun notImplemented() {
        CommonChannelHelper.logNotImplemented(channelName)
    }
}
