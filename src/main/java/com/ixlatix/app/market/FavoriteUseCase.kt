/*
 * Wraps FavoriteRepository for favorite symbols and groups, selected by the keys "ALL", "SWAP" or
 * "SPOT", and mostly forwards each call unchanged. getFavoriteActivityList filters the
 * repository's symbol StateFlow against live market data before exposing it. Syncing runs through
 * the companion-level syncTrigger: triggerSync emits into it, and initSyncFavoriteTrigger must
 * already be collecting for a trigger to cause a sync. Because the flow lives in the companion
 * object, a trigger from any instance reaches the collectors started by every instance.
 */
package com.ixlatix.app.market

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.FavoriteRepository
import livedata.EventLiveData
import app.common.util.ContractDataCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class FavoriteUseCase(private val repository: FavoriteRepository) {

    companion object {
        /**
         * No replay and one extra buffer slot, so tryEmit never suspends; a trigger emitted while
         * nothing is collecting is dropped, not delivered later.
         */
        private val syncTrigger = MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1
        )
    }

    // Only the three keys are accepted; any other string, including a lowercase one, throws
    // IllegalArgumentException.
    private fun getSymbolsFlow(favoriteType: String): StateFlow<List<FavoriteSymbols>?> {
        return when (favoriteType) {
            "ALL" -> repository.allSymbols()
            "SWAP" -> repository.swapSymbols()
            "SPOT" -> repository.spotSymbols()
            else -> throw IllegalArgumentException("Invalid marketType: $favoriteType")
        }
    }

    suspend fun saveFavoritesToGroup(group: FavoriteGroup, favorites: List<Favorite>) {
        repository.saveToGroup(favorites, group)
    }

    suspend fun addFavoriteGroup(favoriteType: String, groupName: String) {
        // The group is added locally first so that the following syncGroups call includes it.
        repository.addGroup(favoriteType, groupName)
        repository.syncGroups()
    }

    suspend fun syncFavorites(businessType: String, favorites: List<FavoriteSymbols>, groups: MutableList<FavoriteGroup>, updateAll: Boolean) {
        // Each FavoriteSymbols is reduced to a Favorite carrying only its businessType and symbol.
        repository.syncFavorites(businessType, favorites.map { Favorite(it.businessType, it.symbol) }, groups, updateAll)
    }

    suspend fun removeFavorites(favorites: List<Favorite>) {
        repository.removeFavorites(favorites)
    }

    suspend fun removeFavoritesFromGroup(group: FavoriteGroup, favorites: List<Favorite>) {
        repository.removeFavorites(favorites, group)
    }


    fun getFavoriteActivityList(favoriteType: String, scope: CoroutineScope): StateFlow<List<FavoriteSymbols>> {
        // Null lists are skipped by mapNotNull, so the resulting state keeps its previous value
        // instead of turning empty.
        return getSymbolsFlow(favoriteType)
            .mapNotNull { list ->
                // Keep only symbols that are still known to the market data
                list?.filter { symbolEntity ->
                    when (symbolEntity.businessType) {
                        "SPOT" -> {
                            // A SPOT favorite such as one whose symbol has no MarketListManager
                            // item is dropped from the list.
                            MarketListManager.getInstance().getItemBySymbol(symbolEntity.symbol) != null
                        }
                        else -> {
                            // Every non-SPOT business type, not only SWAP, is checked against
                            // ContractDataCache.
                            ContractDataCache.lookupSymbol(symbolEntity.symbol) != null
                        }
                    }
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    fun getFavoriteGroups(favoriteType: String): StateFlow<List<FavoriteGroup>> {
        return when (favoriteType) {
            "ALL" -> repository.allGroups()
            "SWAP" -> repository.swapGroups()
            "SPOT" -> repository.spotGroups()
            else -> throw IllegalArgumentException("Illegal favoriteType: $favoriteType")
        }
    }


    fun getFavoriteGroupsWithCount(businessType: String): Flow<List<FavoriteGroupWithCount>> {
        return repository.groupsWithCount(businessType)
    }

    fun getFavoriteSymbols(favoriteType: String, groupId: String):Flow<List<FavoriteSymbols>?> {
        return repository.symbolsInGroup(favoriteType, groupId)
    }

    // If tempScope is null, a new IO scope is created here and is not returned to the caller.
    fun initSyncFavoriteTrigger(tempScope: CoroutineScope?,loading: MutableLiveData<Pair<Boolean, String>>?,toast: EventLiveData<String>?){
        (tempScope ?: CoroutineScope(Dispatchers.IO))
            .run {
                // Triggers less than 300 ms apart collapse into one, and flatMapLatest cancels a
                // sync still running when a newer trigger passes the debounce.
                syncTrigger
                    .debounce(300)
                    .flatMapLatest {
                        // postValue is used because this runs off the main thread.
                        loading?.postValue(Pair(true, ""))
                        repository.symbolsChanged()
                            .catch { e ->
                                // A failed sync clears loading and leaves later triggers working.
                                loading?.postValue(Pair(false, ""))
                                if (e is ApiException) {
                                    toast?.postValue(e.errorMsg)
                                }
                            }
                    }
                    .onEach {
                        // Each value a sync emits clears the loading flag.
                        loading?.postValue(Pair(false, ""))
                    }
                    .catch { e ->
                        if (e is ApiException) {
                            // Errors not caught per sync end this collection;
                            // only ApiException shows a toast.
                            toast?.postValue(e.errorMsg)
                        }
                    }
                    .launchIn(this)
            }
    }

    fun isFavorite(businessType: String, symbol: String): Boolean {
        // Not suspending, so the result comes straight from the repository on the calling thread.
        return repository.isFavorite(businessType, symbol)
    }

    suspend fun addFavoriteToGroup(group: FavoriteGroup, favorite: Favorite) {
        // A single favorite is wrapped in a one-item list to share the bulk add path.
        repository.addFavorites(group, listOf(favorite))
    }

    suspend fun addFavoritesToGroup(group: FavoriteGroup, favorites: List<Favorite>) {
        repository.addFavorites(group, favorites)
    }

    suspend fun renameFavoriteGroup(businessType: String, groupId: String, groupName: String) {
        repository.renameGroupById(businessType, groupId, groupName)
    }

    fun triggerSync() {
        // If the one buffer slot is already full, this emission is dropped, which is harmless
        // because the debounce would merge it anyway.
        syncTrigger.tryEmit(Unit)
    }

    suspend fun moveFavorites(businessType: String,favorites: List<Favorite>, groupMove: FavoriteGroup) {
        repository.moveFavorites(businessType, favorites, groupMove)
    }

    suspend fun renameGroup(group: FavoriteGroup, groupName: String) {
        repository.renameGroup(group, groupName)
    }

    /** Keeps the groups' new order locally, then sends every group in that order. */
    suspend fun sortFavoriteGroups(groups: List<FavoriteGroup>) {
        repository.saveGroupSort(groups)
        // The local sort must be saved before syncing so that the sync sends the new order.
        repository.syncGroups()
    }

    suspend fun deleteFavoriteGroups(businessType: String, groups: MutableList<FavoriteGroup>) {
        repository.deleteGroups(businessType, groups)
    }

}
