/*
 * Turns the favorite symbols of one market type and group into displayable market items, and
 * routes add, remove and reorder requests to the favorites use case. A (market, groupId) filter
 * selects the repository flow of saved symbols. That list is combined with spot and futures
 * symbol-update events and manual refresh signals, so each change re-resolves every symbol into a
 * market item. Symbols that cannot be resolved are dropped. The result is shared as a StateFlow
 * and as LiveData, and moveTop reads its current value to build the new order.
 */
package com.ixlatix.app.market

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.LoadingType
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.market.MarketItemEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.FavoriteRepository
import app.common.util.ContractDataCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.withContext
import toast.ToastHelper

class FavoriteListViewModel : SilentErrorViewModel() {

    private val favoriteUseCase: FavoriteUseCase by lazy { createFavoriteUseCase() }

    /**
     * An empty market means no query is made, so the initial ("", "") pair yields an empty list
     * until setFilter is called.
     */
    private val groupFilter = MutableStateFlow(Pair("", ""))

    /**
     * The one-slot buffer lets a refresh signal be queued while the collector is busy.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val mergedEvents = flowOf(
        GlobalEvent.spotSymbolsUpdatedEvent,
        GlobalEvent.futuresSymbolsUpdatedEvent,
        refreshEvents
    ).flattenMerge()

    /**
     * Each emission from either side re-maps the latest symbol list. The value is null until the
     * first mapping, and the upstream stays active for 5 seconds after the last subscriber leaves.
     */
    private val favoriteMarketListFlow: StateFlow<MarketDataUpdate?> =
        groupFilter.flatMapLatest { (market, groupId) ->
            if (market.isNotEmpty()) {
                // flatMapLatest cancels the previous group's query when the filter changes.
                favoriteUseCase.getFavoriteSymbols(market, groupId)
            } else {
                flowOf(emptyList<FavoriteSymbols>())
            }
        }.combine(
            // emit once up front so the list is built without waiting for an event
            mergedEvents.onStart { emit(Unit) }
        ) { favoriteList, _ ->
            val mappedList = withContext(Dispatchers.IO) {
                // Symbols of another business type, or symbols not found in the caches, are
                // dropped; for example, a spot symbol plus an unknown swap symbol gives a one-item
                // list.
                favoriteList.orEmpty().mapNotNull { symbol ->
                    coverToMarketItemEntity(symbol.businessType, symbol.symbol)
                }
            }
            MarketDataUpdate(items = mappedList)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private suspend fun coverToMarketItemEntity(businessType: String, symbol: String): MarketItemEntity? {
        return withContext(Dispatchers.IO) {
            when (businessType) {
                "SPOT" -> {
                    val item = MarketListManager.getInstance().getItemBySymbol(symbol) ?: return@withContext null
                    // The businessType tag lets moveTop rebuild a Favorite from each item.
                    item.businessType = "SPOT"
                    item
                }

                "SWAP" -> {
                    val symbolBean = ContractDataCache.lookupSymbol(symbol) ?: return@withContext null
                    // The ticker is looked up by the cached bean's symbol, not by the input
                    // string.
                    val ticker = ContractDataCache.getTicker(symbolBean.symbol)
                    val item = MarketListManager.getInstance().buildContractMarketItem(symbolBean, ticker)
                        ?: return@withContext null
                    item.businessType = "SWAP"
                    item
                }

                else -> null
            }
        }
    }

    private fun createFavoriteUseCase(): FavoriteUseCase =
        FavoriteUseCase(FavoriteRepository.getInstance())

    fun addFavorite(group: FavoriteGroup, symbols: String) {
        scope(dispatcher = Dispatchers.IO) {
            favoriteUseCase.saveFavoritesToGroup(group, listOf(Favorite(group.businessType, symbols)))
        }
    }

    fun forceUpdate() {
        scope {
            refreshEvents.emit(Unit)
        }
    }

    fun getFavoriteGroups(favoriteType: String): LiveData<List<FavoriteGroup>> {
        // Observers are notified only when the non-null group list actually changes.
        return favoriteUseCase.getFavoriteGroups(favoriteType).filterNotNull().distinctUntilChanged().asLiveData()
    }

    fun getFavoriteMarketListFlow(): StateFlow<MarketDataUpdate?> = favoriteMarketListFlow

    fun getFavoriteMarketList(): LiveData<MarketDataUpdate> {
        return favoriteMarketListFlow.filterNotNull().asLiveData()
    }

    @Synchronized
    fun isSwapFavorite(symbol: String): Boolean {
        return favoriteUseCase.isFavorite("SWAP", symbol)
    }

    @Synchronized
    fun isSpotFavorite(symbol: String): Boolean {
        return favoriteUseCase.isFavorite("SPOT", symbol)
    }

    fun moveTop(favoriteType: String, group: FavoriteGroup, symbols: String) {
        scope {
            val favorite = Favorite(favoriteType, symbols)
            // The current displayed order is the base, for example [A, B, C]; moving C gives [C,
            // A, B]. With no value yet, the list is just the moved favorite.
            val list = favoriteMarketListFlow.value?.items
                ?.map { Favorite(it.businessType, it.symbol) }
                ?.toMutableList() ?: mutableListOf()
            list.remove(favorite)
            list.add(0, favorite)
            favoriteUseCase.moveFavorites(favoriteType, list, group)
        }
    }

    fun removeFavorite(group: FavoriteGroup, businessType: String, symbol: String) {
        scope(
            dispatcher = Dispatchers.IO,
            loadingType = LoadingType.LOADING_DIALOG.typeName,
            onError = { e ->
                if (e is ApiException) {
                    ToastHelper.showError(e.errorMsg)
                }
                true
            }
        ) {
            favoriteUseCase.removeFavoritesFromGroup(group, listOf(Favorite(businessType, symbol)))
        }
    }

    fun setFilter(businessType: String, groupId: String, forceRefresh: Boolean = false) {
        // Setting an equal pair does not re-emit a StateFlow, so a refresh signal is the way to
        // force re-mapping for the same filter.
        if (forceRefresh) {
            forceUpdate()
        }
        groupFilter.value = Pair(businessType, groupId)
    }

    fun getLoadingState(): LiveData<Boolean> {
        return MarketLogoState.logoVisibleLiveData
    }

    fun updateFavoriteList(businessType: String, list: List<Favorite>, group: FavoriteGroup) {
        scope {
            favoriteUseCase.moveFavorites(businessType, list, group)
        }
    }
}
