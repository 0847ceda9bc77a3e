/*
 * Handles favorite groups for the UI. Renaming and adding a group each run a FavoriteUseCase call
 * inside a scope block, then post a localized confirmation to one shared event stream; group lists
 * are read as a StateFlow for each business type.
 */
package com.ixlatix.app.market

import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvvm.repo.FavoriteRepository
import livedata.EventLiveData
import kotlinx.coroutines.flow.StateFlow
import app.viewmodel.silent.SilentErrorViewModel

class FavoriteGroupViewModel : SilentErrorViewModel() {

    private val messages = EventLiveData<String>()

    /**
     * 分组改名
     */
    fun updateGroupName(group: FavoriteGroup, groupName: String) {
        scope(true) {
            val fuc = useCase
            fuc.renameGroup(group, groupName)
            // This is posted only after renameGroup returns, so a call that throws shows no
            // confirmation.
            getMessages().postValue(ResourceStrings.getString("ob_collect_group_name_changed"))
        }
    }

    /**
     * 添加分组
     */
    fun addFavoriteGroup(favoriteType: String, groupName: String) {
        scope(true) {
            val fuc = useCase
            fuc.addFavoriteGroup(favoriteType, groupName)
            getMessages().postValue(ResourceStrings.getString("ob_collect_added_group"))
        }
    }

    fun getMessages(): EventLiveData<String> = messages

    /**
     * Each call goes straight to the use case.
     */
    fun getFavoriteGroups(businessType: String): StateFlow<List<FavoriteGroup>> {
        return useCase.getFavoriteGroups(businessType)
    }

    /**
     * The use case is built on first access, so the repository instance is fetched only when a
     * method first needs it.
     */
    private val useCase: FavoriteUseCase by lazy { FavoriteUseCase(FavoriteRepository.getInstance()) }
}
