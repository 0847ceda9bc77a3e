/*
 * Shows the spot fragment's dividend layout only when a company action item is present, and hides
 * it otherwise.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import android.view.View
import com.ixlatix.mvp.model.entity.market.BstockCompanyActionItem

internal suspend fun SpotFragment.updateBstockDividend(entity: BstockCompanyActionItem?) {
    // Returns early when the fragment is detached or has no view, so the binding is never touched
    // then.
    if (!isAdded || view == null) return
    val layout = binding?.contentBinding?.linearLayoutTwo ?: return
    layout.visibility = if (entity != null) View.VISIBLE else View.GONE
}
