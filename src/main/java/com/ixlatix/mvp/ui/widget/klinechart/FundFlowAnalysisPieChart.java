/*
 * A vertical compound view that shows fund-flow figures as a doughnut pie chart above a value
 * table, with a row of period tabs, a title and a share button. The constructor reads the font and
 * theme colours first, then inflates the layout, fills placeholder texts, adds the tabs and
 * configures the chart. setData later replaces the slices, the centre text, the table cells and
 * the buy and sell headings from one PieChartData. Tab changes and title taps go to the registered
 * OnPieChartViewClickListener, and the share button passes the chart container and the current
 * data's time span to a GuideViewBinder.
 */
package com.ixlatix.mvp.ui.widget.klinechart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.R;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

import chart.data.FundFlowTableRow;
import chart.data.PieChartData;
import chart.data.SharePeriod;

import app.callback3.ClickDebounceListener;

import app.font.FontManager;

import app.guide.callback.GuideViewBinder;

import java.util.ArrayList;
import java.util.List;

import tabs.TabSelectedListener;

import app.theme.ThemeColors;

import app.util.UiUtils;

/**
 * 资金分布饼状图
 */
public class FundFlowAnalysisPieChart extends LinearLayout implements OnChartValueSelectedListener {

    private FontTabLayout tabLayout;
    private PieChart pieChart;
    private TextView buyText;
    private TextView sellText;
    private View chartContainer;
    private ImageView shareButton;

    /**
     * Table value cells in the order of their numeric id suffix, tv_value0 first; setTableData
     * fills them by this same index, so cell i always shows legend row i.
     */
    private List<TextView> valueViews;

    /**
     * Style values are read once in the constructor and then reused by configurePieChart and
     * updateChartData, so a theme change after construction is not picked up.
     */
    private Typeface typeface;
    private int valueTextColor;
    private int valueLineColor;
    private int entryLabelColor;
    private int centerTextColor;
    private int tableTextColor;
    private int noDataTextColor;

    private OnPieChartViewClickListener pieChartListener;
    /**
     * Last value passed to setData, including null; the share button and updateShareVisibility
     * read it.
     */
    PieChartData data;

    public FundFlowAnalysisPieChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * loadStyleResources must run before initViews, because configurePieChart at the end of
     * initViews applies the typeface and colours read there.
     */
    public FundFlowAnalysisPieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        loadStyleResources(context);
        initViews(context);
    }

    private void loadStyleResources(Context context) {
        typeface = FontManager.getInstance(context).getTypeface(0);
        valueTextColor = ThemeColors.getThemeColor(context, com.ixlatix.client.R.attr.textPrimary);
        valueLineColor = ThemeColors.getThemeColor(context, com.ixlatix.client.R.attr.textTertiary);
        entryLabelColor = ThemeColors.getThemeColor(context, com.ixlatix.client.R.attr.textSecondary);
        centerTextColor = ThemeColors.getThemeColor(context, com.ixlatix.client.R.attr.textSecondary);
        tableTextColor = ThemeColors.getThemeColor(context, com.ixlatix.client.R.attr.textSecondary);
        noDataTextColor = ThemeColors.getThemeColor(getContext(), com.ixlatix.client.R.attr.textSecondary);
    }

    private void configurePieChart() {
        // Slices are sized by each entry's share of the total, while the text drawn beside them
        // comes from formatEntryLabel, so the computed percentages are never shown as numbers.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(10f, 10.f, 10.f, 10.f);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setCenterTextColor(centerTextColor);
        pieChart.setCenterTextSize(12f);
        pieChart.setEntryLabelColor(entryLabelColor);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);
        // The hole takes 60% of the radius, leaving a ring whose centre holds the subtitle set by
        // setData.
        pieChart.setHoleRadius(60f);
        pieChart.setDrawCenterText(true);
        // 270 degrees puts the start of the first slice at the top of the circle, and slices
        // follow clockwise in entry order.
        pieChart.setRotationAngle(270f);
        // Taps neither highlight nor select a slice; together with setHighlightEnabled(false) on
        // the data set, the two empty selection callbacks are never given a selection to handle.
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDrawEntryLabels(true);
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.getLegend().setEnabled(false);
        pieChart.setNoDataText(ResourceStrings.getString("ob_common_no_data"));
        pieChart.setNoDataTextColor(noDataTextColor);
        pieChart.setRotationEnabled(false);
    }

    /**
     * Adds six tabs in a fixed order, 15 minutes through 1 day; the tab listener reports only the
     * position, so the receiver maps 0 to 15 minutes and 5 to 1 day, and selectDefaultTab depends
     * on index 5 existing.
     */
    private void addTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_common_minutes_fifteen")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_common_min30")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_common_hour1")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_common_hour2")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_common_hour4")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_common_day1")));
        // Selection is deferred to the tab layout's message queue so it runs after the view is
        // attached, not during construction.
        tabLayout.post(this::selectDefaultTab);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fund_flow_analysis_pie_chart, this, true);
        shareButton = view.findViewById(R.id.share_chart_btn);
        tabLayout = view.findViewById(R.id.tab_layout);
        pieChart = view.findViewById(R.id.fund_flow_analysis_pie_chart);
        buyText = view.findViewById(R.id.buy_text);
        sellText = view.findViewById(R.id.sell_text);
        chartContainer = view.findViewById(R.id.chart_container);

        final TextView titleView = view.findViewById(R.id.title_text);
        final TextView netInflowView = view.findViewById(R.id.net_inflow_title);
        titleView.setText(ResourceStrings.getString("ob_kline_fund_flow_analysis"));

        // mutate gives this drawable its own state, so the tint does not change other users of the
        // same icon; setBounds is needed because setCompoundDrawablesRelative draws with the
        // bounds already set.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.all_line_question_tertiary_14dp);
        if (drawable != null) {
            drawable.mutate().setTint(ThemeColors.getThemeColor(context, com.ixlatix.client.R.attr.textSecondary));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleView.setCompoundDrawablesRelative(null, null, drawable, null);
            titleView.setCompoundDrawablePadding((int) getContext().getResources().getDimension(2131165487));
        }
        titleView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (pieChartListener != null) {
                    pieChartListener.onTitleClick();
                }
            }
        });
        shareButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Sharing needs both a binder and data; the period is built from the title text
                // and the data's start and end times.
                if (shareListener != null && data != null) {
                    final SharePeriod sharePeriod = new SharePeriod(
                            titleView.getText().toString(),
                            data.getStartTime(),
                            data.getEndTime()
                    );
                    shareListener.bindView(sharePeriod, chartContainer);
                }
            }
        });

        // Both headings show "--" until setData supplies a title.
        buyText.setText(ResourceStrings.formatString("ob_kline_fund_flow_analysis_table_title_buy", "--"));
        sellText.setText(ResourceStrings.formatString("ob_kline_fund_flow_analysis_table_title_sell", "--"));
        netInflowView.setText(ResourceStrings.getString("ob_kline_fund_flow_analysis_table_title_net_inflow"));

        final List<String> rowNames = new ArrayList<>();
        rowNames.add(ResourceStrings.getString("ob_kline_table_big_order"));
        rowNames.add(ResourceStrings.getString("ob_kline_table_medium_order"));
        rowNames.add(ResourceStrings.getString("ob_kline_table_small_order"));
        rowNames.add(ResourceStrings.getString("ob_kline_table_total"));

        for (int i = 0; i < rowNames.size(); i++) {
            // Ids are looked up by building the name from a prefix and the loop index, so the four
            // labels land in tv_row_name0 to tv_row_name3 in the order added above.
            final TextView textView = (TextView) UiUtils.findViewByName(context, view, "tv_row_name" + i);
            textView.setText(rowNames.get(i));
        }

        valueViews = new ArrayList<>();
        // Twelve cells are collected and reset to "--"; setTableData writes to exactly this many
        // cells whatever the size of the legend list.
        for (int i = 0; i < 12; i++) {
            final TextView textView = (TextView) UiUtils.findViewByName(context, view, "tv_value" + i);
            textView.setText("--");
            valueViews.add(textView);
        }
        addTabs();
        configurePieChart();
    }

    /**
     * Index 5 is the daily tab; it is selected before the listener is added, so this default
     * choice is not reported through onSelected.
     */
    private void selectDefaultTab() {
        tabLayout.getTabAt(5).select();
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabSelectedListener tabSelectedListener = new TabSelectedListener() {
        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            // Runs the interface's default handling before forwarding the tab position.
            TabSelectedListener.super.onTabSelected(tab);
            if (pieChartListener != null) {
                pieChartListener.onSelected(tab.getPosition());
            }
        }
    };

    // Slice labels are taken from the text attached to each entry
    private static String formatEntryLabel(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The entry's attached object must be a String or null, otherwise the cast throws; null or
        // empty text yields an empty label.
        String data = (String) entry.getData();
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return data;
    }

    /**
     * Builds a new data set on every call, so no formatting from an earlier call carries over;
     * colours are applied to slices by index and repeat from the start if there are fewer colours
     * than entries.
     */
    private void updateChartData(@NonNull List<PieEntry> entries, @NonNull List<Integer> colours) {
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setColors(colours);
        // Value lines start at 80% of the radius, and both line segments are 0.4 long, leading
        // labels outside the ring.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(valueLineColor);
        dataSet.setHighlightEnabled(false);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setDrawValues(true);
        PieData pieData = new PieData(dataSet);
        // The formatter discards the numeric value and shows each entry's attached text instead.
        pieData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> formatEntryLabel(value, entry, dataSetIndex, viewPortHandler));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(valueTextColor);
        pieData.setValueTypeface(typeface);

        pieChart.setData(pieData);
        // Passing null clears any highlight left from earlier data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the header layout does not shift
     * when data appears or disappears.
     */
    private void updateShareVisibility() {
        boolean visible = data != null && !CollectionCheckUtils.isEmpty(data.getPieEntries());
        shareButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Cell i takes the text and colour of row i; a null list or missing rows fall back to "--" in
     * the default colour. For example, eight rows fill cells 0 to 7 and leave cells 8 to 11 at
     * "--", and rows beyond the twelfth are ignored.
     */
    private void setTableData(@Nullable final List<FundFlowTableRow> tableRows) {
        for (int i = 0; i < valueViews.size(); i++) {
            String value = "--";
            int color = tableTextColor;
            if (tableRows != null && i < tableRows.size()) {
                final FundFlowTableRow row = tableRows.get(i);
                value = row.getText();
                color = row.getColor();
            }
            valueViews.get(i).setTextColor(color);
            valueViews.get(i).setText(value);
        }
    }

    /**
     * The field and share visibility are updated even for null, but a null value leaves the chart,
     * table and headings showing what they had before.
     */
    public void setData(PieChartData data) {
        this.data = data;
        updateShareVisibility();
        if (data == null) {
            return;
        }
        if (CollectionCheckUtils.isEmpty(data.getPieEntries()) || CollectionCheckUtils.isEmpty(data.getColors())) {
            pieChart.setCenterText("");
            // Clearing removes the chart's data so it draws its no-data text; the table and
            // headings below are still refreshed.
            pieChart.clear();
        } else {
            pieChart.setCenterText(data.getSubtitle());
            updateChartData(data.getPieEntries(), data.getColors());
        }
        setTableData(data.getLegends());
        // Both headings use the same title value, each in its own format string.
        buyText.setText(ResourceStrings.formatString("ob_kline_fund_flow_analysis_table_title_buy", data.getTitle()));
        sellText.setText(ResourceStrings.formatString("ob_kline_fund_flow_analysis_table_title_sell", data.getTitle()));
    }

    public void setOnPieChartViewOnClickListener(OnPieChartViewClickListener pieChartListener) {
        this.pieChartListener = pieChartListener;
    }

    public interface OnPieChartViewClickListener {
        void onTitleClick();

        void onSelected(int tabIndex);
    }

    private GuideViewBinder shareListener;

    public void setOnShareChartListener(GuideViewBinder shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Empty because slice taps are neither highlighted nor selected.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
