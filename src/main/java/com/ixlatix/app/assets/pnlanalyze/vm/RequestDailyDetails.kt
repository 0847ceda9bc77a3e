/*
 * Fetches detail entities for the account type over an explicit range, with first as the start and
 * second as the end.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisDetailV2Entity

/**
 * 日粒度详情请求
 *
 * @param timePair 开始时间结束时间
 * @return List<SpotPnlAnalysisDetailV2Entity>
 */
suspend fun AccountPnlAnalysisViewModel.requestDailyDetails(timePair: Pair<Long, Long>): List<SpotPnlAnalysisDetailV2Entity> {
    // Unlike the loaders, this calls the repository without load, so the result and any thrown
    // error reach the caller directly.
    return assetPnlRepository.fetchDetail(accountType, timePair.first, timePair.second)
}
