/*
 * Applies each symbol entity to the action bar. It refreshes the favorite highlight and shows a
 * maximum-leverage label only for high-leverage symbols while the toolbar state is visible.
 */
package com.ixlatix.app.futures

import android.text.TextUtils
import app.common.util.ContractDataCache
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import kotlinx.coroutines.flow.FlowCollector
import views.ViewVisibility

internal class SymbolEntityCollector(
    private val fragment: FuturesKLineContentFragment,
    private val model: FuturesKLineViewModel,
) : FlowCollector<FuturesMarketSymbolEntity> {
    /**
     * 交易对数据驱动杠杆区 + 收藏态。
     */
    override suspend fun emit(value: FuturesMarketSymbolEntity) {
        val entity = value
        // An entity with a null or empty symbol leaves the bar unchanged.
        if (TextUtils.isEmpty(entity.symbol)) return

        val actionBar = fragment.kBinding.actionBar

        // 收藏态
        actionBar.thirdImage.isSelected = fragment.kLineViewModel.isSwapCollected

        val maxLeverage = entity.maxLeverage
        // The label text stays blank unless the cache treats the leverage as high. The same flag
        // is stored as the view's tag.
        val isAboveRisk = ContractDataCache.isHighLeverage(maxLeverage)
        val text = if (isAboveRisk) ContractDataCache.formatLeverage(maxLeverage) else ""
        actionBar.firstText.text = text
        actionBar.firstText.tag = isAboveRisk

        // Reads the toolbar state's value at emit time. Both conditions must hold for the label to
        // show.
        ViewVisibility.setVisible(
            actionBar.firstText,
            isAboveRisk && model.toolbarVisibleState.value,
        )
    }
}
