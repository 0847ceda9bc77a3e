/*
 * Keeps the editable home page as a `StateFlow` of `HomeUiState` and applies the user's layout
 * edits to it. `combinedState` merges the login and logout events, user info, reward, banner,
 * announcement and proxy-board flows into a `HomeReloadState`, which callers observe through
 * `pageStateFlow`. Callers pass that state back through `applyPageState`, which rebuilds the
 * module list through `HomeModuleListBuilder`. Adding, removing, moving and resizing go through
 * `saveState`, which persists the `EDITABLE` items under the current user id and refreshes bubble
 * state. Browse, Edit and Preview modes decide which actions are allowed.
 */
package com.ixlatix.app.home.editable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.home.announcement.AnnouncementFeed
import com.ixlatix.app.home.banner.BannerDataSource
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeBubble
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeUiState
import com.ixlatix.app.home.editable.model.Region
import com.ixlatix.app.home.markettrands.MarketTrendRepository
import com.ixlatix.app.home.markettrands.MarketTrendUseCase
import com.ixlatix.app.home.proxyboard.ProxyBoardRepo
import com.ixlatix.app.home.rewards.NewUserRewardDisplayUseCase
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvvm.repo.AnnouncementRepository
import com.ixlatix.mvvm.repo.HomeRepository
import com.ixlatix.mvvm.repo.RewardRepository
import com.ixlatix.mvvm.repo.UserRepository
import app.home.store.HomeBubbleStore
import app.home.store.HomeLayoutStore
import app.home.store.HomeModuleListBuilder
import app.home2.HomeReloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class HomeEditableViewModel : ViewModel() {
    private val moduleStore = HomeLayoutStore
    private val moduleSaver = HomeModuleListBuilder(moduleStore)
    private val mutableState = MutableStateFlow(HomeUiState(emptyList()))
    private val uiStateFlow: StateFlow<HomeUiState> = mutableState.asStateFlow()
    /**
     * Snapshot of the `EDITABLE` items, filled only by `enterEditMode`, so edits made afterwards
     * are not reflected here until edit mode is entered again.
     */
    private var editableModuleList: List<HomeModule> = emptyList()
    private val rewardUseCase by lazy { createRewardUseCase() }
    /**
     * The flow initializer below reads `rewardUseCase`, `bannerUseCase` and `announcementUseCase`
     * during construction. This one is first created when `buildPageState` runs, and it receives
     * this ViewModel's `viewModelScope`.
     */
    private val marketTrendUseCase by lazy { createMarketTrendUseCase(this) }
    private val bannerUseCase by lazy { createBannerUseCase() }
    private val announcementUseCase by lazy { createAnnouncementUseCase() }

    // Rebuilds the page state whenever any of the sources changes
    private val combinedState: Flow<HomeReloadState> = combine(
        GlobalEvent.logoutEvent.onStart { emit("") },
        GlobalEvent.loginSuccessEvent.onStart { emit(Unit) },
        UserRepository.Companion.instance.userInfoFlow,
        rewardUseCase.rewardFlow,
        bannerUseCase.banners,
        announcementUseCase.announcements,
        ProxyBoardRepo.proxyBoardFlow
    ) {
        // The lambda ignores the combined values and reads each source's current value inside
        // `buildPageState`. The `onStart` emissions let `combine` produce a first state without
        // waiting for a real login or logout event, and `distinctUntilChanged` drops states equal
        // to the previous one.
        buildPageState()
    }.distinctUntilChanged()

    /**
     * Read fresh on every access, so layouts and bubble state are keyed by whichever user is
     * current at that moment.
     */
    private val storageKey: String
        get() = UserConfigManager.getCurrentUserId()

    /**
     * Computed from the live state on each call, unlike `editableModules`, which returns the
     * snapshot taken in `enterEditMode`.
     */
    val editableModuleIds: Set<String>
        get() = mutableState.value.items.filter { it.region == Region.EDITABLE }.map { it.id }.toSet()

    /**
     * The tip is `FIXED_TOP`, so `removeModule`, `moveModule`, `updateModuleSize` and
     * `previewModule` all reject it; only `dismissTip` and `setTipVariant` take it out.
     */
    private fun createTipModule(variant: HomeBubble): HomeModule {
        return HomeModule(
            id = "HOME_TIP",
            region = Region.FIXED_TOP,
            size = CardSize.LARGE,
            tipVariant = variant,
            isSingleSize = true
        )
    }

    val pageStateFlow: Flow<HomeReloadState>
        get() = combinedState

    companion object {
        private fun createAnnouncementUseCase(): AnnouncementFeed {
            return AnnouncementFeed(AnnouncementRepository.Companion.instance)
        }

        private fun createBannerUseCase(): BannerDataSource {
            return BannerDataSource(HomeRepository.Companion.getInstance())
        }

        private fun createMarketTrendUseCase(model: HomeEditableViewModel): MarketTrendUseCase {
            return MarketTrendUseCase(MarketTrendRepository.Companion.getInstance(), model.viewModelScope)
        }

        private fun createRewardUseCase(): NewUserRewardDisplayUseCase {
            return NewUserRewardDisplayUseCase(RewardRepository.Companion.getInstance())
        }
    }

    private fun hasRewardAvailable(): Boolean {
        // A null reward value means no reward, which also turns the assets block on in
        // `buildPageState`.
        return rewardUseCase.rewardFlow.value != null
    }

    private fun buildPageState(): HomeReloadState {
        // The assets block shows exactly when no reward is present.
        return HomeReloadState(
            accountId = storageKey,
            showReward = hasRewardAvailable(),
            showAssets = !hasRewardAvailable(),
            homeMarketTrendsEnable = marketTrendUseCase.isReady(),
            showBanner = bannerUseCase.banners.replayCache.lastOrNull().orEmpty().isNotEmpty(),
            showAnnouncements = announcementUseCase.announcements.value.isNotEmpty(),
            showProxyBoard = ProxyBoardRepo.hasOpenProxyBoard(),
            isLogin = AppSession.hasUserToken()
        )
    }

    private fun filterEditableModules(st: HomeUiState) {
        editableModuleList = st.items.filter { it.region == Region.EDITABLE }
    }

    /**
     * Returns without publishing when items, mode and preview id all match. Persistence and the
     * bubble refresh run only when the item list differs; mode-only or preview-only changes are
     * just published.
     */
    private fun saveState(newState: HomeUiState) {
        val st = mutableState.value
        if (newState.items == st.items && newState.mode == st.mode && newState.previewItemId == st.previewItemId) {
            return
        }
        if (newState.items != st.items) {
            // Only `EDITABLE` items are stored, in their current order, so fixed modules and the
            // tip never reach the layout store.
            val storedItems = newState.items.filter { it.region == Region.EDITABLE }
            moduleStore.saveLayout(storageKey, storedItems)
            syncModules()
        }
        mutableState.value = newState
    }

    private fun syncModules() {
        HomeBubbleStore.refreshBubbleState(storageKey)
    }

    val uiState: HomeUiState
        get() = mutableState.value

    val editableModules: List<HomeModule>
        get() = editableModuleList

    val previewedModule: HomeModule?
        get() {
            val st = mutableState.value
            val previewId = st.previewItemId ?: return null
            return st.items.firstOrNull { it.id == previewId }
        }

    /**
     * Replaces every item with the builder's output and resets to Browse with no preview,
     * discarding any unsaved mode.
     */
    fun applyPageState(state: HomeReloadState) {
        mutableState.update {
            it.copy(items = moduleSaver.buildModules(state), mode = HomeUiState.Mode.Browse, previewItemId = null)
        }
    }

    /**
     * The tip bypasses `saveState`, so inserting or replacing it is never persisted and does not
     * refresh bubbles.
     */
    fun setTipVariant(variant: HomeBubble) {
        val st = mutableState.value
        if (st.items.firstOrNull { it.id == "HOME_TIP" }?.tipVariant == variant) {
            return
        }
        val mutable = st.items.filter { it.id != "HOME_TIP" }.toMutableList()
        // The tip goes right before the first editable module, or after the fixed top ones
        var insertAt = mutable.indexOfFirst { it.region == Region.EDITABLE }
        if (insertAt < 0) {
            // Example: with no editable items and items `[FIXED_TOP a, FIXED_TOP b, other c]`,
            // `insertAt` is 2, placing the tip after `b`.
            insertAt = if (mutable.isEmpty()) 0 else mutable.count { it.region == Region.FIXED_TOP }
        }
        mutable.add(insertAt, createTipModule(variant))
        mutableState.value = st.copy(items = mutable)
    }

    /**
     * Not persisted; a later `applyPageState` may bring the tip back, depending on what the
     * builder produces.
     */
    fun dismissTip() {
        val st = mutableState.value
        if (st.items.any { it.id == "HOME_TIP" }) {
            mutableState.value = st.copy(
                items = st.items.filter { it.id != "HOME_TIP" }
            )
        }
    }

    /**
     * Duplicate ids are ignored. The copy is forced into `EDITABLE` with the given size and goes
     * to the top of the editable section. Example: `[F1, F2, E1]` gives `insertAt` 2, so the new
     * module lands before `E1`.
     */
    fun addModule(module: HomeModule, size: CardSize) {
        val st = mutableState.value
        if (st.items.any { it.id == module.id }) return
        val fixedTopCount = st.items.filter { it.region == Region.FIXED_TOP }.size
        var insertAt = st.items.indexOfFirst { it.region == Region.EDITABLE }
        if (insertAt < 0) {
            insertAt = fixedTopCount
        }
        val mutable = st.items.toMutableList()
        mutable.add(insertAt, module.copy(region = Region.EDITABLE, size = size))
        saveState(st.copy(items = mutable))
    }

    fun containsModule(moduleId: String): Boolean {
        return uiState.items.any { it.id == moduleId }
    }

    /**
     * Only `EDITABLE` items can be removed; the preview is cleared even if it pointed at a
     * different item.
     */
    fun removeModule(itemId: String) {
        val st = mutableState.value
        val idx = st.items.indexOfFirst { it.id == itemId }
        if (idx < 0 || st.items[idx].region != Region.EDITABLE) return
        val mutable = st.items.toMutableList()
        mutable.removeAt(idx)
        saveState(st.copy(items = mutable, previewItemId = null))
    }

    /**
     * With `exitToBrowse` true, the change also leaves Preview or Edit. Otherwise the current mode
     * and preview are kept.
     */
    fun updateModuleSize(itemId: String, size: CardSize, exitToBrowse: Boolean = true) {
        val st = mutableState.value
        val idx = st.items.indexOfFirst { it.id == itemId }
        if (idx >= 0 && st.items[idx].region == Region.EDITABLE) {
            val targetMode = if (exitToBrowse) HomeUiState.Mode.Browse else st.mode
            val targetPreview = if (exitToBrowse) null else st.previewItemId
            // An unchanged size skips persistence, but still switches mode or preview if needed.
            if (st.items[idx].size == size) {
                if (st.mode != targetMode || st.previewItemId != targetPreview) {
                    mutableState.update { it.copy(mode = targetMode, previewItemId = targetPreview) }
                }
                return
            }
            val mutable = st.items.toMutableList()
            mutable[idx] = mutable[idx].copy(size = size)
            saveState(st.copy(items = mutable, mode = targetMode, previewItemId = targetPreview))
        }
    }

    /**
     * Both indices refer to the full item list, including fixed modules, and both positions must
     * hold `EDITABLE` items. Example: `[F, E1, E2, E3]` with `from` 1 and `to` 3 becomes `[F, E2,
     * E3, E1]`.
     */
    fun moveModule(from: Int, to: Int) {
        if (from == to) return
        val st = mutableState.value
        val list = st.items
        if (from < 0 || from >= list.size || to < 0 || to >= list.size) return
        if (list[from].region != Region.EDITABLE || list[to].region != Region.EDITABLE) return
        val mutable = list.toMutableList()
        val moved = mutable.removeAt(from)
        mutable.add(to, moved)
        saveState(st.copy(items = mutable))
    }

    fun enterEditMode() {
        if (mutableState.value.mode == HomeUiState.Mode.Edit) return
        // Refreshes the `editableModules` snapshot before switching, and only when not already in
        // Edit mode.
        filterEditableModules(mutableState.value)
        mutableState.value = mutableState.value.copy(mode = HomeUiState.Mode.Edit, previewItemId = null)
    }

    fun exitEditMode() {
        // Runs even when already in Browse; the `saveState` equality check is not used here.
        mutableState.update { it.copy(mode = HomeUiState.Mode.Browse, previewItemId = null) }
    }

    /**
     * Preview can start only from Browse, and only for an `EDITABLE` item that is currently in the
     * list.
     */
    fun previewModule(itemId: String) {
        val st = mutableState.value
        if (st.mode != HomeUiState.Mode.Browse) return
        val item = st.items.firstOrNull { it.id == itemId } ?: return
        if (item.region != Region.EDITABLE) return
        mutableState.value = st.copy(mode = HomeUiState.Mode.Preview, previewItemId = itemId)
    }

    /**
     * Read-only view of the same state that `uiState` returns as a snapshot.
     */
    fun getUiStateFlow(): StateFlow<HomeUiState> {
        return uiStateFlow
    }
}
