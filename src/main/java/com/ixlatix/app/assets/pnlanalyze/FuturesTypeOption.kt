/*
 * Sealed set of futures-type choices for a selection dialog. Each subclass fixes a numeric type of
 * 0, 1 or 2 and a fixed Chinese title in its init block, while the label it displays is a
 * localized itemText.
 */
package com.ixlatix.app.assets.pnlanalyze

import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.dialog.DisplayItem

sealed class FuturesTypeOption(val itemText: String) : DisplayItem {
    /**
     * type and title are mutable, so the values set in init hold only until something reassigns
     * them.
     */
    var type: Int = 0
    var title: String = ""

    class AllFutures(
        itemText: String = ResourceStrings.getString("ob_contract_analysis_all_futures")
    ) : FuturesTypeOption(itemText) {
        init {
            type = 0
            title = "全部合约"
        }
    }

    class UsdtFutures(
        itemText: String = ResourceStrings.getString("ob_contract_analysis_usdt_futures")
    ) : FuturesTypeOption(itemText) {
        init {
            type = 1
            title = "U本位合约"
        }
    }

    class CoinFutures(
        itemText: String = ResourceStrings.getString("ob_contract_analysis_coin_futures")
    ) : FuturesTypeOption(itemText) {
        init {
            type = 2
            title = "币本位合约"
        }
    }

    override fun getDisplayField(): String = itemText

    override fun getFormatText(): String? = null
}
