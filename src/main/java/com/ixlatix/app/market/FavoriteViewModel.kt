/*
 * Lets market screens add, remove and check favorite symbols for a business type, and exposes the
 * stored favorites to the UI as LiveData. Add and remove calls pick a target group, turn each
 * symbol into a Favorite, and pass the list to FavoriteUseCase inside scope, where an ApiException
 * becomes an error toast. The two flows come from the FavoriteRepository instance. The use case is
 * built lazily on first use around an instance from getRepository.
 */
package com.ixlatix.app.market

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.asLiveData
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.FavoriteRepository
import kotlinx.coroutines.Dispatchers
import toast.ToastHelper
import app.viewmodel.silent.SilentErrorViewModel

class FavoriteViewModel : SilentErrorViewModel() {

    /**
     * Both are lazy, but the field initialisers below force repositoryLazy right away. The use
     * case is only built on the first add, remove or favorite check.
     */
    private val useCaseLazy = lazy { getUseCase() }
    private val repositoryLazy = lazy { getRepository() }

    private val repository: FavoriteRepository get() = repositoryLazy.value
    private val useCase: FavoriteUseCase get() = useCaseLazy.value

    private var favoritesFlow = repository.allSymbols()
    private var favoritesCacheFlow = repository.favoriteCheckFlow
    /**
     * Each read of these getters wraps the flow in a new LiveData, so an observer should keep the
     * instance it got instead of reading the property again.
     */
    val favoritesLiveData  get() = favoritesFlow.asLiveData()
    val favoritesCacheLiveData get() = favoritesCacheFlow.asLiveData()


    /**
     * [group] 的业务类型与 [businessType] 一致时使用它,否则按当前用户和业务类型取分组
     */
    @Synchronized
    fun addFavorite(
        businessType: String,
        symbol: String,
        group: FavoriteGroup?,
        fragmentManager: FragmentManager,
        addEditContainer: View
    )
    {
        addFavorites(businessType,listOf(symbol), group, fragmentManager, addEditContainer)
    }

    /**
     * [group] 的业务类型与 [businessType] 一致时使用它,否则按当前用户和业务类型取分组
     */
    @Synchronized
    fun addFavorites(
        businessType: String,
        marketSymbols: List<String>,
        group: FavoriteGroup?,
        fragmentManager: FragmentManager,
        addEditContainer: View
    ) {
        scope(onError = { e ->
            if (e is ApiException) {
                ToastHelper.showError(e.errorMsg)
            }
            true
        }) {
            val userId = UserConfigManager.getCurrentUserId()
            // A group from another business type is ignored. Passing a SPOT group with
            // businessType SWAP saves into the current user's all group for SWAP, the same as
            // passing a null group.
            val targetGroup = group?.takeIf { it.businessType == businessType }
                ?: FavoriteGroup.createAllGroup(userId, businessType)
            val favorites = marketSymbols.map { Favorite(businessType, it) }
            useCase.saveFavoritesToGroup(targetGroup, favorites)
            Dispatchers.Default
            // Only the first symbol is named in the success feedback, so marketSymbols must not be
            // empty. An empty list would save nothing and then fail on index 0.
            MarketFavoriteActions.showAddFavoriteSuccess(fragmentManager, marketSymbols[0], businessType, targetGroup, addEditContainer)
        }

    }

    fun isFavorite(businessType: String, symbol: String)
        = useCase.isFavorite(businessType, symbol)

    fun isSwapFavorite(symbol: String): Boolean {
        // Shortcut that calls isFavorite with the fixed business type "SWAP". isSpotFavorite below
        // does the same with "SPOT".
        return this.isFavorite("SWAP",symbol)
    }

    fun isSpotFavorite(symbol: String): Boolean {
        return this.isFavorite("SPOT",symbol)
    }
    fun removeFavorite(businessType: String, symbol: String, group: FavoriteGroup?) {
        removeFavorites(businessType, listOf(symbol), group)
    }
    /**
     * Picks the group and handles errors the same way as addFavorites, but shows no success
     * feedback, so an empty list goes to the use case unchanged.
     */
    fun removeFavorites(businessType: String, marketSymbols: List<String>, group: FavoriteGroup?) {
        scope(onError = { e ->
            if (e is ApiException) {
                ToastHelper.showError(e.errorMsg)
            }
            true
        }) {
            val userId = UserConfigManager.getCurrentUserId()
            val targetGroup = group?.takeIf { it.businessType == businessType }
                ?: FavoriteGroup.createAllGroup(userId, businessType)
            val favorites = marketSymbols.map { Favorite(businessType, it) }
            useCase.removeFavoritesFromGroup(targetGroup, favorites)
        }
    }

    companion object {

        /**
         * Each call builds a new FavoriteUseCase. The view model calls it only once, through
         * useCaseLazy.
         */
        private fun getUseCase(): FavoriteUseCase {
            return FavoriteUseCase(getRepository())
        }

        private fun getRepository(): FavoriteRepository {
            return FavoriteRepository.getInstance()
        }
    }

}
