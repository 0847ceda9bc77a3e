/*
 * Keeps a paged list of recurring spot strategies and a cached list of recurring configs, and
 * exposes them to the UI as LiveData. Data is loaded through the use case on the IO dispatcher,
 * and all of it lands in shared fields: the item list, the page counters, the config list and the
 * filter. Each change ends in publishState, which posts a snapshot of all three values. A
 * generation counter lets a newer list load override an older one, so an older result is dropped.
 * Strategy actions show a loading indicator and then reload the first page.
 */
package com.ixlatix.app.spot.trade

import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.mvp.model.entity.strategy.RecurringConfigEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.SpotTradeRepo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastHelper
import app.viewmodel.silent.SilentErrorViewModel

class SpotRecurringStrategyViewModel : SilentErrorViewModel() {
    private val useCase = RecurringStrategyUseCase(SpotTradeRepo.Companion.getInstance())
    val stateLiveData = MutableLiveData(RecurringListUiState())
    val hasConfigsLiveData = MutableLiveData(false)
    val totalCountLiveData = MutableLiveData(0)
    private val items = mutableListOf<RecurringStrategyListItem>()
    private var nextPage = 1
    private var hasMorePages = false
    private var pageLoading = false
    private var totalCount = 0
    private var recurringConfigs: List<RecurringConfigEntity>? = null
    private var currencyFilter: String? = null
    /**
     * Each list load increments this. A result or flag change is applied only if this value is
     * still the one the load captured.
     */
    private var loadGeneration = 0

    init {
        // Posts an empty state with no configs, so observers get a full snapshot through
        // publishState.
        clearState()
    }

    private fun publishState() {
        val state = RecurringListUiState(
            items = items.toList(),
            entryVisible = recurringConfigs.orEmpty().isNotEmpty(),
            activeTotal = totalCount
        )
        // postValue keeps this callable from any thread;
        // LiveData setValue would throw off the main thread.
        stateLiveData.postValue(state)
        hasConfigsLiveData.postValue(state.entryVisible)
        totalCountLiveData.postValue(state.activeTotal)
    }

    private suspend fun ensureRecurringConfigsLoaded(forceRefresh: Boolean) {
        // Configs are fetched once and reused after that. They are fetched again only on a forced
        // refresh or after clearState sets them back to null.
        if (!forceRefresh && recurringConfigs != null) return
        val configs = useCase.loadRecurringConfigs()
        // The cached configs are written and published on Main. This keeps the write in the same
        // place as the other state changes.
        withContext(Dispatchers.Main) { setRecurringConfigs(configs) }
    }

    private suspend fun loadRecurringListPage(
        currency: String?,
        page: Int,
        forceRefreshRecurringConfig: Boolean
    ): RecurringStrategyListPage {
        ensureRecurringConfigsLoaded(forceRefreshRecurringConfig)
        return useCase.loadRecurringListPage(currency = currency, page = page)
    }

    private suspend fun loadRecurringStrategiesInScope() {
        // Without a user token, nothing is loaded and the current state is left as it is.
        if (!AppSession.hasUserToken()) return
        // Always reloads page 1 and replaces the list. It does not change loadGeneration or
        // pageLoading.
        val page = loadRecurringListPage(currentCurrencyFilter(), 1, false)
        applyPage(1, true, page)
    }

    private fun loadRecurringStrategiesInternal(
        refresh: Boolean,
        forceRefreshRecurringConfig: Boolean
    ) {
        if (!AppSession.hasUserToken()) return
        // A next-page call is dropped when there are no more pages or a load is already running. A
        // refresh always goes ahead, and the generation increment makes any earlier load's result
        // be ignored.
        if (!refresh && (!hasMorePages || pageLoading)) return
        pageLoading = true
        val generation = ++loadGeneration
        val targetPage = if (refresh) 1 else nextPage
        scope {
            try {
                val page = withContext(Dispatchers.IO) {
                    val currency = currentCurrencyFilter()
                    loadRecurringListPage(
                        currency = currency,
                        page = targetPage,
                        forceRefreshRecurringConfig = forceRefreshRecurringConfig && refresh
                    )
                }
                if (generation == loadGeneration) applyPage(targetPage, refresh, page)
            } finally {
                // Only the latest load clears the flag. An older load that finishes late cannot
                // mark a newer one as done.
                if (generation == loadGeneration) pageLoading = false
            }
        }
    }

    private fun currentCurrencyFilter(): String? {
        // The stored filter has no effect while the symbol filter is turned off, and the list is
        // then loaded for all currencies.
        return if (SpotPositionUtils.isSymbolFilterEnabled()) currencyFilter else null
    }

    private fun resetListState() {
        items.clear()
        nextPage = 1
        hasMorePages = false
        pageLoading = false
    }

    private fun resetState() {
        resetListState()
        totalCount = 0
        publishState()
    }

