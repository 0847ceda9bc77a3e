/*
 * Holds ready-to-show text for one recurring strategy card: nullable formatted amounts, header,
 * return and detail strings that default to empty text, and a flag for whether the return counts
 * as rising, which defaults to true.
 */
package com.ixlatix.app.spot.trade

/**
 * 已由 presentation 层格式化好的展示数据
 */
data class RecurringStrategyItemDisplay(
    // ===== 原始金额格式化 =====
    val formatInvestAmount: String? = null,
    val formatTotalInvest: String? = null,
    val formatRate: String? = null,
    val formatAvgPrice: String? = null,
    val formatPnlAmount: String? = null,
    // ===== 卡片头部 =====
    val strategyTitle: String = "",
    val statusTagText: String = "",
    // ===== 收益区域 =====
    val returnRateText: String = "",
    val pnlLabelText: String = "",
    val pnlWithRateText: String = "",
    val returnRateIsUp: Boolean = true,
    /** 运行时长副标题 */
    val runningDurationSubtitle: String = "",
    // ===== 详情区域 =====
    val totalInvestText: String = "",
    val frequencyText: String = "",
    val amountPerCycleText: String = "",
    val nextTimeText: String = "",
    val avgPriceText: String = "",
    val createTimeText: String = "",
) {
    /**
     * The empty companion object lets companion extension functions be declared elsewhere and
     * called as RecurringStrategyItemDisplay.name(...).
     */
    companion object
}
