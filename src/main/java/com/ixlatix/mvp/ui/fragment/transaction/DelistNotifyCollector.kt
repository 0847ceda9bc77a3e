/*
 * Shows the fragment's delist dialog for each delist notify state the flow emits, in emission
 * order.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import com.ixlatix.app.spot.trade.delistnotify.DelistNotifyState
import kotlinx.coroutines.flow.Flow

internal suspend fun SpotFragment.collectDelistNotify(flow: Flow<DelistNotifyState>) {
    flow.collect { handleDelistNotify(it) }
}

private fun SpotFragment.handleDelistNotify(state: DelistNotifyState) = showDelistDialog(state)
