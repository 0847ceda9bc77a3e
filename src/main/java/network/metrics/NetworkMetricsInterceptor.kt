/*
 * Times the rest of the interceptor chain for each call. It then passes the elapsed millis, the
 * outcome and any IOException to the listener registered for that call.
 */
package network.metrics

import android.os.SystemClock
import java.io.IOException
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkMetricsInterceptor : Interceptor {

    /**
     * @param startMs 拦截器开始处理的时刻（毫秒）
     */
    private fun reportResult(call: Call, startMs: Long, success: Boolean, ioe: IOException?) {
        val cost = SystemClock.uptimeMillis() - startMs
        // Calls without a registered listener, such as Upgrade requests or those made while
        // Monitor is disabled, are not reported.
        val listener: MetricsEventListener = ListenerRegistry.unregister(call) ?: return
        listener.onCallFinished(call, cost, success, ioe)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val start = SystemClock.uptimeMillis()
        try {
            val response = chain.proceed(chain.request())
            reportResult(call, start, true, null)
            return response
        } catch (ioe: Throwable) {
            // Throwables that are not IOException are reported with a null error and then rethrown
            // unchanged.
            reportResult(call, start, false, ioe as? IOException)
            throw ioe
        }
    }
}
