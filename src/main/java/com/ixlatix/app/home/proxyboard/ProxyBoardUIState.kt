/*
 * Indicators and invite link that ProxyBoardViewModel emits for the proxy board to render.
 */
package com.ixlatix.app.home.proxyboard

data class ProxyBoardUIState(
    val indicatorList: List<ProxyBoardIndicatorModel>,
    val inviteUrl: String
)
