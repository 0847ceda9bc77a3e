/*
 * Backs the home screen: it builds one use case per home module over repository singletons and
 * exposes their data as flows and LiveData for the screen to collect. Pull-to-refresh goes through
 * refresh, which sets refreshingFlow to true, runs every module refresh concurrently in one
 * coroutineScope, and sets the flow back to false once all jobs finish or one of them fails. Most
 * other public methods start a single module sync through scope, and two of them do so only when
 * AppSession reports a user token. Module switches and feature info go out through shared flows
 * without replay, so only collectors already subscribed receive them.
 */
package com.ixlatix.app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import com.ixlatix.app.feargreed.FearGreedHomeCardUseCase
import com.ixlatix.app.home.announcement.AnnouncementFeed
import com.ixlatix.app.home.banner.BannerDataSource
import com.ixlatix.app.home.markettrands.MarketTrendRepository
import com.ixlatix.app.home.markettrands.MarketTrendUseCase
import com.ixlatix.app.home.proxyboard.ProxyBoardRepo
import com.ixlatix.app.home.rank.HomeRankStore
import com.ixlatix.app.home.rank.RankPage
import com.ixlatix.app.home.rank.RankSessionRegistry
import com.ixlatix.app.home.rewards.NewUserRewardDisplayUseCase
import com.ixlatix.app.home.stationletter.StationLetterUseCase
import com.ixlatix.app.market.HotSearchItem
import com.ixlatix.app.search.SearchUseCase
import com.ixlatix.app.utils.ApiKeyTimeout
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.mvp.model.entity.CustomAdViewsInfo
import com.ixlatix.mvp.model.entity.home.FeaturesInfoResponse
import com.ixlatix.mvvm.assets.AssetOverviewUseCase
import com.ixlatix.mvvm.repo.AnnouncementRepository
import com.ixlatix.mvvm.repo.AssetsRepository
import com.ixlatix.mvvm.repo.FearGreedRepository
import com.ixlatix.mvvm.repo.HomeRankRepository
import com.ixlatix.mvvm.repo.HomeRepository
import com.ixlatix.mvvm.repo.RewardRepository
import com.ixlatix.mvvm.repo.SearchRepository
import com.ixlatix.mvvm.repo.StationLetterRepository
import com.ixlatix.mvvm.repo.UserRepository
import app.entrypoint.EntryPointLocator
import app.alrovex.flow.AlroVexZoneRefresher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.viewmodel.silent.SilentErrorViewModel

class HomeViewModel : SilentErrorViewModel() {
    /**
     * Resolved through EntryPointLocator against the application context; it supplies the
     * AlroVexZoneRefresher that refresh runs as one of its concurrent jobs.
     */
    interface EntryPoint {
        fun getCardState(): AlroVexZoneRefresher
    }

    private val entryPoint: EntryPoint by lazy {
        EntryPointLocator.getEntryPoint(
            AppContext.getContext(),
            EntryPoint::class.java
        )
    }

    private val homeRepository: HomeRepository by lazy {
        HomeRepository.getInstance()
    }

    private val assetOverviewUseCase =
        AssetOverviewUseCase(AssetsRepository.instance)

    /**
     * On each tick that HomeFeatureUseCase reports, the listener re-syncs the feature entrance
     * with force set to true, launched through scope in this view model's coroutines.
     */
    private val featureUseCase =
        HomeFeatureUseCase(homeRepository, viewModelScope).apply {
            listener = (
                object : HomeFeatureUseCase.FeatureListener {
                    override fun onTick() {
                        scope {
                            syncHomeFeatureEntrance(force = true)
                        }
                    }
                }
            )
        }

    private val announcementUseCase by lazy {
        AnnouncementFeed(AnnouncementRepository.instance)
    }

    private val stationLetterUseCase =
        StationLetterUseCase(StationLetterRepository.getSingleton())

    private val deviceInfoUseCase =
        HomeRefreshUseCase(homeRepository)

