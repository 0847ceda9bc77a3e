package com.ixlatix.mvp.model.entity.contract

/**
 * What one tab of the futures calculator holds while another tab is shown: its inputs, and its
 * last results ("--" when there is none).
 */
class CalculatorCacheEntity(maxLeverage: Int) {
    var isLong: Boolean = true
    var leverage: Int = maxLeverage
    var seekbarProgress: Int = maxLeverage
    var isQuantityMode: Boolean = true
    var openAvgPrice: String = ""
    var closeAvgPrice: String = ""
    var quantity: String = ""
    var estimatedMargin: String = ""
    var deposit: String = "--"
    var pnl: String = "--"
    var pnlRate: String = "--"
    var targetPrice: String = "--"
    var liquidatePrice: String = "--"

    /** Back to the state of a new tab, at [maxLeverage]. */
    fun reset(maxLeverage: Int) {
        isLong = true
        leverage = maxLeverage
        seekbarProgress = maxLeverage
        isQuantityMode = true
        openAvgPrice = ""
        closeAvgPrice = ""
        quantity = ""
        estimatedMargin = ""
        deposit = "--"
        pnlRate = "--"
        clearResult()
    }

    /** Forgets the results, keeping the inputs. */
    fun clearResult() {
        pnl = "--"
        targetPrice = "--"
        liquidatePrice = "--"
    }
}
