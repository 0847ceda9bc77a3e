/*
 * Holds the state of a spot chart screen in flows: selected symbol, market symbol, currency
 * detail, latest price, favorite status, toolbar price visibility and a matched contract pair.
 * Each method launches work through the inherited scope, reads from SpotTradeRepo or
 * FavoriteUseCase, and emits the result into one of these flows, which callers reach through the
 * getters. The symbol and market symbol flows should be filled before syncing or editing
 * favorites, because those calls read their current values.
 */
package com.ixlatix.app.spot

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.listener.ActionResult
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.market.FavoriteUseCase
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity
import com.ixlatix.mvp.model.entity.transaction.PriceEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.FavoriteRepository
import com.ixlatix.mvvm.repo.SpotTradeRepo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SpotKLineViewModel : SilentErrorViewModel() {

    /**
     * The Lazy holders back the delegated properties below, so each repository is obtained only on
     * first use.
     */
    private val favoriteUseCaseLazy = lazy { createFavoriteUseCase() }
    private val spotRepoLazy = lazy { createSpotRepo() }

    private val favoriteUseCase by favoriteUseCaseLazy
    private val spotRepo by spotRepoLazy
    //选择的symbol
    private val symbolFlow = MutableStateFlow("")
    //收藏状态
    private val favoriteStatusFlow = MutableSharedFlow<Boolean>()
    //是否是强制刷新
    private var forceRefresh = false

    /**
     * No replay is configured, so an event emitted while nothing collects is dropped.
     */
    @JvmField
    val eventFlow = MutableSharedFlow<ActionResult>()
    val symbolLiveData: LiveData<String> = symbolFlow.asLiveData()
    //交易对
    private val marketSymbolFlow = MutableStateFlow<MarketSymbolEntity?>(null)
    //合约匹配结果与交易对
    private val pairFlow = MutableSharedFlow<Pair<Boolean, String>?>()
    //货币详情
    private val currencyDetailFlow = MutableStateFlow<CurrencyDetailEntity?>(null)
    //最新价格
    private val priceFlow = MutableSharedFlow<PriceEntity>()
    //Toolbar是否显示最新价格
    private val toolbarPriceVisibleFlow = MutableSharedFlow<Boolean>()

    companion object {
        @JvmStatic
        private fun createFavoriteUseCase(): FavoriteUseCase = FavoriteUseCase(FavoriteRepository.getInstance())

        @JvmStatic
        private fun createSpotRepo(): SpotTradeRepo = SpotTradeRepo.getInstance()
    }
    /**
     * 同步货币详情
     */
    fun syncSpotCurrencyDetail(vCoinNameEn: String) {
        scope {
            // The close price is copied from the market symbol only when both entries refer to the
            // same currency. For example, a detail named "BTC" takes the close price of a market
            // symbol whose currency is "BTC". The result is emitted even when the fetch returns
            // null.
            val currencyDetail = spotRepo.fetchCurrencyDetail(vCoinNameEn)
            if (currencyDetail != null) {
                val marketSymbol = getMarketSymbolFlow().value
                if (marketSymbol != null && currencyDetail.nameEn == marketSymbol.currency) {
                    currencyDetail.closePrice = marketSymbol.closePrice
                }
            }
            getCurrencyDetailFlow().emit(currencyDetail)
        }
    }

    /**
     * 同步匹配的合约交易对
     */
    fun sycSymbolsData() {
        scope {
            // coroutineScope waits for the async child to finish, so the launched job ends only
            // after the pair is emitted. The returned list is not used.
            coroutineScope {
                listOf(async {
                    val fetchJumpSymbol = spotRepo.fetchJumpSymbol(getSymbolFlow().value)
                    // A null fetch result gives a null pair, so collectors see null when nothing
                    // matched.
                    val pair = fetchJumpSymbol?.let { it.matchResult to it.symbol }
                    getPairFlow().emit(pair)
                    fetchJumpSymbol
                })
            }
        }
    }

    /**
     * 更新最新价格
     */
    fun updateCurrentPriceLiveData(priceEntity: PriceEntity?) {
        scope {
            priceEntity?.let { getPriceFlow().emit(it) }
        }
    }
    /**
     * 显示/隐藏Toolbar价格
     */
    fun showToolbarPrice(show: Boolean) {
        // While forced refresh is on, toolbar visibility requests from outside are ignored.
        if(forceRefresh) return
        scope { getToolbarPriceVisibleFlow().emit(show) }
    }
    /**
     * 是否收藏
     */
    fun isFavorite(symbol: String): Boolean = favoriteUseCase.isFavorite("SPOT", symbol)
    /**
     * 添加收藏
     */
    fun addFavorite() {
        // Only ApiException messages are shown as a toast. Other errors produce no message here.
        scope(onError = {
            if (it is ApiException) toast.postValue(it.errorMsg)
            true
        }) {
            val favorite = FavoriteGroup.createAllGroup(UserConfigManager.getCurrentUserId(), "SPOT")
            val list = listOf(Favorite("SPOT", getSymbolFlow().value))
            favoriteUseCase.saveFavoritesToGroup(favorite, list)
            // Only adding posts a success event. Removal updates just the status flow.
            getFavoriteStatusFlow().emit(true)
            eventFlow.emit(ActionResult.Success(null, "action_add_favorite"))
        }
    }
    /**
     * 删除收藏
     */
    fun removeFavorite() {
        scope(onError = {
            if (it is ApiException) toast.postValue(it.errorMsg)
            true
        }) {
            val favorite = FavoriteGroup.createAllGroup(UserConfigManager.getCurrentUserId(), "SPOT")
            val list = listOf(Favorite("SPOT", getSymbolFlow().value))
            favoriteUseCase.removeFavoritesFromGroup(favorite, list)
            getFavoriteStatusFlow().emit(false)
        }
    }
    /**
     * 设置是否强制刷新
     */
    fun setForceRefresh(isForce: Boolean) {
        // This call runs before the flag changes. Turning the flag on from off emits true and then
        // blocks later calls. Turning it off from on emits nothing, because the guard still sees
        // the old value, and then clears the flag.
        showToolbarPrice(isForce)
        forceRefresh = isForce
    }

    //<editor-fold desc="- GET -">
    fun getCurrencyDetailFlow(): MutableStateFlow<CurrencyDetailEntity?> = currencyDetailFlow

    fun getPriceFlow(): MutableSharedFlow<PriceEntity> = priceFlow

    fun getFavoriteStatusFlow(): MutableSharedFlow<Boolean> = favoriteStatusFlow

    fun getPairFlow(): MutableSharedFlow<Pair<Boolean, String>?> = pairFlow

    fun getToolbarPriceVisibleFlow(): MutableSharedFlow<Boolean> = toolbarPriceVisibleFlow

    fun getMarketSymbolFlow(): MutableStateFlow<MarketSymbolEntity?> = marketSymbolFlow

    fun getSymbolFlow(): MutableStateFlow<String> = symbolFlow
    //</editor-fold>
}
