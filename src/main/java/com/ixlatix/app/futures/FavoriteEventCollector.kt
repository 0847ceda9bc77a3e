/*
 * Shows the add-to-favorites confirmation for the current perpetual symbol when the view model
 * reports a successful add action. Failures, other actions and null results are ignored.
 */
package com.ixlatix.app.futures

import app.listener.ActionResult
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.market.MarketFavoriteActions
import com.ixlatix.app.utils.UserConfigManager
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteEventCollector(private val fragment: FuturesKLineContentFragment) :
    FlowCollector<ActionResult?> {
    override suspend fun emit(value: ActionResult?) {
        // Built on every emission from the current user id and the fixed "SWAP" type, even when
        // nothing is then shown.
        val tag = FavoriteGroup.createAllGroup(UserConfigManager.getCurrentUserId(), "SWAP")
        when (value) {
            is ActionResult.Success -> {
                // Only the add action opens the success sheet. requireView throws if the
                // fragment's view is gone when this runs.
                if (value.action == "action_futures_add_favorite") {
                    MarketFavoriteActions.showAddFavoriteSuccess(
                        fragment.childFragmentManager,
                        fragment.kLineViewModel.symbol,
                        "SWAP",
                        tag,
                        fragment.requireView(),
                    )
                }
            }
            else -> {}
        }
    }
}
