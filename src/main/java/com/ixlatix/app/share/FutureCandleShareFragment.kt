/*
 * Builds a futures share card showing the symbol, a side and leverage title, two prices, a P&L
 * figure and a candle chart. When the view is created, four coroutines collect the share view
 * model's flows. Share data binds the symbol and prices, then the P&L. Candle snapshots drive the
 * chart and the hold-duration part of the title. The profit and pnl toggles re-render the P&L from
 * the current share data. The title gets its parts from two independent flows, so both parts are
 * cached and recombined whenever either one changes.
 */
package com.ixlatix.app.share

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.FragmentFutureCandleShareBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.ui.helpers.formatSignedNumber
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import java.math.BigDecimal

class FutureCandleShareFragment : BaseShareFragment() {
    /**
     * Set to null in onDestroyView, and every bind method returns early while it is null, so late
     * flow emissions after the view is gone do nothing.
     */
    private var binding: FragmentFutureCandleShareBinding? = null
    /**
     * Stays null until share data is bound. Until then bindTitle writes nothing, so a snapshot
     * that arrives first only stores its duration.
     */
    private var sideLabel: String? = null
    /**
     * While empty, the title shows the side label alone.
     */
    private var holdDuration: String = ""

    override fun shouldShowQrCode(): Boolean = true
    override fun shouldShowLogo(): Boolean = true

