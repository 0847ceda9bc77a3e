/*
 * Holds the state behind a futures K-line screen: the selected symbol, contract details, risk
 * tips, coin details, current price, favorite status and toolbar visibility, exposed as flows or
 * LiveData. symbolFlow holds the symbol, and syncData, favorite toggling and isSwapCollected read
 * its current value when they run, so it must be set first. Repository calls run inside scope
 * blocks and push results into shared flows that keep no replay, so only collectors already
 * subscribed receive them. Toolbar visibility follows two flags, toolbarAvailable and forceShow,
 * which the tab, force and scroll methods change in a fixed order.
 */
package com.ixlatix.app.futures

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.listener.ActionResult
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.market.FavoriteUseCase
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.contract.FuturesKLinePriceEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.FavoriteRepository
import com.ixlatix.mvvm.repo.FuturesRepository
import com.ixlatix.mvvm.repo.TradePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class FuturesKLineViewModel : SilentErrorViewModel() {

    /**
     * Starts empty; while it is empty, getRiskSymbolsTips returns without a request, but
     * getInstrumentInfo still requests with the empty name.
     */
    val symbolFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val tabKeyFlow = MutableStateFlow<String?>(null)

    private val dataSource = FuturesTabsService(
        FuturesTabsRepo.instance,
        TradePreferences.getInstance()
    )

    /**
     * A default MutableSharedFlow has no replay, so a value emitted while nothing collects is
     * dropped and the screen must subscribe before toggling.
     */
    val collectFlow = MutableSharedFlow<Boolean>()
    @JvmField
    val eventFlow = MutableSharedFlow<ActionResult>()

    private val repository: FuturesRepository by lazy { createRepository() }

    private fun createRepository(): FuturesRepository {
        return FuturesRepository.getInstance()
    }

    // 合约详情 Flow
    val symbolEntityFlow = MutableSharedFlow<FuturesMarketSymbolEntity>()

    // 风险提示 Flow（状态型数据）
    val riskTipsFlow = MutableStateFlow<SymbolRiskTips?>(null)

    // 收藏数据管理
    private val favoriteUseCase by lazy { createFavoriteUseCase() }

    //币种详情
    val coinDetailFlow = MutableSharedFlow<CurrencyDetailEntity>()
    //币种介绍
    var coinIntroduce: String = ""

    /**
     * Emits only when the repository returns a non-null entity; a null result leaves
     * coinDetailFlow silent.
     */
    fun syncCoinIntroduce(coin: String) {
        scope {
            val result2 = repository.getCoinIntroduce(coin)
            result2?.let {
                coinDetailFlow.emit(it)
            }
        }
    }

    private fun createFavoriteUseCase(): FavoriteUseCase {
        return FavoriteUseCase(FavoriteRepository.getInstance())
    }

    //当前价格
    val currentPriceFlow = MutableSharedFlow<FuturesKLinePriceEntity>()

    fun updateCurrentPriceLiveData(entity: FuturesKLinePriceEntity?) {
        scope {
            entity?.let { currentPriceFlow.emit(it) }
        }
    }

    // 同时拉取【合约详情】+【风险提示】
    fun syncData() {
        // Each helper only starts its own request through scope and returns, so both async blocks
        // finish at once and the contract and risk requests run independently of each other.
        scope {
            coroutineScope {
                // 并发请求
                listOf(
                    async { getInstrumentInfo(symbol) },
                    async { getRiskSymbolsTips() }
                )
            }
        }
    }

    // 获取合约详情
    private fun getInstrumentInfo(symbolName: String) {
        scope(true) {
            val result = repository.getSymbolEntity(symbolName)
            symbolEntityFlow.emit(result)
        }
    }

    /**
     * 获取风险提示
     */
    private fun getRiskSymbolsTips() {
        if (!AppSession.hasUserToken()) return
        if (TextUtils.isEmpty(symbol)) return

        // Emitting null on error clears tips left from an earlier symbol, since riskTipsFlow is a
        // StateFlow that keeps its last value.
        scope(
            onError = {
                riskTipsFlow.emit(null)
                true
            }
        ) {
            val tips = repository.getSymbolRiskTips(symbol)
            riskTipsFlow.emit(tips)
        }
    }

    // 主动保存币种收藏状态
    private suspend fun addCollectedSymbol() =
        withContext(Dispatchers.IO) {
            // The group is built for the current user with "SWAP", the same type isSwapCollected
            // queries, so a later toggle sees this favorite.
            val favoriteGroup =
                FavoriteGroup.createAllGroup(UserConfigManager.getCurrentUserId(), "SWAP")
            // 收藏
            favoriteUseCase.saveFavoritesToGroup(
                favoriteGroup, listOf(
                    Favorite(
                        favoriteGroup.businessType,
                        symbol
                    )
                )
            )

            // Only adding reports a success event on eventFlow; removal emits just collectFlow and
            // does not switch to Dispatchers.IO.
            collectFlow.emit(true)
            eventFlow.emit(
                ActionResult.Success(null, "action_futures_add_favorite")
            )
        }

    private suspend fun removeCollectedSymbol() {
        val favoriteGroup =
            FavoriteGroup.createAllGroup(UserConfigManager.getCurrentUserId(), "SWAP")
        // 取消收藏
        favoriteUseCase.removeFavoritesFromGroup(
            favoriteGroup, listOf(
                Favorite(
                    favoriteGroup.businessType,
                    symbol
                )
            )
        )

        collectFlow.emit(false)
    }

    fun changeCollectState() {
        scope(
            onError = { e ->
                if (e is ApiException) {
                    // Only an ApiException is forwarded with its code, a null message becoming an
                    // empty string; other errors get no further handling here.
                    checkErrorCodePost(
                        e.errorCode,
                        e.errorMsg ?: "",
                        false
                    )
                }
                true
            }
        ) {
            // The branch follows isSwapCollected at call time, so each call flips the state:
            // collected means remove and emit false, otherwise add and emit true.
            if (isSwapCollected) {
                removeCollectedSymbol()
            } else {
                addCollectedSymbol()
            }
        }
    }

    private var forceShow = false
    fun updateForceShow(isForce: Boolean) {
        if (!toolbarAvailable) {
            return
        }
        // setToolbarVisible runs before forceShow changes. With forceShow true,
        // updateForceShow(false) leaves the toolbar as it was and only clears the flag; from
        // false, updateForceShow(true) shows it and then locks it.
        setToolbarVisible(isForce)
        this.forceShow = isForce
    }

    // 工具栏显示状态
    // false=隐藏，true=显示
    val toolbarVisibleState = MutableStateFlow(false)

    // Whether the page tabs take input. Nothing disables them yet, so they stay enabled.
    val showTabFlow = MutableStateFlow(true)

    /**
     * Ignored while the toolbar is unavailable or forced, so scroll-driven calls cannot override
     * either state.
     */
    fun setToolbarVisible(show: Boolean) {
        if (!toolbarAvailable) return
        if (forceShow) return
        toolbarVisibleState.value = show
    }

    // 更新tab状态
    fun updateTabState(isPriceTab: Boolean) {
        // A price tab only clears forceShow; toolbarAvailable stays as it was, so returning from a
        // non-price tab needs resetToolbarAvailable.
        if (isPriceTab) {
            this.forceShow = false
            return
        }
        // 非价格tab：工具栏固定可见
        toolbarAvailable = false
        // With toolbarAvailable false, setToolbarVisible and updateForceShow return early, so the
        // toolbar stays shown until resetToolbarAvailable.
        this.forceShow = false
        toolbarVisibleState.value = true
    }

    var toolbarAvailable = true
        private set

    var tabKey: String?
        get() = tabKeyFlow.value
        set(value) {
            tabKeyFlow.value = value
        }

    private val toolbarInfoFlow = MutableSharedFlow<Unit>()
    /**
     * Each read wraps the flow in a new LiveData, so an observer should keep the instance it got.
     */
    val toolbarInfoLiveData: LiveData<Unit>
        get() = toolbarInfoFlow.asLiveData()

    val symbol: String
        get() = symbolFlow.value

    val symbolLiveData: LiveData<String>
        get() = symbolFlow.asLiveData()

    /**
     * Computed on every read from the current symbol.
     */
    val isSwapCollected: Boolean
        get() = favoriteUseCase.isFavorite("SWAP", symbol)

    fun resetToolbarAvailable() {
        this.toolbarAvailable = true
        // Lets observers re-evaluate the toolbar once it is available again.
        this.notifyToolbarInfoByScroll()
    }

    fun notifyToolbarInfoByScroll() {
        scope {
            toolbarInfoFlow.emit(Unit)
        }
    }
}
