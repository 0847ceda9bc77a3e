/*
 * Keeps a StateFlow of home feature entries, clearing each entry's count when the current user has
 * a matching mask record, and syncs the entries from the repository on a ten-minute schedule.
 * Three collectors started in init refresh the list when the feature table or mask records change,
 * and force a sync whenever the user id emits. Syncs run through syncHomeFeatureEntrance, which
 * lets one caller through at a time and, on success, stamps lastSyncTime and reschedules polling.
 * Time checks use the server-adjusted clock from currentTime.
 */
package com.ixlatix.app.home

import android.os.Handler
import android.os.Looper
import com.github.jalvitra.klinechart.AsyncRunner
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.mvvm.repo.HomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 首页功能入口。
 * 同步 HomeConfig 轮询 + 本地功能使用记录。
 */
class HomeFeatureUseCase(
    private val repository: HomeRepository,
    private val scope: CoroutineScope,
) {
    companion object {
        /**
         * 10 * 60 * 1000 = 600000 ms; used both as the minimum gap between unforced syncs and as
         * the poll delay.
         */
        const val POLL_PERIOD_MILLS: Long = 10 * 60 * 1000
        const val number = 15
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true until checkServerAvailable returns true, so the probe repeats on each currentTime
     * call while the offset is zero.
     */
    private var needsInitialFetch = true
    /**
     * Zero until the first successful sync, so elapsed time is huge and the first polling start
     * syncs at once.
     */
    private var lastSyncTime: Long = 0
    private var pollJob: Job? = null

    interface FeatureListener { fun onTick() }
    var listener: FeatureListener? = null
    /**
     * Only notifies the listener and re-posts itself every period; it does not sync by itself.
     */
    private val pollRunnable: Runnable = Runnable {
        listener?.onTick()
        handler.postDelayed(pollRunnable, POLL_PERIOD_MILLS)
    }

    val features = MutableStateFlow<ArrayList<HomeFeature>>(arrayListOf())

    val syncState = MutableStateFlow(false)

    init {
        scope.launch(Dispatchers.IO) {
            repository.getHomeFeatureDao().getFlowList(number).collectLatest {
                // 当前用户已记录过的功能不再显示角标
                val maskCounts = repository.getHomeFeatureMaskCountDao().getListByUserId(repository.getUserIdState().value)
                // A count is cleared only when the user's mask record for that id has a
                // non-negative timestamp for which isInFuture is false.
                it.forEach { f -> maskCounts.find { m -> m.id == f.id }?.let { m -> if (m.timestamp >= 0 && !isInFuture(m.timestamp)) f.count = 0 } }
                features.emit(ArrayList(it))
            }
        }
        scope.launch(Dispatchers.IO) {
            // Re-reads the list on mask changes so counts update without a feature table change.
            repository.observeMaskCounts().collectLatest { maskCounts ->
                val list = repository.getHomeFeatureDao().getList(number)
                list.forEach { f ->
                    maskCounts.find { it.id == f.id }?.let {
                        if (it.timestamp >= 0 && !isInFuture(it.timestamp)) f.count = 0
                    }
                }
                features.emit(ArrayList(list))
            }
        }
        scope.launch(Dispatchers.IO) {
            // Every emitted user id forces a sync, skipping the time check.
            repository.getUserIdState().collectLatest { syncHomeFeatureEntrance(force = true) }
        }
    }

    private suspend fun currentTime(): Long {
        if (needsInitialFetch && AsyncRunner.getInstance().getServerTimeOffset() == 0L) {
            needsInitialFetch = !repository.checkServerAvailable()
        }
        return System.currentTimeMillis() + AsyncRunner.getInstance().getServerTimeOffset()
    }

    /**
     * True when DateUtils.compareDays returns a negative value for now against timestamp.
     */
    private fun isInFuture(timestamp: Long): Boolean =
        DateUtils.compareDays(System.currentTimeMillis(), timestamp) < 0

    private suspend fun shouldBeSyncHomeFeature(): Boolean =
        currentTime() - lastSyncTime > POLL_PERIOD_MILLS

    suspend fun recordFeatureUsage(featureId: String, featureName: String) {
        repository.saveMaskCount(featureId, featureName)
    }

    suspend fun startHomeConfigPolling() {
        // Drops any pending job and posted runnable so only one schedule stays pending.
        pollJob?.cancel(); stopPolling()
        // Example: last sync four minutes ago gives 600000 - 240000 = 360000 ms, so the runnable
        // posts in six minutes; zero or less syncs now.
        val idle = POLL_PERIOD_MILLS - (currentTime() - lastSyncTime)
        if (idle <= 0) pollJob = scope.launch { syncHomeFeatureEntrance(force = true) }
        else handler.postDelayed(pollRunnable, idle)
    }

    fun stopPolling() { handler.removeCallbacks(pollRunnable) }

    suspend fun syncHomeFeatureEntrance(force: Boolean) {
        if (syncState.value) return
        if (!force && !shouldBeSyncHomeFeature()) return
        // Only one caller that passed the check above can flip the flag and go on.
        if (!syncState.compareAndSet(false, true)) return
        runCatching {
            repository.syncHomeFeatureEntrance()
        }.onSuccess {
            lastSyncTime = currentTime()
            // Restarts polling from the new lastSyncTime.
            scope.launch { startHomeConfigPolling() }
        }.onFailure { it.printStackTrace() }
        // Cleared after both success and failure so later calls can sync.
        syncState.emit(false)
    }
}
