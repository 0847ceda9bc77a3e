package com.ixlatix.app.assets.pnlanalyze.vm

/**
 * 加载资产分布概览
 */
suspend fun AccountPnlAnalysisViewModel.loadOverview() =
    load { assetPnlRepository.fetchDistribution(accountType) }

/**
 * 加载昨日、近7日、近30日与180日累计收益汇总
 */
suspend fun AccountPnlAnalysisViewModel.loadSummary() =
    load { assetPnlRepository.fetchSummary(accountType) }

/**
 * 加载月度收益
 */
suspend fun AccountPnlAnalysisViewModel.loadMonthly() =
    load { assetPnlRepository.fetchMonthly(accountType) }

/**
 * 加载今日收益
 */
suspend fun AccountPnlAnalysisViewModel.loadToday() =
    load { assetPnlRepository.fetchToday(accountType.apiValue, null) }
