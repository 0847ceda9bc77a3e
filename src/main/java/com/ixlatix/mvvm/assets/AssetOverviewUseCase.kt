/*
 * Exposes the asset header for a selected currency by combining the repository's header list with
 * a local currency state. A resync is requested only when a user token exists.
 */
package com.ixlatix.mvvm.assets

import com.ixlatix.app.utils.AppSession
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity
import com.ixlatix.mvvm.repo.AssetsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform

/**
 * 资产概览与刷新 UseCase。
 */
class AssetOverviewUseCase(private val repository: AssetsRepository) {

    /**
     * When no header's currency equals this value, the combined flow emits the first header, or
     * null for an empty list.
     */
    private val currencyFlow = MutableStateFlow<String?>(null)
    private val assetsFlow: MutableStateFlow<List<AssetItemHeadCustomEntity>> = repository.headFlow

    // 按选中币种取资产信息，未匹配时回退到列表第一项
    private val assetsInfoFlow: Flow<AssetItemHeadCustomEntity?> = repository.headFlow
        .combineTransform(currencyFlow) { list, currency ->
            val entity = list.firstOrNull { it.currency == currency }
            if (entity != null) emit(entity) else emit(list.firstOrNull())
        }

    fun getAssetsInfo(): Flow<AssetItemHeadCustomEntity?> = assetsInfoFlow

    suspend fun setCurrency(currency: String?) {
        // A StateFlow does not re-emit a value equal to the current one, so repeating a currency
        // triggers nothing. Header list changes still re-emit.
        currencyFlow.emit(currency)
    }

    suspend fun refreshAssets() {
        if (AppSession.hasUserToken()) {
            repository.syncAssetOverview()
        }
    }
}
