/*
 * Starts seven loads as sibling async children at the same time, then awaits them and packs their
 * results into one GroupResult, so the total wait is set by the slowest load.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 一次 groupJob 内并发请求各接口，各子 async 独立返回结果，按顺序等待后汇总。
 */
internal suspend fun CoroutineScope.requestGroupDataResult(
    model: AccountPnlAnalysisViewModel,
    calendarMonthStart: Long,
): AccountPnlAnalysisViewModel.GroupResult {
    val overviewD = async { model.loadOverview() }
    val summaryD = async { model.loadSummary() }
    val monthlyD = async { model.loadMonthly() }
    val detailsD = async { model.loadGroupDetails() }
    val dailyD = async { model.loadDailyCalendar(calendarMonthStart) }
    val todayD = async { model.loadToday() }
    val equityD = async { model.loadEquity() }
    // Waiting in this order does not run the loads one after another. Under the caller's
    // supervisorScope, a failing child does not cancel its siblings, but its await rethrows the
    // error to the caller.
    return AccountPnlAnalysisViewModel.GroupResult(
        overviewD.await(),
        summaryD.await(),
        monthlyD.await(),
        detailsD.await(),
        dailyD.await(),
        todayD.await(),
        equityD.await()
    )
}
