/*
 * Shows a spot-account profit-and-loss screen: a header with account equity in a chosen coin and
 * today's, seven-day and thirty-day PnL, above a list of four charts. The activity is the view for
 * its injected presenter. It writes the query window into presenter.getTimeRange() and calls
 * presenter.loadData(), and the presenter answers through the show callbacks, createChartData,
 * refreshCharts and hideChart. initData must run its setup steps in order, because setupTabs
 * creates the adapter and the custom time tab view that bindListeners then uses. The period tabs
 * and the date filter dialog change the shared time range before reloading; the coin picker only
 * redraws the equity figure.
 */
package com.ixlatix.app.assets;

import app.assets.presenter.SpotPnlAnalysisPresenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.NumberFormatUtils;
import com.ixlatix.app.utils.ShareManager;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivitySpotPnlAnalysisBinding;
import com.ixlatix.mvp.model.entity.TimeEntity;
import com.ixlatix.mvp.model.entity.assets.SpotPnlAnalysisSummaryEntity;
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FuturesPnlAnalysisFilterBottomDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPnlShareInfo;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.NumberFormatter;

import app.portfolio.ui.PnlChartAdapter;
import app.portfolio.ui.PnlChartView;

import app.callback3.ClickDebounceListener;

import app.assets.di.DaggerSpotPnlAnalysisComponent;

import app.di5.AppComponent;

import tabview.TabItemView;

import app.util.IntentValidator;
import app.util.UiUtils;

import builder.MessageDialogBuilder;

import app.mvp.asset.SpotPnlView;

import tabs.TabSelectedListener;

import modules.FuturesAssetsModule;

import java.util.TimeZone;
import java.util.Objects;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements SpotPnlView so the presenter can push summary figures and chart data back. The
 * presenter and the view binding come from the generic base class.
 */
@Deprecated
public class SpotPnlAnalysisActivity extends LegacyBindingActivity<SpotPnlAnalysisPresenter, ActivitySpotPnlAnalysisBinding> implements SpotPnlView {

    /**
     * Created in setupToolbar and returned by getDialog, so it is null until initData has run.
     */
    private LoadingProgressDialog dialog;
    /**
     * Period tab tagged 3 for a user-chosen date range. applyTimeRange selects it from code once
     * the filter dialog confirms a range.
     */
    private TabLayout.Tab customTimeTab;
    /**
     * Custom view of customTimeTab. Its text is the default label or the chosen dates, and
     * clicking it opens the date filter dialog.
     */
    private TabItemView timeTabView;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Built in setupTabs over sections, so bindListeners and every show callback that touches it
     * must run after setupTabs.
     */
    private PnlChartAdapter adapter;
    @NonNull
    private List<PnlChartView> sections = new ArrayList<>();
    /**
     * Last range reported through showPnlRange. Only the share card reads it, and hideChart clears
     * it so the card falls back to today's date.
     */
    private Pair<Long, Long> timeRange;
    /**
     * Equity string from showCurrency, kept so that picking another coin can re-divide it by the
     * new rate without reloading.
     */
    private String asset;
    /**
     * Both layout listeners are kept in fields so onDestroy can remove the exact instances it
     * registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener headerLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener chartLayoutListener;
    /**
     * Heights last applied by the layout callbacks, which run on every layout pass. Comparing
     * against them skips work when nothing changed. Because they start at 0, the first non-zero
     * measurement is always applied.
     */
    private int lastHeaderHeight = 0;
    private int lastChartHeight = 0;
    private ShareManager shareHelper;

    /**
     * Builds the arguments with the acknowledge label as the only positive button, then shows a
     * centre dialog on the support fragment manager.
     */
    private void showTipsDialog(String title, String message, String tag) {
        Bundle args = new MessageDialogBuilder().setTitle(title).setMessage(message).setPositive(ResourceStrings.getString("ob_i_ready_know")).setActionMode(0).getArgs();

        SimpleCenterDialog.showBundle(getSupportFragmentManager(), args);
    }

