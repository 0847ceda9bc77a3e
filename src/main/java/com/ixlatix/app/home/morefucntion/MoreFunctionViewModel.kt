/*
 * Backs the screen that lists home page features. It reads stored top features from HomeFeatureDao
 * as flows and shapes them into a capped top row and a two-page edit grid. It also turns a synced
 * server config into grouped GridItem rows. getHomeConfig fetches the config, and
 * loadHomePageConfig saves the top-level items and posts rows to featureListLiveData. contentItems
 * re-posts those rows with badge counts zeroed wherever a stored mask count exists.
 * updateCustomFeature saves a new selection and then runs the same refresh.
 */
package com.ixlatix.app.home.morefucntion

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlatix.app.database.dao.HomeFeatureDao
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.database.entity.HomeFeatureMaskCount
import app.listener.ActionResult
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.ResourceStrings
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.HomeRepository
import ui.home.featureedit.FeatureEditItem
import livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

class MoreFunctionViewModel : SilentErrorViewModel() {
    companion object {
        private const val PLACEHOLDER_FEATURE_ID = "-2"
    }

    private val repositoryLazy = lazy { HomeRepository.getInstance() }
    /**
     * Initializers run in declaration order, and the repository getter reads repositoryLazy, so
     * repositoryLazy must stay declared above this line.
     */
    private val homeFeatureDao: HomeFeatureDao = repository.getHomeFeatureDao()
    val configEvent = EventLiveData<ActionResult>()
    // 从首页配置加载的功能列表
    val featureListLiveData = MutableLiveData<List<GridItem>>()

    private val repository: HomeRepository
        get() = repositoryLazy.value

    val topFeatures: LiveData<ArrayList<HomeFeature>> =
        homeFeatureDao.getFlowList(8)
            .map { items ->
                ArrayList(items).also { adjusted ->
                    if (adjusted.size == 8) {
                        // When the DAO returns a full 8 items, the eighth slot (index 7) is
                        // replaced by an entry with id "-3", so the row shows 7 real features plus
                        // that entry.
                        adjusted[items.size - 1] = HomeFeature("-3", "", 0)
                    }
                }
            }
            .asLiveData()

    val gridItems: LiveData<List<FeatureEditItem>> = run {
        homeFeatureDao.getFlowList(15)
            .map { items ->
                createPlaceholderFeatures()
                    .apply {
                        // Stored features overwrite the first items.size placeholders, so 5 stored
                        // items leave slots 5–14 as placeholders of type -2.
                        items.forEachIndexed { index, item -> this[index] = item }
                    }
                    .map { item ->
                        when {
                            item.id == PLACEHOLDER_FEATURE_ID ->
                                FeatureEditItem(-2, null)
                            item.highPriorityEnabled ->
                                FeatureEditItem(0, item)
                            else ->
                                FeatureEditItem(1, item)
                        }
                    }
                    .toMutableList()
                    .apply {
                        add(0, FeatureEditItem(-3, "ob_custom_feature_1st_page_label"))
                        // Index 9 is counted after the first header was inserted at 0, so the
                        // first page holds features 1–8 and the second page holds the remaining 7.
                        add(9, FeatureEditItem(-3, "ob_custom_feature_2nd_page_label"))
                        add(FeatureEditItem(-1, null))
                        // The tip depends on whether all 15 slots hold real features; the final
                        // list always has 15 feature entries plus 4 extra rows, 19 in total.
                        add(FeatureEditItem(-4,
                            if (items.size  == 15) "ob_custom_feature_full_tip" else "ob_custom_feature_drop_tip"))
                    }
                    .toList()
            }
            .asLiveData()
    }

    // 使用 MediatorLiveData 来组合数据源
    val contentItems: MediatorLiveData<List<GridItem>> = MediatorLiveData<List<GridItem>>().apply {
        // The mask-count source re-maps the last posted feature list; until featureListLiveData
        // has a value, its emissions post nothing.
        addSource(repository.observeMaskCounts().asLiveData()) { maskCount ->
            viewModelScope.launch {
                featureListLiveData.value?.let { currentItems ->
                    postValue(currentItems.map { item ->
                        if (maskCount.any { it.id == item.position.toString() }) {
                            // This branch zeroes counts without checking refreshFlag. The count is
                            // set on the same objects, so the change is also visible through
                            // featureListLiveData's items.
                            item.feature?.count = 0
                        }
                        item
                    })
                }
            }
        }
        addSource(featureListLiveData) { gridItems ->
            viewModelScope.launch {
                // Masks are read fresh on each new feature list, so rows from a reload get badges
                // matching the current stored masks.
                val maskCounts = repository.queryMaskCounts()
                postValue(gridItems.map { item ->
                    val feature = item.feature
                    // 需要刷新的功能不清除计数
                    if (feature == null || !feature.refreshFlag) {
                        if (maskCounts.any { it.id == item.position.toString() }) {
                            item.feature?.count = 0
                        }
                    }
                    item
                })
            }
        }
    }

