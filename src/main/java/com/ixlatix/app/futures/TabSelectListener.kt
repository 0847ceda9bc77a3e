/*
 * Reacts only when the selected tab's position matches its own: if the fragment's pageSyncing flag
 * is set it is cleared and nothing is reported, otherwise reportNewsSymbol runs.
 */
package com.ixlatix.app.futures

import com.google.android.material.tabs.TabLayout
import tabs.TabSelectedListener

/**
 * Top-level listener class carrying position + fragment refs.
 */
class TabSelectListener(
    private val position: Int,
    private val fragment: FuturesKLineContentFragment
) : TabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position != position) return
        // A set flag is consumed by one matching selection, so only the next one reports.
        if (fragment.pageSyncing) {
            fragment.pageSyncing = false
        } else {
            fragment.reportNewsSymbol()
        }
    }
}
