/*
 * Sealed pair of options for whether unrealized profit and loss is included: type 0 excludes it
 * and type 1 includes it. Each option has a fixed Chinese title, and its localized itemText serves
 * as the display field.
 */
package com.ixlatix.app.assets.pnlanalyze

import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.dialog.DisplayItem

sealed class UnrealizedPnlOption(val itemText: String) : DisplayItem {
    var type: Int = 0
    var title: String = ""

    class ExcludeUnrealized(
        itemText: String = ResourceStrings.getString("ob_contract_analysis_exclude_unrealized")
    ) : UnrealizedPnlOption(itemText) {
        init {
            type = 0
            title = "不包含未实现盈亏"
        }
    }

    class IncludeUnrealized(
        itemText: String = ResourceStrings.getString("ob_contract_analysis_include_unrealized")
    ) : UnrealizedPnlOption(itemText) {
        init {
            type = 1
            title = "包含未实现盈亏"
        }
    }

    override fun getDisplayField(): String = itemText

    override fun getFormatText(): String? = null
}
