package com.ixlatix.app.market.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.common.util.ContractDataCache
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount
import com.ixlatix.app.market.FavoriteUseCase
import com.ixlatix.app.market.MarketLogoState
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvvm.repo.FavoriteRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for editing favorite groups and the favorite symbols inside them.
 */
class FavoriteEditViewModel : SilentErrorViewModel() {

    /**
     * Created lazily on first use, so the repository singleton is looked up once for this view
     * model; every flow and write below goes through this use case.
     */
    private val useCase: FavoriteUseCase by lazy {
        FavoriteUseCase(FavoriteRepository.getInstance())
    }

    /**
     * A getter rather than a stored field, so each lookup uses whatever instance getInstance
     * returns at that moment.
     */
    private val symbolSource: MarketListManager
        get() = MarketListManager.getInstance()

    /**
     * Exposes shared logo state instead of holding its own, so every observer of this view model
     * sees the same flag.
     */
    val initialLoadingState: LiveData<Boolean>
        get() = MarketLogoState.logoVisibleLiveData

    /**
     * Returns the use case flow unchanged, with no stateIn of its own, unlike the count variant
     * below.
     */
    fun observeFavoriteGroups(type: String): StateFlow<List<FavoriteGroup>> =
        useCase.getFavoriteGroups(type)

    /**
     * Shared in viewModelScope with an empty list as the first value; WhileSubscribed(5000) keeps
     * the upstream running for five seconds after the last collector leaves, so a quick
     * resubscription reuses it.
     */
    fun observeGroupsWithCount(type: String): StateFlow<List<FavoriteGroupWithCount>> {
        return useCase.getFavoriteGroupsWithCount(type)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    }