    /**
     * Holds the index of the last non-empty group's header, and stays -1 until a config has been
     * loaded.
     */
    var lastGroupIndex = -1
        private set
    /**
     * Holds the index of the last row added. If every item of the last group is hidden, it equals
     * lastGroupIndex.
     */
    var lastGroupEndIndex = -1
        private set

    private fun createPlaceholderFeatures(limit: Int = 15): ArrayList<HomeFeature> =
        ArrayList(List(limit) {
            HomeFeature(PLACEHOLDER_FEATURE_ID, "", 0)
        })

    private suspend fun loadHomePageConfig(groupBean : HomePageFunctionWithGroupBean) {
        val repo = repository
        repo.saveHomeFeatures(groupBean.topLevelItems)
        val validList = ArrayList<HomeFeatureMaskCount>()
        val userId = UserConfigManager.getCurrentUserId()
        val itemList = mutableListOf<GridItem>()
        // Groups with empty item lists get no header row. Because both group indices are
        // overwritten in each pass, only the last group's values remain.
        groupBean.groups.filterNot { CollectionCheckUtils.isEmpty(it.items) }.forEach { groups ->
            itemList.add(GridItem(0).apply { label = groups.groupName })
            lastGroupIndex = itemList.size - 1
            groups.items.filter { it.id.toIntOrNull() != null }.map { item ->
                if (item.refreshFlag) {
                    validList.add(
                        HomeFeatureMaskCount(
                            item.id,
                            userId,
                            item.name
                        )
                    )
                }

                GridItem(1).apply {
                    // Features with a non-numeric id are filtered out before this point.
                    position = item.id.toInt()
                    // 检查topLevelItems是否包含当前item的id
                    val isInAddableList = groupBean.topLevelItems.any { it.id == position.toString() }
                    // 内置功能在“更多功能”页面是灰色的
                    if (isInAddableList) {
                        // Disabled rows stay in the list, so their indices still count toward the
                        // group indices.
                        isEnabled = false
                    }
                    feature = item
                }
            }.filter { it
                .feature?.shouldHideInviteRebate() != true }
             .let {
                itemList.addAll(it)
                lastGroupEndIndex = itemList.size - 1
            }
        }
        // The collected refresh-flagged masks go to the repository before the rows are posted, so
        // the mask source sees them removed.
        repo.deleteMaskCount(validList)
        featureListLiveData.postValue(itemList)
    }

    fun addMaskCount(featureId: String, featureName: String) {
        // Runs on the IO dispatcher; the saved mask reaches contentItems through
        // observeMaskCounts.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveMaskCount(featureId, featureName)
        }
    }

    fun getHomeConfig(action: String?) {
        viewModelScope.launch {
            try {
                val config = repository.syncHomeFeatureEntrance()
                // A null config skips loading, but Success is still posted with the null config
                // and the action.
                config?.let { loadHomePageConfig(it) }
                configEvent.postValue(
                    ActionResult.Success(config, action)
                )
            } catch (exception: ApiException) {
                // Only ApiException is caught here; any other exception is not handled inside this
                // method.
                showErrorState(exception.errorCode, exception.errorMsg)
            }
        }
    }

    fun updateCustomFeature(items: List<String>?) {
        viewModelScope.launch {
            try {
                loading.postValue(Pair(true, ResourceStrings.getString("ob_common_saving")))
                repository.updateFeaturesEntrance(items)
                // getHomeConfig launches its own coroutine, so the finally block hides the saving
                // indicator before the refresh ends, and refresh errors are handled there, not by
                // this catch.
                getHomeConfig("action_update_custom_feature")
            } catch (exception: ApiException) {
                checkErrorCodePost(exception.errorCode, "", false)
            } finally {
                loading.postValue(Pair(false, ""))
            }
        }
    }
}
