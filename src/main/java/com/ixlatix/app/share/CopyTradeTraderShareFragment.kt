/*
 * Renders a trader's copy-trade statistics into a share card and keeps parts of the card shown or
 * hidden by flags in shareViewModel. inflateContent creates the view binding, and onViewCreated
 * sets the fixed labels and number formats, stamps the current time, then starts collecting
 * shareData and four visibility flags. Each CopyTradeTraderShareInfo that arrives is passed to
 * bindData, which fills the avatar, name, role, followers and the five figures through the bind
 * helpers. The binding lives from inflateContent until onDestroyView, and every helper reaches
 * views through getBinding within that window.
 */
package com.ixlatix.app.share

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.client.databinding.FragmentShareCopyTradeTraderBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.share.CopyTradeTraderShareInfo
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.setTextFromKey
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import app.theme.ThemeColors
import com.ixlatix.client.R
import views.ViewVisibility

class CopyTradeTraderShareFragment : BaseShareFragment() {
    private var binding: FragmentShareCopyTradeTraderBinding? = null

    companion object {
        /**
         * The image path is put in the arguments under "arg_image_path", so it goes back into the
         * fragment if the system recreates it.
         */
        fun newInstance(imagePath: String): CopyTradeTraderShareFragment {
            return CopyTradeTraderShareFragment().apply {
                arguments = Bundle().apply { putString("arg_image_path", imagePath) }
            }
        }
    }

