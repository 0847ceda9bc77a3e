/*
 * Fetches the account type's P&L detail over the current range, curStartTime to curEndTime, which
 * TimeRangeCollector assigns, wrapped in load.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

/**
 * 获取当前时间区间的盈亏详情
 */
suspend fun AccountPnlAnalysisViewModel.loadGroupDetails() =
    load {
        assetPnlRepository.fetchDetail(
            accountType = accountType,
            from = curStartTime,
            to = curEndTime,
        )
    }
