/*
 * Shows an earnings summary screen with USDT profit totals, an eye-style toggle icon, a link to
 * profit records, and two tabs that switch between a daily profit calendar and a monthly profit
 * grid. onCreate wires the toolbar, labels, tabs, calendar and grid first, and observeViewModel
 * runs last. It subscribes to the view model and only then calls refreshEarn, so the first results
 * reach observers that already exist. Totals come from earnProfitFlow. The calendar reads
 * profitCalendarMap lazily through a provider and redraws when the map changes or the screen
 * resumes, while the grid takes profitCalendarList.
 */
package com.ixlatix.app.assets.earn

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import app.portfolio.ui.ProfitCalendarAdapter
import app.ui.grid.GridSpacingItemDecoration
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.ui.helpers.setTextFromKey
import app.urls.SupportUrls
import com.ixlatix.app.assets.AssetsViewModel
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityTotalAccumulatedEarningsBinding
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import com.ixlatix.mvp.ui.widget.earn.calendar.CalendarAdapter
import com.ixlatix.mvp.ui.widget.earn.calendar.CalendarAdapterProvider
import com.ixlatix.mvp.ui.widget.earn.calendar.EarnCalendarView
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.coroutines.flow.collectLatest
import tabs.TabSelectedListener
import views.ViewVisibility

