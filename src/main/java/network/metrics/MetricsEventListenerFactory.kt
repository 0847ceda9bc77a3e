/*
 * Gives each call a new MetricsEventListener while Monitor is enabled; otherwise every call shares
 * one listener that records nothing.
 */
package network.metrics

import app.monitor.Monitor
import okhttp3.Call
import okhttp3.EventListener

internal class MetricsEventListenerFactory : EventListener.Factory {
    companion object {
        private val noOpListener = object : EventListener() {}
    }

    override fun create(call: Call): EventListener {
        if (!Monitor.isEnabled) {
            return noOpListener
        }
        return MetricsEventListener()
    }
}