    override fun inflateContent(parentView: ViewGroup) {
        // This is the only place binding is set; onViewCreated and all bind helpers rely on it
        // having run first.
        binding = FragmentShareCopyTradeTraderBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentView
        )
    }

    /**
     * Percent views show a sign for positive values and two decimals.
     */
    private fun setupPercentView(view: NumericalTextView) {
        view.setShowAsPercent(true)
        view.setNeedPositiveSign(true)
        view.setScale(2)
    }

    private fun bindAvatar(avatarUrl: String?, isTopTrader: Boolean) {
        Glide.with(this)
            .load(Api.getImageUrl(avatarUrl))
            .placeholder(R.drawable.placeholder_header_64dp)
            .into(getBinding().shapeImage)
        // The extra badge views appear only for top traders and are hidden otherwise.
        ViewVisibility.setVisible(getBinding().auxView, isTopTrader)
        ViewVisibility.setVisible(getBinding().imageSecond, isTopTrader)
    }

    private fun getTrendColor(value: String): Int {
        // Positive values take colorFor(true) and negative ones colorFor(false); zero falls to
        // plain white. For "-3.5", signum is -1 and the second branch is taken.
        return when (DecimalUtils.signum(value)) {
            in 1..Int.MAX_VALUE -> colorFor(true)
            in Int.MIN_VALUE..-1 -> colorFor(false)
            else -> ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite)
        }
    }

    // 标准数字展示（如累计PnL），可按涨跌染色
    private fun bindValueText(
        view: NumericalTextView,
        value: String?,
        prefix: String?,
        isTrend: Boolean
    ) {
        // Null, blank or non-numeric input shows "--"; with isTrend true the colour is left as it
        // was.
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) {
            view.text = "--"
            if (!isTrend) {
                view.setTextColor(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite))
            }
            return
        }

        val textColor = if (isTrend) {
            getTrendColor(value)
        } else {
            ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite)
        }
        view.setTextColor(textColor)
        // The prefix is applied after formatting, so formatWithCurrency works on the view's
        // rendered text and gives the prefix the same colour as the number.
        view.setValueWithSuffix(value, "", true)
        if (!prefix.isNullOrBlank()) {
            val spannable = formatWithCurrency(view.text.toString(), prefix, prefixColor = textColor)
            view.text = spannable
        }
    }

    // 百分比展示（如收益率、胜率）
    private fun bindPercent(view: NumericalTextView, value: String?, useTrendColor: Boolean, needPositiveSign: Boolean) {
        // 基础百分比配置
        view.setNeedPositiveSign(needPositiveSign)
        // needPositiveSign is set before this check, so it applies even when "--" is shown.
        if (value.isNullOrBlank() || !DecimalUtils.isNumeric(value)) {
            view.text = "--"
            view.setTextColor(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite))
            return
        }
        val textColor = if (useTrendColor) {
            getTrendColor(value)
        } else {
            ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite)
        }
        view.setTextColor(textColor)
        view.setShowAsPercent(true)
        view.setValueWithSuffix(value, "", true)
    }

    // 专用于粉丝数，切割 "当前 / 上限"
    private fun bindFollowers(followersCount: Int?, followersLimit: Int?) {
        // A missing count or limit becomes "--". With count 12 and no limit the text is "12 / --":
        // characters 0 to 2 are white and 2 to 7 take the secondary colour.
        val currentStr = followersCount?.toString() ?: "--"
        val limitStr = followersLimit?.toString() ?: "--"
        val textColor = ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textSecondary)

        // 拼接字符串: "当前 / 上限"
        val fullText = "$currentStr / $limitStr"
        val spannable = SpannableString(fullText)

        // 前半部分(当前粉丝数)
        spannable.setSpan(
            ForegroundColorSpan(ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.textWhite)),
            0,
            currentStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 后半部分(/ 上限)
        spannable.setSpan(
            ForegroundColorSpan(textColor),
            currentStr.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        getBinding().textFirst.text = spannable
    }

    private fun bindData(info: CopyTradeTraderShareInfo) {
        val ui = getBinding()
        bindAvatar(info.avatar, info.topTrader)

        // A null or blank nickname shows "--".
        ui.textSeventh.text = info.nickname?.takeIf { it.isNotBlank() } ?: "--"

        val roleKey =
            if (info.topTrader) "ob_contract_copy_trade_share_poster_tag_trader_top" else "ob_futures_copy_trade_home_role_trader"
        ui.textEighth.setTextFromKey(roleKey)

        // 1. 粉丝数：拆分展示
        bindFollowers(info.followers, info.followersLimit)

        // 2. 胜率 (Win Rate)：百分比样式，按涨跌染色
        bindPercent(ui.numericalFifth, info.winRate, useTrendColor = true, needPositiveSign = true)

        // 3. 总收益率 (Total ROI)：百分比样式 (%)，按涨跌染色
        bindPercent(ui.numericalSecond, info.roi, useTrendColor = true, needPositiveSign = true)

        // 4. 总收益 (Total Pnl)：金额样式，按涨跌染色
        bindValueText(ui.numericalFirst, info.pnl, info.currency, isTrend = true)

        // 5. 7天收益率：百分比样式 (%)，不带正号，不按涨跌染色
        bindPercent(ui.numericalFourth, info.sevenDaysRoi, useTrendColor = false, needPositiveSign = false)

        // 6. 7天收益：金额样式 (USDT)，不按涨跌染色
        bindValueText(ui.numericalThird, info.sevenDaysPnl, "USDT", isTrend = false)

        // The current flag values are applied here right away; the collectors started in
        // onViewCreated change the same layouts when a flag changes later.
        ViewVisibility.setVisible(ui.layoutFirst, shareViewModel.showWatermark.value)
        ViewVisibility.setVisible(ui.layoutSeventh, shareViewModel.showDate.value)
        ViewVisibility.setVisible(ui.layoutSixth, shareViewModel.showPositionSize.value)
        ViewVisibility.setVisible(ui.layoutFifth, shareViewModel.showDefaultBackground.value)
    }

    private fun observeVisibility(flow: StateFlow<Boolean>, view: View) {
        // collectLatest drops an unfinished update when a newer value arrives, so the view ends on
        // the latest flag.
        launchWhenStarted {
            flow.collectLatest { show -> ViewVisibility.setVisible(view, show) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ui = getBinding()
        ui.textNinth.setTextFromKey("ob_contract_copy_trade_home_header_win_rate")
        ui.textThird.setTextFromKey("ob_contract_copy_trade_home_header_total_roi")
        ui.textSecond.setTextFromKey("ob_contract_copy_trade_home_header_total_pnl")
        ui.textFifth.setTextFromKey("ob_contract_copy_trade_home_header_7_roi")
        ui.textFourth.setTextFromKey("ob_contract_copy_trade_home_header_7_pnl")
        // The PnL views get a sign and two decimals but no percent format; bindPercent may later
        // turn the sign off for the 7-day ROI view.
        listOf(ui.numericalFifth, ui.numericalSecond, ui.numericalFourth).forEach { setupPercentView(it) }

        ui.numericalFirst.setNeedPositiveSign(true)
        ui.numericalFirst.setScale(2)
        ui.numericalThird.setNeedPositiveSign(true)
        ui.numericalThird.setScale(2)

        // The timestamp is taken once when the view is created and is not refreshed when new data
        // arrives.
        ui.textSixth.text = DateUtils.formatDateTimeDashSeconds(System.currentTimeMillis())

        val vm = shareViewModel
        launchWhenStarted {
            // Values of any other share data type are ignored, so the card keeps its last bound
            // content.
            vm.shareData.collectLatest { data -> if (data is CopyTradeTraderShareInfo) bindData(data) }
        }

        observeVisibility(vm.showWatermark, getBinding().layoutFirst)
        observeVisibility(vm.showDate, getBinding().layoutSeventh)
        observeVisibility(vm.showPositionSize, getBinding().layoutSixth)
        observeVisibility(vm.showDefaultBackground, getBinding().layoutFifth)
    }

    /**
     * Throws NullPointerException if called before inflateContent or after onDestroyView.
     */
    private fun getBinding(): FragmentShareCopyTradeTraderBinding = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }
}
