/*
 * Renders a futures-position share card from the shared view model's data. onViewCreated sets the
 * labels, aligns their widths, stamps the current time and presets the numeric views' signs,
 * prefixes and scales. It then starts collectors on the view model's flows. New share data goes
 * through fillPositionInfo, which binds the symbol, side, leverage, prices, duration and saved
 * amount. The showProfit and showPnl flags each pick one of three income layouts (normal, percent,
 * percent plus value), and both branches give the same choice that bindIncomeByMode makes from
 * their current values.
 */
package com.ixlatix.app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.FragmentFutureShareBinding
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.ui.helpers.formatScaled
import app.ui.helpers.scaleText
import app.ui.helpers.setTextFromKey
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.collectLatest
import views.hide
import views.setVisibleIf
import views.show

/**
 * 合约持仓分享
 */
class FuturePositionShareFragment : BaseShareFragment() {

    /**
     * Holds the binding from inflateContent; the binding getter throws if it is read before
     * inflation or after onDestroy clears this field.
     */
    private var viewBinding: FragmentFutureShareBinding? = null
    private val binding get() = viewBinding!!

    override fun inflateContent(parentView: ViewGroup) {
        viewBinding = FragmentFutureShareBinding.inflate(
            LayoutInflater.from(requireContext()), parentView
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 静态UI调整
        binding.fontTextView3.setTextFromKey("ob_contarct_share_entry_price")
        binding.fontTextView1.setTextFromKey("ob_contarct_share_avg_close_price")

        // 先对齐计算标签宽度，再填数据
        alignLabelWidths()
        // 当前时间
        binding.fontTextView2.text = DateUtils.formatDateTimeDashSeconds(System.currentTimeMillis())

        // Defaults for the income views; the bind methods later switch showAsPercent and
        // visibility on them.
        binding.numericalTextView3.needPositiveSign = true
        binding.numericalTextView3.scale = 2
        binding.numericalTextView4.needPositiveSign = true
        binding.numericalTextView4.scale = 2

        // The scale of 2 is only an initial value; fillPositionInfo replaces it with the symbol's
        // price scale before setting prices.
        binding.numericalTextView2.prefix = "$"
        binding.numericalTextView2.scale = 2

        binding.numericalTextView1.prefix = "$"
        binding.numericalTextView1.scale = 2

        val vm = shareViewModel
        launchWhenStarted {
            // Data of any type other than FuturesPositionShareInfo is ignored, so the card keeps
            // whatever it last showed.
            vm.shareData.collectLatest { data ->
                if (data is FuturesPositionShareInfo) {
                    fillPositionInfo(data)
                }
            }
        }

        launchWhenStarted {
            // Reads the other flag's current value, so toggling either flag re-renders the income
            // with the combined state: pnl off gives normal, pnl on with profit gives percent and
            // value, and pnl on without profit gives percent only.
            vm.showProfit.collectLatest { profit ->
                val data = vm.shareData.value as? FuturesPositionShareInfo
                if (data == null) return@collectLatest
                if (!profit && vm.showPnl.value) {
                    bindPercent(data)
                } else if (vm.showPnl.value) {
                    bindPercentAndValue(data)
                } else {
                    bindNormal(data)
                }
            }
        }

        launchWhenStarted {
            // Mirrors the showProfit collector with the roles swapped, so both flows reach the
            // same layout for the same pair of flags.
            vm.showPnl.collectLatest { pnl ->
                val data = vm.shareData.value as? FuturesPositionShareInfo
                if (data == null) return@collectLatest
                if (!pnl) {
                    bindNormal(data)
                } else if (vm.showProfit.value) {
                    bindPercentAndValue(data)
                } else {
                    bindPercent(data)
                }
            }
        }

        // These groups follow their flags independently of the share data.
        launchWhenStarted { vm.showRoi.collectLatest { show -> binding.group1.setVisibleIf(show) } }
        launchWhenStarted { vm.showUserName.collectLatest { show -> binding.group2.setVisibleIf(show) } }
    }

    // ── 数据填充 ──────────────────────────────────────────────────────────────

    private fun fillPositionInfo(data: FuturesPositionShareInfo) {

        // A symbol missing from the cache is logged with the cache size, and binding continues
        // with null, so every symbol-derived field below falls back.
        val symbolEntity = ContractDataCache.getSymbol(data.symbol) ?: run {
            FirebaseCrashlytics.getInstance().log(
                "SymbolEntities size: ${ContractDataCache.getSymbolNames().size}"
            )
            com.google.firebase.crashlytics.FirebaseCrashlytics
                .getInstance()
                .recordException(IllegalArgumentException("not found shareData.symbol : ${data.symbol}"))

            null
        }

        binding.fontTextView9.setTextFromKey("ob_contract_coupons_under_protection")
        binding.fontTextView9.setVisibleIf(data.isUnderProtection)

        // Without symbol data, prices are shown with 8 decimals.
        val priceScale = symbolEntity?.priceScale ?: 8

        binding.fontTextView8.text = symbolEntity?.displayName ?: null

        bindTypeAndLeverage(symbolEntity?.futureTypeString, data.leverage, data.side)

        bindIncomeByMode(data)

        // The scales must be set before the values are assigned so that the values are formatted
        // at the price scale.
        binding.numericalTextView2.scale = priceScale
        binding.numericalTextView1.scale = priceScale

        binding.numericalTextView1.setValueWithSuffix(data.closePrice, "" , false)
        binding.numericalTextView2.setValueWithSuffix(data.averageOpenPrice, "" , false)

        // For an open position, bindPriceInfo overwrites numericalTextView1 and its label, so the
        // close price set just above only stays for closed positions.
        if (data.isHoldPosition) {
            bindPriceInfo(data)
        }

        val view = binding.fontTextView2
        view.show()

        // Open positions are timed up to now, closed ones up to their update time; the absolute
        // difference keeps a negative gap from producing negative parts.
        val now = if (data.isHoldPosition) System.currentTimeMillis() else data.updateTime
        val diff = now - data.createTime
        val times = DateUtils.splitDurationDhm(diff.absoluteValue)
        // Uses the three parts as days, hours and minutes, dropping the day part when it is zero,
        // e.g. parts 1, 3, 5 give "1D 3H 5M" and parts 0, 3, 5 give "3H 5M".
        fun fillDhm(average: TextView) {
            val time1 = StringBuilder()
            if (times[0].toInt() > 0) {
                time1.append(times[0])
                time1.append("D")
                time1.append(" ")
            }
            time1.append(times[1])
            time1.append("H")
            time1.append(" ")
            time1.append(times[2])
            time1.append("M")

            average.text = time1.toString()
        }
        fillDhm(view)

        bindSavedAmount(data.savedAmount)
    }

    // ── 标签对齐 ──────────────────────────────────────────────────────────────

    private fun bindPriceInfo(data: FuturesPositionShareInfo) {
        // When the basis price type equals "0", the fair price label and value are shown; any
        // other value, including null, shows the last price.
        val useFairPrice = "0" == ContractDataCache.getPnlBasisPriceType()
        binding.fontTextView1.setTextFromKey(
            if (useFairPrice) "ob_fair_price" else "ob_trade_last_price"
        )
        binding.numericalTextView1.setValueWithSuffix(
            if (useFairPrice) data.fairPrice else data.lastPrice,
            "" , false
        )
        binding.numericalTextView2.setValueWithSuffix(
            data.averageOpenPrice,
            "" , false
        )
    }

    /**
     * 将 fontTextView3（入场价格）和 fontTextView1（均价平仓）的宽度固定为较长者。
     */
    private fun alignLabelWidths() {

        // Both texts are measured with fontTextView3's paint, so the widths assume the two labels
        // share a text style; this must run after their texts are set in onViewCreated.
        val paint = binding.fontTextView3.paint
        val w1 = paint.measureText(binding.fontTextView3.text?.toString())
        val w2 = paint.measureText(binding.fontTextView1.text?.toString())

        // The wider measurement is truncated to whole pixels, e.g. 80.6 and 92.3 give 92.
        val width = w1.coerceAtLeast(w2).toInt()

        binding.fontTextView3.layoutParams = binding.fontTextView3.layoutParams.also {
            it.width = width
        }
        binding.fontTextView1.layoutParams = binding.fontTextView1.layoutParams.also {
            it.width = width
        }
    }

    // ── 类型 / 杠杆 / 方向 ────────────────────────────────────────────────────

    private fun bindTypeAndLeverage(type: String?, leverage: String?, side: Int) {
        val leverageText = TextUtil.concat(leverage, "X")

        // Side codes 1 to 4 map to open long, close short, open short and close long; any other
        // code shows "--".
        val direction = when (side) {
            1 -> ResourceStrings.getStringByKey("ob_contarct_make_long")
            2 -> ResourceStrings.getStringByKey("ob_trade_close_short")
            3 -> ResourceStrings.getStringByKey("ob_contarct_make_short")
            4 -> ResourceStrings.getStringByKey("ob_trade_close_long")
            else -> "--"
        }
        // Produces "type | direction | leverageX", e.g. "10" leverage becomes "10X".
        binding.fontTextView7.text = TextUtil.concat(type, " | ", direction, " | ", leverageText)
    }

    // ── 盈亏显示 ──────────────────────────────────────────────────────────────

    private fun setIncomeText(
        textView: NumericalTextView,
        incomeAmount: String?,
        unit: String,
        isPositive: Boolean,
        useRelativeUnitSize: Boolean
    ) {
        // A missing value or one containing "--" shows "--" with the unit and leaves the text
        // colour as it was.
        if (incomeAmount.isNullOrEmpty() || incomeAmount.contains("--")) {
            textView.text = appendUnit("--", unit)
        } else {
            textView.setTextColor(colorFor(isPositive))
            textView.setValueWithSuffix(
                incomeAmount,
                "" , false
            )
            // Reads back the text that setValueWithSuffix just formatted and appends the unit to
            // it, so the call order must stay the same.
            textView.text = appendUnit(textView.text.toString(), unit, useRelativeUnitSize)
        }
    }

    /**
     * Chooses the initial layout from the flags' current values when data arrives; the flag
     * collectors handle later changes.
     */
    private fun bindIncomeByMode(data: FuturesPositionShareInfo) {
        val showProfit = shareViewModel.showProfit.value
        val showPnl = shareViewModel.showPnl.value
        if (showProfit && showPnl) {
            bindPercentAndValue(data)
        } else if (showPnl) {
            bindPercent(data)
        } else {
            bindNormal(data)
        }
    }

    private fun bindNormal(data: FuturesPositionShareInfo) {
        // A zero return rate counts as positive, so its colour matches gains.
        val isPositive = DecimalUtils.compare(data.returnRate, DecimalUtils.zeroValue) >= 0

        val textView = binding.numericalTextView3

        textView.showAsPercent = false
        setIncomeText(
            textView,
            data.incomeAmount,
            data.incomeAmountUnit ?: "USDT",
            isPositive,
            true
        )
        binding.numericalTextView4.hide()
    }

    private fun bindPercent(data: FuturesPositionShareInfo) {
        val textView = binding.numericalTextView3
        textView.showAsPercent = true
        textView.setTextColor(colorFor(DecimalUtils.compare(data.returnRate, DecimalUtils.zeroValue) >= 0))
        // The return rate is divided by 100 before percent display, e.g. "12.5" becomes "0.125".
        textView.setValueWithSuffix(DecimalUtils.divide(data.returnRate, "100"), "" , false)
        binding.numericalTextView4.hide()
    }

    private fun bindPercentAndValue(data: FuturesPositionShareInfo) {
        val isPositive = DecimalUtils.compare(data.returnRate, DecimalUtils.zeroValue) >= 0

        val tv3 = binding.numericalTextView3
        tv3.setTextColor(colorFor(isPositive))

        tv3.showAsPercent = true
        tv3.setValueWithSuffix(DecimalUtils.divide(data.returnRate, "100"), "" , false)

        val tv4 = binding.numericalTextView4
        // The colour comes from the return rate's sign, not the amount's, so both lines always
        // share one colour.
        setIncomeText(
            tv4,
            data.incomeAmount,
            data.incomeAmountUnit ?: "USDT",
            isPositive,
            false
        )
        tv4.showAsPercent = false
        tv4.show()
    }

    // ── 已节省金额 ────────────────────────────────────────────────────────────

    private fun bindSavedAmount(savedAmount: String) {
        // 节省金额为 0 时不显示
        if (savedAmount == DecimalUtils.zeroValue.toString()) {
            // Besides returning early, this also turns off the showUserName flag, which hides
            // group2 through its collector.
            shareViewModel.showUserName.value = false
            return
        }

        binding.fontTextView4.setTextFromKey("ob_futures_save_share_title")
        binding.fontTextView6.text = "USDT"
        // The amount is scaled to 4 decimals and then formatted to 2 for display.
        binding.fontTextView5.text = savedAmount.scaleText(4).formatScaled(2)
    }

    companion object {
        /**
         * Stores the image path under "arg_image_path"; this fragment does not read it itself.
         */
        fun newInstance(imagePath: String) = FuturePositionShareFragment().apply {
            arguments = Bundle().apply {
                putString("arg_image_path", imagePath)
            }
        }
    }
}