    private fun setRecurringConfigs(configs: List<RecurringConfigEntity>) {
        recurringConfigs = configs
        publishState()
    }

    fun setCurrencyFilter(currency: String?) {
        // For example, " eth " is stored as "eth". A blank value or null clears the filter.
        this.currencyFilter = currency?.trim()?.takeIf { it.isNotEmpty() }
    }

    fun onScreenShown(fromCache: Boolean) {
        // A screen restored from cache keeps its existing state and loads nothing.
        if (fromCache) return
        refreshRecurringEntry()
        if (AppSession.hasUserToken() && SpotPositionUtils.isSymbolFilterEnabled()) {
            refresh()
        }
    }

    fun refreshRecurringEntry(forceRefresh: Boolean = false) {
        if (!forceRefresh && recurringConfigs != null) return
        scope {
            withContext(Dispatchers.IO) {
                ensureRecurringConfigsLoaded(forceRefresh)
            }
        }
    }

    fun refresh(forceRefreshRecurringConfig: Boolean = false) {
        loadRecurringStrategiesInternal(
            refresh = true,
            forceRefreshRecurringConfig = forceRefreshRecurringConfig
        )
    }

    fun loadNextPage() {
        loadRecurringStrategiesInternal(refresh = false, forceRefreshRecurringConfig = false)
    }

    fun refreshListPresentation() {
        // Nothing is rebuilt during a load or when the list is empty.
        if (pageLoading || items.isEmpty()) return
        scope {
            val generation = loadGeneration
            val entities = items.map { it.entity }
            val rebuiltItems = withContext(Dispatchers.IO) {
                useCase.buildStrategyItems(entities)
            }
            // If a load started while the items were being rebuilt, the rebuilt items are out of
            // date and are dropped.
            if (pageLoading || generation != loadGeneration) return@scope
            items.clear()
            items.addAll(rebuiltItems)
            publishState()
        }
    }

    fun pauseStrategy(strategyId: Long) {
        runAction {
            useCase.stopStrategy(strategyId)
        }
    }

    fun stopStrategy(strategyId: Long) {
        runAction {
            useCase.closeStrategy(strategyId)
        }
    }

    fun resumeStrategy(strategyId: Long) {
        runAction {
            useCase.resumeStrategy(strategyId)
        }
    }

    fun selectConfig(): RecurringConfigEntity? {
        val configs = recurringConfigs ?: return null
        if (configs.isEmpty()) return null
        // The order is: a config whose trimmed currency matches the filter without regard to case,
        // then BTC, then the first config. For example, the filter "eth" matches a config with
        // currency " ETH ".
        val currentFilter = currencyFilter?.uppercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
        if (currentFilter != null) {
            configs.firstOrNull { config ->
                config.currency?.trim()?.uppercase(Locale.ROOT) == currentFilter
            }?.let { return it }
        }
        return configs.firstOrNull { config ->
            config.currency.equals("BTC", ignoreCase = true)
        } ?: configs.firstOrNull()
    }

    fun hasConfigs(): Boolean = recurringConfigs.orEmpty().isNotEmpty()

    fun canLoadMore(): Boolean = hasMorePages && !pageLoading

    fun hasRunningStrategy(): Boolean {
        return items.any { item ->
            val status = RecurringStatusMapper.normalizeStatus(item.entity.status)
            // A paused strategy also counts as running here.
            status == "RUNNING" || status == "PAUSED"
        }
    }

    fun reset() {
        resetState()
    }

    /**
     * Unlike reset, this also drops the cached configs and the currency filter, so the next entry
     * refresh fetches the configs again.
     */
    fun clearState() {
        recurringConfigs = null
        items.clear()
        nextPage = 1
        hasMorePages = false
        pageLoading = false
        totalCount = 0
        currencyFilter = null
        publishState()
    }

    private fun runAction(block: suspend () -> Unit) {
        scope(
            showLoad = true,
            loadingType = ResourceStrings.getString("ob_common_loading_tip"),
            onError = { exception ->
                if (exception is ApiException) {
                    // A toast is shown only for API errors. Other exceptions show no message here.
                    ToastHelper.showInfo(exception.errorMsg)
                }
                true
            }
        ) {
            block()
            // Reloads page 1 after the action, so the list shows the strategy's new status.
            loadRecurringStrategiesInScope()
        }
    }

    private fun applyPage(
        pageLoaded: Int,
        resetList: Boolean,
        page: RecurringStrategyListPage
    ) {
        if (resetList) {
            items.clear()
        }
        items.addAll(page.list)
        // For example, after loading page 2 the next request asks for page 3. After a refresh it
        // asks for page 2.
        nextPage = pageLoaded + 1
        // A full page of 100 means more entries may follow, unless the total is already reached.
        hasMorePages = page.list.size >= 100 && items.size < page.total
        totalCount = page.total
        publishState()
    }
}
