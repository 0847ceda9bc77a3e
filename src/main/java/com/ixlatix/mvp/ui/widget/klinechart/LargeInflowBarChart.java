/*
 * A vertical compound view that shows net-inflow values as a bar chart under two headings, with a
 * share button. The constructor reads theme colours and the font, inflates the layout, sets
 * placeholder headings, wires the share button and configures the chart. setData fills both
 * headings and then either clears the chart or pushes new bars, reusing the existing data set when
 * one is present. Each bar's label is the text attached to its entry, drawn in the same colour as
 * the bar.
 */
package com.ixlatix.mvp.ui.widget.klinechart;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixlatix.R;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import chart.data.BarChartData;
import chart.data.SharePeriod;

import app.callback3.ClickDebounceListener;

import app.font.FontManager;

import app.guide.callback.GuideViewBinder;

import java.util.List;

import app.theme.ThemeColors;

public class LargeInflowBarChart extends LinearLayout {
    private BarChart barChart;
    /**
     * Colour of the zero line, the only horizontal line drawn and the base that positive and
     * negative bars grow from.
     */
    private int zeroLineColor;
    private Typeface typeface;
    private int noDataTextColor;
    private ImageView shareButton;
    private TextView bigInflowText;
    private TextView mainInflowText;
    private View chartContainer;

    public LargeInflowBarChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeInflowBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // These values must be read before configureChart, which applies them.
        zeroLineColor = ThemeColors.getThemeColor(context, com.ixlatix.client.R.attr.dividerPrimary);
        typeface = FontManager.getInstance(getContext()).getTypeface(0);
        noDataTextColor = ThemeColors.getThemeColor(getContext(), com.ixlatix.client.R.attr.textSecondary);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_large_inflow_bar_chart, this, true);
        shareButton = view.findViewById(R.id.share_chart_btn);
        bigInflowText = view.findViewById(R.id.title_text);
        chartContainer = view.findViewById(R.id.chart_container);
        mainInflowText = view.findViewById(R.id.main_net_inflow_title);
        // this view may carry the same id in its parent's layout: look inside the chart container
        barChart = chartContainer.findViewById(R.id.large_inflow_bar_chart);

        // Both headings show "--" until setData supplies their values.
        bigInflowText.setText(ResourceStrings.formatString("ob_kline_recent_5d_big_order_net_inflow", "--"));
        mainInflowText.setText(ResourceStrings.formatString("ob_kline_5d_main_net_inflow", "--"));

        shareButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Sharing needs both a binder and data; the period uses the first heading's text
                // and the data's start and end times.
                if (shareListener != null && data != null) {
                    final SharePeriod sharePeriod = new SharePeriod(
                            bigInflowText.getText().toString(),
                            data.getStartTime(),
                            data.getEndTime()
                    );
                    shareListener.bindView(sharePeriod, chartContainer);
                }
            }
        });

        configureChart();
    }

    private void configureChart() {
        // Extra space of 15 dp on each side, added to the chart's computed offsets.
        barChart.setExtraLeftOffset(15);
        barChart.setExtraRightOffset(15);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawBarShadow(false);
        // Values are drawn outside the bar end, above positive bars and below negative ones.
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleYEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(5);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        // With axis lines and grid lines off, the zero line is the only reference line drawn.
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(zeroLineColor);
        leftAxis.setZeroLineWidth(1f);
        // Each setting adds 10% of the value range above and below the bars, room for the value
        // labels drawn past the bar ends.
        leftAxis.setSpaceTop(10f);
        leftAxis.setSpaceBottom(10f);

        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setNoDataText(ResourceStrings.getString("ob_common_no_data"));
        barChart.setNoDataTextColor(noDataTextColor);
        // Disables scaling on both axes; with double-tap zoom also off, the chart cannot be
        // zoomed.
        barChart.setScaleEnabled(false);
    }

    private void updateChartData(List<BarEntry> barEntries, List<Integer> colors) {
        // An existing data set is reused, and only its values and colours are replaced. Both notify calls are
        // needed: the data recomputes its min and max, and the chart recomputes its axes.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            // Only the first data set is updated; the formatter, text size, typeface and bar width
            // set when it was created stay in force.
            BarDataSet set1 = barChart.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);
            set1.setColors(colors);
            // Value text colours use the same list as the bars, so each label matches its bar by
            // index.
            set1.setValueTextColors(colors);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
            barChart.invalidate();
        } else {
            // Taken on the first call and after barChart.clear(), which removes the chart's data,
            // so the formatter and styling are set up again here.
            BarDataSet dataSet = new BarDataSet(barEntries, "Values");
            dataSet.setColors(colors);
            dataSet.setValueTextColors(colors);
            BarData data = new BarData(dataSet);
            data.setValueFormatter(new EntryValueFormatter());
            data.setValueTextSize(12f);
            data.setValueTypeface(typeface);
            // Bar width is in x-axis units: with entries one unit apart, each bar covers 40% of
            // the gap.
            data.setBarWidth(0.4f);
            data.setHighlightEnabled(false);
            barChart.setData(data);
            barChart.invalidate();
        }
    }

    /**
     * INVISIBLE keeps the button's space in the header while it is hidden.
     */
    private void updateShareVisibility() {
        boolean visible = data != null && !CollectionCheckUtils.isEmpty(data.getBarEntries());
        shareButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Last value passed to setData, including null; the share button and updateShareVisibility
     * read it.
     */
    private BarChartData data;

    /**
     * A null value only hides the share button and leaves the headings and chart as they were;
     * empty entries or colours clear the chart after the headings are updated.
     */
    public void setData(BarChartData data) {
        this.data = data;
        updateShareVisibility();
        if (data == null) {
            return;
        }
        bigInflowText.setText(ResourceStrings.formatString("ob_kline_recent_5d_big_order_net_inflow", data.getTitle()));
        mainInflowText.setText(ResourceStrings.formatString("ob_kline_5d_main_net_inflow", data.getSubtitle()));
        final List<BarEntry> barEntries = data.getBarEntries();
        final List<Integer> colors = data.getColors();
        if (CollectionCheckUtils.isEmpty(barEntries) || CollectionCheckUtils.isEmpty(colors)) {
            barChart.clear();
        } else {
            updateChartData(barEntries, colors);
        }
    }

    private GuideViewBinder shareListener;

    public void setOnShareChartListener(GuideViewBinder shareListener) {
        this.shareListener = shareListener;
    }

    // Bar values are shown as the text attached to each entry
    private static final class EntryValueFormatter implements IValueFormatter {
        /**
         * The attached object must be a String or null, otherwise the cast throws; null or empty
         * text draws no label.
         */
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            String data = (String) entry.getData();
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            return data;
        }
    }
}
