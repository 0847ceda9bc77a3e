/*
 * Flattens a grouped feature response into home-screen grid items, with one header per non-empty
 * group followed by that group's features. Parsing first saves the top-level items, disables
 * features whose id matches one of them, and finally deletes usage counts for refresh-flagged
 * features. A coroutine started at construction mirrors the latest mask-count ids from the
 * repository stream.
 */
package com.ixlatix.app.home.morefucntion

import com.ixlatix.app.database.entity.HomeFeatureMaskCount
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean
import com.ixlatix.mvvm.repo.HomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeaturesUseCase(
    private val repository: HomeRepository,
    private val scope: CoroutineScope
) {

    private val featuresFlow = repository.observeMaskCounts()
    private val maskIds: MutableList<String> = mutableListOf()

    init {
        scope.launch {
            featuresFlow.collectLatest { list ->
                maskIds.clear()
                maskIds.addAll(list.map { it.id })
            }
        }
    }

    /**
     * 将 HomePageFunctionWithGroupBean 解析为 List<GridItem>
     */
    suspend fun parseFeatures(groupBean: HomePageFunctionWithGroupBean,groupViewType: Int): List<GridItem> {
        // The save happens before any parsing, so the stored copy already reflects the response
        // even if a later non-numeric feature id makes toInt throw.
        repository.saveHomeFeatures(groupBean.topLevelItems)

        val maskList = groupBean.topLevelItems
        val countList = mutableListOf<HomeFeatureMaskCount>()
        val userId = UserConfigManager.getCurrentUserId()

        return groupBean.groups.filter { !ListUtils.isEmpty(it.items) }
            .flatMap { group ->
                val gridGroupItem = GridItem(groupViewType).apply { label = group.groupName }

                // 过滤和转换 items
                val gridItems = group.items.map { feature ->
                    if (feature.refreshFlag){
                        // The count is recorded before the hide filter runs, so a refresh-flagged
                        // feature that ends up hidden still has its count deleted.
                        countList.add(HomeFeatureMaskCount(feature.id,userId,feature.name))
                    }

                    GridItem(1).apply {
                        position = feature.id.toInt()
                        // The match uses position.toString(), not the raw id, so an id of "07"
                        // becomes 7 and only matches a top-level id of "7".
                        val featureMask = maskList.firstOrNull {  it.id == position.toString() }
                        featureMask?.let {
                            isEnabled = false
                        }
                        this.feature = feature
                    }
                }.filterNot { it.feature?.shouldHideInviteRebate() == true }
                // The header is kept even when every item in its group was filtered out.
                listOf(gridGroupItem) + gridItems
            }.also {
                repository.deleteMaskCount(countList)
            }
    }

    /**
     * 高层接口：获取所有 Feature -> GridItem 列表
     */
    suspend fun syncFeaturesEntrance(groups: List<String>, groupViewType: Int): List<GridItem>? {
        val groupItem = repository.syncFeaturesEntrance(groups) ?: return null
        return parseFeatures(groupItem,groupViewType)
    }
}
