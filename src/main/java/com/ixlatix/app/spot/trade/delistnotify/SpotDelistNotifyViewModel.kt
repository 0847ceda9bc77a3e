/*
 * Drives the delisting countdown banner for the selected spot symbol. Symbol changes, tab
 * visibility and pull refresh read items from SpotDelistNotifyRepo and hand them to updateItems.
 * updateItems picks the item for currentSymbol and either starts a once-per-second ticker or hides
 * the banner. The ticker writes uiState until server time reaches notifyTime, then hides the
 * banner and fires expiredEvents. Both event flows use tryEmit with no replay, so an event sent
 * with no collector, or past the one-slot buffer, is dropped.
 */
package com.ixlatix.app.spot.trade.delistnotify

import androidx.lifecycle.viewModelScope
import app.common.util.ContractDataCache
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import util.ext.normalize

/**
 * 现货下架预告横幅 ViewModel。
 */
class SpotDelistNotifyViewModel : SilentErrorViewModel() {
    private val repo = SpotDelistNotifyRepo

    private val mutableUiState = MutableStateFlow(SpotDelistBannerUi(visible = false, data = null))
    val uiState: StateFlow<SpotDelistBannerUi> = mutableUiState.asStateFlow()

    private val mutableNotifyEvents = MutableSharedFlow<DelistNotifyState>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val notifyEvents: SharedFlow<DelistNotifyState> = mutableNotifyEvents.asSharedFlow()

    private val mutableExpiredEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val expiredEvents: SharedFlow<Unit> = mutableExpiredEvents.asSharedFlow()

    private var tickerJob: Job? = null
    private var tabVisibleJob: Job? = null
    private var currentSymbolJob: Job? = null
    private var currentSymbol: String? = null

    /**
     * Cancels any earlier ticker first so only one loop keeps writing uiState. Each pass
     * recomputes remain from server time rather than counting down, so a slow delay does not drift
     * it: notifyTime 90000 ms ahead gives remain 90000, and about 89000 one second later.
     */
    private fun startTicker(notifyTime: Long, data: SpotDelistNotifyItem) {
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch(Dispatchers.Main) {
            while (isActive) {
                val remain = notifyTime - ContractDataCache.getServerTime()
                // Expiry also clears data, so notifyCurrentItem does nothing afterwards.
                if (remain <= 0L) {
                    mutableUiState.value = SpotDelistBannerUi(visible = false, data = null)
                    mutableExpiredEvents.tryEmit(Unit)
                    break
                }
                val text = DateUtils.formatNoviceCountDown(remain)
                mutableUiState.value = SpotDelistBannerUi(visible = true, countdownText = text, data = data)
                delay(1000)
            }
        }
    }

    /**
     * Matches the first item whose non-empty symbol equals currentSymbol; a null currentSymbol
     * never matches. A future notifyTime shows the banner. No match or a reached time hides it and
     * emits expiredEvents, even when nothing was visible.
     */
    private fun updateItems(items: List<SpotDelistNotifyItem>, notifyIfActive: Boolean) {
        val currentSymbol = currentSymbol

        val current: SpotDelistNotifyItem? = items.firstOrNull {
            !it.symbol.isNullOrEmpty() && it.symbol == currentSymbol
        }

        val now = ContractDataCache.getServerTime()
        if (current != null && current.notifyTime > now) {
            startTicker(current.notifyTime, current)
            // Callers pass false for a follow-up reload so one pass does not emit the dialog
            // twice.
            if (notifyIfActive) {
                emitNotification(current)
            }
        } else {
            cancelTicker()
            mutableUiState.value = SpotDelistBannerUi(visible = false, data = null)
            mutableExpiredEvents.tryEmit(Unit)
        }
    }

    private fun emitNotification(item: SpotDelistNotifyItem) {
        val timeStr = DateUtils.formatDateTimeSecondsInZone(item.notifyTime, "Asia/Shanghai")
        // Name falls back from the market slash name to symbolDisplayAlias to the raw symbol,
        // skipping empty strings, and ends as an empty string.
        val symbolName = MarketListManager.getInstance().getSlashName(item.symbol)
            ?.takeIf { it.isNotEmpty() }
            ?: item.symbolDisplayAlias?.takeIf { it.isNotEmpty() }
            ?: item.symbol
            ?: ""
        val symbolNorm = symbolName.normalize()
        mutableNotifyEvents.tryEmit(
            DelistNotifyState(
                title = ResourceStrings.getString("ob_exchange_symbol_delist_title_app"),
                content = ResourceStrings.formatString(
                    "ob_exchange_symbol_delist_content_app",
                    timeStr,
                    symbolNorm,
                ),
                symbol = "${item.symbol.orEmpty()}_${item.notifyTime}",
            )
        )
    }

    /**
     * 手动立即弹通知。
     */
    fun notifyCurrentItem() {
        // Works only while the banner holds an item.
        val data = mutableUiState.value.data ?: return
        emitNotification(data)
    }

    /**
     * 外部告知 ViewModel 当前交易对已变更。
     */
    fun onCurrentSymbolChanged(symbol: String?) {
        // Repeat calls for the same symbol are ignored, so the dialog is not emitted again.
        if (symbol == currentSymbol) return
        currentSymbol = symbol
        // Stops a pending lookup for the old symbol so its result cannot overwrite the new one.
        currentSymbolJob?.cancel()
        currentSymbolJob = scope {
            updateItems(repo.getItems(), notifyIfActive = true)
        }
    }

    fun onPullRefresh() {
        // This job is not stored, so overlapping refreshes all run and the last to finish sets the
        // state.
        scope {
            val items = repo.loadItems(force = true)
            updateItems(items, notifyIfActive = true)
        }
    }

    fun onTabVisible() {
        tabVisibleJob?.cancel()
        tabVisibleJob = scope {
            // Cached items show at once with a notification, then a non-forced reload updates the
            // banner quietly.
            updateItems(repo.getItems(), notifyIfActive = true)
            val items = repo.loadItems(force = false)
            updateItems(items, notifyIfActive = false)
        }
    }

    fun cancelTicker() {
        tickerJob?.cancel()
        tickerJob = null
    }

    override fun onCleared() {
        cancelTicker()
        super.onCleared()
    }
}
