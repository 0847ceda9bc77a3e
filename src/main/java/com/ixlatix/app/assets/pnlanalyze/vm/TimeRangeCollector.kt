/*
 * Applies each emitted time range to the view model: it stores the start and end, then requests
 * group data until initialization, and afterwards updates the chart and calendar month instead.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 时间区间状态收集
 */
class TimeRangeCollector(
    val model: AccountPnlAnalysisViewModel
) : FlowCollector<Pair<Long, Long>> {
    override suspend fun emit(value: Pair<Long, Long>) {
        // The range is stored before the calls, so readers such as loadGroupDetails see the new
        // bounds.
        model.curStartTime = value.first
        model.curEndTime = value.second
        if (!model.isInitData) {
            model.requestGroupData()
        } else {
            model.updateChartData()
            model.refreshCalendarMonthIfNeeded()
        }
    }
}
