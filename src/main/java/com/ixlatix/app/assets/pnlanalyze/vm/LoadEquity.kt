/*
 * Loads USDT total equity through load, only for the TOTAL account type.
 */
package com.ixlatix.app.assets.pnlanalyze.vm

import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlAccountType

/**
 * 加载总权益汇总，仅总账户类型时请求
 */
suspend fun AccountPnlAnalysisViewModel.loadEquity() =
    load {
        // Any other account type ends the block with null, so no equity request is made.
        if (accountType != AssetPnlAccountType.TOTAL) return@load null
        assetPnlRepository.fetchUsdtTotalEquity()
    }
