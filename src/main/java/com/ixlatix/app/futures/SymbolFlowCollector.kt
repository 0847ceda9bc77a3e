/*
 * Pushes each non-empty symbol to the fragment's view models, then calls model.syncData and
 * fragment.onSymbolUpdated in that order; null or empty symbols return early with no effect.
 */
package com.ixlatix.app.futures

import android.text.TextUtils
import com.ixlatix.app.utils.AppConfigs

/**
 * Extracted lambda body for symbolFlow collection.
 */
class SymbolFlowCollector(
    private val fragment: FuturesKLineContentFragment,
    private val model: FuturesKLineViewModel
) {
    fun emit(symbol: String?) {
        if (TextUtils.isEmpty(symbol)) return
        if (AppConfigs.getCommonConfig().isEnableNewsInKline) {
            fragment.newsViewModel!!.setSymbol(symbol!!, false)
        }
        // These view models are asserted non-null, so any null one throws before syncData runs.
        fragment.contractTradingDataViewModel!!.updateSymbol(symbol)
        fragment.tradingDataContentViewModel!!.selectSymbol(symbol)
        fragment.liquidationMapViewModel!!.setSymbol(symbol)
        model.syncData()
        fragment.onSymbolUpdated()
    }
}
