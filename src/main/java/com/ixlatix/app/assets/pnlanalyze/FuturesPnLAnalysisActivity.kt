/*
 * Shows a futures profit-and-loss analysis screen in which three filters (futures type,
 * unrealized-PnL handling and trading pair) write into view-model flows. Collectors on those flows
 * relabel the filter chips. LiveData observers fill the summary text views and update the
 * recycler's chart items in place before notifying the adapter. Chart taps open explanatory
 * notices through showNoticeDialog. The isPopShown flag, shared by the notice's click handler and
 * updateGuideVisibility, keeps a dismissed notice hidden for the rest of this activity instance.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.context.AppContext
import com.ixlatix.app.assets.SearchBottomListBarDialog
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityFuturesPnlAnalysisBinding
import com.ixlatix.mvp.model.entity.TimeEntity
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FuturesPnlAnalysisFilterBottomDialog
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.callback3.ClickDebounceListener
import app.util.PreferenceStore
import app.ui.helpers.bindClick
import views.setVisible
import java.math.RoundingMode

/**
 * Overrides the hooks that the base activity calls (page title, source tag, guide state, filter
 * dialog, detail texts, refresh and scroll offset) and wires this screen's own listeners and
 * observers.
 */
class FuturesPnLAnalysisActivity : BasePnlAnalysisV2Activity<FuturesPnLAnalysisViewModel, ActivityFuturesPnlAnalysisBinding>() {

    override fun getPageTitle(): String {
        return ResourceStrings.getString("ob_contract_analysis_pnl")
    }
    override fun getSourceTag(): String? = "FuturesHistoryOrder"

