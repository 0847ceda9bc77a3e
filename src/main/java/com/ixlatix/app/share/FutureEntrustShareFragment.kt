/*
 * Fills a futures share card from a FuturesEntrustShareInfo held in the shared view model, and
 * keeps the income area in step with several toggle flows. onViewCreated sets fixed labels and
 * formats first, then starts collectors on the started lifecycle. renderInfo draws everything
 * whenever new share data arrives. The showProfit and showPnl collectors redraw only the income
 * views, each reading the other flag's current value. Every render step goes through viewBinding,
 * so all of them must run between inflateContent and onDestroy.
 */
package com.ixlatix.app.share

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.concat
import com.ixlatix.app.utils.joinWithSpace
import com.ixlatix.app.utils.string
import com.ixlatix.app.utils.wrapRtlIfNeeded
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentFutureShareBinding
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.formatScaled
import app.ui.helpers.formatSignedNumber
import app.ui.helpers.orDash
import app.ui.helpers.scaleText
import app.ui.helpers.setTextFromKey
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.collectLatest
import views.ViewVisibility
import views.gone
import views.setVisible
import views.visible

class FutureEntrustShareFragment : BaseShareFragment() {

    companion object {
        /**
         * The image path is stored in the fragment arguments under "arg_image_path", so it stays
         * available when the system recreates the fragment.
         */
        fun newInstance(imagePath: String): FutureEntrustShareFragment {
            val frg = FutureEntrustShareFragment()
            val bundle = Bundle()
            bundle.putString("arg_image_path", imagePath)
            frg.arguments = bundle
            return frg
        }
    }

    /**
     * Set by inflateContent and cleared in onDestroy; viewBinding throws outside that window.
     */
    private var binding: FragmentFutureShareBinding? = null

    private val viewBinding: FragmentFutureShareBinding
        get() = binding!!

