/*
 * Exposes the trend list flow from MarketTrendUseCase and runs a background loop that asks the
 * repository to sync trends every 10 seconds. init must run first, because startPolling does
 * nothing until the use case reports ready. Only one loop runs at a time, and it stops on
 * stopPolling or when the ViewModel is cleared.
 */
package com.ixlatix.app.home.markettrands

import androidx.lifecycle.viewModelScope
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.mvp.model.entity.home.HomeMarketTrendsItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * 首页市场趋势区域 ViewModel
 * 负责轮询同步市场趋势数据
 */
class MarketTrendViewModel : SilentErrorViewModel() {

    private val repository by lazy { MarketTrendRepository.getInstanceLazy() }
    private val useCase by lazy {
        MarketTrendUseCase(repository, viewModelScope)
    }
    
    /**
     * 同步轮询协程（每10秒同步一次数据）
     */
    private var syncJob: Job? = null

    fun getTrendItems(): SharedFlow<List<HomeMarketTrendsItem>> = useCase.observeTrends()

    val isPolling: Boolean
        get() = useCase.isReady()

    fun init() {
        useCase.init()
    }

    fun startPolling() {
        // Polling is skipped until the use case is ready, so calling this before init has no
        // effect.
        if (!isPolling) return
        startSyncPolling()
    }

    fun stopPolling() {
        stopSyncPolling()
    }

    /**
     * 启动同步轮询（每10秒同步一次最新数据）
     */
    private fun startSyncPolling() {
        // Cancels any running loop first, so repeated calls never run two loops at once.
        stopSyncPolling()
        syncJob = viewModelScope.launch {
            while (isActive) {
                // The wait comes before the sync, so the first sync happens 10 seconds after
                // start, not at once.
                delay(10_000L.milliseconds) // 10秒
                repository.syncMarketTrends()
            }
        }
    }

    /**
     * 停止同步轮询
     */
    private fun stopSyncPolling() {
        syncJob?.cancel()
        syncJob = null
    }

    override fun onCleared() {
        stopPolling()
        super.onCleared()
    }
}