class TotalAccumulatedEarningsActivity: StatusBarBindingActivity<AssetsViewModel, ActivityTotalAccumulatedEarningsBinding>() {
    /**
     * Flipped by taps on imgHelp1. It only decides whether totalTokensHelpImg1 is shown and which
     * icon imgHelp1 displays; false means the image is gone and ic_show is displayed.
     */
    private var amountHidden = false
    /**
     * One value feeds both ProfitCalendarAdapter and GridLayoutManager, so the adapter and the
     * layout agree on three columns.
     */
    private val spanCount = 3
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TotalAccumulatedEarningsActivity::class.java))
        }
    }
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
    private fun initViews() {
        // The spinner started here is stopped in observeViewModel, once the loading value reports
        // false.
        binding.totalRefreshLayout.setOnRefreshListener { viewModel.refreshEarn() }
        binding.toolbar.title = ResourceStrings.getString("ob_assets_earn_profit_static")
        binding.totalTokensText12.setTextFromKey("ob_assets_earn_total_income")
        binding.totalTokensText13.setTextFromKey("ob_assets_earn_total_income")
        // Each value field shows "--" until the first non-null profit arrives from earnProfitFlow.
        binding.totalTokensText14.text = "--"
        binding.totalTokensText10.setTextFromKey("ob_assets_earn_today_income")
        binding.totalTokensText11.text = "--"
        binding.totalTokensText6.setTextFromKey("ob_assets_auto_earn_cumulative_yield_spot_label")
        binding.totalTokensText7.text = "--"
        binding.totalTokensText8.setTextFromKey("ob_assets_auto_earn_cumulative_yield_futures_label")
        binding.totalTokensText9.text = "--"
        binding.totalTokensText4.setTextFromKey("ob_assets_earn_current_income")
        binding.totalTokensText5.text = "--"
        binding.totalTokensText2.setTextFromKey("ob_assets_earn_regular_income")
        binding.totalTokensText3.text = "--"
        binding.imgHelp1.bindClick() {
            amountHidden = !amountHidden
            updateVisibilityIcon()
        }
        // Called once at setup so the icon and image match the initial false state before any tap.
        updateVisibilityIcon()
        binding.totalTokensText.setTextFromKey("ob_assets_earn_calendar")
        binding.confirmButton.setTextFromKey("ob_assets_earn_profit_records")
        binding.confirmButton.bindClick() {
            WebActivity.start(context, null, SupportUrls.earnRecordUrl())
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initViews()
        initTabs()
        initCalendar()
        initProfitList()
        observeViewModel()
    }

    private fun updateVisibilityIcon() {
        if (amountHidden) {
            ViewVisibility.visible(binding.totalTokensHelpImg1)
            binding.imgHelp1.setImageResource(R.drawable.ic_hide)
        } else {
            ViewVisibility.gone(binding.totalTokensHelpImg1)
            binding.imgHelp1.setImageResource(R.drawable.ic_show)
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) { loading ->
            val show = loading.first
            // Only a false first element ends the refresh; true leaves the spinner running.
            if (!show) {
                binding.totalRefreshLayout.finishRefresh()
            }
        }
        launchWhenStarted {
            viewModel.earnProfitFlow.collectLatest { profit ->
                if (profit == null) return@collectLatest
                // Each total is formatted by DecimalUtils.truncateOrDash with 2 as its scale
                // argument, then " USDT" is appended.
                binding.totalTokensText14.text = DecimalUtils.truncateOrDash(profit.totalProfitUsdt, 2, true) + " USDT"
                binding.totalTokensText11.text = DecimalUtils.truncateOrDash(profit.todayTotalProfitUsdt, 2, true) + " USDT"
                binding.totalTokensText7.text = DecimalUtils.truncateOrDash(profit.spotHoldingEarnTotalProfitUsdt, 2, true) + " USDT"
                binding.totalTokensText9.text = DecimalUtils.truncateOrDash(profit.swapHoldingEarnTotalProfitUsdt, 2, true) + " USDT"
                binding.totalTokensText5.text = DecimalUtils.truncateOrDash(profit.flexibleTotalProfitUsdt, 2, true) + " USDT"
                binding.totalTokensText3.text = DecimalUtils.truncateOrDash(profit.fixedTermTotalProfitUsdt, 2, true) + " USDT"
            }
        }
        // Issued after the loading observer and the flow collector are registered, so the response
        // is not missed.
        viewModel.refreshEarn()
    }
    private fun initTabs() {
        val tabs = binding.totalTokensTabLayout
        val tabDaily = tabs.newTab().apply {
            text = ResourceStrings.getString("ob_contract_analysis_daily_pnl")
            // These tags, 0 and 1, are read back in onTabSelected and matched in showTabContent.
            tag = 0
        }
        tabs.addTab(tabDaily)
        val tabMonthly = tabs.newTab().apply {
            text = ResourceStrings.getString("ob_contract_analysis_monthly_pnl")
            tag = 1
        }
        tabs.addTab(tabMonthly)
        tabs.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without an Int tag yields null, which matches no branch in showTabContent,
                // so nothing changes.
                val position = tab.tag as Int?
                showTabContent(position)
            }
        })
        // The first added tab is already selected, so select() does not fire onTabSelected. The
        // daily view is therefore shown by this direct call.
        showTabContent(0)
        tabs.getTabAt(0)?.select()
    }

    // Tag 0 shows the daily calendar, tag 1 the monthly profit grid
    @SuppressLint("NotifyDataSetChanged")
    private fun showTabContent(position: Int?) {
        val binding = binding
        when (position) {
            0 -> {
                ViewVisibility.gone(binding.totalRecyclerView)
                ViewVisibility.visible(binding.earnCalendarView)
                ViewVisibility.visible(binding.llCalendarTitle)
            }
            1 -> {
                ViewVisibility.visible(binding.totalRecyclerView)
                ViewVisibility.gone(binding.earnCalendarView)
                ViewVisibility.gone(binding.llCalendarTitle)
                // The grid may have received data while hidden, so it is rebound with the current
                // list when it becomes visible.
                binding.totalRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
    private fun initCalendar() {
        val binding = binding
        // Each range change in the calendar passes its start and end times to
        // getPersonalProfitCalendarDay.
        binding.earnCalendarView.setNavigation(
            binding.tv401k,
            binding.totalTokensHelpImg2,
            binding.totalTokensHelpImg,
            object : EarnCalendarView.DateRangeListener {
                override fun onRangeChanged(startTime: Long, endTime: Long) {
                    viewModel.getPersonalProfitCalendarDay(startTime, endTime)
                }
            }
        )
        // The calendar holds no data of its own. Each redraw reads this map through the
        // profitProvider below.
        viewModel.profitCalendarMap.observe(this) {
            binding.earnCalendarView.refreshPages()
        }
        binding.earnCalendarView.setEarnCalendarView(object : CalendarAdapterProvider<CalendarAdapter> {
            // Each adapter gets a 16dp dimension in pixels. Its profitProvider turns a timestamp
            // into a key with DateUtils.formatDashDate and looks it up in the current map,
            // returning null when the map is unset or the day has no entry.
            override fun getAdapter() = CalendarAdapter(resources.getDimension(R.dimen.dp_16).toInt(), profitProvider = { time ->
                val map = viewModel.profitCalendarMap.value
                map?.get(DateUtils.formatDashDate(time))
            })
        })
    }
    private fun initProfitList() {
        val adapter = ProfitCalendarAdapter(spanCount = spanCount)
        binding.totalRecyclerView.adapter = adapter
        binding.totalRecyclerView.layoutManager = GridLayoutManager(this, spanCount)
        // Adding the spacing only when no decoration exists keeps repeated calls from stacking
        // gaps.
        if (binding.totalRecyclerView.itemDecorationCount == 0) {
            binding.totalRecyclerView.addItemDecoration(
                GridSpacingItemDecoration.builder()
                    .setSpacing(resources.getDimensionPixelSize(R.dimen.dp_10))
                    .setIncludeEdge(false)
                    .build()
            )
        }
        // Each new list replaces the adapter's data as a mutable copy.
        viewModel.profitCalendarList.observe(this) { it ->
            adapter.profitCalendars = it.toMutableList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawing on resume makes visible pages read profitCalendarMap again, even when the map
        // did not change while the screen was paused.
        binding.earnCalendarView.refreshPages()
    }
}
