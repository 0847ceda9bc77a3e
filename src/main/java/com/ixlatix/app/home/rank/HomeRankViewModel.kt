/*
 * Drives one rank page by holding the rank-tab selection, starting loads and refreshes through a
 * HomeRankStore built for the page's session, and keeping the selected rank refreshing. Selecting
 * a regular rank starts a refresh. Whenever store.rankEvents reports the rank that is still
 * selected, another refresh is queued for 10 seconds later, and unselecting that rank cancels it.
 * The remembered category, HomeRankIndex, lives in the companion, so every instance shares it; it
 * is read from the key-value cache at most once and written back only by saveRankIndex.
 */
package com.ixlatix.app.home.rank

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.mvvm.repo.HomeRankRepository
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.viewmodel.silent.SilentErrorViewModel

class HomeRankViewModel(rankPage: RankPage) : SilentErrorViewModel() {

    private val store = HomeRankStore(
        HomeRankRepository.getInstance(),
        RankSessionRegistry.getSession(rankPage)
    )
    val rankOrder = store.orderInfos
    /**
     * Read on each access, unlike rankOrder, which keeps the reference taken at construction.
     */
    val loadingState get() = store.loadingState

    /** Whether the "new" tab shows its new mark; cleared once that tab is selected. */
    val newTagFlag = MutableStateFlow(true)

    private var selected = false
    private var selectedRank: RankInfo? = null
    private var scheduledJob: Job? = null
    private var syncJob: Job? = null
    /**
     * The cached index is restored first, then the rank-event and login listeners are attached,
     * and only then is the first page requested.
     */
    init {
        initRankIndex()
        viewModelScope.launch {
            store.rankEvents.collect { rank ->
                scheduleIfCurrent(rank)
            }
        }
        viewModelScope.launch {
            GlobalEvent.loginSuccessEvent.collectLatest { synRankTab() }
        }
        synRankTab()
    }

    fun getRankItems(rankInfo: RankInfo) = store.loadRankItems(rankInfo.type)

    fun ensureRankIndex(): HomeRankIndex {
        // Falls back to the default "hot_rank" category when nothing was restored, and stores it
        // for later callers.
        return rankIndex ?: synchronized(this) {
            HomeRankIndex("hot_rank").also { rankIndex = it }
        }
    }

    // Position of the stored category in the rank order, or 1 if it is not listed.
    fun getRankIndexPosition(): Int {
        val orders= rankOrder.value
        val selectedOrder = orders.firstOrNull {
            it.category == ensureRankIndex().category
        }
        if (selectedOrder == null) return 1
        return orders.indexOf(selectedOrder)
    }

    fun saveRankIndex() {
        scope {
            CacheManager.getKeyValueCache().putString(
                "home_rank_index",
                Gson().toJson(rankIndex)
            )
        }
    }

    fun selectRank(rankInfo: RankInfo) {
        store.selectRank(rankInfo)
    }

    fun onRankSelected(rankInfo: RankInfo) {
        // Ranks the store does not count as regular go to onRankUnselected and never become
        // selectedRank, so they never get a timed refresh.
        if (!store.isRegularRank(rankInfo)) {
            onRankUnselected(rankInfo)
            return
        }
        val sameRank = selected && selectedRank == rankInfo
        selectedRank = rankInfo
        selected = true
        selectRank(rankInfo)
        scheduledJob?.cancel()
        // Reselecting a rank whose refresh is still running skips a duplicate request. Any other
        // case starts a new refresh, e.g. switching from A to B while A's refresh runs still
        // launches B's.
        if (syncJob?.isActive == true && sameRank) {
            return
        }
        triggerSync(rankInfo)
    }

    fun onRankUnselected(rankInfo: RankInfo) {
        // An unselect for a rank other than the current one is ignored, so a late event from the
        // previous tab cannot stop the new tab's timer.
        if (selectedRank != rankInfo) {
            return
        }
        selected = false
        scheduledJob?.cancel()
        scheduledJob = null
    }

    fun synRankTab() {
        scope {
            store.loadNextPage()
        }
    }

    fun syncCurrentRank() {
        scope {
            store.loadCurrentRank()
        }
    }

    fun syncRank(rankInfo: RankInfo) {
        scope {
            // Tells the store whether this rank is the one on screen, e.g. false for a rank
            // refreshed while another tab is selected.
            val currentSelected = selected && selectedRank == rankInfo
            store.refreshRank(rankInfo, currentSelected)
        }
    }

    fun syncRanks() {
        scope {
            store.loadNextPage()
        }
    }

    private fun initRankIndex() {
        scope {
            // Because rankIndex is shared, only the first instance reads the cache, and later ones
            // keep the in-memory value.
            if (rankIndex != null) {
                return@scope
            }
            val rankIndexJson = CacheManager.getKeyValueCache().getString(
                "home_rank_index",
                ""
            )
            // An empty cache value takes the same path as unparsable JSON, so both end with the
            // default "hot_rank" index.
            rankIndex = try {
                if (TextUtils.isEmpty(rankIndexJson)) {
                    throw Exception()
                }
                Gson().fromJson(rankIndexJson, HomeRankIndex::class.java)
            } catch (e: Exception) {
                HomeRankIndex("hot_rank")
            }
        }
    }

    private fun scheduleIfCurrent(rankInfo: RankInfo) {
        if (selected && selectedRank == rankInfo) {
            scheduleNext(rankInfo)
        }
    }

    // Refreshes the rank again after 10 seconds while it is still the selected one.
    private fun scheduleNext(rankInfo: RankInfo) {
        // Cancelling first leaves at most one pending timer per instance.
        scheduledJob?.cancel()
        scheduledJob = viewModelScope.launch {
            delay(10000L.milliseconds)
            // Checked again after the delay in case the selection changed without this job being
            // cancelled.
            if (!selected || selectedRank != rankInfo) return@launch
            triggerSync(rankInfo)
        }
    }

    private fun triggerSync(rankInfo: RankInfo) {
        syncJob = viewModelScope.launch {
            // Errors are caught and printed, so a failed refresh ends only this job.
            try {
                store.refreshRank(rankInfo, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Volatile, so a value set on one thread is seen by others reading it outside the lock in
         * ensureRankIndex.
         */
        @Volatile
        private var rankIndex: HomeRankIndex? = null
    }
}
