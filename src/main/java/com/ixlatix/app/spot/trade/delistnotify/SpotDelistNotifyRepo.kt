/*
 * Keeps one process-wide, in-memory list of delist notification items fetched from a network
 * service. initData starts a forced load on the IO dispatcher. loadItems refreshes the list at
 * most once per interval, and getItems reads the cached list. The cache and the last fetch time
 * are shared volatile state, and they are written only while a non-blocking mutex is held.
 */
package com.ixlatix.app.spot.trade.delistnotify

import android.os.SystemClock
import com.ixlatix.app.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * 即将下线币种通知 Repo：缓存通知列表，并按刷新周期限制请求。
 *   • 从未成功过（everSucceeded=false）：20s 快周期，让列表尽快填出来
 *   • 成功过一次后：切到 5min 慢周期
 * 请求失败时保留旧缓存。
 */
object SpotDelistNotifyRepo {

    /** 成功过后的慢周期；从未成功时走快周期。 */
    private const val INTERVAL_OK_MS = 5 * 60 * 1000L
    /**
     * Used until a successful response arrives; for example, a failed fetch at t=0 allows the next
     * unforced fetch at t=20s.
     */
    private const val INTERVAL_FIRST_FAIL_MS = 20 * 1000L

    data class DelistCache(
        val data: List<SpotDelistNotifyItem>,
        val everSucceeded: Boolean
    )

    @Volatile
    private var cache: DelistCache = DelistCache(emptyList(), false)
    @Volatile
    private var lastFetchTime = 0L
    private val loadMutex = Mutex()

    private val api: SpotDelistNotifyApi
        get() = MyApplication.getRepositoryManager().obtainService(SpotDelistNotifyApi::class.java)

    private val currentInterval: Long
        get() = if (cache.everSucceeded) INTERVAL_OK_MS else INTERVAL_FIRST_FAIL_MS

    @JvmStatic
    fun initData() {
        CoroutineScope(Dispatchers.IO).launch { loadItems(true) }
    }

    /**
     * 拉取通知列表。force 为 false 且仍在刷新周期内时直接返回缓存；
     * 已有加载在进行时也直接返回当前缓存。
     */
    suspend fun loadItems(force: Boolean): List<SpotDelistNotifyItem> = withContext(Dispatchers.IO) {
        // A concurrent caller gets the existing cache at once rather than waiting for the running
        // request.
        if (!loadMutex.tryLock()) return@withContext getItems()
        try {
            if (!force) {
                val elapsed = SystemClock.elapsedRealtime() - lastFetchTime
                if (elapsed < currentInterval) return@withContext getItems()
            }
            try {
                val json = api.getNotifyList()
                // Set before the success check, so a non-success response also starts a new
                // interval.
                lastFetchTime = SystemClock.elapsedRealtime()
                if (json?.isSuccess == true || json?.isSuccessMain == true) {
                    val data: List<SpotDelistNotifyItem>? = json?.getData()
                    // A successful response with null data still sets everSucceeded, which
                    // switches to the slow interval with an empty list.
                    cache = DelistCache(data ?: emptyList(), true)
                }
            } catch (t: Throwable) {
                // Rethrows cancellation so the coroutine still stops; other errors are swallowed.
                if (t is java.util.concurrent.CancellationException) throw t
                // 失败：不标记 everSucceeded，保留旧缓存
                lastFetchTime = SystemClock.elapsedRealtime()
            }
        } finally {
            loadMutex.unlock()
        }
        // Runs after unlocking and returns whichever cache is current, old or new.
        getItems()
    }

    fun getItems(): List<SpotDelistNotifyItem> = cache.data
}
