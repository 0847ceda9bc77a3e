/*
 * Forwards its calls to MarketTrendRepository, and init runs its startup work in the coroutine
 * scope that the caller supplies.
 */
package com.ixlatix.app.home.markettrands

import com.ixlatix.mvp.model.entity.home.HomeMarketTrendsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MarketTrendUseCase(
    private val repository: MarketTrendRepository,
    private val scope: CoroutineScope
) {
    /**
     * 获取数据
     */
    suspend fun fetchData() {
        repository.forceRefresh()
    }

    /**
     * 观察列表变化
     */
    fun observeTrends(): MutableStateFlow<List<HomeMarketTrendsItem>> {
        // This returns the repository's own mutable flow, so callers can also write to it.
        return repository.displayList
    }

    fun isReady(): Boolean {
        return repository.isEnabled()
    }

    /**
     * 初始化业务逻辑
     */
    fun init() {
        // Nothing starts unless the repository reports that it is enabled.
        if (!isReady()) return

        // Initialization and the first build of the display list run in order on the IO
        // dispatcher. observeFuturesUpdates is registered right after the launch and doesn't wait
        // for them.
        scope.launch(Dispatchers.IO) {
            repository.ensureInitialized()
            repository.refreshDisplayList()
        }
        repository.observeFuturesUpdates(scope)
    }

    suspend fun sync() {
        repository.syncMarketTrends()
    }
}
