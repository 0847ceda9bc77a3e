/*
 * Supplies the home asset block with an overview stream from AssetOverviewUseCase and lets the
 * fragment clear or refresh the shared repository data behind it.
 */
package com.ixlatix.app.home.assets

import com.ixlatix.app.utils.CacheManager
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity
import com.ixlatix.mvvm.assets.AssetOverviewUseCase
import com.ixlatix.mvvm.repo.AssetsRepository
import kotlinx.coroutines.flow.Flow
import app.viewmodel.silent.SilentErrorViewModel

/**
 *
 * 首页 Assets Block
 *
 */
class HomeAssetsBlockViewModel : SilentErrorViewModel() {

    private val useCase = AssetOverviewUseCase(AssetsRepository.instance)

    val overviewFlow: Flow<AssetItemHeadCustomEntity?> = useCase.getAssetsInfo()

    fun clearAssets() {
        // Writes straight to the repository's shared headFlow, so every reader of that flow sees
        // the cleared list.
        AssetsRepository.instance.headFlow.value = emptyList()
    }

    fun fetchAssets() {
        scope {
            useCase.apply {
                // The currency is read from the cache on each fetch, so a changed setting applies
                // to the next refresh.
                setCurrency(CacheManager.getInstance().getString("sf_asset_switch_currency"))
                refreshAssets()
            }
        }
    }
}