    private void bindListeners() {
        // The filter dialog is added under this same key in the time tab's click handler. Its
        // confirm or cancel result comes back here, bound to this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener("FilterTimeBottomDialog", this, (requestKey, result) -> onFilterResult(requestKey, result));

        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));

        // A debounced click opens the coin picker, so a burst of taps shows one list.
        binding.secondFontText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showPositionTypeDialog();
            }
        });

        binding.thirdUnderlineText.setOnClickListener(v -> onTodayPnlClicked(v));

        binding.secondUnderlineText.setOnClickListener(v -> onSevenDayPnlClicked(v));

        binding.firstUnderlineText.setOnClickListener(v -> onThirtyDayPnlClicked(v));

        // The header listener resizes the chart list and the detail panel listener caps the outer
        // scroll. Both run on every layout pass of their view trees until onDestroy removes them.
        headerLayoutListener = () -> updateHeaderHeight();
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(headerLayoutListener);

        chartLayoutListener = () -> updateChartHeight();
        binding.detailPanel.getViewTreeObserver().addOnGlobalLayoutListener(chartLayoutListener);

        binding.subTabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps only when the list is idle, so a tab change that happens while the list is
                // already moving does not start a competing smooth scroll.
                if (binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.recyclerView.smoothScrollToPosition(tab.getPosition());
                }
            }
        });

        // Clicks on each tab's custom view also scroll to that chart, because tapping a tab that
        // is already selected does not call onTabSelected. index is copied into a local so the
        // listener captures a fixed value.
        for (int i = 0, count = binding.subTabLayout.getTabCount(); i < count; i++) {
            int index = i;
            binding.subTabLayout.getTabAt(i).getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.recyclerView.smoothScrollToPosition(index);
                    }
                }
            });
        }

        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags come from setupTabs: 1 is seven days, 0 is thirty days, 3 is the custom
                // tab. Type 3 does nothing here because applyTimeRange sets its range and loads it
                // itself.
                int type = (int) tab.getTag();
                if (type != 3) {
                    // Leaving the custom tab puts its default label back.
                    timeTabView.setText(ResourceStrings.getString("ob_order_define_time"));
                    if (type == 1) {
                        // Start is getDaysAgoStartMillis(7), end is getPreviousDayEndMillis of
                        // now. initData sets the same default, so the seven-day tab and the first
                        // load query the same window.
                        presenter.getTimeRange().setStartTime(presenter.getDaysAgoStartMillis(7));
                        presenter.getTimeRange().setEndTime(presenter.getPreviousDayEndMillis(new Date()));
                    }
                    if (type == 0) {
                        presenter.getTimeRange().setStartTime(presenter.getDaysAgoStartMillis(30));
                        presenter.getTimeRange().setEndTime(presenter.getPreviousDayEndMillis(new Date()));
                    }
                    presenter.loadData();
                }
            }
        });


        // The filter dialog receives a clone of the current range and the values -180, true, true
        // as they stand. It answers through onFilterResult.
        timeTabView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesPnlAnalysisFilterBottomDialog filterDialog = FuturesPnlAnalysisFilterBottomDialog.newInstance(presenter.getTimeRange().clone(), -180, true, true);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(filterDialog, "FilterTimeBottomDialog");
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // has been saved. If that state is later restored, the dialog is lost.
                transaction.commitAllowingStateLoss();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the sub-tab highlight in step with the first visible chart, which works
                // because list positions equal sub-tab indices.
                int position = layoutManager.findFirstVisibleItemPosition();
                binding.subTabLayout.updateSelectedTab(position);
            }
        });

        // Each chart info tap shows a note dialog with the shared title and a chart-specific
        // explanation.
        adapter.setListener(new PnlChartAdapter.ChartClickListener() {

            @Override
            public void onLastUpdateTime() {
                showTipsDialog(
                        ResourceStrings.getString("ob_collect_group_note"),
                        ResourceStrings.getString("ob_spot_analysis_last_update_desc"),
                        "UpdateTimeTipsDialog"
                );
            }
            @Override
            public void onAssetValueClick() {
                showTipsDialog(
                        ResourceStrings.getString("ob_collect_group_note"),
                        ResourceStrings.getString("ob_spot_analysis_equity_trend_info"),
                        "DailyPnlTipsDialog"
                );
            }

            @Override
            public void onDailyPnlClick() {
                showTipsDialog(
                        ResourceStrings.getString("ob_collect_group_note"),
                        ResourceStrings.getString("ob_spot_analysis_daily_pnl_info"),
                        "DailyPnlTipsDialog"
                );
            }

            @Override
            public void onCumulativePnlClick() {
                showTipsDialog(
                        ResourceStrings.getString("ob_collect_group_note"),
                        ResourceStrings.getString("ob_spot_analysis_cumulative_pnl_info"),
                        "CumulativePnlTipsDialog"
                );
            }

            @Override
            public void onCumulativePnlRatioClick() {
                showTipsDialog(
                        ResourceStrings.getString("ob_collect_group_note"),
                        ResourceStrings.getString("ob_spot_analysis_cumulative_pnl_ratio_info"),
                        "CumulativePnlRateTipsDialog"
                );
            }
        });
    }


    /**
     * Static labels for the toolbar and header. The third, second and first underline texts are
     * today, seven-day and thirty-day PnL, in that order.
     */
    private void setTitles() {
        binding.toolbar.setTitle(ResourceStrings.getString("ob_spot_analysis_pnl"));
        binding.firstFontText.setText(ResourceStrings.getString("ob_spot_analysis_account_equity"));
        binding.thirdUnderlineText.setText(ResourceStrings.getString("ob_spot_analysis_today_pnl"));
        binding.secondUnderlineText.setText(ResourceStrings.getString("ob_spot_analysis_seven_pnl"));
        binding.firstUnderlineText.setText(ResourceStrings.getString("ob_spot_analysis_thiry_pnl"));
    }

    private void setupTabs() {
        // Both tab layouts are cleared first so tab setup always starts from empty.
        binding.subTabLayout.removeAllTabs();

        String title1 = ResourceStrings.getString("ob_spot_analysis_cumulative_pnl_ratio_unpersent");
        TabLayout.Tab tab1 = binding.subTabLayout.newTab();
        tab1.setText(title1);
        // Sub-tab order is ratio, daily, cumulative, equity. This matches view types 0 to 3 in
        // sections below, and the two-way scroll sync depends on that match.
        binding.subTabLayout.addTab(tab1, true);
        String title2 = ResourceStrings.getString("ob_spot_analysis_daily_pnl");
        TabLayout.Tab tab2 = binding.subTabLayout.newTab();
        tab2.setText(title2);
        binding.subTabLayout.addTab(tab2, false);
        String title3 = ResourceStrings.getString("ob_spot_analysis_cumulative_pnl");
        TabLayout.Tab tab3 = binding.subTabLayout.newTab();
        tab3.setText(title3);
        binding.subTabLayout.addTab(tab3, false);
        String title4 = ResourceStrings.getString("ob_spot_analysis_equity_trend");
        TabLayout.Tab tab4 = binding.subTabLayout.newTab();
        tab4.setText(title4);
        binding.subTabLayout.addTab(tab4, false);
        binding.subTabLayout.setForbiddenSelect(true);

        binding.tabLayout.removeAllTabs();
        String title5 = ResourceStrings.getString("ob_common_recent_seven_days");
        TabLayout.Tab tab5 = binding.tabLayout.newTab();
        tab5.setText(title5);
        // The tag is read back as an int in the tabLayout listener to choose the period.
        tab5.setTag(1);
        // Seven days is selected by default. bindListeners has not attached the tab listener yet,
        // so this selection triggers no load.
        binding.tabLayout.addTab(tab5, true);
        String title6 = ResourceStrings.getString("ob_common_recent_thirty_days");
        TabLayout.Tab tab6 = binding.tabLayout.newTab();
        tab6.setText(title6);
        tab6.setTag(0);
        binding.tabLayout.addTab(tab6, false);
        String title7 = ResourceStrings.getString("ob_order_define_time");
        customTimeTab = binding.tabLayout.newTab();
        customTimeTab.setText(title7);
        customTimeTab.setTag(3);
        binding.tabLayout.addTab(customTimeTab, false);
        // The cast depends on the tab layout supplying a TabItemView as each tab's custom view.
        timeTabView = (TabItemView) customTimeTab.getCustomView();
        binding.tabLayout.setForbiddenPos(customTimeTab.getPosition());

        // The constructor argument is the view type that createChartData matches. The ratio chart
        // gets a different title from its sub-tab label.
        PnlChartView chartPercentView = new PnlChartView(0);
        chartPercentView.setTitle(ResourceStrings.getString("ob_spot_analysis_cumulative_pnl_ratio"));
        // Every chart starts in the default coin and decimals. hideChart applies both again before
        // it resets the charts.
        chartPercentView.setSuffix(presenter.getDefaultCoin());
        chartPercentView.setPrecision(presenter.getDefaultDecimals());
        sections.add(chartPercentView);

        PnlChartView chartDailyProfitView = new PnlChartView(1);
        chartDailyProfitView.setTitle(title2);
        chartDailyProfitView.setSuffix(presenter.getDefaultCoin());
        chartDailyProfitView.setPrecision(presenter.getDefaultDecimals());
        sections.add(chartDailyProfitView);

        PnlChartView chartTotalProfitView = new PnlChartView(2);
        chartTotalProfitView.setTitle(title3);
        chartTotalProfitView.setSuffix(presenter.getDefaultCoin());
        chartTotalProfitView.setPrecision(presenter.getDefaultDecimals());
        sections.add(chartTotalProfitView);

        PnlChartView chartAssetView = new PnlChartView(3);
        chartAssetView.setTitle(title4);
        chartAssetView.setSuffix(presenter.getDefaultCoin());
        chartAssetView.setPrecision(presenter.getDefaultDecimals());
        sections.add(chartAssetView);

        // The adapter works on the same sections list, so items returned later by createChartData
        // change in place.
        adapter = new PnlChartAdapter(sections, false);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged and notifyDataSetChanged redraw charts without
        // change animations.
        binding.recyclerView.setItemAnimator(null);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if no action bar exists after setSupportActionBar. Otherwise the
        // toolbar's built-in title is hidden.
        Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);

        dialog = new LoadingProgressDialog(this);

        // The converted equity line is shown as approximate, so it gets a ≈ prefix.
        binding.thirdNumericalText.setPrefix("≈");
        // Each header pair, fourth for today, second for seven days and first for thirty days, has
        // a signed percentage rate and a signed bold amount.
        binding.fourthNumericalText.setNeedPositiveSign(true);
        binding.fourthNumericalText.setShowAsPercent(true);
        binding.fourthBoldNumericalText.setNeedPositiveSign(true);
        binding.secondNumericalText.setNeedPositiveSign(true);
        binding.secondNumericalText.setShowAsPercent(true);
        binding.secondBoldNumericalText.setNeedPositiveSign(true);
        binding.firstNumericalText.setNeedPositiveSign(true);
        binding.firstNumericalText.setShowAsPercent(true);
        binding.firstBoldNumericalText.setNeedPositiveSign(true);

        // Overrides smoothScrollToPosition so tab-driven scrolls use SNAP_TO_START. The chosen
        // chart's top lands at the list's top, instead of the list scrolling only until the chart
        // is just visible.
        layoutManager = new WrapContentLinearLayoutManager(getActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(SpotPnlAnalysisActivity.this.getActivity()) {
                    // Scroll the target chart to the top of the list
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The bold equity is labelled with the selected coin. The approximate line is labelled with
     * ValuationHelper's selected valuation currency ISO.
     */
    public void refreshAssetLabels() {
        binding.secondFontText.setText(presenter.getSelectedCoin());
        binding.thirdBoldNumericalText.setSuffix(presenter.getSelectedCoin());
        binding.thirdNumericalText.setSuffix(ValuationHelper.getInstance().getSelectedMethodIso());
    }

    /**
     * PnL amounts are always labelled with the default coin, whichever coin the picker shows for
     * equity.
     */
    public void refreshPnlSuffixes() {
        binding.fourthBoldNumericalText.setSuffix(presenter.getDefaultCoin());
        binding.secondBoldNumericalText.setSuffix(presenter.getDefaultCoin());
        binding.firstBoldNumericalText.setSuffix(presenter.getDefaultCoin());
    }

    /**
     * Cancels and results without a time entity are ignored, so only a confirmed range reaches
     * applyTimeRange.
     */
    private void onFilterResult(String requestKey, Bundle result) {
        boolean isConfirm = result.getBoolean("key_result_confirm", false);
        if (!isConfirm) {
            return;
        }
        TimeEntity timeEntity = (TimeEntity) result.getSerializable("key_result_time_entity");
        if (timeEntity == null) {
            return;
        }
        applyTimeRange(timeEntity);
    }

    private void onBackClicked(View v) {
        killMyself();
    }

    private void onTodayPnlClicked(View v) {
        showTipsDialog(ResourceStrings.getString("ob_collect_group_note"), ResourceStrings.getString("ob_spot_analysis_today_pnl_desc"), "TodayPnlTipsDialog");
    }

    private void onSevenDayPnlClicked(View v) {
        showTipsDialog(ResourceStrings.getString("ob_collect_group_note"), ResourceStrings.getString("ob_spot_analysis_seven_pnl_desc"), "7DayPnlTipsDialog");
    }

    private void onThirtyDayPnlClicked(View v) {
        showTipsDialog(ResourceStrings.getString("ob_collect_group_note"), ResourceStrings.getString("ob_spot_analysis_thirty_pnl_desc"), "30DayPnlTipsDialog");
    }

    private void updateHeaderHeight() {
        // Runs when the scroll view lays out. The list's height becomes the scroll view height
        // minus the header height; for example, 1800 px minus a 600 px header gives a 1200 px
        // list.
        if (lastHeaderHeight == binding.headerLayout.getHeight()) {
            return;
        }

        lastHeaderHeight = binding.headerLayout.getHeight();

        // The chart list fills the scroll view below the header
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        params.height = binding.scrollView.getHeight() - lastHeaderHeight;
        binding.recyclerView.setLayoutParams(params);
    }

    private void updateChartHeight() {
        // When the detail panel's height changes, the outer scroll view's maximum scroll is set to
        // that height. For example, a 450 px panel allows 450 px of outer scroll.
        if (lastChartHeight == binding.detailPanel.getHeight()) {
            return;
        }

        lastChartHeight = binding.detailPanel.getHeight();
        binding.scrollView.setMaxScrollY(lastChartHeight);
    }


    /**
     * Despite the method name, the list shows the presenter's coin items, with the current coin
     * preselected. The choice goes to onPositionTypeSelected.
     */
    public void showPositionTypeDialog() {
        new SimpleBottomListDialog.Builder().setItems(presenter.getCoinItems()).setSelectedIndex(presenter.getSelectedCoinIndex()).setCancelText(ResourceStrings.getString("ob_common_cancel")).setItemSelectListener(item -> onPositionTypeSelected(item)).build().show(getSupportFragmentManager(), "PositionTypeSelectDialog");
    }

    private void onPositionTypeSelected(DisplayItem displayItem) {
        // The position is found with indexOf on the presenter's list. Picking the coin that is
        // already selected changes nothing.
        int newIndex = presenter.getCoinItems().indexOf(displayItem);
        if (presenter.getSelectedCoinIndex() != newIndex) {
            presenter.setSelectedCoin(displayItem.getDisplayField());
            refreshAssetLabels();
            // Equity is recomputed from the stored string as asset divided by the new coin's rate
            // via USDT. For example, 1000 with a rate of 2 shows 500, at the presenter's valuation
            // decimals.
            String rate = ValuationHelper.getInstance().getRateViaUsdt(presenter.getSelectedCoin());
            String convertAsset = DecimalUtils.divide(asset, rate);
            binding.thirdBoldNumericalText.setValueWithScale(convertAsset, presenter.getValuationDecimals(), true);
        }
    }

    private void applyTimeRange(TimeEntity timeRange) {
        // Selecting the custom tab calls the tabLayout listener with type 3, which does nothing,
        // so loadData below is the only load.
        binding.tabLayout.selectTab(customTimeTab, true);
        presenter.setTimeRange(timeRange);
        // The tab label shows both chosen dates in dot format in Asia/Shanghai, the same zone the
        // calendar below uses.
        String timeString = TextUtil.concat(DateUtils.formatDotDateInZone(timeRange.getStartTime(), "Asia/Shanghai"), "-", DateUtils.formatDotDateInZone(timeRange.getEndTime(), "Asia/Shanghai"));
        // The query end is the day after the selected end date
        Date lastDate = new Date(timeRange.getEndTime());
        // The calendar uses the same zone, so adding one day follows Asia/Shanghai calendar days.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.setTime(lastDate);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // Start is snapped with getDayStartMillis. End is getPreviousDayEndMillis of the day after
        // the chosen end, the same helper the preset tabs apply to now, so an end of the 15th is
        // handled like a preset chosen on the 16th.
        presenter.getTimeRange().setStartTime(presenter.getDayStartMillis(new Date(timeRange.getStartTime())));
        presenter.getTimeRange().setEndTime(presenter.getPreviousDayEndMillis(calendar.getTime()));
        timeTabView.setText(timeString);
        presenter.loadData();
    }

    @Override
    public void initData(Bundle bundle) {
        setupToolbar();
        setupTabs();
        setTitles();
        bindListeners();
        refreshAssetLabels();
        refreshPnlSuffixes();

        // This default window matches the preselected seven-day tab. It is set directly because
        // selecting that tab during setup fired no listener.
        presenter.getTimeRange().setStartTime(presenter.getDaysAgoStartMillis(7));
        presenter.getTimeRange().setEndTime(presenter.getPreviousDayEndMillis(new Date()));

        presenter.loadData();
    }


    @Override
    public void showPnlRange(long startTime, long endTime) {
        this.timeRange = new Pair<>(startTime, endTime);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMonthlyPnl(SpotPnlAnalysisSummaryEntity.MonthDTO month) {
        binding.firstNumericalText.setValueWithMode(month.getAccumulatedRate(), true);
        if (Double.compare(binding.firstNumericalText.getDisplayValue(), 0) >= 0) {
            binding.firstNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
            binding.firstNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_up_bg_radius_2dp);
        } else {
            binding.firstNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.downColor));
            binding.firstNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_down_bg_radius_2dp);
        }
        binding.firstBoldNumericalText.setValueWithScale(month.getAccumulatedProfit(), presenter.getDefaultDecimals(), true);
        if (Double.compare(binding.firstBoldNumericalText.getDisplayValue(), 0) >= 0) {
            binding.firstBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
        } else {
            binding.firstBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.downColor));
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and a FuturesAssetsModule bound to
        // this view, then injects this activity.
        DaggerSpotPnlAnalysisComponent.builder().setSpotPnlModule(appComponent).setFuturesAssetsModule(new FuturesAssetsModule(this)).build().inject(this);
    }

    @Override
    public void showTodayPnl(SpotPnlAnalysisTodayEntity today) {
        // A null today entity leaves the whole header and chart untouched.
        if (today == null) {
            return;
        }
        // A field whose plain string is empty is skipped and keeps its earlier text and colour.
        // The other field and the stat time are still handled.
        if (!TextUtils.isEmpty(today.getProfitRate().toPlainString())) {
            binding.fourthNumericalText.setValueWithMode(today.getProfitRate().toPlainString(), true);
            if (Double.compare(binding.fourthNumericalText.getDisplayValue(), 0) >= 0) {
                binding.fourthNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
                binding.fourthNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_up_bg_radius_2dp);
            } else {
                binding.fourthNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.downColor));
                binding.fourthNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_down_bg_radius_2dp);
            }
        }
        if (!TextUtils.isEmpty(today.getProfit().toPlainString())) {
            binding.fourthBoldNumericalText.setValueWithScale(today.getProfit().toPlainString(), presenter.getDefaultDecimals(), true);
            if (Double.compare(binding.fourthBoldNumericalText.getDisplayValue(), 0) >= 0) {
                binding.fourthBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
            } else {
                binding.fourthBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.downColor));
            }
        }
        // The stat time goes only to the equity-trend chart, type 3, which is also list position 3
        // because of the sections order.
        if (today.getStatTime() != null) {
            PnlChartView pnlChartView = createChartData(3);
            pnlChartView.setLastUpdateTime(today.getStatTime());
            // The payload lets the adapter update just that row's last-update text instead of
            // rebinding the whole item.
            adapter.notifyItemChanged(3, "update_last_time");
        }
    }

    @Override
    public void showWeeklyPnl(SpotPnlAnalysisSummaryEntity.WeekDTO week) {
        binding.secondNumericalText.setValueWithMode(week.getAccumulatedRate(), true);
        if (Double.compare(binding.secondNumericalText.getDisplayValue(), 0) >= 0) {
            binding.secondNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
            binding.secondNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_up_bg_radius_2dp);
        } else {
            binding.secondNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.downColor));
            binding.secondNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_down_bg_radius_2dp);
        }
        binding.secondBoldNumericalText.setValueWithScale(week.getAccumulatedProfit(), presenter.getDefaultDecimals(), true);
        if (Double.compare(binding.secondBoldNumericalText.getDisplayValue(), 0) >= 0) {
            binding.secondBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
        } else {
            binding.secondBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.downColor));
        }
    }

    @Override
    public PnlChartView createChartData(int type) {
        for (PnlChartView item : sections) {
            if (item.getViewType() == type) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showCurrency(String currencyPrice) {
        this.asset = currencyPrice;
        String rate = ValuationHelper.getInstance().getRateViaUsdt(presenter.getSelectedCoin());
        String convertAsset = DecimalUtils.divide(asset, rate);
        binding.thirdBoldNumericalText.setValueWithScale(convertAsset, presenter.getValuationDecimals(), true);
        String rate2 = ValuationHelper.getInstance().convertAmountScale("USDT", currencyPrice);
        binding.thirdNumericalText.setValueWithMode(rate2, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the toolbar menu; onOptionsItemSelected handles the menu_share item.
        getMenuInflater().inflate(2131755021, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both layout listeners so the view tree stops calling back into this destroyed
        // activity.
        binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(headerLayoutListener);
        binding.detailPanel.getViewTreeObserver().removeOnGlobalLayoutListener(chartLayoutListener);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Builds the share card from the ratio chart and the cumulative chart. Missing values stay
        // as "--" with a null sign.
        if (item.getItemId() == R.id.menu_share) {
            // The Boolean signs use null for no data, alongside "--" text. rateValue defaults to
            // "0".
            Boolean ratePlus = null;
            String rateNum = "--";
            String rateValue = "0";

            PnlChartView chartPercentView = createChartData(0);
            if (chartPercentView.getCumulativePnlRatio() != null) {
                NumberFormatter rateFormat = NumberFormatUtils.getPercentFormatter(2, true, true);
                rateNum = rateFormat.format(chartPercentView.getCumulativePnlRatio());
                rateValue = String.valueOf(chartPercentView.getCumulativePnlRatio());
                try {
                    // The sign comes from parsing the formatted text back, so it matches what is
                    // shown. A ParseException leaves the sign null and the text without a "+".
                    ratePlus = rateFormat.parse(rateNum).doubleValue() >= 0;
                    if (ratePlus) {
                        rateNum = "+" + rateNum;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The profit follows the same rule as the rate, formatted with the default decimals
            // instead of as a percentage.
            String income = "--";
            Boolean incomePlus = null;
            PnlChartView chartTotalProfitView = createChartData(2);
            if (chartTotalProfitView.getCumulativePnl() != null) {
                NumberFormatter profitFormat = NumberFormatUtils.getFormatter(presenter.getDefaultDecimals(), true);
                income = profitFormat.format(chartTotalProfitView.getCumulativePnl());
                try {
                    incomePlus = profitFormat.parse(income).doubleValue() >= 0;
                    if (incomePlus) {
                        income = "+" + income;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // With no reported range, for example after hideChart, the card shows today's date.
            // Otherwise it shows start to end. Both dates are in Asia/Shanghai and marked UTC+8.
            String nowTime = DateUtils.formatSlashDateInZone(System.currentTimeMillis(), "Asia/Shanghai");
            String date = TextUtil.concat((timeRange == null ? nowTime : TextUtil.concat(DateUtils.formatSlashDateInZone(timeRange.first, "Asia/Shanghai"), " - ", DateUtils.formatSlashDateInZone(timeRange.second, "Asia/Shanghai"))), "(UTC+8)");

            // Created on first share and reused for later shares.
            if (shareHelper == null) {
                shareHelper = new ShareManager((BaseActivity) getActivity());
            }
            // The card carries the default coin, and its last field is an empty string.
            shareHelper.shareContract(new SpotPnlShareInfo(rateNum, rateValue, income, presenter.getDefaultCoin(), date, incomePlus, ratePlus, ""));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void refreshCharts() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void logWarning(@NonNull String msg) {
        IntentValidator.validate(msg);
    }

    @Override
    public void hideChart() {
        binding.thirdBoldNumericalText.setText(TextUtil.joinWithSpace("--", presenter.getDefaultCoin()));
        binding.thirdNumericalText.setText("--");
        binding.fourthNumericalText.setText("--");
        binding.fourthNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
        binding.fourthNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_up_bg_radius_2dp);
        binding.fourthBoldNumericalText.setText(TextUtil.joinWithSpace("--", presenter.getDefaultCoin()));
        binding.fourthBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
        binding.secondNumericalText.setText("--");
        binding.secondNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
        binding.secondNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_up_bg_radius_2dp);
        binding.secondBoldNumericalText.setText(TextUtil.joinWithSpace("--", presenter.getDefaultCoin()));
        binding.secondBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
        binding.firstNumericalText.setText("--");
        binding.firstNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));
        binding.firstNumericalText.setBackgroundResource(R.drawable.shape_up_down_tag_up_bg_radius_2dp);
        binding.firstBoldNumericalText.setText(TextUtil.joinWithSpace("--", presenter.getDefaultCoin()));
        binding.firstBoldNumericalText.setTextColor(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.upColor));

        // Each chart gets the default units again and is reset before a single full redraw.
        for (PnlChartView item : sections) {
            item.setSuffix(presenter.getDefaultCoin());
            item.setPrecision(presenter.getDefaultDecimals());
            item.reset();
        }
        adapter.notifyDataSetChanged();
        // Cleared so a share made now falls back to today's date.
        timeRange = null;
    }

}
