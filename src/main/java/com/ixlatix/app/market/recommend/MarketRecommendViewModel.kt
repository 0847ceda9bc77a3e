/*
 * Builds the recommended-coin list for the market screen's favorites area and adds the checked
 * coins to the user's default favorites group. initConfigRecommendList stores type and limit,
 * emits a list built from the common config, then starts the event listeners. A symbols-completed
 * event rebuilds the whole list. Spot or futures update events only refresh the name, scale, price
 * and rate of the list already shown.
 */
package com.ixlatix.app.market.recommend

import androidx.lifecycle.viewModelScope
import app.common.util.ContractDataCache
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.market.FavoriteUseCase
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.appconfig.data.RecommendFavoriteCoin
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvvm.repo.FavoriteRepository
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 *@Description 行情主界面自选
 */
class MarketRecommendViewModel : SilentErrorViewModel() {

    /**
     * Each item's isChecked holds the user's selection, which rebuilds keep and addRecommends
     * reads.
     */
    val recommendCoins = MutableStateFlow<List<RecommendFavoriteCoin>>(emptyList())

    private val favoriteUseCase by lazy {
        createFavoriteUseCase()
    }

    private fun createFavoriteUseCase(): FavoriteUseCase {
        return FavoriteUseCase(FavoriteRepository.getInstance())
    }

    /**
     * "SPOT" selects the spot config list, "SWAP" the futures list, and any other value the
     * combined list.
     */
    private var type = "ALL"
    private var limit = Int.MAX_VALUE
    /**
     * Makes initEvent start its collectors once, however often initConfigRecommendList is called.
     */
    private var eventsInitialized = false

    private fun buildRecommendList(): List<RecommendFavoriteCoin> {
        val recommendCoins = AppConfigs.getCommonConfig().recommendFavoriteCoins
        // Keep the check state the user already set on the current list
        val checkedMap = this.recommendCoins.value.associate { it.symbol to it.isChecked }
        val sourceCoins = when (type) {
            "SPOT" -> recommendCoins.spot
            "SWAP" -> recommendCoins.futures
            else -> recommendCoins.all
        }
        // The limit applies before filtering, so with limit 6 and two hidden or unknown spot coins
        // among the first six, only four items remain. Non-spot coins are kept only when
        // ContractDataCache knows the symbol.
        val filteredCoins = sourceCoins.take(limit).mapNotNull { coin ->
            if (coin.isSpot()) {
                val entity = marketData.getSymbolEntity(coin.symbol)
                entity
                    ?.takeIf { !it.isHidden }
                    ?.let { coin.copy(isChecked = checkedMap[coin.symbol] ?: true) }
            } else {
                val entity = ContractDataCache.lookupSymbol(coin.symbol)
                entity?.let { coin.copy(isChecked = checkedMap[coin.symbol] ?: true) }
            }
        }
        return fillCoinDetails(filteredCoins)
    }

    private val marketData
        get() = MarketListManager.getInstance()

    private fun initEvent() {
        if (eventsInitialized) {
            return
        }
        eventsInitialized = true
        GlobalEvent.symbolsCompletedEvent
            .onEach {
                withContext(Dispatchers.IO) {
                    recommendCoins.emit(buildRecommendList())
                }
            }
            .launchIn(viewModelScope)

        merge(
            GlobalEvent.spotSymbolsUpdatedEvent,
            GlobalEvent.futuresSymbolsUpdatedEvent
        ).onEach {
            withContext(Dispatchers.IO) {
                val coins = recommendCoins.value
                // With nothing built yet there is nothing to refresh, so the event is ignored.
                if (coins.isEmpty()) return@withContext

                // Replaces the list only if it still equals the snapshot taken above, so a rebuild
                // emitted meanwhile is not overwritten by this stale refresh.
                recommendCoins.compareAndSet(coins, fillCoinDetails(coins))
            }

        }.launchIn(viewModelScope)

    }

    private fun fillCoinDetails(coins: List<RecommendFavoriteCoin>) = coins.map { coin ->
        val coinData = coin.copy()
        if (coinData.isSpot()) {
            fillSpotDetails(coinData)
        } else {
            fillFuturesDetails(coinData)
        }
        coinData
    }

    private fun fillFuturesDetails(coinData: RecommendFavoriteCoin) {
        marketData.getFuturesSymbol(coinData.symbol)?.let { entity ->
            coinData.priceScale = entity.priceScale
            coinData.name = entity.coinDisplayName
        }
        // The truncation uses the priceScale set just above, or the config value when the futures
        // symbol is unknown.
        ContractDataCache.getTickers()[coinData.symbol]?.let { ticker ->
            coinData.rate = BigDecimal(ticker.riseFallRate)
            coinData.price = AmountFormatter.formatWithFlag(
                DecimalUtils.truncate(ticker.lastPrice, coinData.priceScale),
                false
            )
        }
    }

    private fun fillSpotDetails(coinData: RecommendFavoriteCoin) {
        marketData.getSymbolEntity(coinData.symbol)?.let { entity ->
            coinData.priceScale = entity.priceScale
            coinData.name = entity.displayAliasName
        }
        marketData.getSpotTicker(coinData.symbol)?.let { ticker ->
            coinData.rate = BigDecimal(ticker.rate)
            coinData.price = AmountFormatter.formatWithFlag(
                DecimalUtils.truncate(ticker.closePrice, coinData.priceScale),
                false
            )
        }
    }

    fun addRecommends() {
        scope {
            // 收集所有已选中的币种
            val favorites = recommendCoins.value.mapNotNull { coin ->
                if (!coin.isChecked) return@mapNotNull null
                // Maps coins to the same "SPOT"/"SWAP" strings used by the type filter.
                val modelType = if (coin.isSpot()) "SPOT" else "SWAP"
                Favorite(modelType, coin.symbol)
            }
            // 批量添加到收藏
            favoriteUseCase.addFavoritesToGroup(FavoriteGroup.createDefaultGroups(UserConfigManager.getCurrentUserId())[0], favorites)
        }
    }

    fun initConfigRecommendList(type: String, limit: Int) {
        this.type = type
        this.limit = limit
        // The list is emitted before the listeners start, so later update events find a non-empty
        // list to refresh.
        scope {
            recommendCoins.emit(buildRecommendList())
            initEvent()
        }
    }
}