    override fun inflateContent(parentView: ViewGroup) {
        // The content is inflated straight into the parent supplied by BaseShareFragment, so this
        // must run before onViewCreated reads viewBinding.
        binding = FragmentFutureShareBinding.inflate(LayoutInflater.from(requireContext()), parentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.fontTextView3.setTextFromKey("ob_contarct_share_entry_price")
        binding.fontTextView1.setTextFromKey("ob_contarct_share_avg_close_price")
        syncLabelWidths()
        // Shows the current time as a placeholder until renderInfo replaces it with the order's
        // createTime.
        binding.fontTextView2.text = DateUtils.formatDateTimeDashSeconds(System.currentTimeMillis())
        // Both income views show an explicit plus sign and two decimals, so positive results read
        // as gains.
        binding.numericalTextView3.setNeedPositiveSign(true)
        binding.numericalTextView3.scale = 2
        binding.numericalTextView4.setNeedPositiveSign(true)
        binding.numericalTextView4.scale = 2
        binding.numericalTextView2.prefix = "$"
        binding.numericalTextView1.prefix = "$"
        val futShareViewModel = shareViewModel
        // collectLatest cancels an unfinished render when newer share data arrives, and other
        // share types are ignored.
        launchWhenStarted({
            futShareViewModel.shareData.collectLatest {
                if (it is FuturesEntrustShareInfo) {
                    renderInfo(it)
                }
            }
        })
        launchWhenStarted({
            futShareViewModel.showProfit.collectLatest { show ->
                val data = futShareViewModel.shareData.value as? FuturesEntrustShareInfo ?: return@collectLatest
                // Same mapping as renderByFlags: both flags give both values, showPnl alone gives
                // the percent, and anything else gives the plain amount.
                if (!show) {
                    if (futShareViewModel.showPnl.value) renderPercentIncome(data) else renderPlainIncome(data)
                } else if (futShareViewModel.showPnl.value) {
                    renderBothIncome(data)
                } else {
                    renderPlainIncome(data)
                }
            }
        })
        launchWhenStarted({
            futShareViewModel.showPnl.collectLatest { show ->
                val data = futShareViewModel.shareData.value as? FuturesEntrustShareInfo ?: return@collectLatest
                // When PnL is off, the plain amount is shown whatever showProfit holds.
                if (!show) {
                    renderPlainIncome(data)
                } else if (futShareViewModel.showProfit.value) {
                    renderBothIncome(data)
                } else {
                    renderPercentIncome(data)
                }
            }
        })
        launchWhenStarted({
            futShareViewModel.showRoi.collectLatest { show ->
                viewBinding.group1.setVisible(show)
            }
        })
        launchWhenStarted({
            futShareViewModel.showUserName.collectLatest { show ->
                viewBinding.group2.setVisible(show)
            }
        })
    }

    // 两个标签统一使用较宽文字的宽度，保持对齐
    private fun syncLabelWidths() {
        val binding = viewBinding
        val paint = binding.fontTextView3.paint
        val maxWidth = paint.measureText(binding.fontTextView3.text?.toString())
            .coerceAtLeast(paint.measureText(binding.fontTextView1.text?.toString())).toInt()
        binding.fontTextView3.updateLayoutParams<ViewGroup.LayoutParams> { width = maxWidth }
        binding.fontTextView1.updateLayoutParams<ViewGroup.LayoutParams> { width = maxWidth }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * 渲染合约弹窗分享内容
     */
    private fun renderInfo(data: FuturesEntrustShareInfo) {
        val binding = viewBinding
        binding.fontTextView8.text = data.symbolDisplayName.orDash().wrapRtlIfNeeded()
        // A leverage of zero is shown as "--", which renderTitle turns into "--X".
        val leverage = if (data.leverage == 0) "--" else data.leverage.toString()
        renderTitle(data.futureTypeString, leverage, data.side)
        renderByFlags(data)
        data.averageEntryPrice?.let {
            // RoundingMode.DOWN truncates toward zero, e.g. 123.4567 at scale 2 becomes 123.45 and
            // -1.239 becomes -1.23, so a price is never rounded up.
            val scaled = it.setScale(data.priceScale, RoundingMode.DOWN)
            binding.numericalTextView2.setValueWithMode(scaled.toString(), false)
        } ?: run {
            binding.numericalTextView2.text = "--"
        }
        data.averageClosePrice?.let {
            val scaled = it.setScale(data.priceScale, RoundingMode.DOWN)
            binding.numericalTextView1.setValueWithMode(scaled.toString(), false)
        } ?: run {
            binding.numericalTextView1.text = "--"
        }
        binding.fontTextView2.visible()
        // Overwrites the placeholder time set in onViewCreated and makes sure the date row is
        // shown.
        binding.fontTextView2.text = DateUtils.formatDateTimeDashSeconds(data.createTime)
        renderSavedAmount(data.savedAmount)
    }

    /**
     * 渲染合约弹窗分享标题
     */
    private fun renderTitle(type: String, leverage: String, side: Int) {
        val leverageAndUnit = "$leverage".concat("X")
        // Side codes 1 to 4 map to open long, close short, open short and close long; any other
        // code shows "--". Example: type "T", side 1 and leverage "20" give "T | <open long text>
        // | 20X".
        val typeAndSide = when (side) {
            1 -> "ob_contarct_make_long".string
            2 -> "ob_trade_close_short".string
            3 -> "ob_contarct_make_short".string
            4 -> "ob_trade_close_long".string
            else -> "--"
        }
        viewBinding.fontTextView7.text = type.concat(" | ", typeAndSide, " | ", leverageAndUnit)
    }

    /**
     * 渲染合约弹窗分享收益
     */
    private fun renderIncomeView(view: NumericalTextView, incomeAmount: BigDecimal, unit: String, isPositive: Boolean, useRelativeUnitSize: Boolean) {
        view.setTextColor(colorFor(isPositive))
        // The formatted value must be written first, because appendUnit reads the view's text back
        // and adds the unit to it.
        view.setValueWithSuffix(incomeAmount.toString(), "", false)
        view.text = appendUnit(view.text.toString(), unit, useRelativeUnitSize)
    }

    /**
     * 渲染合约弹窗分享收益，在不同开关下展示不同数据
     */
    private fun renderByFlags(data: FuturesEntrustShareInfo) {
        val isShowProfit = shareViewModel.showProfit.value
        val isShowPnl = shareViewModel.showPnl.value
        // showPnl decides between percent and plain; showProfit only matters when showPnl is also
        // on.
        when {
            isShowProfit && isShowPnl -> renderBothIncome(data)
            isShowPnl -> renderPercentIncome(data)
            else -> renderPlainIncome(data)
        }
    }

    /**
     * 渲染合约弹窗分享收益：显示收益和单位，关闭百分比收益
     */
    private fun renderPlainIncome(data: FuturesEntrustShareInfo) {
        val incomeView = viewBinding.numericalTextView3
        // The colour follows the sign of shareContent, not returnValue; zero compares as >= 0 and
        // gets the positive colour.
        val isPositive = DecimalUtils.compare(data.shareContent, DecimalUtils.zeroValue) >= 0
        // In this mode the unit is drawn at a size relative to the number, and the second income
        // view is hidden.
        renderIncomeView(incomeView, data.returnValue, data.unit, isPositive, true)
        incomeView.showAsPercent = false
        viewBinding.numericalTextView4.gone()
    }

    /**
     * 渲染合约弹窗分享收益：显示百分比收益，关闭收益
     */
    private fun renderPercentIncome(data: FuturesEntrustShareInfo) {
        val isPositive = DecimalUtils.compare(data.shareContent, DecimalUtils.zeroValue) >= 0
        val incomeView = viewBinding.numericalTextView3
        // If the rate's text is empty, the view shows "--" and percent formatting is turned off;
        // otherwise the signed rate is shown in the sign colour.
        if (TextUtils.isEmpty(data.returnRate.toString())) {
            incomeView.text = "--"
            incomeView.showAsPercent = false
        } else if (TextUtils.isEmpty(data.returnRate.toString())) {
            incomeView.text = "--"
            incomeView.showAsPercent = false
        } else {
            incomeView.text = data.returnRate.formatSignedNumber(true)
            incomeView.setTextColor(colorFor(isPositive))
        }
        viewBinding.numericalTextView4.gone()
    }

    /**
     * 渲染合约弹窗分享收益：显示百分比收益、收益和单位
     */
    private fun renderBothIncome(data: FuturesEntrustShareInfo) {
        val isPositive = DecimalUtils.compare(data.shareContent, DecimalUtils.zeroValue) >= 0
        val incomeView = viewBinding.numericalTextView3
        // The percent view gets the font16 and font12 dimensions, and the amount view below gets
        // font16 and font10, so the two lines fit on the card.
        ViewVisibility.applyDimens(incomeView, requireContext().resources.getDimension(R.dimen.font16).toInt(),
            requireContext().resources.getDimension(R.dimen.font12).toInt(),
            1
        )
        if (TextUtils.isEmpty(data.returnRate.toString())) {
            incomeView.text = "--"
            incomeView.showAsPercent = false
        } else {
            incomeView.text = data.returnRate.formatSignedNumber(true)
            incomeView.setTextColor(colorFor(isPositive))
        }
        val incomeView1 = viewBinding.numericalTextView4
        ViewVisibility.applyDimens(incomeView1, requireContext().resources.getDimension(R.dimen.font16).toInt(),
            requireContext().resources.getDimension(R.dimen.font10).toInt(),
            1
        )
        // The amount is drawn with its unit at a fixed size, unlike the relative size used in
        // renderPlainIncome.
        renderIncomeView(incomeView1, data.returnValue, data.unit, isPositive, false)
        incomeView1.showAsPercent = false
        incomeView1.visible()
    }

    /**
     * 渲染节省金额，金额为零时关闭对应开关
     */
    private fun renderSavedAmount(savedAmount: String) {
        // This is an exact text match with zero's string form. On a match it writes false to
        // showUserName, which the collector in onViewCreated uses to hide group2.
        if (savedAmount == DecimalUtils.zeroValue.toString()) {
            shareViewModel.showUserName.value = false
        } else {
            viewBinding.fontTextView4.setTextFromKey("ob_futures_save_share_title")
            viewBinding.fontTextView5.setMaxLines(3)
            // The amount is scaled to four places, formatted to two, and then joined with "USDT"
            // by a space.
            viewBinding.fontTextView5.text = (savedAmount.scaleText(4).formatScaled(2)).joinWithSpace("USDT")
        }
    }
}
