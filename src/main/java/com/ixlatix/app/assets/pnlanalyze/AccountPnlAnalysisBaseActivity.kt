/*
 * Account profit-and-loss analysis screen that fills a header with equity, today, seven-day and
 * 180-day figures, plus a chart list driven by the view model. initPage sets up the views, then
 * the listeners, then the observers. Each overview emission goes through renderOverview, which
 * caches the DTO so the hide-amounts toggle and onResume can redraw without new data. When
 * AppSession's flag is on, every figure is masked and chart items get assetHidden. Chart taps open
 * notice dialogs, month requests from the adapter go into dailyDataMonthFlow, and onResume and
 * onPause start and stop the view model's today interval.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.ui.helpers.setTextFromKey
import app.util.PreferenceStore
import app.util.UiUtils
import com.ixlatix.app.PrefKeys
import com.ixlatix.app.assets.PnlFormulaDialog
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisDTO
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlAccountType
import com.ixlatix.app.assets.pnlanalyze.vm.AccountPnlAnalysisViewModel
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityAccountPnlAnalysisBinding
import com.ixlatix.mvp.model.entity.TimeEntity
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FuturesPnlAnalysisFilterBottomDialog
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

abstract class AccountPnlAnalysisBaseActivity<VM : AccountPnlAnalysisViewModel> :
    BasePnlAnalysisV2Activity<VM, ActivityAccountPnlAnalysisBinding>() {

    /**
     * Last rendered overview; it stays null until the first emission, and until then the toggle
     * and onResume redraw nothing.
     */
    private var lastOverview: PnlAnalysisDTO? = null

    /**
     * Observers are attached last because renderOverview writes into views that initViews
     * configures, and LiveData can deliver a held value as soon as it is observed.
     */
    override fun initPage() {
        initViews()
        bindListeners()
        observeLiveData()
    }

    override fun getSevenDayDesc(): String = ResourceStrings.getString("ob_spot_analysis_seven_pnl_desc")

    override fun createFilterDialog(timeEntity: TimeEntity): FuturesPnlAnalysisFilterBottomDialog {
        return FuturesPnlAnalysisFilterBottomDialog.newInstance(
            timeEntity,
            -180,
            true,
            true
        )
    }

    override fun getTodayDetailDesc(): String = ResourceStrings.getString("ob_spot_analysis_today_pnl_detail_desc")

    private fun initViews() {
        // The footer key depends on whether the account type is TOTAL; every other type gets the
        // coin title.
        binding.footerTextView.setTextFromKey(
            if (viewModel.accountType == AssetPnlAccountType.TOTAL) "ob_assets_overview_title" else "ob_assets_coin_title"
        )
        binding.feeDetailView.setTextFromKey("ob_spot_analysis_today_pnl")
        binding.realizedDetailView.setTextFromKey("ob_spot_analysis_7d_pnl")
        binding.realizedDetailView.showUnderLine = false
        // The seven-day title has no underline and no listener, so unlike the today and 180-day
        // titles it opens no formula dialog.
        binding.realizedDetailView.setOnClickListener(null)
        binding.totalDetailView.setTextFromKey("ob_spot_analysis_cumulative_pnl_180d")
        // The positive sign and percent display apply only to the 180-day row; the other rows keep
        // the view defaults.
        binding.totalValueView.setNeedPositiveSign(true)
        binding.totalChangeView.setNeedPositiveSign(true)
        binding.totalChangeView.showAsPercent = true
        setupAutoSize(binding.feeValueView)
        setupAutoSize(binding.realizedValueView)
        setupAutoSize(binding.totalValueView)
        
        // 左侧标题配置
        styleTitleView(binding.feeDetailView)
        styleTitleView(binding.realizedDetailView)
        styleTitleView(binding.totalDetailView)
        
        // 金额视图：文本方向为 LTR，靠视图起始侧对齐
        configureAmountLayout(binding.feeValueView)
        configureAmountLayout(binding.realizedValueView)
        configureAmountLayout(binding.totalValueView)

        // 靠视图结束侧对齐
        binding.totalDetailView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        binding.totalValueView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        binding.totalChangeView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
    }

    private fun styleTitleView(titleView: TextView) {
        titleView.maxLines = 1
        titleView.ellipsize = android.text.TextUtils.TruncateAt.END
        // 靠视图起始侧对齐
        titleView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

    private fun configureAmountLayout(amountView: NumericalTextView) {
        // 布局方向跟随语言环境，文本方向强制为 LTR（从左到右）
        amountView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // Forcing LTR text keeps digits, sign and suffix in a fixed order even when the layout
        // mirrors for a right-to-left locale.
        amountView.textDirection = View.TEXT_DIRECTION_LTR
        
        // 相对视图起始位置对齐 (TEXT_ALIGNMENT_VIEW_START)
        amountView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

    /**
     * Text shrinks uniformly from 14 sp down to 8 sp in 1 sp steps so that long amounts fit the
     * view's width.
     */
    private fun setupAutoSize(amountView: NumericalTextView) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            amountView,
            8,
            14,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    private fun bindListeners() {
        // Stores the opposite of the current flag under assetSwitchKey, then redraws the cached
        // overview at once instead of waiting for the next emission.
        binding.backImageView.setOnClickListener {
            val hidden = AppSession.isContextFlagEnabled(this)
            PreferenceStore.putBoolean(this, PrefKeys.assetSwitchKey, !hidden)
            lastOverview?.let(::renderOverview)
        }
        binding.feeDetailView.setOnClickListener {
            PnlFormulaDialog.showFormula(
                supportFragmentManager,
                ResourceStrings.getString("ob_spot_analysis_today_pnl"),
                getTodayDetailDesc(),
                "TodayPnlTipsDialog"
            )
        }

        binding.totalDetailView.setOnClickListener {
            PnlFormulaDialog.showFormula(
                supportFragmentManager,
                ResourceStrings.getString("ob_spot_analysis_cumulative_pnl_180d"),
                ResourceStrings.getString("ob_spot_analysis_cumulative_pnl_180d_desc"),
                "Cumulative180PnlTipsDialog"
            )
        }

        // Each chart tap opens a notice dialog under its own fragment tag; as with the footer, the
        // portfolio and daily-PnL texts depend on whether the account type is TOTAL.
        chartAdapter.setCallback(object : PnlAnalysisAdapter.Callback {
            override fun onChartClick() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_spot_analysis_cumulative_pnl_and_ratio_info"),
                    "CumulativePnlTipsDialog"
                )
            }

            override fun onDetail() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_spot_analysis_equity_trend_info"),
                    "EquityTrendTipsDialog"
                )
            }

            override fun onPortfolioClick() {
                val key = if (viewModel.accountType == AssetPnlAccountType.TOTAL) {
                    "ob_asset_overview_analysis_portfolio_info"
                } else {
                    "ob_spot_analysis_portfolio_info"
                }
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString(key),
                    "PortfolioTipsDialog"
                )
            }

            override fun onRefresh() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_spot_analysis_last_update_desc"),
                    "UpdateTimeTipsDialog"
                )
            }

            override fun onDailyPnlMoreClick() {
                val key = if (viewModel.accountType == AssetPnlAccountType.TOTAL) {
                    "ob_asset_overview_analysis_daily_pnl_info"
                } else {
                    "ob_spot_analysis_daily_pnl_info"
                }
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString(key),
                    "DailyPnlTipsDialog"
                )
            }

            override fun onRequestData(timestamp: Long, isRequestData: Boolean) {
                // Passes the month timestamp and the request flag to the view model as one pair.
                viewModel.dailyDataMonthFlow.value = Pair(timestamp, isRequestData)
            }

            override fun onDailyPnlClick() = Unit
        })
    }

    private fun observeLiveData() {
        viewModel.overviewLiveData.observe(this) { renderOverview(it) }
        viewModel.chartLiveData.observe(this) { binding.recyclerView.adapter?.notifyDataSetChanged() }
        viewModel.dailyCalendarLiveData.observe(this) {
            // Only the daily calendar item is redrawn, at the position dailyChartItem holds in
            // chartItems.
            binding.recyclerView.adapter?.notifyItemChanged(
                viewModel.chartItems.indexOf(viewModel.dailyChartItem)
            )
        }
        viewModel.refreshStateLiveData.observe(this) {
            // Only an explicit false ends the pull-to-refresh animation; true or null leave it
            // running.
            if (it == false) {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    private fun renderOverview(data: PnlAnalysisDTO) {
        lastOverview = data
        val hidden = AppSession.isContextFlagEnabled(this)
        binding.backImageView.isSelected = !hidden
        // Chart items carry the flag themselves, so the later notifyDataSetChanged redraws them
        // with it.
        viewModel.chartItems.forEach { it.assetHidden = hidden }

        if (hidden) {
            binding.unrealizedValueView.text = "*****"
            binding.unrealizedChangeView.text = String.format(ValuationHelper.getInstance().getApproxSymbolFormat(), "*****")
            maskAmountViews(binding.feeValueView, binding.feeChangeView)
            maskAmountViews(binding.realizedValueView, binding.realizedChangeView)
            maskAmountViews(binding.totalValueView, binding.totalChangeView)
            // The early return skips all real values, but the list is still refreshed so chart
            // items pick up the hidden flag.
            binding.recyclerView.adapter?.notifyDataSetChanged()
            return
        }

        binding.unrealizedValueView.setValueWithScale(data.totalEquity, 2, false)
        binding.unrealizedChangeView.scale = 2

        // Empty or "--" equity shows a plain "--". Otherwise the equity is multiplied by the
        // USDT-to-CNY rate and cut to two decimals: for example, 100.5 at a rate of 7.2 gives
        // 723.6, which is shown in the approximate-symbol format.
        if (!TextUtils.isEmpty(data.totalEquity) && "--" != data.totalEquity) {
            val valuationHelper = ValuationHelper.getInstance()
            val totalEquityValue = DecimalUtils.multiplyStripped(data.totalEquity, valuationHelper.getRateToCny("USDT"))
            binding.unrealizedChangeView.text = String.format(
                valuationHelper.getApproxSymbolFormat(),
                AmountFormatter.formatDefault(DecimalUtils.truncateFraction(totalEquityValue, 2))
            )
        } else {
            binding.unrealizedChangeView.text = "--"
        }

        renderAmountAndRate(binding.feeValueView, binding.feeChangeView, data.todayPnl, data.todayPnlRate)
        renderAmountAndRate(binding.realizedValueView, binding.realizedChangeView, data.recentPnl, data.recentPnlRate)
        renderAmountAndRate(binding.totalValueView, binding.totalChangeView, data.cumulative180Pnl, data.cumulative180PnlRate)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun maskAmountViews(firstView: NumericalTextView, secondView: NumericalTextView) {
        // The title color replaces any color set by an earlier render, so masked text carries no
        // leftover styling.
        val grayColor = UiUtils.getThemeAttrData(this, R.attr.ui_color_title)
        firstView.suffix = ""
        firstView.text = "*****"
        secondView.text = "*****"
        firstView.setTextColor(grayColor)
        secondView.setTextColor(grayColor)
    }

    private fun renderAmountAndRate(
        amountView: NumericalTextView,
        rateView: NumericalTextView,
        amount: BigDecimal?,
        rate: BigDecimal?
    ) {
        if (amount == null) {
            // The suffix is cleared so that "--" does not keep a unit left by an earlier
            // setValueWithSuffix call.
            amountView.suffix = ""
            amountView.text = "--"
        } else {
            amountView.scale = 2
            amountView.setValueWithSuffix(amount.toPlainString(), "USDT", false)
        }
        if (rate == null) {
            rateView.text = "--"
        } else {
            rateView.setValueWithScale(rate.toPlainString(), 2, false)
        }

        // Styling uses the amount and falls back to the rate when the amount is null; when both
        // are null, the views get the title color and the method ends.
        val amt = amount ?: rate ?: run {
            val themeColor = UiUtils.getThemeAttrData(this, R.attr.ui_color_title)
            amountView.setTextColor(themeColor)
            rateView.setTextColor(themeColor)
            return
        }

        // Truncates toward zero at four decimals: 12.345678 becomes 12.3456 and -0.00009 becomes
        // 0.0000. The same value then goes to setPnlTextView for both views, so the rate view
        // follows the amount, not its own sign.
        val value = amt.setScale(4, RoundingMode.DOWN)
        setPnlTextView(value, amountView)
        setPnlTextView(value, rateView)
    }

    override fun onResume() {
        super.onResume()
        // The visibility flag and the today interval are paired with onPause, so the interval runs
        // only between onResume and onPause.
        viewModel.isVisible = true
        viewModel.startTodayInterval()
        // The hidden flag is read again on each render, so a change made while the screen was
        // paused shows on return.
        lastOverview?.let(::renderOverview)
    }

    override fun onPause() {
        super.onPause()
        viewModel.isVisible = false
        viewModel.stopTodayInterval()
    }

    override fun onRefresh() {
        // The refresh animation stops when refreshStateLiveData later emits false.
        viewModel.requestGroupData(true)
    }

    override fun getCumulativePnl(): Triple<BigDecimal?, BigDecimal?, Pair<Long, Long>> = viewModel.cumulative180Share()

    override fun getSpotShareTab(): String = "AssetsAnalysisSpot"

    override fun getShareTitle(): String = ResourceStrings.getString("ob_spot_analysis_share_pnl_title")

    companion object
}