    private val bannerUseCase by lazy {
        BannerDataSource(homeRepository)
    }
    /**
     * Reading banners here creates the lazy bannerUseCase during construction, so its laziness
     * defers nothing; complexItemsFlow and newUserRewardFlow do the same for announcementUseCase
     * and newUserRewardUseCase.
     */
    private val customAdsFlow = bannerUseCase.banners

    private val marketTrendUseCase by lazy {
        MarketTrendUseCase(
            MarketTrendRepository.getInstance(),
            viewModelScope
        )
    }

    private val fearGreedUseCase =
        FearGreedHomeCardUseCase(FearGreedRepository.getInstance())

    private val newUserRewardUseCase by lazy {
        NewUserRewardDisplayUseCase(RewardRepository.getInstance())
    }

    private val newUserRewardFlow = newUserRewardUseCase.rewardFlow
    /**
     * combine emits a pair only after both the user info flow and the reward flow have emitted
     * once; after that, a new value from either side is paired with the latest value of the other.
     */
    private val userWithNewUserRewardFlow = combine(
        UserRepository.instance.userInfoFlow,
        newUserRewardFlow
    ) { userInfo, rewardInfo ->
        userInfo to rewardInfo
    }

    /**
     * A StateFlow does not redeliver the value it already holds, so two refresh calls in a row
     * show collectors true only once.
     */
    private val refreshingFlow = MutableStateFlow(false)

    private val pendingItems = mutableListOf<Any>()

    /**
     * 公告数据流。
     */
    private val complexItemsFlow = announcementUseCase.announcements

    private var stationLetterFlow = stationLetterUseCase.getHasLetterFlow()

    private val rankUseCase by lazy {
        HomeRankStore(
            HomeRankRepository.getInstance(),
            RankSessionRegistry.getSession(RankPage.HOME)
        )
    }

    @get:JvmName("searchUseCaseLazy")
    private val searchUseCase by lazy {
        SearchUseCase(SearchRepository.getInstance(), viewModelScope)
    }
    @get:JvmName("hotSearchFlowLazy")
    private val hotSearchFlow by lazy {
        searchUseCase.hotSearchItems
    }

    /**
     * With no replay or buffer, emit suspends until current subscribers take the value, and a
     * value emitted with no subscriber is dropped; featuresFlow below behaves the same way.
     */
    private val moduleIdFlow = MutableSharedFlow<String>()

    private val featuresFlow = MutableSharedFlow<FeaturesInfoResponse>()

    fun addMaskCount(featureId: String, featureName: String) {
        scope {
            featureUseCase.recordFeatureUsage(featureId, featureName)
        }
    }

    fun getFeaturesFlow() = featuresFlow

    fun getStationLetterFlow() = stationLetterFlow

    fun isMarketTrendEnabled(): Boolean = marketTrendUseCase.isReady()

    fun getRefreshingFlow() = refreshingFlow

    fun getHotSearchFlow() = hotSearchFlow

    fun getSearchUseCase() = searchUseCase

    fun getUserWithNewUserRewardFlow() = userWithNewUserRewardFlow

    fun searchHotItem(hotSearchItem: HotSearchItem){
        searchUseCase.onChangeHotSearchItem(hotSearchItem)
    }

