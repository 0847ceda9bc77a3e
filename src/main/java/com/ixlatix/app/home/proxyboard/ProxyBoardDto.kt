/*
 * Holds one board entry: yesterday's and today's values as text, an id, a sort key and an open
 * flag, each with a default.
 */
package com.ixlatix.app.home.proxyboard

import androidx.annotation.Keep

@Keep
data class ProxyBoardDto(
    val yesterday: String = "",
    val today: String = "",
    val id: String = "",
    val sort: Int = 0,
    val open: Boolean = false,
) {
    companion object {
        const val ID_CHILD_AGENT_COUNT = "Agent"
        const val ID_DIRECT_REFERRALS = "Client"
        const val ID_TODAY_RECHARGE = "Deposit"
        const val ID_TODAY_COMMISSION = "Commission"
        const val ID_FUTURES_TRADING_VOLUME = "TradeVol"
    }
}
