/*
 * Builds a take-profit or stop-loss summary for a chart order and shows it in a popup bubble
 * placed at a rectangle on the chart. buildPnlText reads the cached stop order, symbol and
 * position to produce the trigger price, price source, order type, expected profit and return
 * rate, then fills a resource template, with any missing part shown as "--". showTpslBubble with
 * isCreate true inflates, measures, positions and shows a focusable PopupWindow and stores it
 * together with its binding. With isCreate false it refreshes the stored window's text and
 * geometry. The dismiss listener clears both fields and runs the caller's onDismiss, which allows
 * the next create to proceed.
 */
package app.chart.bubble

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.common.util.ContractDataCache
import app.common.util.ContractUiUtils
import app.common.util.FuturesCalculator
import com.github.jalvitra.klinechart.entity.KLineOrderEntity
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.LayoutTpslBubbleBinding
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.utilslib.DecimalUtils
import views.DimenUtils

/**
 * 止盈止损气泡
 */
class TpslBubble {

    private var popupWindow: PopupWindow? = null
    private var binding: LayoutTpslBubbleBinding? = null

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun showTpslBubble(
        context: Context, chartView: View?, entity: KLineOrderEntity?, isTakeProfit: Boolean, rect: RectF?, isCreate: Boolean, onDismiss: Runnable?
    ) {
        if (entity == null || chartView == null || context !is Activity || rect == null) return

        // The text is built before branching, so every call queries the caches, even a create call
        // that the single-bubble guard then ignores.
        val displayText = buildPnlText(entity, isTakeProfit)

        if (isCreate) {
            // At most one bubble at a time: a create call while a window is held returns without
            // changes.
            if (popupWindow != null) return

            binding = LayoutTpslBubbleBinding.inflate(LayoutInflater.from(context))
            val contentView = binding ?: return
            contentView.tvDesc.text = displayText

            val (bubbleWidth, bubbleHeight) = measureContent(context, contentView.root)
            val (offsetX, offsetY) = computeOffset(context, chartView, rect, bubbleWidth, bubbleHeight)

            val rootView = chartView.rootView
            // The width is fixed to the measured width and the height wraps content. Being
            // focusable and outside-touchable, the bubble closes on a tap outside it.
            val window = PopupWindow(contentView.root, bubbleWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
                // Resetting both fields re-enables creation and stops later updates from touching
                // a closed window.
                setOnDismissListener {
                    popupWindow = null
                    binding = null
                    onDismiss?.run()
                }
            }
            popupWindow = window
            window.showAtLocation(rootView, Gravity.NO_GRAVITY, offsetX, offsetY)
        } else {
            val contentView = binding ?: return
            val window = popupWindow ?: return
            // Updates apply only while the held window is still showing.
            if (!window.isShowing) return

            contentView.tvDesc.text = displayText
            val (bubbleWidth, bubbleHeight) = measureContent(context, contentView.root)
            val (offsetX, offsetY) = computeOffset(context, chartView, rect, bubbleWidth, bubbleHeight)
            window.update(offsetX, offsetY, bubbleWidth, bubbleHeight)
        }
    }

    private fun measureContent(
        context: Context, contentView: View
    ): Pair<Int, Int> {
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The maximum width is two thirds of the display width, so 1080px gives 720px, and this
        // also clamps the returned width.
        val maxWidth = screenWidth * 2 / 3

        val widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)

