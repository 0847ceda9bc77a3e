/*
 * Loads market-page resource slots into two state flows: one bottom slot, and a map of
 * category-tab slots keyed by entry key. Two independent coroutines fill them, and they may finish
 * in any order. Exposure events fire once per key until reset() or a language change in refresh()
 * clears the remembered keys. Closing the bottom slot remembers its config version, so later loads
 * keep hiding that version.
 */
package com.ixlatix.app.market.slot

import app.analytics.AnalyticsFacade
import androidx.lifecycle.viewModelScope
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.mvvm.repo.QuotesSlotRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.viewmodel.silent.SilentErrorViewModel

class QuotesSlotViewModel : SilentErrorViewModel() {

    private val repository = QuotesSlotRepository.getInstance()
    private val mutableSlots = MutableStateFlow<Map<String, QuotesSlotUi>>(emptyMap())
    /**
     * Config version of the bottom slot the user last closed; applySlot hides any fetched slot
     * with this version.
     */
    private var lastClosedKey: String? = null
    private var lastSource: String? = null
    /**
     * Exposure keys already tracked; a failed add() suppresses a repeat event.
     */
    private val exposedKeys = mutableSetOf<String>()

    private val mutableSlot = MutableStateFlow<QuotesSlotUi?>(null)
    val slot: StateFlow<QuotesSlotUi?> = mutableSlot.asStateFlow()
    val slots: StateFlow<Map<String, QuotesSlotUi>> = mutableSlots.asStateFlow()

    /**
     * Clears all state, including the closed version, then reloads, so a previously closed bottom
     * slot can reappear.
     */
    fun reset() {
        lastClosedKey = null
        mutableSlot.value = null
        mutableSlots.value = emptyMap()
        exposedKeys.clear()
        loadData()
    }

    /**
     * The closed version and exposure keys survive unless the language changed since the previous
     * refresh.
     */
    fun refresh() {
        if (hasSourceChanged()) {
            lastClosedKey = null
            exposedKeys.clear()
        }
        loadData()
    }

    fun trackBottomExpose(segmentName: String) {
        val slot = slot.value ?: return
        if (!exposedKeys.add("bottom")) return
        trackEvent(
            eventType = "App_Market_Resource_Expose",
            eventName = "行情页资源位曝光",
            slot = slot,
            itemName = "bottom",
            segmentName = segmentName
        )
    }

    fun trackCategoryTabExpose(slot: QuotesSlotUi?, segmentName: String) {
        val slot = slot ?: return
        val tabKey = slot.entryKey ?: return
        if (!exposedKeys.add("category_tab:$tabKey")) return
        trackEvent(
            eventType = "App_Market_Resource_Expose",
            eventName = "行情页资源位曝光",
            slot = slot,
            itemName = "category_tab",
            segmentName = segmentName
        )
    }

    fun trackClick(slot: QuotesSlotUi, itemName: String, segmentName: String) {
        trackEvent(
            eventType = "App_Market_Resource_Click",
            eventName = "行情页资源位点击",
            slot = slot,
            itemName = itemName,
            segmentName = segmentName
        )
    }

    fun trackBottomClose(segmentName: String) {
        val slot = slot.value ?: return
        trackEvent(
            eventType = "App_Market_Resource_Close",
            eventName = "行情页底部资源位关闭",
            slot = slot,
            itemName = "bottom",
            segmentName = segmentName
        )
        // Recording the version before clearing makes applySlot keep rejecting this version on
        // later refresh() calls.
        lastClosedKey = slot.configVersion
        mutableSlot.value = null
    }

    private fun loadData() {
        viewModelScope.launch {
            // Bottom slot: the first entry that maps to a displayable slot
            val slots = repository.fetchSlots(1) ?: return@launch
            // Empty-content entries map to null, so the first displayable entry wins; if there is
            // none, the slot is cleared.
            applySlot(slots.firstNotNullOfOrNull { it.toUi() })
        }
        viewModelScope.launch {
            // Category tab slots, keyed by entry key
            val slots = repository.fetchSlots(2) ?: return@launch
            // Replaces the whole map, so tabs missing from the new response disappear.
            mutableSlots.value = slots.toSlotMap()
        }
    }

    private fun trackEvent(eventType: String, eventName: String, slot: QuotesSlotUi, itemName: String, segmentName: String) {
        val params = AnalyticsBusinessEventParams().apply {
            this.eventName = eventName
            activityId = slot.activityId
            this.itemName = itemName
            // Blank segment names are sent as null rather than as an empty value.
            this.segmentName = segmentName.takeIf(String::isNotBlank)
            url = slot.jumpUrl
        }
        AnalyticsFacade.track(eventType, params)
    }

    private fun applySlot(slot: QuotesSlotUi?) {
        if (slot == null || slot.configVersion == lastClosedKey) {
            mutableSlot.value = null
            return
        }
        mutableSlot.value = slot
    }

    private fun hasSourceChanged(): Boolean {
        val currentSource = CacheUtils.getCurrentLanguage(AppSession.getAppContext())
        val previousSource = lastSource
        lastSource = currentSource
        // The first call returns false because no earlier language is stored; e.g. "en" then "fr"
        // returns true.
        return previousSource != null && previousSource != currentSource
    }

    companion object
}
