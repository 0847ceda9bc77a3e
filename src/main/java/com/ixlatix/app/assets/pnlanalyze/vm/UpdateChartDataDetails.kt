/*
 * Fetches the chart's detail rows for the current account type and start–end range, and returns
 * the repository's nullable list as it is.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisDetailV2Entity

/**
 * 按当前时间区间请求图表所需的明细数据。
 */
internal suspend fun AccountPnlAnalysisViewModel.loadChartDetails(): List<SpotPnlAnalysisDetailV2Entity>? {
    return assetPnlRepository.fetchDetail(accountType, curStartTime, curEndTime)
}
