/*
 * Collects risk check details and shows the risk limit dialog for each non-null detail while the
 * fragment is visible.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import com.ixlatix.app.risklimit.RiskLimitDialogs
import com.ixlatix.mvp.model.entity.account.RiskCheckLimitDetail
import kotlinx.coroutines.flow.Flow

internal suspend fun SpotFragment.collectRiskLimit(flow: Flow<RiskCheckLimitDetail?>) {
    flow.collect { showRiskLimit(it) }
}

private fun SpotFragment.showRiskLimit(detail: RiskCheckLimitDetail?) {
    // Details that arrive while the fragment is hidden are dropped, not queued.
    if (isVisible && detail != null) RiskLimitDialogs.show(childFragmentManager, detail)
}