    fun getFavoriteSymbols(
        group: FavoriteGroup
    ): StateFlow<List<FavoriteEditSymbolItem>> {
        // Every emission is rebuilt: a null list becomes empty, entries without a symbol code are
        // dropped, and entries the cache cannot resolve are dropped too, so the result can be
        // shorter than the stored favorites.
        return useCase.getFavoriteSymbols(group.businessType, group.id)
            .map { list ->
                list.orEmpty().mapNotNull { symbol ->
                    val symbolCode = symbol.symbol
                    if (symbolCode.isNullOrEmpty()) return@mapNotNull null

                    // Resolve display name and icon from the spot or futures symbol cache
                    return@mapNotNull if (group.businessType == "SPOT") {
                        // The display name falls back to the raw symbol code when the cached alias
                        // is null.
                        symbolSource.getSymbolEntity(symbolCode)?.let {
                            FavoriteEditSymbolItem(
                                favorite = symbol,
                                name = it.displayAliasName ?: symbolCode,
                                icon = it.icon,
                            )
                        }
                    } else {
                        // Any business type other than exactly "SPOT" is resolved through the
                        // contract cache.
                        ContractDataCache.lookupSymbol(symbolCode)?.let {
                            FavoriteEditSymbolItem(
                                favorite = symbol,
                                name = it.coinDisplayName ?: symbolCode,
                                icon = it.icon,
                            )
                        }
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    }

    fun updateFavoriteList(group: FavoriteGroup, list: List<FavoriteEditSymbolItem>) {
        scope {
            // Items with no favorite are skipped; the order of the remaining items becomes the new
            // order of the group.
            val symbols = list.mapNotNull { it.favorite?.let { item-> Favorite(item.businessType, item.symbol) } }
                .toMutableList()
            useCase.moveFavorites(group.businessType, symbols, group)
        }
    }

    fun updateGroupSort(businessType: String, groups: List<FavoriteEditGroupItem>) {
        scope {
            val userId = UserConfigManager.getCurrentUserId()
            val favoriteGroups = groups
                .mapNotNull {
                    it.data?.let { data ->
                        val groupId = data.groupId
                        // The all group is left out, so it is never rewritten by a reorder and
                        // does not take part in the numbering below.
                        if (FavoriteGroup.isAllGroupId(groupId)) {
                            null
                        } else {
                            FavoriteGroup(groupId, data.groupName, businessType, userId)
                        }
                    }
                }
            // Numbers descend, so the first group gets the highest value: for three groups,
            // indices 0, 1, 2 get 2, 1, 0.
            favoriteGroups.forEachIndexed { index, group ->
                group.sortOrder = favoriteGroups.size - 1L - index
            }

            useCase.sortFavoriteGroups(favoriteGroups)
        }
    }

    fun addFavoriteList(
        businessType: String,
        groups: ArrayList<FavoriteGroupWithCountItem>,
        list: List<FavoriteSymbols>, updateAll: Boolean
    ) {
        scope {
            val userId = UserConfigManager.getCurrentUserId()
            // Entries with null data are skipped; updateAll is passed to the use case unchanged.
            val favoriteGroups = groups.mapNotNull {
                it.data?.let { group ->
                    FavoriteGroup(
                        id = group.groupId,
                        name = group.groupName,
                        businessType= businessType,
                        userId = userId
                    )
                }
            }
            useCase.syncFavorites(businessType, list, favoriteGroups.toMutableList(), updateAll)
        }
    }

    fun removeFavorites(group: FavoriteGroup, items: List<FavoriteEditSymbolItem>) {
        scope {
            // Items with no favorite are skipped, and only business type and symbol are copied
            // into the favorite sent for removal.
            val symbols = items.mapNotNull {
                val favorite = it.favorite
                if (favorite == null)
                    null
                else
                    Favorite(businessType = favorite.businessType, symbol = favorite.symbol)
            }
            useCase.removeFavoritesFromGroup(group, symbols)
        }
    }

    fun moveTop(item: FavoriteEditSymbolItem, group: FavoriteGroup, list: List<FavoriteEditSymbolItem>) {
        // Returns before any work is launched when the item has no favorite.
        val fav = item.favorite ?: return
        scope {
            val favorite= Favorite(fav.businessType, fav.symbol)

            val old = list
                .mapNotNull {
                    val favTmp = it.favorite
                    if (favTmp == null)
                        null
                    else{
                        Favorite(businessType = favTmp.businessType, symbol = favTmp.symbol)
                    }

                }.toMutableList()
            // Removing and then inserting at index 0 moves the item to the front: for A, B, C with
            // C chosen, the result is C, A, B. Removal matches through Favorite's equals.
            old.remove(favorite)
            old.add(0, favorite)
            useCase.moveFavorites(group.businessType, old, group)
        }
    }

    fun moveToTop(
        businessType: String,
        item: FavoriteEditGroupItem,
        list: List<FavoriteEditGroupItem>
    ) {
        scope {
            val old = list
                .filter {
                    // Only selected entries with viewType 0 are reordered; all others are left out
                    // of the update.
                    it.isSelected && it.viewType == 0
                }
                .toMutableList()
            // The item is put at the front even when it was not among the filtered entries, so it
            // is always part of the update.
            old.remove(item)
            old.add(0, item)
            val userId = UserConfigManager.getCurrentUserId()
            val updatedGroups = old
                .mapIndexedNotNull { index, it ->
                    it.data?.let { group ->
                        FavoriteGroup(group.groupId, group.groupName, businessType, userId).apply {
                            // The index comes from the full list, including entries with null
                            // data, so the values can have gaps: for C, A, B the orders are 2, 1,
                            // 0.
                            sortOrder = old.size - 1L - index
                        }
                    }
                }
            useCase.sortFavoriteGroups(updatedGroups)
        }
    }

    fun removeGroup(businessType: String, groupId: String, groupName: String) {
        scope {
            val userId = UserConfigManager.getCurrentUserId()
            // A single group is deleted by wrapping it in a one-element list.
            useCase.deleteFavoriteGroups(businessType, mutableListOf(FavoriteGroup(groupId, groupName, businessType, userId)))
        }
    }
}
