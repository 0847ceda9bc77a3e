/*
 * Fetches the account type's P&L detail from the given month start through getMonthEndTimeStamp's
 * end for that month, wrapped in load.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

/**
 * 盈亏分析
 */
suspend fun AccountPnlAnalysisViewModel.loadDailyCalendar(calendarMonthStart: Long) =
    load {
        assetPnlRepository.fetchDetail(
            accountType = accountType,
            from = calendarMonthStart,
            to = getMonthEndTimeStamp(calendarMonthStart),
        )
    }
