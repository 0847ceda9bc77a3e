/*
 * Backs the market screen with favorites, hot search, sort, keyword and logo state. Repositories
 * and use cases are created lazily, except FavoriteUseCase, which the init block forces at
 * construction. There it starts the sync trigger and caches the ALL symbol flow. Favorite symbol
 * flows are kept per type, so every caller of a type shares one StateFlow. Logo state is delegated
 * to the process-wide MarketLogoState.
 */
package com.ixlatix.app.market

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.search.SearchUseCase
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.repo.FavoriteRepository
import com.ixlatix.mvvm.repo.SearchRepository
import com.ixlatix.mvvm.repo.UserRepository
import app.viewmodel.silent.SilentErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * MarketViewModel - 市场页面的ViewModel
 *
 * 核心职责：
 * 1. 管理收藏数据（使用 FavoriteUseCase 处理业务逻辑）
 * 2. 管理搜索关键词和热门搜索（使用 SearchUseCase）
 * 3. 管理列表排序状态
 *
 * 使用 Flow + LiveData 响应式编程
 */
class MarketViewModel : SilentErrorViewModel() {

    private val userRepositoryLazy = lazy { createUserRepository() }

    private val userRepository: UserRepository
        get() = userRepositoryLazy.value

    /**
     * Receives viewModelScope, which is cancelled when this ViewModel is cleared.
     */
    private val searchUseCaseLazy = lazy { createSearchUseCase(this) }

    val searchUseCase: SearchUseCase
        get() = searchUseCaseLazy.value

    /**
     * Resolving this also creates searchUseCase, since the LiveData is converted from its
     * hotSearchItems flow.
     */
    private val hotSearchLiveDataLazy = lazy { createHotSearchLiveData(this) }

    private val favoriteUseCaseLazy = lazy(::createFavoriteUseCase)

    val favoriteUseCase: FavoriteUseCase
        get() = favoriteUseCaseLazy.value

    val hotSearchItems: LiveData<List<HotSearchItem>>
        get() = hotSearchLiveDataLazy.value

    val isLogoVisible: Boolean
        get() = MarketLogoState.isLogoVisible

    val logoVisibleLiveData: LiveData<Boolean>
        get() = MarketLogoState.logoVisibleLiveData

    /**
     * Starts at -1 until setSort emits; a StateFlow skips any value equal to its current one.
     */
    private val sortTypeFlow = MutableStateFlow(-1)

    private var searchKeywordFlow = MutableStateFlow("")

    /**
     * Declared above init so that the map exists when init stores the ALL entry; Kotlin runs
     * initializers and init blocks in source order.
     */
    private val favoriteSymbolsFlows = mutableMapOf<String, StateFlow<List<FavoriteSymbols>>>()

    init {
        // 初始化同步任务（只依赖 viewModelScope、loading、toast）
        favoriteUseCase.initSyncFavoriteTrigger(
            tempScope = viewModelScope,
            loading = loading,
            toast = toast
        )
        // 预先缓存 ALL 分组的 Flow（只在初始化阶段执行，保持响应式）
        favoriteSymbolsFlows["ALL"] = favoriteUseCase.getFavoriteActivityList("ALL", viewModelScope)
    }

    fun getFavoriteGroups(favoriteType: String): StateFlow<List<FavoriteGroup>> {
        return favoriteUseCase.getFavoriteGroups(favoriteType)
    }

    fun getFavoriteSymbolsFlow(favoriteType: String): StateFlow<List<FavoriteSymbols>> {
        // getOrPut creates a flow once per type in viewModelScope, and later calls return the
        // cached one.
        return favoriteSymbolsFlows.getOrPut(favoriteType) {
            favoriteUseCase.getFavoriteActivityList(favoriteType, viewModelScope)
        }
    }

    fun getFavoriteSymbolsLiveData(favoriteType: String): LiveData<List<FavoriteSymbols>> {
        // Each call wraps the shared StateFlow in a new LiveData instance.
        return getFavoriteSymbolsFlow(favoriteType).asLiveData()
    }

    /**
     * The mutable flow itself is returned, so callers can also set the value directly, bypassing
     * setSort.
     */
    fun getSortTypeFlow(): MutableStateFlow<Int> {
        return sortTypeFlow
    }

    fun getSearchKeywordFlow(): MutableStateFlow<String> {
        return searchKeywordFlow
    }

    fun getUserInfoFlow(): MutableStateFlow<UserInfoEntity?> = userRepository.userInfoFlow

    fun recordHotSearch(item: HotSearchItem) {
        searchUseCase.onChangeHotSearchItem(item)
    }

    fun setLogoVisible(withLogo: Boolean) {
        MarketLogoState.setLogoVisible(withLogo)
    }

    fun setSort(sortType: Int) {
        scope {
            getSortTypeFlow().emit(sortType)
        }
    }

    fun refreshFavorites() {
        // 通过 FavoriteUseCase 触发同步
        favoriteUseCase.triggerSync()
    }

    fun syncHotSearch() {
        scope {
            searchUseCase.syncHotSearch()
        }
    }

    private companion object {
        fun createUserRepository(): UserRepository {
            return UserRepository.instance
        }

        /**
         * The companion is private, and each factory runs once, on first access to its lazy
         * property.
         */
        fun createSearchUseCase(viewModel: MarketViewModel): SearchUseCase {
            return SearchUseCase(
                repository = SearchRepository.getInstance(),
                scope = viewModel.viewModelScope
            )
        }

        fun createHotSearchLiveData(viewModel: MarketViewModel): LiveData<List<HotSearchItem>> {
            return viewModel.searchUseCase.hotSearchItems.asLiveData()
        }

        fun createFavoriteUseCase(): FavoriteUseCase {
            return FavoriteUseCase(FavoriteRepository.getInstance())
        }
    }
}