        return minOf(contentView.measuredWidth, maxWidth) to contentView.measuredHeight
    }

    /**
     * Centres the bubble horizontally on rect and clamps it to the screen width rather than the
     * root's span. For example, with screen width 1080, chart at x 0, rect.centerX 1000 and bubble
     * width 300, x starts at 850, and since 850+300 exceeds 1080 it becomes 780. It is then made
     * relative to the root.
     */
    private fun computeOffset(
        context: Context, chartView: View, rect: RectF, bubbleWidth: Int, bubbleHeight: Int
    ): Pair<Int, Int> {
        // 图表视图在屏幕上的位置
        val chartLocation = IntArray(2)
        chartView.getLocationOnScreen(chartLocation)

        // rootView 在屏幕上的位置
        val rootView = chartView.rootView
        val rootLocation = IntArray(2)
        rootView.getLocationOnScreen(rootLocation)

        val screenWidth = context.resources.displayMetrics.widthPixels
        val arrowGap = DimenUtils.dp(6)

        // 水平位置：以 rect 中心点对齐气泡中心点
        var absoluteX = (chartLocation[0] + rect.centerX() - bubbleWidth / 2).toInt()
        // 强制不超出屏幕左右边
        absoluteX = when {
            absoluteX < 0 -> 0
            absoluteX + bubbleWidth > screenWidth -> screenWidth - bubbleWidth
            else -> absoluteX
        }
        // 转换为相对于 rootView 的坐标
        val offsetX = absoluteX - rootLocation[0]

        // 垂直位置：图表视图在屏幕上的 Y
        val chartTopAbsY = chartLocation[1]
        // rootView 在屏幕上的上下边界
        val rootTopAbsY = rootLocation[1]
        val rootBottomAbsY = rootTopAbsY + rootView.height

        // 优先显示在订单点上方
        var absoluteY = chartTopAbsY + rect.top.toInt() - bubbleHeight - arrowGap
        // Above is preferred; only when the bubble would cross the root top does it move 6dp below
        // the rect.
        if (absoluteY < rootTopAbsY) {
            // 上方空间不足，显示在下方
            absoluteY = chartTopAbsY + rect.bottom.toInt() + arrowGap
            // The bottom clamp applies only to the below placement; the above placement is never
            // checked against the bottom.
            if (absoluteY + bubbleHeight > rootBottomAbsY) {
                absoluteY = rootBottomAbsY - bubbleHeight
            }
        }
        // 转换为相对于 rootView 的坐标
        val offsetY = absoluteY - rootLocation[1]

        return offsetX to offsetY
    }


    private fun buildPnlText(
        entity: KLineOrderEntity, isTakeProfit: Boolean,
    ): String {
        // The trigger price is highPrice for take profit and lowPrice for stop loss, and it is
        // shown as is, without truncation.
        val pnlTriggerPrice = if (isTakeProfit) entity.highPrice else entity.lowPrice
        val stopOrderEntity = ContractDataCache.getStopOrder(entity.stopOrderId)
        // The source defaults to 1 when absent, and a non-positive value is also mapped to 1. The
        // source text exists only when the stop order is found in the cache.
        val priceSource = (if (isTakeProfit) stopOrderEntity?.profitTrend else stopOrderEntity?.lossTrend) ?: 1
        val priceSourceText = if (stopOrderEntity != null) ContractUiUtils.getPriceSourceName(if (priceSource > 0) priceSource else 1) else null

        val symbolEntity: FuturesMarketSymbolEntity? = ContractDataCache.getSymbol(entity.symbol)
        val orderTypeText = getOrderTypeText(isTakeProfit, entity, symbolEntity)

        val position = ContractDataCache.getHoldingPositionById(entity.positionId)
        // 全仓预览（isPositionStopOrder=true）：委托张数取持仓张数（全仓操作）
        val orderHoldVol = if (stopOrderEntity != null && stopOrderEntity.isPositionStopOrder) position?.holdVol else if (isTakeProfit) stopOrderEntity?.takeProfitVol else stopOrderEntity?.stopLossVol
        val orderType = if (isTakeProfit) entity.takeProfitOrderType else entity.stopLossOrderType
        // Order type 5 is treated as market here. Market orders use highPrice or lowPrice as the
        // exit price, and other orders use their order price.
        val isMarketOrder = orderType == 5

        // 市价单取 high/low 价，否则取委托价格
        val effectiveEntryPrice = if (isTakeProfit && isMarketOrder) entity.highPrice else if (isTakeProfit) entity.takeProfitOrderPrice else if (isMarketOrder) entity.lowPrice else entity.stopLossOrderPrice
        val fullyScaleOpenAvgPrice: String? = position?.fullyScaleOpenAvgPrice
        val leverage = position?.leverage

        // 预期回报
        val pnlPart: String? = if (symbolEntity != null && orderHoldVol != null && !effectiveEntryPrice.isNullOrEmpty() && fullyScaleOpenAvgPrice != null) {
            val pnlUsdt =
                FuturesCalculator.calcEntryPrice(symbolEntity, entity.isLong, orderHoldVol, effectiveEntryPrice, fullyScaleOpenAvgPrice)
            val pnlUsdtStr = DecimalUtils.truncateStripped(pnlUsdt, symbolEntity.amountScale)
            val pnlSigned = AmountFormatter.formatWithSign(pnlUsdtStr)
            AmountFormatter.formatPlain(TextUtil.concat(pnlSigned, " ", symbolEntity.settleCoin))
        } else null

        // 预期收益率
        val pnlRateStr: String? = if (symbolEntity != null && !effectiveEntryPrice.isNullOrEmpty() && fullyScaleOpenAvgPrice != null && leverage != null) {
            val rate =
                FuturesCalculator.calcRoeRate(symbolEntity, entity.isLong, effectiveEntryPrice, fullyScaleOpenAvgPrice, leverage)
            val rateStr = DecimalUtils.truncateStripped(rate, 2)
            "${AmountFormatter.formatWithSign(rateStr)}${'%'}"
        } else null

        // Fills the template in this order: trigger price, price source, order type, profit and
        // rate.
        return ResourceStrings.formatString(
            "ob_contract_tp_sl_bubble_pnl", formatValue(pnlTriggerPrice), formatValue(priceSourceText), formatValue(orderTypeText), formatValue(pnlPart), formatValue(pnlRateStr)
        )
    }

    private fun getOrderTypeText(
        isTakeProfit: Boolean, entity: KLineOrderEntity, symbolEntity: FuturesMarketSymbolEntity?
    ): String {
        val orderType = if (isTakeProfit) entity.takeProfitOrderType else entity.stopLossOrderType
        // Type 3 shows a limit label with its order price, truncated to priceScale only when the
        // symbol is known. Type 5 and every other value show the market-price string.
        return when (orderType) {
            3 -> {
                val rawPrice = if (isTakeProfit) entity.takeProfitOrderPrice else entity.stopLossOrderPrice
                val price = if (symbolEntity != null) DecimalUtils.truncateStripped(rawPrice, symbolEntity.priceScale) else rawPrice
                ResourceStrings.formatString("ob_contract_tp_sl_bubble_order_type_limit", price)
            }

            5 -> ResourceStrings.getString("ob_contarct_market_price")
            else -> ResourceStrings.getString("ob_contarct_market_price")
        }
    }

    private fun formatValue(value: String?): String {
        // Null or empty values become "--", so the template always receives five non-empty
        // strings.
        return if (!value.isNullOrEmpty()) TextUtil.wrapLtr(value) else "--"
    }
}
