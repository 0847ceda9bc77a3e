/*
 * Puts non-empty hot-search lists into the search hint switcher and hides the edit tip.
 */
package com.ixlatix.app.home.editable

import com.ixlatix.app.market.HotSearchItem
import kotlinx.coroutines.flow.FlowCollector
import views.ViewVisibility

internal class HotSearchCollector(
    private val fragment: EditableHomeFragment
) : FlowCollector<List<HotSearchItem>> {
    override suspend fun emit(value: List<HotSearchItem>) {
        // Empty lists leave the current hints and tip untouched.
        if (value.isEmpty()) return
        ViewVisibility.hide(fragment.binding.tvEditTip)
        fragment.binding.searchHintSwitcher.setItems(value, fragment.isResumed)
    }
}
