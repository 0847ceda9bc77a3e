/*
 * Shows a PopupWindow bubble with profit-and-loss text for a chart order and places it just above
 * or below the order's rectangle on the chart. Callers first call show with isCreate true to build
 * the bubble once, then call it with isCreate false to refresh its text, size and position. The
 * popup and its binding are kept in fields until the dismiss listener clears them. If any
 * ContractDataCache lookup misses, nothing is created or updated.
 */
package app.chart.bubble

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import com.github.jalvitra.klinechart.entity.KLineOrderEntity
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.LayoutTpslBubbleBinding
import com.ixlatix.utilslib.DecimalUtils
import views.DimenUtils

class TpslBubbleController {

    private var popupWindow: PopupWindow? = null
    private var binding: LayoutTpslBubbleBinding? = null

    fun show(
        context: Context,
        chartView: View?,
        entity: KLineOrderEntity?,
        rect: RectF?,
        isCreate: Boolean
    ) {
        // An Activity context is required for inflating the layout; any other context, or a
        // missing entity, view or rect, shows nothing.
        if (entity == null || chartView == null ||
            context !is Activity || rect == null
        ) return

        val pnlText = buildPnlText(entity) ?: return

        if (isCreate) {
            // A create request while a bubble already exists is ignored; changes go through the
            // update branch instead.
            if (popupWindow != null) return
            val activity = context
            val binding = LayoutTpslBubbleBinding.inflate(
                LayoutInflater.from(activity)
            )
            this.binding = binding
            binding.tvDesc.text = pnlText

            // The content is measured before the popup exists, so its height is known when
            // deciding whether it fits above the rectangle.
            val size = measureContent(activity, binding.root)
            val pos = calculatePosition(chartView, rect, size.second)
            val parentView = chartView.rootView

            // The width is fixed to the measured width; with outside touches enabled, tapping
            // elsewhere closes the popup.
            val pw = PopupWindow(binding.root, size.first, WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
                // Clearing the fields on dismissal lets the next create call build a fresh bubble.
                setOnDismissListener { clearReferences() }
            }
            popupWindow = pw
            pw.showAtLocation(parentView, Gravity.NO_GRAVITY, pos.first, pos.second)
        } else {
            val b = binding ?: return
            val pw = popupWindow ?: return
            // Updates reach only a popup that is still on screen; a closed one is left alone.
            if (!pw.isShowing) return
            b.tvDesc.text = pnlText
            val size = measureContent(context, b.root)
            val pos = calculatePosition(chartView, rect, size.second)
            // The measured height is passed explicitly so the popup grows or shrinks with the new
            // text.
            pw.update(pos.first, pos.second, size.first, size.second)
        }
    }

    /**
     * The profit text has the shape "<signed profit>(<signed ratio>%)", with the ratio cut to 2
     * decimals. A null volume becomes an empty string before the margin coin name is joined to it.
     */
    private fun buildPnlText(orderEntity: KLineOrderEntity): String? {
        val symbolEntity = ContractDataCache.getSymbol(orderEntity.symbol) ?: return null
        val holdPosition = ContractDataCache.getHoldingPositionById(orderEntity.positionId) ?: return null
        val ticker = ContractDataCache.getTicker(orderEntity.symbol) ?: return null

        val formattedProfit = AmountFormatter.formatWithSign(orderEntity.profit)
        val ratio = FuturesCalculator.getMarginRatio(symbolEntity, ticker, holdPosition)
        val formattedRatio = AmountFormatter.formatWithSign(DecimalUtils.truncateStripped(ratio, 2))
        val profitText = "$formattedProfit($formattedRatio%)"
        val volValue = orderEntity.vol ?: ""
        val currencyName = ContractDataCache.getMarginCoin(symbolEntity)
        val volCurrency = TextUtil.joinWithSpace(volValue, currencyName)

        return ResourceStrings.formatString(
            "ob_kline_position_pnl_bubble_info",
            TextUtil.wrapLtr(profitText),
            volCurrency
        )
    }

    /**
     * Example: the chart is at screen y 300, rect.top is 100, the popup is 80 px tall and the gap
     * is 18 px. The popup then goes at y = 300 + 100 - 80 - 18 = 302. If that is above the root's
     * top edge, the popup moves below rect.bottom plus the gap and is clamped so its bottom stays
     * inside the root. The final y is made relative to the root; x is always 20 dp.
     */
    private fun calculatePosition(
        chartView: View,
        rect: RectF,
        popupHeight: Int,
    ): Pair<Int, Int> {
        val loc = IntArray(2)
        chartView.getLocationOnScreen(loc)
        val parent = chartView.rootView
        val parentLoc = IntArray(2)
        parent.getLocationOnScreen(parentLoc)
        val gap = DimenUtils.dp(6)
        val x = DimenUtils.dp(20)
        var y = loc[1] + rect.top.toInt() - popupHeight - gap
        val minY = parentLoc[1]
        val maxY = parentLoc[1] + parent.height
        if (y < minY) {
            y = loc[1] + rect.bottom.toInt() + gap
            if (y + popupHeight > maxY) {
                y = maxY - popupHeight
            }
        }
        y -= parentLoc[1]
        return x to y
    }

    private fun measureContent(context: Context, contentRoot: View): Pair<Int, Int> {
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The AT_MOST spec caps the width at two thirds of the screen but lets short text stay
        // narrower, while the height is left unconstrained.
        val maxW = screenWidth * 2 / 3
        contentRoot.measure(
            View.MeasureSpec.makeMeasureSpec(maxW, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // minOf keeps the width within the cap even if a child reports more than the AT_MOST
        // bound.
        val w = minOf(contentRoot.measuredWidth, maxW)
        val h = contentRoot.measuredHeight
        return w to h
    }

    private fun clearReferences() {
        popupWindow = null
        binding = null
    }
}
