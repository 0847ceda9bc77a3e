/*
 * Holds the process-wide counters and thresholds that decide whether network tips are shown.
 * Callers increment the delay and error counts, isOverLimit becomes true once either count reaches
 * its limit, and the clear methods reset them. loadConfig replaces the defaults from AppConfigs.
 * start clears the stored close time, re-enables tips and registers a connectivity receiver that
 * restarts ClientInfo's ping on each change.
 */
package app.wellalor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ClientInfo
import app.context.AppContext
import app.log.AppLog as TagLogger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object NetworkTipState {  // 配置参数
    /**
     * Held in milliseconds, because loadConfig multiplies the configured apiDelay by 1000; for
     * example, 2 becomes 2000f.
     */
    private var apiDelaySeconds = 2000f
    private var httpDelayCountLimit = 20
    private var httpErrorCountLimit = 20

    // 状态存储
    private val tipsEnabled = AtomicBoolean(true)
    private val delayCount = AtomicInteger(0)
    private val errorCount = AtomicInteger(0)


    /**
     * A close time of -1 means the tips were never closed; the stored time is read twice here.
     */
    fun shouldShowTips()
            = getCloseTime() == -1L || (( System.currentTimeMillis() - getCloseTime()) >= 1800000) // 30分钟 30*60*1000
    fun clearDelayCount() {
        delayCount.set(0)
        TagLogger.withTag("TAG_NET_TIP")
            .log("clearDelayCount : delayCount = ${delayCount.get()}")
    }
    fun clearErrorCount() {
        errorCount.set(0)
        TagLogger.withTag("TAG_NET_TIP")
            .log("clearErrorCount : errorCount = ${errorCount.get()}")
    }

    fun getApiDelay(): Float {
        return apiDelaySeconds
    }
    fun isTipsEnabled() = tipsEnabled.get()
    fun getCloseTime(): Long
            = CacheManager.getInstance().getLong("key_close_net_tips_time", -1L)


    fun incrementDelayCount() {
        delayCount.incrementAndGet()
        TagLogger.withTag("TAG_NET_TIP")
            .log("incrementDelayCount : delayCount = ${delayCount.get()}")
    }

    fun incrementErrorCount() {
        errorCount.incrementAndGet()
        TagLogger.withTag("TAG_NET_TIP")
            .log("incrementErrorCount : errorCount = ${errorCount.get()}")
    }

    /**
     * With the default limit of 20, the twentieth delay or the twentieth error makes this true,
     * until the matching clear method runs.
     */
    fun isOverLimit()
            = delayCount.get() >= httpDelayCountLimit
                || errorCount.get() >= httpErrorCountLimit

    // 网络状态监听
    fun start() {
        // Clears any snooze, so shouldShowTips returns true right after start.
        setCloseTime(-1L)
        tipsEnabled.set(true)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each call to start registers another receiver instance.
        AppContext.getApp().registerReceiver(NetworkChangeReceiver(), filter)
    }

    private class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ClientInfo.getInstance().restartPing()
        }
    }

    // 配置管理
    fun loadConfig() {

        val config = AppConfigs.getNetworkTipsConfig()
        apiDelaySeconds = config.apiDelay * 1000f
        httpDelayCountLimit = config.httpDelayCountLimit
        httpErrorCountLimit = config.httpErrorCountLimit

    }


    // 提示状态管理
    fun setTipsEnabled(update: Boolean) {
        // The value changes only when it differs from update, so in both cases it ends up equal to
        // update.
        tipsEnabled.compareAndSet(!update, update)
    }

    fun setCloseTime(value: Long) {
        CacheManager.getInstance().putLong("key_close_net_tips_time", value)
    }
}
