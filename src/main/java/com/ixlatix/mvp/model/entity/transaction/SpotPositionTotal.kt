/*
 * Spot position totals held as nullable strings, plus mutable filter visibility, filter type and
 * sort type for the list.
 */
package com.ixlatix.mvp.model.entity.transaction

data class SpotPositionTotal(
    var totalCost: String?,
    var totalValue: String?,
    var totalPnl: String?,
    var totalPnlRate: String?,
    var showFilter: Boolean = false,
    var filterType: Int = 0, //0是全部 其他是币种
    var sortType: Int = 0, //0是没有排序 1 是降序 2 是升序

)
