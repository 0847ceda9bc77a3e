/*
 * Mutable counts for the spot tabs, each starting at zero.
 */
package com.ixlatix.mvp.model.entity.transaction

data class SpotTabViewData(
    var entrustSize: Int = 0,
    var positionSize: Int = 0,
    var recurringTotal: Int = 0
)
