/*
 * Collects delist banner states from a flow and copies each one onto the countdown view's
 * visibility and text.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import android.view.View
import com.ixlatix.app.spot.trade.delistnotify.SpotDelistBannerUi
import com.ixlatix.mvp.ui.widget.view.AssessCountdownViewV2
import kotlinx.coroutines.flow.Flow

internal suspend fun collectCountdown(flow: Flow<SpotDelistBannerUi>, assess: AssessCountdownViewV2) {
    flow.collect { updateCountdown(assess, it) }
}

private fun updateCountdown(assess: AssessCountdownViewV2, state: SpotDelistBannerUi) {
    assess.visibility = if (state.visible) View.VISIBLE else View.GONE
    // The time text is set only while visible; a hidden state leaves the last text in place.
    if (state.visible) assess.setTime(state.countdownText)
}
