/*
 * Collects timings from OkHttp event callbacks, sums them into phase costs, and reports them with
 * body sizes, status code and failure counts as one "Net" monitor event. callStart registers the
 * listener in ListenerRegistry. NetworkMetricsInterceptor later unregisters it and calls
 * onCallFinished with its own measured total. Each phase's start callback stamps
 * SystemClock.uptimeMillis, and the matching end callback adds the elapsed time, so a phase that
 * repeats within one call is summed. Calls with an Upgrade request header or a text/event-stream
 * response are not reported.
 */
package network.metrics

import android.os.SystemClock
import app.apm.ApmErrorGuard
import app.apm.ApmHandler
import app.monitor.Monitor
import app.monitor.MonitorEvent
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

internal class MetricsEventListener : EventListener() {

    private var callStartTime: Long = 0
    private var dnsStartTime: Long = 0
    private var dnsCost: Long = 0
    private var connectStartTime: Long = 0
    private var tcpCost: Long = 0
    /**
     * Set by connectStart and reported negated as isTCPReused, so a call served by an already open
     * connection reports true.
     */
    private var hasNewConnection = false
    private var secureConnectStartTime: Long = 0
    private var tlsCost: Long = 0
    private var requestStartTime: Long = 0
    private var requestCost: Long = 0
    /**
     * Stamp of the latest header or body write. It stays 0 until something is written, and
     * responseHeadersStart then skips waitCost.
     */
    private var requestEndTime: Long = 0
    private var responseStartTime: Long = 0
    private var responseCost: Long = 0
    private var waitCost: Long = 0
    private var requestBodySize: Long = 0
    private var responseBodySize: Long = 0
    private var httpCode: Int = 0
    private var isEventStream = false
    private var retryCount: Int = 0
    private var lastRetryError: String = ""

    /**
     * taskCost starts at -1, so whichever of dnsStart or connectionAcquired fires first fixes it.
     * For example, callStart at 1000 and dnsStart at 1012 give 12, and a later connectionAcquired
     * at 1050 leaves it at 12.
     */
    private fun recordTaskCostOnce() {
        if (taskCost < 0) {
            taskCost = currentUptimeMillis() - callStartTime
        }
    }

    private fun currentUptimeMillis() = SystemClock.uptimeMillis()

    private fun recordFailure(ioe: IOException) {
        retryCount++
        lastRetryError = ioe.toString().take(200)
    }

    /**
     * 从请求开始到开始 DNS 解析或获取连接的耗时, 未记录时为 -1
     */
    private var taskCost: Long = -1L

    fun onCallFinished(call: Call, outerCostMs: Long, isSuccess: Boolean, error: IOException?) {
        if (isEventStream) return //事件流及协议升级请求不监控

        if (ApmErrorGuard.isDisabled) return
        try {
            // Clamps taskCost's -1 to 0 and leaves tlsCost out. OkHttp fires the secureConnect
            // events between connectStart and connectEnd, so tcpCost already includes the TLS
            // time. For example, an outerCostMs of 300 with phases 5+20+30+10+150+40 = 255 gives
            // an interceptorCost of 45, and an outer cost below the sum gives 0.
            val knownCost = taskCost.coerceAtLeast(0L) + dnsCost + tcpCost + requestCost.coerceAtLeast(0L) + waitCost.coerceAtLeast(0L) + responseCost.coerceAtLeast(0L)
            val interceptorCost = (outerCostMs - knownCost).coerceAtLeast(0)
            val request = call.request()
            // Query and fragment are dropped, so neither appears in the reported url.
            val url = request.url.newBuilder().query(null).fragment(null).build()
            val urlString = url.toString()
            val method = request.method
            val errorMsg = error?.toString().orEmpty().take(200)
            val eventMap = HashMap<String, String>()
            eventMap["taskCost"] = taskCost.coerceAtLeast(0L).toString()
            eventMap["dnsCost"] = dnsCost.toString()
            eventMap["tlsCost"] = tlsCost.toString()
            eventMap["tcpCost"] = tcpCost.toString()
            eventMap["requestCost"] = requestCost.coerceAtLeast(0L).toString()
            eventMap["waitCost"] = waitCost.coerceAtLeast(0L).toString()
            eventMap["responseCost"] = responseCost.coerceAtLeast(0L).toString()
            eventMap["interceptorCost"] = interceptorCost.toString()
            eventMap["totalCost"] = outerCostMs.toString()
            eventMap["isSuccess"] = isSuccess.toString()
            eventMap["errorMsg"] = errorMsg
            eventMap["requestBodySize"] = requestBodySize.toString()
            eventMap["responseBodySize"] = responseBodySize.toString()
            eventMap["totalSize"] = (requestBodySize + responseBodySize).toString()
            eventMap["url"] = urlString
            eventMap["method"] = method
            eventMap["isTCPReused"] = (!hasNewConnection).toString()
            eventMap["httpCode"] = httpCode.toString()
            eventMap["retryCount"] = retryCount.toString()
            eventMap["lastRetryError"] = lastRetryError
            ApmHandler.post {
                Monitor.report(MonitorEvent("Net", eventMap))
            }
        } catch (t: Throwable) {
            ApmErrorGuard.report(t)
        }
    }

