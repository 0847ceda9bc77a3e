/*
 * Builds the share-card data for a recurring buy strategy from its entity. Rate, PnL, price scale
 * and latest price come through one RecurringStrategyUseCase, and RecurringStrategyListFormatter
 * formats them. createShareInfo starts from buildShareInfo and then replaces the return-rate and
 * PnL texts with the values already computed for the list item, so the card matches the list row.
 */
package com.ixlatix.app.spot.trade

import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyEntity
import com.ixlatix.mvp.ui.widget.dialog.share.SpotRecurringStrategyShareInfo
import com.ixlatix.mvvm.repo.SpotTradeRepo
import com.ixlatix.utilslib.DecimalUtils

object RecurringStrategyShareFactory {
    /**
     * Shared by every call and created once, when the object is first used, from the SpotTradeRepo
     * singleton.
     */
    private val useCase = RecurringStrategyUseCase(SpotTradeRepo.getInstance())

    /**
     * 构建定投路径分享卡片所需的完整分享信息
     *
     * @param item 列表项（包含已计算的完整展示数据）
     * @return 分享信息
     */
    fun createShareInfo(item: RecurringStrategyListItem): SpotRecurringStrategyShareInfo? {
        val info = buildShareInfo(item.entity, item.display.formatRate) ?: return null
        // Only the two text fields are replaced; the PnL sign still comes from the entity's own
        // display PnL.
        return info.copy(
            returnRateText = item.display.returnRateText,
            pnlAmount = RecurringStrategyListFormatter.formatPnlSign(
                item.display.formatPnlAmount,
                useCase.getDisplayPnl(item.entity, item.entity.status)
            )
        )
    }

    fun buildShareInfo(
        entity: RecurringStrategyEntity,
        formatRateFromApi: String? = null,
    ): SpotRecurringStrategyShareInfo? {
        val composition = entity.assetCompositions?.firstOrNull()
        val symbol = composition?.currency.orEmpty()
        val baseCurrency = entity.market.orEmpty()
        val title = RecurringStrategyListFormatter.getStrategyTitle(entity)
        val status = RecurringStatusMapper.normalizeStatus(entity.status)
        // A rate string from the API wins; otherwise entity.rate is formatted to 2 decimals.
        val rateText = formatRateFromApi
            ?: RecurringStrategyListFormatter.formatNumber(entity.rate, 2, null)
        val floatingDisplay = useCase.getDisplayRate(entity, rateText, status)
        // 优先使用格式化后的收益率，为空时将原始收益率截断为两位小数
        val returnRate = floatingDisplay.scaledFormat?.takeIf { it.isNotEmpty() }
            ?: floatingDisplay.rateRaw?.let { DecimalUtils.truncate(it, 2) }
        val returnRateText = RecurringStrategyListFormatter.formatRatePercent(returnRate, floatingDisplay.rateRaw)

        val pnl = useCase.getDisplayPnl(entity, status)
        // The PnL amount is shown with 4 decimals.
        val pnlAmount = RecurringStrategyListFormatter.formatNumber(pnl, 4, true)
        val avgPrice = formatAvgPrice(entity)
        val currentPrice = useCase.getLatestPrice(symbol, baseCurrency)
        val statusText = RecurringStrategyListFormatter.getStatusWithElapsed(entity, status)

        return SpotRecurringStrategyShareInfo(
            _symbol = symbol,
            strategyDisplayName = title,
            returnRate = returnRate,
            returnRateText = returnRateText,
            avgPrice = avgPrice,
            marketPrice = currentPrice,
            statusDurationLine = statusText,
            pnlAmount = RecurringStrategyListFormatter.formatPnlSign(pnlAmount, pnl),
            pnlAmountUnit = baseCurrency.ifEmpty { "USDT" },
            pageName = "SpotRecurringStrategy"
        )
    }

    private fun formatAvgPrice(entity: RecurringStrategyEntity): String? {
        val avgPrice = entity.assetCompositions?.firstOrNull()?.avgPrice ?: return null
        // An empty avgPrice is returned as it is, without formatting.
        if (avgPrice.isEmpty()) return avgPrice
        return RecurringStrategyListFormatter.formatNumber(avgPrice, useCase.getPriceScale(entity), true)
    }
}