    override fun inflateContent(parentView: ViewGroup) {
        binding = FragmentFutureCandleShareBinding.inflate(LayoutInflater.from(parentView.context), parentView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The P&L view is set up for signed output at scale 2 before any flow can emit into it.
        binding?.numericalTextView1?.setNeedPositiveSign(true)
        binding?.numericalTextView1?.setScale(2)

        val viewModel = shareViewModel

        launchWhenStarted {
            viewModel.shareData.collectLatest { data ->
                bindShareData(data)
            }
        }
        launchWhenStarted {
            viewModel.candleDataFlow.collectLatest { snapshot ->
                if (isAdded && view != null) {
                    bindSnapshot(snapshot)
                }
            }
        }
        launchWhenStarted {
            viewModel.showProfit.collectLatest {
                // The toggle's emitted value is ignored. The display re-reads both toggles and the
                // latest share data, so any change triggers a full re-render.
                updateShareDisplay(viewModel.shareData.value)
            }
        }
        launchWhenStarted {
            viewModel.showPnl.collectLatest {
                updateShareDisplay(viewModel.shareData.value)
            }
        }
    }

    private fun bindShareData(data: BaseShareData?) {
        if (!isAdded || view == null || binding == null || data == null) {
            return
        }

        // Other subtypes bind no symbol or prices, but they still reach updateShareDisplay, where
        // bindPnlValue ignores them.
        when (data) {
            is FuturesPositionShareInfo -> bindPositionInfo(data)
            is FuturesEntrustShareInfo -> bindEntrustInfo(data)
        }
        updateShareDisplay(data)
    }

    private fun updateShareDisplay(data: BaseShareData?) {
        if (binding == null || data == null) {
            return
        }

        // Rate mode: profit amount hidden, return rate shown instead
        if (!shareViewModel.showProfit.value && shareViewModel.showPnl.value) {
            // Rate mode needs showProfit false and showPnl true. Every other combination,
            // including both false, shows the amount.
            bindRateText(data)
            return
        }

        bindPnlValue(data)
    }

    private fun bindPnlValue(data: BaseShareData) {
        when (data) {
            is FuturesPositionShareInfo -> {
                // A return rate of exactly zero counts as positive and gets the positive colour.
                val isPositive = DecimalUtils.compare(
                    data.returnRate,
                    DecimalUtils.ZERO
                ) >= 0
                // If the position has no income unit, the amount is labelled USDT.
                bindPnlText(data.incomeAmount, data.incomeAmountUnit ?: "USDT", isPositive)
            }

            is FuturesEntrustShareInfo -> {
                // For entrust data, the colour comes from the sign of returnRate, not of
                // returnValue.
                val isPositive = data.returnRate.compareTo(BigDecimal.ZERO) >= 0
                bindPnlText(data.returnValue.toPlainString(), data.unit, isPositive)
            }
        }
    }

    private fun bindRateText(data: BaseShareData) {
        val pnlView = binding?.numericalTextView1 ?: return
        // Percent mode is reset first, so only the position branch turns it back on. The entrust
        // branch and unknown types render as plain text.
        pnlView.setShowAsPercent(false)

        when (data) {
            is FuturesPositionShareInfo -> {
                val isPositive = DecimalUtils.compare(
                    data.returnRate,
                    DecimalUtils.ZERO
                ) >= 0
                pnlView.setTextColor(colorFor(isPositive))
                pnlView.setShowAsPercent(true)
                // The rate is divided by 100 before percent display, for example "12.5" becomes
                // "0.125".
                val rateStr = DecimalUtils.divide(data.returnRate, "100")
                pnlView.setValueWithSuffix(rateStr, "", false)
            }

            is FuturesEntrustShareInfo -> {
                val isPositive = data.returnRate.compareTo(BigDecimal.ZERO) >= 0
                pnlView.setTextColor(colorFor(isPositive))
                // The entrust rate is formatted directly with a sign and is not divided by 100.
                pnlView.setText(data.returnRate.formatSignedNumber(true))
            }
        }
    }

    private fun bindPnlText(amount: String?, unit: String?, isPositive: Boolean) {
        val pnlView = binding?.numericalTextView1 ?: return
        pnlView.setShowAsPercent(false)
        // Missing or dash-prefixed amounts show "--" with the unit. The text colour is left
        // unchanged, so it keeps whatever colour was set before.
        if (amount.isNullOrEmpty() || amount.startsWith("--")) {
            pnlView.text = appendUnit("--", unit, true)
            return
        }
        pnlView.setTextColor(colorFor(isPositive))
        pnlView.setValueWithSuffix(amount, "", false)
        // This step reads back the text that setValueWithSuffix formatted and appends the unit to
        // it, so those two calls must stay in this order.
        pnlView.text = appendUnit(pnlView.text.toString(), unit, true)
    }

    private fun bindSnapshot(snapshot: ShareCandleSnapshot?) {
        val currentBinding = binding ?: return
        if (!isAdded || view == null || snapshot == null) {
            return
        }

        bindHoldDuration(snapshot.holdDuration)
        // The main colour follows the snapshot's overall sign. The next two colours are always the
        // positive and negative colours.
        currentBinding.candleChartView.setCandles(
            snapshot.points,
            colorFor(snapshot.positive),
            colorFor(true),
            colorFor(false)
        )
    }

    /** The hold time joins the side and leverage on the title line. */
    private fun bindHoldDuration(holdDuration: String) {
        this.holdDuration = holdDuration
        bindTitle()
    }

    private fun bindTitle() {
        val label = binding?.fontTextView1 ?: return
        val side = sideLabel ?: return
        // For example, side "Long | 10X" with duration "3h" gives "Long | 10X | 3h".
        label.text = if (holdDuration.isNotEmpty()) "$side | $holdDuration" else side
    }

    private fun bindPositionInfo(data: FuturesPositionShareInfo) {
        val currentBinding = binding ?: return
        val symbolEntity = ContractDataCache.getSymbol(data.symbol)
        bindSymbol(symbolEntity?.icon, symbolEntity?.displayName ?: data.symbol)
        sideLabel = buildSideLabel(data.side, data.leverage)
        bindTitle()
        // If the symbol is not in the cache, prices fall back to 8 decimal places.
        val priceScale = symbolEntity?.priceScale ?: 8

        currentBinding.fontTextView3.setTextFromKey("ob_contarct_share_entry_price")
        bindPriceText(currentBinding.numericalTextView2, data.averageOpenPrice, priceScale)

        if (data.isHoldPosition) {
            // A held position shows a current price instead of a close price. A basis type of "0"
            // selects the fair price, and any other value selects the last price.
            val isFairPrice = "0" == ContractDataCache.getPnlBasisPriceType()
            currentBinding.fontTextView4.setTextFromKey(if (isFairPrice) "ob_fair_price" else "ob_trade_last_price"
            )
            bindPriceText(
                currentBinding.numericalTextView3,
                if (isFairPrice) data.fairPrice else data.lastPrice,
                priceScale
            )
            // Returning here keeps the close-price label and value from overwriting the current
            // price.
            return
        }

        currentBinding.fontTextView4.setTextFromKey("ob_contarct_share_avg_close_price")
        bindPriceText(currentBinding.numericalTextView3, data.closePrice, priceScale)
    }

    private fun bindEntrustInfo(data: FuturesEntrustShareInfo) {
        val currentBinding = binding ?: return
        val symbolEntity = ContractDataCache.getSymbol(data.symbol)
        bindSymbol(symbolEntity?.icon, data.symbolDisplayName)
        // A leverage of zero shows as "--", so the title reads "--X".
        val leverageText = if (data.leverage == 0) "--" else data.leverage.toString()
        sideLabel = buildSideLabel(data.side, leverageText)
        bindTitle()

        currentBinding.fontTextView3.setTextFromKey("ob_contarct_share_entry_price")
        currentBinding.fontTextView4.setTextFromKey("ob_contarct_share_avg_close_price")
        bindPriceText(
            currentBinding.numericalTextView2,
            data.averageEntryPrice?.toPlainString(),
            data.priceScale
        )
        bindPriceText(
            currentBinding.numericalTextView3,
            data.averageClosePrice?.toPlainString(),
            data.priceScale
        )
    }

    private fun bindPriceText(view: NumericalTextView, price: String?, scale: Int) {
        view.setPrefix("")
        // The scale is set before the value, so the price is formatted at this symbol's precision.
        // A null or empty price shows "--".
        view.setScale(scale)
        if (price.isNullOrEmpty()) {
            view.text = "--"
            return
        }
        view.setValueWithSuffix(price, "", false)
    }

    private fun bindSymbol(icon: String?, name: String?) {
        val currentBinding = binding ?: return
        currentBinding.fontTextView2.text = name
        // The icon may be null and is passed to Api.getImageUrl unchanged.
        currentBinding.imageView.loadCircleImage(Api.getImageUrl(icon))
    }

    private fun buildSideLabel(side: Int, leverageText: String?): String {
        // Only codes 1 to 4 map to localized labels. Any other code shows "--".
        val sideText = when (side) {
            1 -> ResourceStrings.getLocalized("ob_contarct_make_long")
            2 -> ResourceStrings.getLocalized("ob_trade_close_short")
            3 -> ResourceStrings.getLocalized("ob_contarct_make_short")
            4 -> ResourceStrings.getLocalized("ob_trade_close_long")
            else -> "--"
        }
        // A null or empty leverage becomes "--". For example, side 1 with "20" gives the long
        // label, then " | 20X".
        val leverage = leverageText?.takeIf { it.isNotEmpty() } ?: "--"
        return TextUtil.concat(sideText, " | ", TextUtil.concat(leverage, "X"))
    }

    companion object {
        /**
         * The image path is stored in the arguments under "arg_image_path".
         */
        fun newInstance(imagePath: String): FutureCandleShareFragment {
            return FutureCandleShareFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_image_path", imagePath)
                }
            }
        }
    }
}
