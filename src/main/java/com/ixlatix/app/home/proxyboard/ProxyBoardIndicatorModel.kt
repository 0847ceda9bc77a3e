/*
 * Display-ready values for one board indicator, built by toIndicator from a ProxyBoardDto.
 */
package com.ixlatix.app.home.proxyboard

data class ProxyBoardIndicatorModel(
    val amountText: CharSequence,
    val changedText: String,
    val name: String,
    val changedState: ChangedState
)