    override fun initPage() {
        binding.frameLayout.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the view's layout space, so neighbouring views stay
        // where they are.
        binding.fourthView.visibility = View.INVISIBLE

        initListeners()
        initObservers()
    }
    /**
     * Becomes true once the user taps the notice action. It is not persisted, so a new activity
     * instance can show the notice again.
     */
    private var isPopShown = false
    private fun initListeners() {

        // The display name must be stored before the id is emitted, because the
        // tradePairFilterFlow collector reads tradePairFilter for the chip label. A missing value
        // becomes "", which the collector treats as "all trading pairs".
        supportFragmentManager.setFragmentResultListener(
            "request_key_result", this
        ) { requestKey, bundle ->
            if ("request_key_result" == requestKey) {
                viewModel.tradePairFilter = bundle.getString("bundle_key_result_currency") ?: ""
                viewModel.tradePairFilterFlow.value = bundle.getString("bundle_key_result_coin_id") ?: ""
            }
        }

        binding.noticeStatusView.setOnActionClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(view: View?) {
                isPopShown = true
                updateGuideVisibility(false)
            }
        })

        binding.fontTextView2.bindClick { showPnlTypeDialog() }
        binding.fontTextView4.bindClick { showUnrealizedTypeDialog() }
        binding.fontTextView3.bindClick {
            // Every click starts a new collection in lifecycleScope, and the search dialog opens
            // on each emission with the current pair id preselected.
            viewModel.getFutureTradePairFlow().onEach {
                SearchBottomListBarDialog.show(
                    supportFragmentManager, it.toMutableList(), viewModel.tradePairFilterFlow.value,
                    ResourceStrings.getString("ob_common_select_trading_pair"),
                    ResourceStrings.getString("ob_order_search_pair"),
                    ResourceStrings.getString("ob_order_all_trade_pair")
                )
            }.launchIn(lifecycleScope)
        }
        binding.frameLayout.bindClick{
            showMoreDataDialog()
        }
        // Routes the chart adapter's taps to notice dialogs. Each tag names the dialog in the
        // fragment manager.
        chartAdapter.setCallback(object : PnlAnalysisAdapter.Callback {
            override fun onRefresh() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_contract_analysis_last_update_info_v2"),
                    "UpdateTimeTipsDialog"
                )
            }

            override fun onDetail() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_spot_analysis_equity_trend_info"),
                    "EquityTrendTipsDialog"
                )
            }

            override fun onDailyPnlMoreClick() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString(
                        if (viewModel.unrealizedPnlTypeFlow.value is UnrealizedPnlOption.IncludeUnrealized) "ob_contract_analysis_daily_pnl_info"
                        else "ob_contract_analysis_daily_pnl_info_without_unrealized"
                    ),
                    "DailyPnlTipsDialog"
                )
            }

            override fun onChartClick() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_contract_analysis_cumulative_pnl_info"),
                    "CumulativePnlTipsDialog"
                )
            }

            override fun onRequestData(timestamp: Long, isRequestData: Boolean) {
                // Hands the month navigated to, together with the request flag, to the view model
                // through dailyDataMonthFlow.
                viewModel.dailyDataMonthFlow.value = Pair(timestamp, isRequestData)
            }

            override fun onDailyPnlClick() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_contract_analysis_trade_amount_tips"),
                    ""
                )
            }

            override fun onPortfolioClick() {
                showNoticeDialog(
                    ResourceStrings.getString("ob_collect_group_note"),
                    ResourceStrings.getString("ob_spot_analysis_portfolio_info"),
                    "PortfolioTipsDialog"
                )
            }
        })
    }

    private fun initObservers() {
        viewModel.futurePnlTypeFlow.onEach {
            binding.fontTextView2.text = it.itemText
            // This `when` has no else branch, so adding a subtype to FuturesTypeOption requires a
            // new branch here.
            binding.fontTextView8.text = when (it) {
                is FuturesTypeOption.AllFutures -> ResourceStrings.getString("ob_contract_analysis_total_account_equity")
                is FuturesTypeOption.CoinFutures -> ResourceStrings.getString("ob_contract_analysis_coin_futures_wallet_balance")
                is FuturesTypeOption.UsdtFutures -> ResourceStrings.getString("ob_contract_analysis_usdt_futures_wallet_balance")
            }
        }.launchIn(lifecycleScope)
        viewModel.unrealizedPnlTypeFlow.onEach {
            binding.fontTextView4.text = it.itemText
        }.launchIn(lifecycleScope)
        viewModel.tradePairFilterFlow.onEach {
            // An empty pair id means no pair filter, so the "all pairs" label shows and the notice
            // is hidden. A selected pair shows its name and asks for the notice, which
            // updateGuideVisibility refuses once dismissed.
            if (TextUtils.isEmpty(it)) {
                binding.fontTextView3.text = ResourceStrings.getString("ob_order_all_trade_pair")
                updateGuideVisibility(false)
            } else {
                binding.fontTextView3.text = viewModel.tradePairFilter
                updateGuideVisibility(true)
            }
        }.launchIn(lifecycleScope)
        viewModel.pnlAnalysisLiveData.observe(this) { pnlData ->
            binding.totalEquityTextView.setValueWithScale(pnlData.totalEquity, 2, false)
            binding.assetsConvertTextView.setScale(2)
            // An empty equity shows "--". Otherwise the equity is multiplied by the USDT-to-CNY
            // rate, cut to two fraction digits and put into the approximate-value format.
            if (TextUtils.isEmpty(pnlData.totalEquity)) {
                binding.assetsConvertTextView.text = "--"
            } else {
                val rate = ValuationHelper.getInstance().getRateToCny("USDT")
                val total = DecimalUtils.multiply(pnlData.totalEquity, rate)
                binding.assetsConvertTextView.text = String.format(
                    ValuationHelper.getInstance().approxSymbolFormat,
                    AmountFormatter.formatDefault(DecimalUtils.truncateFraction(total, 2))
                )
            }
            binding.todayProfitLossTextView.setValueWithScale(pnlData.todayPnl.toString(), 2, false)
            val todayTextView = binding.todayProfitLossTextView2
            todayTextView.setValueWithScale(
                pnlData.todayPnlRate.toString(),
                2,
                false
            )
            // The colour and sign logic receives the rate at four places, rounded toward zero. For
            // example, 0.123456 becomes 0.1234 and -0.123456 becomes -0.1234.
            setPnlTextView(
                DecimalUtils.toBigDecimal(pnlData.todayPnlRate.toString()).setScale(4, RoundingMode.DOWN),
                todayTextView
            )
            binding.sevenDayProfitLossTextView
                .setValueWithScale(pnlData.recentPnl?.toPlainString(), 2, false)
            val sevenTextView = binding.sevenDayProfitLossTextView2
            sevenTextView.setValueWithScale(
                pnlData.recentPnlRate?.toPlainString(),
                2,
                false
            )
            setPnlTextView(
                DecimalUtils.toBigDecimal(pnlData.recentPnlRate?.toPlainString()).setScale(4, RoundingMode.DOWN),
                sevenTextView
            )
            // Redraws every chart row so that rows depending on the new summary pick it up.
            binding.rvPnlData.adapter?.notifyDataSetChanged()
        }
        viewModel.calendarDailyLiveData.observe(this) { map ->
            for (data in viewModel.chartItems) {
                if (data.viewType == 1) {
                    if (data.analysisDailyList == null) {
                        data.analysisDailyList = LinkedHashMap()
                    }
                    if (map != null) {
                        // New days are merged into the existing map rather than replacing it, so
                        // months loaded earlier stay and a duplicate day takes the newer value. A
                        // null map leaves the days unchanged but still refreshes the range fields.
                        data.analysisDailyList?.putAll(map)
                    }
                    // The selected range is the (start, end) pair currently held in
                    // timeRecentFlow.
                    data.dailySelectStartTime = viewModel.timeRecentFlow.value.first
                    data.dailySelectEndTime = viewModel.timeRecentFlow.value.second
                    // 31017600000 ms = 359 days back
                    data.dailyMinTime = DateUtils.getStartOfDayMillis(System.currentTimeMillis() - 31017600000L, "Asia/Shanghai")
                    // The calendar can navigate up to the end of today, computed in the same fixed
                    // time zone as the lower bound.
                    data.dailyMaxTime = DateUtils.getEndOfDayMillis(System.currentTimeMillis(), "Asia/Shanghai")
                    binding.rvPnlData.adapter?.notifyItemChanged(viewModel.chartItems.indexOf(data))
                    return@observe
                }
            }
        }
        viewModel.calendarMonthlyLiveData.observe(this) { list ->
            for (data in viewModel.chartItems) {
                if (data.viewType == 1) {
                    // Unlike the daily map, the monthly list replaces whatever the item held
                    // before.
                    data.analysisMonthList = list
                    data.dailySelectStartTime = viewModel.timeRecentFlow.value.first
                    data.dailySelectEndTime = viewModel.timeRecentFlow.value.second
                    binding.rvPnlData.adapter?.notifyItemChanged(viewModel.chartItems.indexOf(data))
                    return@observe
                }
            }
        }
        viewModel.refreshStateLiveData.observe(this) {
            // Only an explicit false ends the pull-to-refresh animation. A true or null value is
            // ignored.
            if (it == false) {
                binding.pnlSwipeRefreshLayout.finishRefresh()
            }
        }
    }

    private fun showPnlTypeDialog() {
        SimpleBottomListDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_contract_analysis_select_type"))
            .setTextAppearance(com.ixlatix.uicomponents.R.style.BaseTextView_PC_Label8)
            .setItems(viewModel.futurePnlTypes)
            .setSelectedIndex(viewModel.futurePnlTypes.indexOf(viewModel.futurePnlTypeFlow.value).coerceAtLeast(0))
            .setCancelText(ResourceStrings.getString("ob_common_cancel"))
            .setCloseVisible(false)
            .setItemSelectListener {
                // The cast relies on futurePnlTypes containing only FuturesTypeOption values.
                viewModel.futurePnlTypeFlow.value = it as FuturesTypeOption
            }.build().show(supportFragmentManager, "SelectFuturePnlTypeDialog")
    }

    private fun showUnrealizedTypeDialog() {
        SimpleBottomListDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_contract_analysis_unrealized_info"))
            .setTextAppearance(com.ixlatix.uicomponents.R.style.Label_B6_14)
            .setItems(viewModel.unrealizedPnlTypes)
            .setCancelText(ResourceStrings.getString("ob_common_cancel"))
            .setCloseVisible(false)
            .setSelectedIndex(viewModel.unrealizedPnlTypes.indexOf(viewModel.unrealizedPnlTypeFlow.value).coerceAtLeast(0))
            .setItemSelectListener {
                viewModel.unrealizedPnlTypeFlow.value = it as UnrealizedPnlOption
                // Stores 0 for IncludeUnrealized and 1 for any other option, so the choice can be
                // read back as an index.
                PreferenceStore.putInt(AppContext.get(), "sf_pnl_ana_unrealized_pnl_type_index", if (it !is UnrealizedPnlOption.IncludeUnrealized) 1 else 0)
            }.build().show(supportFragmentManager, "SelectFuturePnlTypeDialog")
    }

    private fun updateGuideVisibility(isVisible: Boolean) {
        // After dismissal, show requests are dropped but hide requests still apply.
        if (isPopShown && isVisible) return
        binding.noticeStatusView.setVisible(isVisible)
        // Posted so the refresh runs after layout, when getScrollOffset can read the notice's
        // measured height.
        binding.noticeStatusView.post { updateScrollMaxHeight() }
    }

    override fun shouldShowGuide(): Boolean =
        PreferenceStore.getBoolean(context, "sf_pnl_ana_guide_pop_state", true)

    override fun createFilterDialog(timeEntity: TimeEntity): FuturesPnlAnalysisFilterBottomDialog {
        return FuturesPnlAnalysisFilterBottomDialog.newInstance(timeEntity, -359, false, true)
    }

    override fun getTodayDetailDesc(): String {
        return ResourceStrings.getString(
            if (viewModel.unrealizedPnlTypeFlow.value is UnrealizedPnlOption.IncludeUnrealized) "ob_contract_analysis_today_pnl_info_with_unrealized"
            else "ob_contract_analysis_today_pnl_info_without_unrealized"
        )
    }

    override fun getSevenDayDesc(): String {
        return ResourceStrings.getString(
            if (viewModel.unrealizedPnlTypeFlow.value is UnrealizedPnlOption.IncludeUnrealized) "ob_contract_analysis_seven_pnl_info_with_unrealized"
            else "ob_contract_analysis_seven_info_without_unrealized"
        )
    }

    override fun onRefresh() {
        // The pull-to-refresh spinner stops when refreshStateLiveData later emits false.
        viewModel.reloadPnlData()
    }
    /**
     * The offset is the notice height plus the dp_8 spacing when the notice is visible, and 0
     * otherwise. For example, a 120 px notice with dp_8 resolving to 24 px gives 144.
     */
    override fun getScrollOffset(): Int = if (binding.noticeStatusView.visibility == View.VISIBLE) (binding.noticeStatusView.height + resources.getDimension(
            R.dimen.dp_8
        ).toInt()) else 0

    private fun showMoreDataDialog() {
        // Shows the view model's recentItems in a bottom sheet.
        MorePnlDataBottomDialog.show(supportFragmentManager, viewModel.recentItems)
    }

    companion object
}
