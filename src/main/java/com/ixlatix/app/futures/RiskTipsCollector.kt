/*
 * A non-null risk-tips value sets fourthImage visible according to isShowRiskTipsPopup, while a
 * null value calls fragment.hideRiskTip instead.
 */
package com.ixlatix.app.futures

import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips
import views.ViewVisibility

/**
 * Extracted lambda body for riskTipsFlow collection.
 */
class RiskTipsCollector(
    private val fragment: FuturesKLineContentFragment
) {
    fun emit(tips: SymbolRiskTips?) {
        if (tips != null) {
            ViewVisibility.setVisible(fragment.kBinding.actionBar.fourthImage, tips.isShowRiskTipsPopup())
        } else {
            fragment.hideRiskTip()
        }
    }
}
