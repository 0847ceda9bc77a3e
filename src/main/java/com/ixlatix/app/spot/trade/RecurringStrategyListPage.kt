/*
 * Pairs one page of strategy list rows with a total count.
 */
package com.ixlatix.app.spot.trade

data class RecurringStrategyListPage(
    val list: List<RecurringStrategyListItem>,
    val total: Int
)
