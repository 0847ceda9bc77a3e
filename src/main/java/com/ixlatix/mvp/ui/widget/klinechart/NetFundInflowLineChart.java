/*
 * Displays a single-line chart of net fund inflow over the entries of a LineChartData, with a
 * title, a share button and a marker popup. Callers push data through setData, which stores it in
 * fundData. The x-axis labels, the marker's time text and the share action all read fundData
 * later, and each maps a chart x value to an entry index through toIndex. The chart's data set is
 * built and styled on the first non-empty load, and after that only its values are replaced. A
 * touch listener keeps the parent from intercepting once a horizontal drag is seen.
 */
package com.ixlatix.mvp.ui.widget.klinechart;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ixlatix.R;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.SwipeUtils;

import app.guide.callback.GuideViewBinder;

import chart.data.LineChartData;
import chart.data.SharePeriod;

import app.callback3.ClickDebounceListener;
import app.theme.ThemeColors;
import app.font.FontManager;

import java.util.ArrayList;
import java.util.List;

public class NetFundInflowLineChart extends LinearLayout implements OnChartValueSelectedListener {

    private ImageView shareButton;
    private LineChart chart;
    private TextView titleView;

    private Typeface typeface;
    private int axisColor;
    private int textColor;
    private int highlightColor;
    private int highlightPointColor;
    private int lineColor;
    private int noDataTextColor;
    /**
     * Last value passed to setData, possibly null; read lazily by the formatters and the share
     * click, so they see the latest data.
     */
    private LineChartData fundData;

