/*
 * Connects the view model's risk limit flow to the fragment's risk limit collector.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import com.ixlatix.app.spot.trade.SpotViewModel

internal suspend fun SpotViewModel.observeRiskLimit(fragment: SpotFragment) = fragment.collectRiskLimit(riskLimitFlow)
