/*
 * Measures latency to the API base host, its backup hosts and a futures contract endpoint, then
 * records, reports and grades the results. startPingLoop runs one coroutine on a shared IO scope
 * that calls doTimerWork and then waits the configured interval. A connectivity broadcast restarts
 * that loop. Each round pings all hosts at once and stores the batch in hostCache, which
 * currentHost reads. It then pings the contract endpoint, reports both results and updates the
 * level flows, or sets both levels to 3 when no network is available.
 */
package com.ixlatix.app.domainmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.util.Log
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ClientInfo
import com.ixlatix.app.utils.HttpHelper
import com.ixlatix.app.utils.LazyLogger
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.BaseJson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DomainPingManager {
    /**
     * Holds the one running loop; stopPingLoop cancels it before a new one is launched.
     */
    private var pingJob: Job? = null
    /**
     * Uptime of the last accepted start, used by startPingLoop to ignore repeated calls.
     */
    private var lastPingTime: Long = 0

    private val hostCache = PingHistory()

    // 使用一个长期存活的 scope 对象，以便它可以在整个应用程序的生命周期中被重复使用
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Lazy Ping Service
    private val pingServiceLazy: Lazy<HostPingApi> = lazy(::createPingService)
    /**
     * The service is created on first access rather than when the object is initialised.
     */
    private val pingService: HostPingApi get() = pingServiceLazy.value

    // Public 属性
    val currentHost: String? get() = hostCache.findBestHost()

    // StateFlow
    val spotLevelFlow: MutableStateFlow<Int> = MutableStateFlow(1)
    /**
     * Levels range from 1 (best) to 3, and both start at 1 until the first round finishes.
     */
    val contractLevelFlow: MutableStateFlow<Int> = MutableStateFlow(1)

    /**
     * Maps delay to a level: up to 500 ms gives 1, 501 to 2999 gives 2, and 3000 or more gives 3.
     * Failed pings carry a delay of 100000, so they always give 3. Null data leaves the flow
     * unchanged.
     */
    private fun updateLevel(
        currentHostPingData: PingSingleHostData?,
        flow: MutableStateFlow<Int>
    ) {
        currentHostPingData?.let {
            if (it.delay <= 500) flow.value = 1
            else if (it.delay < 3000) flow.value = 2
            else flow.value = 3
        }
    }

    private fun resetLevels() {
        spotLevelFlow.value = 3
        contractLevelFlow.value = 3
    }

    private suspend fun doTimerWork() {
        if (HttpHelper.isNetworkAvailable(AppSession.getAppContext())) {
            val host = Api.getBaseUrl()
            val list = AppConfigs.getBackupHostList()
            // Adds the base host if it is missing, so findByHost can find its result in the same
            // batch.
            if (!list.contains(host)) list.add(host)

            val pingData = pingHosts(list)
            hostCache.addRecord(pingData)
            val currentHostPingData = pingData.findByHost(host)

            // 合约
            val contractPingData = pingContract(20000)

            reportPingResults(currentHostPingData, contractPingData)

            updateLevel(currentHostPingData, spotLevelFlow)
            updateLevel(contractPingData, contractLevelFlow)
        } else {
            resetLevels()
        }
        LazyLogger.log { logCurrentHost() }
    }

    private fun logCurrentHost() {
        Log.d("DomainOpt", "current host:" + Api.getBaseUrl())
    }

    private fun createPingService(): HostPingApi {
        return MyApplication.getRepositoryManager().getService(HostPingApi::class.java)
    }

    /**
     * Delay is wall-clock time around the request. A non-OK code or any exception records a delay
     * of 100000 with an error text. Cancellation is rethrown so that stopping the loop ends the
     * round.
     */
    private suspend fun pingContract(timeout: Int): PingSingleHostData {
        val host = AppConfigs.getModuleUrlV2("futures")
        val url = AppSession.appendUrlIgnoreSuffix("$host/v1/contract/ping")
        val start = System.currentTimeMillis()
        return try {
            val response = pingService.fetch(timeout, timeout, timeout, url)
            if (response.code == BaseJson.CODE_MAIN_OK) {
                PingSingleHostData(host, System.currentTimeMillis() - start, null)
            } else {
                PingSingleHostData(host, 100000, "server error.")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PingSingleHostData(host, 100000, e.message)
        }
    }

    /**
     * Builds the ping URL from the host plus the client's ping path, and uses the same 100000
     * failure delay as pingContract.
     */
    private suspend fun pingHost(host: String, timeout: Int): PingSingleHostData {
        val url = AppSession.appendUrlIgnoreSuffix(host + ClientInfo.getInstance().pingUrlPath)
        val start = System.currentTimeMillis()
        return try {
            val response = pingService.fetch(timeout, timeout, timeout, url)
            if (response.code == BaseJson.CODE_MAIN_OK) {
                PingSingleHostData(host, System.currentTimeMillis() - start, null)
            } else {
                PingSingleHostData(host, 100000, "server error.")
            }
        } catch (e: Exception) {
            PingSingleHostData(host, 100000, e.message)
        }
    }

    /**
     * Starts one async per host and awaits them all, so the results keep the input order. With
     * three hosts, the batch takes about as long as the slowest host, not the sum of all three.
     */
    private suspend fun pingHosts(hosts: List<String>): PingData {
        val results = withContext(Dispatchers.IO) {
            hosts.map {
                async { pingHost(it, 20000) }
            }.awaitAll() // 并发，等待所有协程完成
        }
        return PingData(results)
    }

    @JvmStatic
    fun startPingLoop() {
        val now = SystemClock.uptimeMillis()
        // Debounce: if the last start was at 10000 and now is 14000, the call is ignored; at 15001
        // the loop restarts.
        if ((now - lastPingTime) <= 5 * 1000) return
        else lastPingTime = now

        // Cancelling first means this object never runs two loops at once.
        stopPingLoop()

        pingJob = scope.launch {
            while (isActive) {
                doTimerWork()
                // The wait starts after each round ends, so rounds are spaced by the interval plus
                // the round's own duration.
                delay(AppConfigs.getCommonConfig().domainPingIntervalMs)
            }
        }
    }

    private fun stopPingLoop() {
        pingJob?.cancel()
        pingJob = null
    }

    /**
     * A null or empty error is reported as an empty string. The spot result is reported only when
     * the base host appears in the batch.
     */
    private fun reportPingResults(
        currentHostPingData: PingSingleHostData?,
        contractPingData: PingSingleHostData,
    ) {
        if (currentHostPingData != null) {
            if (currentHostPingData.err.isNullOrEmpty()) {
                ClientInfo.getInstance().reportPingResult(
                    currentHostPingData.host,
                    "spot",
                    currentHostPingData.delay,
                    "",
                    false
                )
            } else {
                ClientInfo.getInstance().reportPingResult(
                    currentHostPingData.host,
                    "spot",
                    currentHostPingData.delay,
                    currentHostPingData.err,
                    false
                )
            }
        }
        if (contractPingData.err.isNullOrEmpty()) {
            ClientInfo.getInstance().reportPingResult(
                contractPingData.host,
                "contract",
                contractPingData.delay,
                "",
                false
            )
        } else {
            ClientInfo.getInstance().reportPingResult(
                contractPingData.host,
                "contract",
                contractPingData.delay,
                contractPingData.err,
                false
            )
        }
    }

    fun registerConnectivityReceiver(context: Context) {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Each call registers a new receiver instance.
        context.registerReceiver(ConnectivityReceiver(), filter)
    }

    class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any connectivity change restarts the loop, subject to the 5-second debounce, and
            // runs a round at once.
            startPingLoop()
        }
    }
}