    public NetFundInflowLineChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetFundInflowLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        typeface = FontManager.getInstance(getContext()).getTypeface(0);
        axisColor = ThemeColors.resolveColor(getContext(), R.attr.chart_grid_color);
        textColor = ThemeColors.resolveColor(context, R.attr.content_primary);
        highlightColor = ThemeColors.resolveColor(context, R.attr.highlight_line_color);
        highlightPointColor = ThemeColors.resolveColor(context,R.attr.ob_kline_ma_count_ma20_color);
        lineColor = ThemeColors.resolveColor(context,R.attr.ob_kline_ma_count_ma20_color);
        noDataTextColor = ThemeColors.resolveColor(getContext(), R.attr.content_primary);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and are found through the returned root.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_net_fund_inflow_line_chart, this, true);
        shareButton = view.findViewById(R.id.shareBtn);

        chart = view.findViewById(R.id.chart);
        titleView = view.findViewById(R.id.title);
        // Placeholder title until setData supplies the real one.
        titleView.setText(ResourceStrings.formatString("ob_kline_24h_net_fund_inflow", "--"));
        shareButton.setOnClickListener(new ClickDebounceListener() {

            @Override
            public void onDebouncedClick(View v) {
                // Sharing does nothing until a listener is registered and setData has been given
                // non-null data.
                if (shareListener != null && fundData != null) {
                    // The period reuses the title as currently shown plus the first and last times
                    // of fundData, so it matches the last setData call.
                    SharePeriod period = new SharePeriod(titleView.getText().toString(), fundData.getFirstTime(), fundData.getLastTime());
                    shareListener.bindView(period, chart);
                }
            }
        });
        initChart();
    }

    /**
     * Set only through setOnShareChartListener; null until then, which makes the share click do
     * nothing.
     */
    private GuideViewBinder shareListener;

    private void initChart() {

        // no description text
        chart.getDescription().setEnabled(false);
        chart.setExtraLeftOffset(15);
        chart.setExtraRightOffset(15);

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);

        // valueFormatter has a field initializer, and those run right after super() returns, so it
        // is already set even though initChart runs from the constructor.
        ChartMarkerView markerView = new ChartMarkerView(chart.getContext(), R.layout.chart_marker_view, valueFormatter);
        markerView.setChartView(chart);
        chart.setMarker(markerView);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        chart.getLegend().setEnabled(false);
        chart.setNoDataText(ResourceStrings.getString("ob_common_no_data"));
        chart.setNoDataTextColor(noDataTextColor);
        // This later call switches off scaling on both axes, so the earlier setScaleEnabled(true)
        // and setScaleXEnabled(true) do not take effect.
        chart.setScaleEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisLineColor(axisColor);
        xAxis.setAxisLineWidth(1);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTypeface(typeface);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Returns an empty label while no data has been set.
                if (fundData == null) {
                    return "";
                }
                return fundData.getTimeText(toIndex(value));
            }
        });
        // Granularity 1 keeps labels on whole x steps, so each label maps to a single entry index.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(4);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisLineColor(axisColor);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setTextColor(textColor);
        leftAxis.setTextSize(12);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(axisColor);
        leftAxis.setGridLineWidth(1f);


        chart.getAxisRight().setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTypeface(typeface);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return DecimalUtils.formatCompact(String.valueOf(value), 3);
            }
        });
        leftAxis.setLabelCount(3);
        // The touch listener runs before the chart's own handling.
        chart.setOnTouchListener((v, event) -> onChartTouch(v, event));
    }

    /**
     * Truncates x toward zero and clamps it to the valid entry range: with 10 entries, x = 12.7
     * gives 12 and then 9, and x = -0.4 gives 0. It reads fundData, so callers check it for null
     * first.
     */
    private int toIndex(float x) {
        return Math.min(Math.max((int) x, 0), fundData.getEntries().size() - 1);
    }

    /**
     * Handed to the marker in initChart; shows "--" while no data is set, otherwise the date label
     * of the entry at toIndex(x).
     */
    private final ChartMarkerView.MarkerValueFormatter valueFormatter = new ChartMarkerView.MarkerValueFormatter() {
        @Override
        public String getFormattedValue(float x) {
            if (fundData == null) {
                return "--";
            }
            return fundData.getDateLabel(toIndex(x));
        }
    };

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    private float lastX, lastY;
    private boolean touchIntercepted = false;

    /**
     * Once a horizontal swipe is seen, touchIntercepted stays true for the rest of the gesture and
     * the parent is kept from intercepting. Only ACTION_UP or ACTION_CANCEL resets it. lastX and lastY move with
     * every MOVE, so each check compares against the previous event, not the down point.
     */
    private boolean onChartTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // Use helper to detect horizontal swipe
                if (SwipeUtils.isHorizontalSwipe(lastX, lastY, moveX, moveY)) {
                    touchIntercepted = true;
                }
                // Sent on every MOVE: false until a horizontal swipe is seen, true after that.
                getParent().requestDisallowInterceptTouchEvent(touchIntercepted);
                lastX = moveX;
                lastY = moveY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIntercepted = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Returning false leaves the event to the chart's own touch handling, so drags and
        // highlights still work.
        return false;
    }

    private void updateShareButtonVisibility() {
        boolean hasData = fundData != null && !CollectionCheckUtils.isEmpty(fundData.getEntries());
        // INVISIBLE hides the button but keeps its layout space.
        shareButton.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
    }

    private void setChartData(List<Entry> values) {
        // Once a data set exists, only its values are swapped, so the styling in the else branch
        // is applied only once.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            set.notifyDataSetChanged();
            // The notify calls go from data set up to chart so that min/max and axis ranges are
            // recomputed for the new values before the redraw.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {
            LineDataSet lineDataSet = new LineDataSet(values, "DataSet 1");

            lineDataSet.setDrawIcons(false);

            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setColor(lineColor);
            lineDataSet.setCircleColor(lineColor);

            // line thickness
            lineDataSet.setLineWidth(2f);
            lineDataSet.setDrawCircleHole(false);

            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighlightLineWidth(2);
            lineDataSet.setHighLightColor(highlightColor);
            lineDataSet.setHighlightPointColor(highlightPointColor);
            lineDataSet.setHighlightPointStrokeWidth(12);

            lineDataSet.setDrawFilled(true);

            // The fill always runs between the line and y = 0, so negative values fill up to zero.
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return 0f;
                }
            });

            // set the filled area
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_blue));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            // create a data object with the data sets
            LineData lineData = new LineData(dataSets);

            // set data
            chart.setData(lineData);
            chart.invalidate();
        }
    }

    /**
     * Null hides the share button and leaves the title and chart as they were; an empty entry list
     * clears the chart, which then shows the no-data text.
     */
    public void setData(LineChartData lineChartData) {
        this.fundData = lineChartData;
        // Runs before the null check so that a null update still hides the share button.
        updateShareButtonVisibility();
        if (lineChartData == null) {
            return;
        }
        titleView.setText(ResourceStrings.formatString("ob_kline_24h_net_fund_inflow", lineChartData.getTitle()));
        List<Entry> values = lineChartData.getEntries();
        if (!CollectionCheckUtils.isEmpty(values)) {
            setChartData(values);
        } else {
            chart.clear();
        }
    }

    /**
     * The listener is used when the share button is tapped; passing null turns sharing off.
     */
    public void setOnShareChartListener(GuideViewBinder shareChartListener) {
        this.shareListener = shareChartListener;
    }
}