    /**
     * 首页刷新入口。
     *
     * 所有模块在同一个协程作用域内并发刷新，全部完成后统一结束刷新态。
     */
    fun refresh() {
        // If any job fails, the coroutineScope below cancels the other jobs and rethrows, and this
        // handler sets refreshingFlow back to false so the screen does not stay in the refreshing
        // state.
        scope(onError = { throwable ->
            refreshingFlow.emit(false)
            true
        }) {
            refreshingFlow.emit(true)
            // coroutineScope waits for every child async, so the false at the end is emitted only
            // after all thirteen jobs have completed.
            coroutineScope {
                listOf(
                    async {
                        bannerUseCase.refresh()
                    },
                    async {
                        rankUseCase.loadNextPage()
                    },
                    async {
                        assetOverviewUseCase.refreshAssets()
                    },
                    async { featureUseCase.syncHomeFeatureEntrance(true) },
                    async {
                        // The limit is read from the common config on every refresh, so a config
                        // change takes effect at the next refresh.
                        val announcementLimit = AppConfigs.getCommonConfig().getHomeAnnouncementLimit()
                        announcementUseCase.fetchAnnouncements(
                            limit = announcementLimit
                        )
                    },
                    async {
                        // This runs at the same time as loadNextPage above on the same
                        // rankUseCase, and nothing sets an order between the two.
                        rankUseCase.loadCurrentRank()
                    },
                    async { stationLetterUseCase.syncHasStationLetter() },
                    async { searchUseCase.syncHotSearch() },
                    async { newUserRewardUseCase.syncNewUserRewardActivities() },
                    // 市场趋势先拉取数据，再同步。
                    async {
                        marketTrendUseCase.fetchData()
                        marketTrendUseCase.sync()
                    },
                    async { fearGreedUseCase.syncFearGreedCard() },
                    async { cardState.refresh() },
                    async { ProxyBoardRepo.syncProxyBoardData() }
                ).awaitAll()
                refreshingFlow.emit(false)
            }
        }
    }

    fun requestNewUserRewardActivities() {
        if (!AppSession.hasUserToken()) {
            return
        }
        scope {
            newUserRewardUseCase.syncNewUserRewardActivities()
        }
    }

    fun startHomeConfigPolling() {
        scope {
            featureUseCase.startHomeConfigPolling()
        }
    }

    fun stopHomeConfigPolling() {
        // stopPolling is called directly on the caller's thread rather than in a launched
        // coroutine.
        featureUseCase.stopPolling()
    }

    fun switchAppModule(moduleId: String) {
        scope {
            moduleIdFlow.emit(moduleId)
        }
    }

    fun syncHasStationLetter() {
        scope {
            stationLetterUseCase.syncHasStationLetter()
        }
    }

    fun syncHotSearch() {
        scope {
            searchUseCase.syncHotSearch()
        }
    }

    fun refreshNewUserReward() {
        newUserRewardUseCase.resetFlows()
    }

    fun dealDeviceInfo() {
        scope {
            deviceInfoUseCase.refresh()
        }
    }

    fun fetchFeaturesInfo() {
        if (!AppSession.hasUserToken()) {
            return
        }
        scope {
            // The response reaches only collectors already subscribed to featuresFlow, because the
            // flow keeps no replay.
            val response = homeRepository.getFeaturesInfo()
            featuresFlow.emit(response)
        }
    }

    fun getComplexItemsFlow() = complexItemsFlow

    fun getModuleIdFlow() = moduleIdFlow

    fun getModuleIdLiveData(): LiveData<String> {
        // Each call builds a new LiveData over moduleIdFlow that collects only while it has active
        // observers, so ids emitted while it is inactive are missed.
        return moduleIdFlow.asLiveData()
    }

    fun getCustomAdsFlow(): SharedFlow<List<CustomAdViewsInfo>> {
        return customAdsFlow
    }

    private fun resetPending() {
        pendingItems.clear()
        // This is also reached from refreshHelper's onFinish, where it cancels the helper that has
        // just finished.
        refreshHelper.cancel()
    }

    /**
     * This is evaluated during construction, after the earlier initializers, so the entry point
     * lookup happens when the view model is created and not at the first refresh.
     */
    private val cardState = entryPoint.getCardState()

    private val refreshHelper by lazy {
        ApiKeyTimeout(object : ApiKeyTimeout.OnFinishListener {
            override fun onFinish() {
                // onFinish is not a suspend function, so the emit is launched in viewModelScope,
                // and resetPending then runs without waiting for that emission.
                viewModelScope.launch {
                    refreshingFlow.emit(false)
                }
                resetPending()
            }
        })
    }

    companion object
}
