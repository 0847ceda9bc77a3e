/*
 * Keeps a synchronized, weak-keyed map from each OkHttp call to its metrics listener; register
 * stores the pair, and unregister removes it and hands it back.
 */
package network.metrics

import java.util.Collections
import java.util.WeakHashMap
import okhttp3.Call

internal object ListenerRegistry {

    private val listeners: MutableMap<Call, MetricsEventListener> = Collections.synchronizedMap(WeakHashMap())

    fun register(call: Call, listener: MetricsEventListener) {
        listeners[call] = listener
    }

    fun unregister(call: Call): MetricsEventListener? = listeners.remove(call)
}