    override fun callStart(call: Call) {
        callStartTime = currentUptimeMillis()
        // Upgrade requests are marked and never registered, so the interceptor finds no listener
        // and nothing is reported for them.
        if (call.request().header("Upgrade") != null) {
            isEventStream = true
            return
        }
        ListenerRegistry.register(call, this)
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        tcpCost += currentUptimeMillis() - connectStartTime
    }

    /**
     * Failed attempts are added too, so tcpCost covers every route tried.
     */
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        tcpCost += currentUptimeMillis() - connectStartTime
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        hasNewConnection = true
        connectStartTime = currentUptimeMillis()
    }

    /**
     * A pooled connection fires no dnsStart, so taskCost is fixed here instead.
     */
    override fun connectionAcquired(call: Call, connection: Connection) {
        recordTaskCostOnce()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        dnsCost += currentUptimeMillis() - dnsStartTime
    }

    override fun dnsStart(call: Call, domainName: String) {
        recordTaskCostOnce()
        dnsStartTime = currentUptimeMillis()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        requestCost += currentUptimeMillis() - requestStartTime
        requestBodySize += byteCount
        // Overwrites the stamp from requestHeadersEnd, so waiting is measured from the end of the
        // body when there is one.
        requestEndTime = currentUptimeMillis()
    }

    override fun requestBodyStart(call: Call) {
        requestStartTime = currentUptimeMillis()
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        recordFailure(ioe)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        requestCost += currentUptimeMillis() - requestStartTime
        requestEndTime = currentUptimeMillis()
    }

    override fun requestHeadersStart(call: Call) {
        requestStartTime = currentUptimeMillis()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        responseCost += currentUptimeMillis() - responseStartTime
        responseBodySize += byteCount
    }

    override fun responseBodyStart(call: Call) {
        responseStartTime = currentUptimeMillis()
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        recordFailure(ioe)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        responseCost += currentUptimeMillis() - responseStartTime
        httpCode = response.code
        // Server-sent event responses are flagged here, after registration, so onCallFinished
        // drops them.
        if (response.header("Content-Type").orEmpty().contains("text/event-stream")) {
            isEventStream = true
        }
    }

    override fun responseHeadersStart(call: Call) {
        val timeOnNetwork = currentUptimeMillis()
        responseStartTime = timeOnNetwork
        // Waiting is the gap from the last write to the start of the response headers. For
        // example, a requestEndTime of 2000 and headers starting at 2150 add 150.
        if (requestEndTime > 0) {
            waitCost += timeOnNetwork - requestEndTime
        }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        tlsCost += currentUptimeMillis() - secureConnectStartTime
    }

    override fun secureConnectStart(call: Call) {
        secureConnectStartTime = currentUptimeMillis()
    }
}
