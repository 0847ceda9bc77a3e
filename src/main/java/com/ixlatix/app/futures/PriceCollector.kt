/*
 * Renders each futures price into the action bar. ContractUiUtils.bindPriceViews fills
 * numericalText and thirdText, thirdText is rewrapped with TextUtil.wrapLtr, and when the common
 * config enables news in kline, that text and the up flag go to newsViewModel.
 */
package com.ixlatix.app.futures

import app.common.util.ContractUiUtils
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.contract.FuturesKLinePriceEntity

/**
 * Extracted lambda body for currentPriceFlow collection.
 */
class PriceCollector(
    private val fragment: FuturesKLineContentFragment
) {
    fun emit(priceEntity: FuturesKLinePriceEntity) {
        val actionBar = fragment.kBinding.actionBar
        ContractUiUtils.bindPriceViews(
            fragment.getContext(), priceEntity,
            actionBar.numericalText, null, actionBar.thirdText, null
        )
        actionBar.thirdText.setText(TextUtil.wrapLtr(actionBar.thirdText.getText().toString()))
        if (AppConfigs.getCommonConfig().isEnableNewsInKline) {
            // Reads thirdText after wrapping, so the news model gets the wrapped text; a null
            // newsViewModel throws here.
            fragment.newsViewModel!!.setCurrentRate(actionBar.thirdText.getText().toString(), priceEntity.isUp())
        }
    }
}
