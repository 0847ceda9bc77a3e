/*
 * Shows a scrolling list of profit-and-loss charts, where each item's getViewType picks one of
 * four row layouts: 0 is a two-line cumulative ratio chart, 1 a daily bar chart, 2 a cumulative
 * line chart, and any other value an asset value line chart. onCreateViewHolder first caches theme
 * colours into adapter fields and then inflates a row, and each holder's constructor calls
 * initChart, which reads those fields, so the colours must be set before any holder is built. On
 * bind, a chart that already holds data only has its values swapped, which keeps the styling from
 * the first bind; otherwise new datasets are built and styled. Taps on titles and time labels go
 * to an optional ChartClickListener, and an "update_last_time" payload refreshes only the last
 * update time.
 */
package app.portfolio.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.uicomponents.text.DashTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.utilslib.DecimalUtils;

import app.chart.marker.DualMarkerView;
import app.chart.marker.SingleMarkerView;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PnlChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per row: position indexes this list, and each entry's getViewType decides which
     * holder type renders it.
     */
    private List<PnlChartView> items;
    /**
     * Read only in the AssetValueHolder constructor, and there is no setter, so the choice between
     * titleView and lastUpdateView is fixed for every holder this adapter creates.
     */
    private boolean showLastUpdateText;

    /**
     * Theme colours shared by all holders: each onCreateViewHolder call reassigns them from the
     * parent's context, and the holders' initChart methods read them.
     */
    int backgroundColor;
    int textColor;
    int axisLineColor;
    int gridColor;
    int zeroLineColor;

    /**
     * Fixed colours that ignore the theme: orange draws the first line and its highlight point in
     * every line chart, and blue is used only for the second line of the ratio chart.
     */
    private static final int orangeColor = Color.parseColor("#FCA744");
    private static final int blueColor = Color.parseColor("#9AC5EC");

    /**
     * May stay null; every click handler checks it at click time before calling it.
     */
    private ChartClickListener listener;

    /**
     * The list is stored as given, not copied, so the caller's later changes to it are what
     * getItemCount and the bind methods see.
     */
    public PnlChartAdapter(List<PnlChartView> items, boolean showLastUpdateText) {
        this.items = items;
        this.showLastUpdateText = showLastUpdateText;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These reads must come before inflation, because each holder constructor below ends in
        // initChart, which uses these fields; the axis line, grid and zero line colours all come
        // from the same colorLine attribute.
        backgroundColor = UiUtils.getThemeAttrData(parent.getContext(), R.attr.colorBackground);
        textColor = UiUtils.getThemeAttrData(parent.getContext(), R.attr.colorForegroundGlobalTextColor);
        axisLineColor = UiUtils.getThemeAttrData(parent.getContext(), R.attr.colorLine);
        gridColor = UiUtils.getThemeAttrData(parent.getContext(), R.attr.colorLine);
        zeroLineColor = UiUtils.getThemeAttrData(parent.getContext(), R.attr.colorLine);

        // 0: cumulative pnl ratio, 1: daily pnl, 2: cumulative pnl, any other: asset value
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cumulative_pnl_ratio_chart, parent, false);
                return new CumulativePnlRatioHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_pnl_chart, parent, false);
                return new DailyPnlHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cumulative_pnl_chart, parent, false);
                return new CumulativePnlHolder(view);
            }
            // Any view type other than 0, 1 or 2 lands here, and the default branch of
            // onBindViewHolder also casts to AssetValueHolder, so the two switches stay matched.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_value_chart, parent, false);
                return new AssetValueHolder(view);
            }
        }
    }

    /**
     * RecyclerView calls this with the payloads passed to notifyItemChanged; an empty list means a
     * full rebind, and a non-empty one is a partial update that leaves the chart alone.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
            @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Each payload goes through String.valueOf, so a null payload becomes "null" and is
            // ignored, as is any unknown text; only rows of the asset value type may receive
            // "update_last_time", because the holder is cast without a check.
            for (Object payload : payloads) {
                if (String.valueOf(payload).equals("update_last_time")) {
                    ((AssetValueHolder) holder).bindLastUpdateTime(items.get(position));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView uses this value both to choose the layout in onCreateViewHolder and to
        // reuse holders of the same type, so it must use the same numbering as both switches.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on RecyclerView handing back a holder that was created for this
        // same view type, which holds as long as getItemViewType for a position agrees with the
        // switch in onCreateViewHolder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 2:
                CumulativePnlHolder cumulativePnlHolder = (CumulativePnlHolder) holder;
                cumulativePnlHolder.bind(items.get(position));
                break;
            case 1:
                DailyPnlHolder dailyPnlHolder = (DailyPnlHolder) holder;
                dailyPnlHolder.bind(items.get(position));
                break;
            case 0:
                CumulativePnlRatioHolder cumulativePnlRatioHolder = (CumulativePnlRatioHolder) holder;
                cumulativePnlRatioHolder.bind(items.get(position));
                break;
            default:
                AssetValueHolder assetValueHolder = (AssetValueHolder) holder;
                assetValueHolder.bind(items.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count changes as soon as the caller changes the
        // list.
        return items.size();
    }

    /**
     * The click lambdas read the field when a tap happens rather than capturing the value, so
     * setting or clearing the listener takes effect for holders that already exist.
     */
    public void setListener(ChartClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row for asset value: a single filled line chart, the start and end dates under it, and a
     * last update time that can be refreshed on its own through a payload.
     */
    public final class AssetValueHolder extends RecyclerView.ViewHolder {
        private Context context;
        private DashTextView lastUpdateView;
        private FontTextView lastUpdateLabel;
        private FontTextView lastUpdateTimeView;
        private FontTextView titleView;
        private LineChart chart;
        private FontTextView profitLabel;
        private FontTextView lossLabel;

        public AssetValueHolder(@NonNull View itemView) {
            super(itemView);

            // Kept for building the marker view and loading the fill drawable on each bind.
            context = itemView.getContext();
            titleView = (FontTextView) itemView.findViewById(R.id.assetValueTitleView);
            lastUpdateView = (DashTextView) itemView.findViewById(R.id.lastUpdateView);
            chart = (LineChart) itemView.findViewById(R.id.assetValueChart);
            // Despite their names, profitLabel receives the start date and lossLabel the end date
            // in bind.
            profitLabel = itemView.findViewById(R.id.assetValueStartTimeView);
            lossLabel = itemView.findViewById(R.id.assetValueEndTimeView);
            lastUpdateLabel = itemView.findViewById(R.id.lastUpdateLabelView);
            lastUpdateTimeView = itemView.findViewById(R.id.lastUpdateTimeView);

            // The label text is set once per holder here, not on each bind.
            lastUpdateLabel.setText(ResourceStrings.getString("ob_contract_analysis_last_update"));

            // The title and lastUpdateView both call onAssetValueClick; only one of them is
            // visible, depending on showLastUpdateText.
            titleView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAssetValueClick();
                }
            });

            lastUpdateView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAssetValueClick();
                }
            });

            // The time text has its own callback, separate from the title's.
            lastUpdateTimeView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLastUpdateTime();
                }
            });

            if (showLastUpdateText) {
                titleView.setVisibility(View.VISIBLE);
                lastUpdateView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.GONE);
                lastUpdateView.setVisibility(View.VISIBLE);
            }

            // Must run last, after the chart field is found above, and it also depends on the
            // adapter colours set in onCreateViewHolder.
            initChart();
        }

        private void initChart() {
            // Sets styling once per holder; data is attached later in bind, and these settings
            // stay in place when the holder is recycled.
            chart.setBackgroundColor(backgroundColor);

            // disable description text
            chart.getDescription().setEnabled(false);

            chart.setDrawGridBackground(false);
            // Turns off pinch zoom and drag, so the plot stays fixed while the list scrolls.
            chart.setScaleEnabled(false);
            chart.setDragEnabled(false);

            // An empty string means a chart with no data draws no message rather than the
            // library's default text.
            chart.setNoDataText("");

            XAxis xAxis = chart.getXAxis();
            styleXAxis(xAxis, textColor, axisLineColor, gridColor, 1f, 1f);

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            // Only the left axis is shown; the right axis is disabled, and the left one goes
            // through the shared dashed-grid style.
            rightAxis.setEnabled(false);
            styleYAxis(leftAxis, textColor, axisLineColor, gridColor, 1f, 1f);

            // Starts a 1000 ms horizontal reveal animation when the holder is built.
            chart.animateX(1000);
            chart.getLegend().setEnabled(false);
            chart.invalidate();
        }

        /**
         * Fills the title texts, date labels and marker, then either refreshes the existing
         * dataset or builds a new one, and finally redraws.
         */
        public void bind(PnlChartView data) {
            titleView.setText(data.getTitle());
            lastUpdateView.setText(data.getTitle());

            // clear the highlight when there are no entries
            if (ListUtils.isEmpty(data.getAssetValueEntries())) {
                // The second argument asks the chart to notify its selection listener that the
                // highlight is gone.
                chart.highlightValue(null, true);
            }
            // A negative start time means there is no range, so both labels are blanked; the end
            // time is only formatted when the start time is non-negative, and it is not checked on
            // its own.
            if (data.getStartTime() < 0) {
                profitLabel.setText("");
                lossLabel.setText("");
            } else {
                profitLabel.setText(DateUtils.formatDashDate(data.getStartTime()));
                lossLabel.setText(DateUtils.formatDashDate(data.getEndTime()));
            }

            // The same method handles the "update_last_time" payload path, so full and partial
            // binds format the time the same way.
            bindLastUpdateTime(data);

            // A new marker is made on every bind so its precision and suffix tags match this item,
            // even when the holder was last bound to another one.
            SingleMarkerView mv = new SingleMarkerView(this.context);
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv);
            mv.setTag(R.id.precision, data.getPrecision());
            mv.setTag(R.id.suffix, data.getSuffix());

            // A recycled holder keeps its LineData, so only the entries are replaced;
            // notifyDataChanged recomputes the data's min and max, and notifyDataSetChanged makes
            // the chart recompute its axes before the redraw.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValues(data.getAssetValueEntries());

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {

                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(data.getAssetValueEntries(), "AssetValueDataSet");

                set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set1.setCubicIntensity(0.2f);
                set1.setDrawFilled(true);
                set1.setDrawCircles(false);
                set1.setDrawIcons(false);
                set1.setLineWidth(1.8f);
                // This fill formatter and the highlight colour at the next setHighLightColor are
                // both set again further down, and the later calls are the ones that stay in
                // effect.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return 0.f;
                    }
                });
                set1.setHighLightColor(Color.rgb(244, 117, 117));
                set1.setColor(orangeColor);
                set1.setFillAlpha(100);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setHighlightLineWidth(1.8f);
                // This themed colour replaces the fixed one set a few lines above.
                set1.setHighLightColor(UiUtils.getThemeAttrData(context, R.attr.colorForegroundMarkerLineColor));
                set1.setHighlightPointColor(orangeColor);
                set1.setHighlightPointStrokeWidth(10f);
                // Fills from the line down to the left axis minimum rather than to zero, so with
                // values between 100 and 120 and an axis minimum of about 98, the shaded area
                // starts at the bottom of the plot and not at a zero line that lies outside the
                // visible range.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return AssetValueHolder.this.chart.getAxisLeft().getAxisMinimum();
                    }
                });

                // On API 18 and above the fill comes from the fade_red drawable; below that a
                // solid black fill is used, drawn at fill alpha 100 out of 255.
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(Color.BLACK);
                }

                // Wraps the single dataset; value labels on the points are turned off, so numbers
                // show only through the marker.
                LineData lineData = new LineData(set1);
                lineData.setDrawValues(false);

                // set data
                chart.setData(lineData);
            }

            // redraw
            chart.invalidate();
        }

        /**
         * A negative time shows "--"; otherwise the time is formatted in the fixed Asia/Shanghai
         * zone, so it reads the same whatever zone the device uses.
         */
        public void bindLastUpdateTime(PnlChartView data) {
            if (data.getLastUpdateTime() < 0) {
                lastUpdateTimeView.setText("--");
            } else {
                lastUpdateTimeView.setText(DateUtils.formatDateTimeSecondsInZone(data.getLastUpdateTime(),
                        "Asia/Shanghai"));
            }
        }
    }

    /**
     * Row for cumulative profit and loss: a headline value with a sign and a suffix, coloured by
     * its sign, above a filled line chart.
     */
    public final class CumulativePnlHolder extends RecyclerView.ViewHolder {

        private Context context;
        private DashTextView titleView;
        private BoldNumericalTextView valueView;
        private LineChart chart;
        private FontTextView profitLabel;
        private FontTextView lossLabel;

        public CumulativePnlHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();

            titleView = (DashTextView) itemView.findViewById(R.id.cumulativePnlTitleView);
            valueView = (BoldNumericalTextView) itemView.findViewById(R.id.cumulativePnlValueView);
            chart = (LineChart) itemView.findViewById(R.id.cumulativePnlChart);
            profitLabel = itemView.findViewById(R.id.cumulativePnlStartTimeView);
            lossLabel = itemView.findViewById(R.id.cumulativePnlEndTimeView);

            // Forces a leading plus sign on non-negative values, so gains and losses are told
            // apart by their text as well as by colour.
            valueView.setNeedPositiveSign(true);

            titleView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCumulativePnlClick();
                }
            });

            initChart();
        }

        private void initChart() {
            chart.setBackgroundColor(backgroundColor);

            // disable description text
            chart.getDescription().setEnabled(false);

            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setDragEnabled(false);

            chart.setNoDataText("");

            XAxis xAxis = chart.getXAxis();
            styleXAxis(xAxis, textColor, axisLineColor, gridColor, 1f, 1f);

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            styleYAxis(leftAxis, textColor, axisLineColor, gridColor, 1f, 1f);

            chart.animateX(1000);
            chart.getLegend().setEnabled(false);
            chart.invalidate();
        }

        public void bind(PnlChartView data) {
            titleView.setText(data.getTitle());
            // A null value shows "--" joined with the suffix in the normal text colour, and
            // neither the precision nor the sign colour applies.
            if (data.getCumulativePnl() == null) {
                valueView.setText(TextUtil.joinWithSpace("--", data.getSuffix()));
                valueView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.colorForegroundNormalTextColor));
            } else {
                valueView.setSuffix(data.getSuffix());
                // The colour is chosen from the value as displayed after scaling, and zero counts
                // as positive: a displayed 0 gets colorForegroundNormalTextColor, and -12.5 gets
                // colorForegroundMarkerTextColor.
                valueView.setValueWithScale(String.valueOf(data.getCumulativePnl()), data.getPrecision(), true);

                int positiveColor = UiUtils.getThemeAttrData(context, R.attr.colorForegroundNormalTextColor);
                int negativeColor = UiUtils.getThemeAttrData(context, R.attr.colorForegroundMarkerTextColor);
                int valueColor = Double.compare(valueView.getDisplayValue(), 0d) >= 0 ? positiveColor : negativeColor;
                valueView.setTextColor(valueColor);
            }

            // clear the highlight when there are no entries
            if (ListUtils.isEmpty(data.getCumulativePnlEntries())) {
                // Clears any highlight left over from the previous item once this item has no
                // entries.
                chart.highlightValue(null, true);
            }
            if (data.getStartTime() < 0) {
                profitLabel.setText("");
                lossLabel.setText("");
            } else {
                profitLabel.setText(DateUtils.formatDashDate(data.getStartTime()));
                lossLabel.setText(DateUtils.formatDashDate(data.getEndTime()));
            }

            // Rebuilt per bind for the same reason as in the asset value row: the precision and
            // suffix tags must match the current item.
            SingleMarkerView mv = new SingleMarkerView(this.context);
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv);
            mv.setTag(R.id.precision, data.getPrecision());
            mv.setTag(R.id.suffix, data.getSuffix());

            // On the reuse path only the entries change; the fill, mode and colours from the first
            // bind carry over.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValues(data.getCumulativePnlEntries());

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {

                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(data.getCumulativePnlEntries(), "CumulativePnlDataSet");

                // Unlike the asset value chart, this set sets no cubic intensity, so the library's
                // default applies with horizontal Bezier smoothing.
                set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set1.setDrawFilled(true);
                set1.setDrawCircles(false);
                set1.setDrawIcons(false);
                set1.setLineWidth(1.8f);
                set1.setColor(orangeColor);
                set1.setFillAlpha(100);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setHighlightLineWidth(1.8f);
                set1.setHighLightColor(UiUtils.getThemeAttrData(context, R.attr.colorForegroundMarkerLineColor));
                set1.setHighlightPointColor(orangeColor);
                set1.setHighlightPointStrokeWidth(10f);
                // Anchors the fill at y = 0, so the shade lies between the curve and zero: above
                // zero for gains and below it for losses.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return 0.f;
                    }
                });

                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(Color.BLACK);
                }

                LineData lineData = new LineData(set1);
                lineData.setDrawValues(false);

                chart.setData(lineData);
            }

            // redraw
            chart.invalidate();
        }

    }

    /**
     * Row for daily profit and loss: a headline value and a bar chart whose bar colours come from
     * the item, with a zero line that splits gains from losses.
     */
    public final class DailyPnlHolder extends RecyclerView.ViewHolder {

        private Context context;
        private DashTextView titleView;
        private BoldNumericalTextView ratioValueView;
        private BarChart chart;
        private FontTextView profitLabel;
        private FontTextView lossLabel;

        private FontTextView profitValueView;
        private FontTextView lossValueView;

        public DailyPnlHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();

            titleView = (DashTextView) itemView.findViewById(R.id.dailyPnlTitleView);
            ratioValueView = (BoldNumericalTextView) itemView.findViewById(R.id.dailyPnlValueView);
            // Here profitLabel and lossLabel are static captions filled with the profit and loss
            // strings, while profitValueView and lossValueView receive the start and end dates in
            // bind.
            profitLabel = itemView.findViewById(R.id.profitLabelView);
            lossLabel = itemView.findViewById(R.id.lossLabelView);
            chart = (BarChart) itemView.findViewById(R.id.dailyPnlChart);
            profitValueView = itemView.findViewById(R.id.dailyPnlStartTimeView);
            lossValueView = itemView.findViewById(R.id.dailyPnlEndTimeView);

            ratioValueView.setNeedPositiveSign(true);
            profitLabel.setText(ResourceStrings.getString("ob_common_profit"));
            lossLabel.setText(ResourceStrings.getString("ob_common_loss"));

            titleView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDailyPnlClick();
                }
            });

            initChart();
        }

        private void initChart() {
            chart.setBackgroundColor(backgroundColor);
            // Value labels are turned off in bind anyway; this only sets where they would go,
            // inside the bar.
            chart.setDrawValueAboveBar(false);

            // disable description text
            chart.getDescription().setEnabled(false);

            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setDragEnabled(false);

            chart.setNoDataText("");

            XAxis xAxis = chart.getXAxis();
            styleXAxis(xAxis, textColor, axisLineColor, gridColor, 1f, 1f);

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            styleYAxis(leftAxis, textColor, axisLineColor, gridColor, 1f, 1f);
            // Adds 25% of headroom above and below the data, so the tallest and deepest bars do
            // not touch the plot's edges.
            leftAxis.setSpaceTop(25);
            leftAxis.setSpaceBottom(25);
            // Draws a 1-pixel-wide line at zero in zeroLineColor, so positive and negative bars
            // split around a visible baseline; unlike the line charts, this init neither animates
            // nor invalidates.
            leftAxis.setDrawZeroLine(true);
            leftAxis.setZeroLineColor(zeroLineColor);
            leftAxis.setZeroLineWidth(1f);

            chart.getLegend().setEnabled(false);
        }

        public void bind(PnlChartView data) {
            titleView.setText(data.getTitle());
            int positiveColor = UiUtils.getThemeAttrData(context, R.attr.colorForegroundNormalTextColor);
            int negativeColor = UiUtils.getThemeAttrData(context, R.attr.colorForegroundMarkerTextColor);

            // Same null handling as the cumulative row: "--" plus the suffix, in the neutral
            // colour.
            if (data.getDailyPnl() == null) {
                ratioValueView.setText(TextUtil.joinWithSpace("--", data.getSuffix()));
                ratioValueView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.colorForegroundNormalTextColor));
            } else {
                ratioValueView.setValueWithScale(String.valueOf(data.getDailyPnl()), data.getPrecision(), true);
                ratioValueView.setSuffix(data.getSuffix());

                // Zero or above uses the normal text colour, and below zero uses the marker text
                // colour, judged on the value as displayed.
                int valueColor = Double.compare(ratioValueView.getDisplayValue(), 0d) >= 0 ? positiveColor : negativeColor;
                ratioValueView.setTextColor(valueColor);
            }

            // clear the highlight when there are no entries
            if (ListUtils.isEmpty(data.getDailyPnlEntries())) {
                chart.highlightValue(null, true);
            }
            if (data.getStartTime() < 0) {
                profitValueView.setText("");
                lossValueView.setText("");
            } else {
                profitValueView.setText(DateUtils.formatDashDate(data.getStartTime()));
                lossValueView.setText(DateUtils.formatDashDate(data.getEndTime()));
            }

            SingleMarkerView mv = new SingleMarkerView(this.context);
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv);
            mv.setTag(R.id.precision, data.getPrecision());
            mv.setTag(R.id.suffix, data.getSuffix());


            // Colours are per entry, so the reuse path must replace them together with the values,
            // or the old item's colours would be applied to the new bars.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = chart.getData().getDataSetByIndex(0);
                set1.setValues(data.getDailyPnlEntries());
                set1.setColors(data.getDailyPnlColors());

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {

                // create a dataset and give it a type
                BarDataSet set1 = new BarDataSet(data.getDailyPnlEntries(), "DailyPnlDataSet");

                // MPAndroidChart picks a bar's colour by its entry index modulo the size of the
                // colour list, so the list is expected to follow the order of the entries.
                set1.setColors(data.getDailyPnlColors());
                set1.setValueTextColors(data.getDailyPnlColors());

                // create a data object with the data sets
                BarData lineData = new BarData(set1);
                lineData.setDrawValues(false);

                chart.setData(lineData);
            }

            // redraw
            chart.invalidate();
        }

    }

    /**
     * Row for cumulative ratio: two filled lines (the item's ratio and a BTC ratio) on a percent
     * axis, with one marker that reads both datasets.
     */
    public final class CumulativePnlRatioHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ConstraintLayout layout;
        private DashTextView titleView;
        private BoldNumericalTextView ratioValueView;
        private FontTextView cumulativePnlLabel;
        private FontTextView btcPnlLabel;
        private LineChart chart;
        private FontTextView pnlValueView;
        private FontTextView btcPnlValueView;

        public CumulativePnlRatioHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();

            titleView = (DashTextView) itemView.findViewById(R.id.ratioTitleView);
            // The parent ConstraintLayout, whose left and right edges adjustLabelLayout compares
            // against the BTC label.
            layout = (ConstraintLayout) itemView.findViewById(R.id.layout);
            ratioValueView = (BoldNumericalTextView) itemView.findViewById(R.id.ratioValueView);
            cumulativePnlLabel = itemView.findViewById(R.id.cumulativePnlLabelView);
            btcPnlLabel = itemView.findViewById(R.id.btcPnlLabelView);
            chart = (LineChart) itemView.findViewById(R.id.cumulativePnlRatioChart);
            // These two views receive the start and end dates in bind, despite their names.
            pnlValueView = (FontTextView) itemView.findViewById(R.id.ratioStartTimeView);
            btcPnlValueView = itemView.findViewById(R.id.ratioEndTimeView);

            ratioValueView.setNeedPositiveSign(true);
            // Shows the headline ratio as a percentage, with a plus sign on non-negative values.
            ratioValueView.setShowAsPercent(true);

            cumulativePnlLabel.setText(ResourceStrings.getString("ob_contract_analysis_cumulative_pnl_ratio"));
            btcPnlLabel.setText(ResourceStrings.getString("ob_contract_analysis_cumulative_btc_pnl_ratio"));
            // Deferred until after layout, because before the first layout pass every left and
            // right edge is 0, and then the outOfRange test (0 - spacing <= 0) would always be
            // true and the label would always move.
            btcPnlLabel.post(() -> {
                adjustLabelLayout();
            });

            titleView.setOnClickListener(this::onInfoClick);

            initChart();
        }

        /**
         * Same base styling as the other line charts, plus a left axis formatter that shows
         * fractions as percent numbers.
         */
        private void initChart() {
            chart.setBackgroundColor(backgroundColor);

            // disable description text
            chart.getDescription().setEnabled(false);

            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setDragEnabled(false);

            chart.setNoDataText("");

            XAxis xAxis = chart.getXAxis();
            styleXAxis(xAxis, textColor, axisLineColor, gridColor, 1f, 1f);

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            styleYAxis(leftAxis, textColor, axisLineColor, gridColor, 1f, 1f);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Axis values are fractions scaled by 100: 0.5 becomes 50.0, which is then
                    // passed as a string to DecimalUtils.truncate with scale 2 and formatted for
                    // display.
                    float percentValue = value * 100;
                    return AmountFormatter.formatPlain(DecimalUtils.truncate(String.valueOf(percentValue), 2));
                }
            });

            chart.animateX(1000);
            chart.getLegend().setEnabled(false);
            chart.invalidate();
        }

        // moves the BTC label below the first label when it does not fit beside it
        private void adjustLabelLayout() {
            // Uses a 12 dp margin: on a 3x screen spacing is 36 px, so a label whose right edge is
            // at 1060 inside a layout ending at 1080 gives 1096 >= 1080, counts as overlapping,
            // and is moved.
            int spacing = UiUtils.dpToPx(context, 12);
            boolean overlap = btcPnlLabel.getRight() + spacing >= layout.getRight();
            boolean outOfRange = btcPnlLabel.getLeft() - spacing <= layout.getLeft();
            if (outOfRange || overlap) {
                // Moves the label to its own line: top to the bottom of the first label, start
                // aligned with the first label's start, its side-by-side startToEnd link removed,
                // and an 8 dp top margin.
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams)btcPnlLabel.getLayoutParams();
                ((ConstraintLayout.LayoutParams) params).topToBottom = R.id.cumulativePnlLabelView;
                ((ConstraintLayout.LayoutParams) params).startToStart = R.id.cumulativePnlLabelView;
                ((ConstraintLayout.LayoutParams) params).startToEnd = ConstraintLayout.LayoutParams.UNSET;
                params.setMarginStart(0);
                params.setMargins(0, UiUtils.dpToPx(context, 8), 0, 0);

                ((ConstraintLayout.LayoutParams) params).topToTop = ConstraintLayout.LayoutParams.UNSET;
                ((ConstraintLayout.LayoutParams) params).bottomToBottom = R.id.layout;

                // Applying the changed params triggers a new layout; since this runs from a post
                // in the constructor, it happens once per holder and not on each bind.
                btcPnlLabel.setLayoutParams(params);
            }
        }

        public void bind(PnlChartView data) {
            titleView.setText(data.getTitle());

            // A null ratio shows "--" with no suffix, in the neutral colour.
            if (data.getCumulativePnlRatio() == null) {
                ratioValueView.setText("--");
                ratioValueView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.colorForegroundNormalTextColor));
            } else {
                ratioValueView.setValueWithMode(String.valueOf(data.getCumulativePnlRatio()), true);

                int positiveColor = UiUtils.getThemeAttrData(context, R.attr.colorForegroundNormalTextColor);
                int negativeColor = UiUtils.getThemeAttrData(context, R.attr.colorForegroundMarkerTextColor);
                int valueColor = Double.compare(ratioValueView.getDisplayValue(), 0d) >= 0 ? positiveColor : negativeColor;
                ratioValueView.setTextColor(valueColor);
            }

            // clear the highlight when there are no entries
            if (ListUtils.isEmpty(data.getCumulativePnlRatioEntries())) {
                chart.highlightValue(null, true);
            }
            if (data.getStartTime() < 0) {
                pnlValueView.setText("");
                btcPnlValueView.setText("");
            } else {
                pnlValueView.setText(DateUtils.formatDashDate(data.getStartTime()));
                btcPnlValueView.setText(DateUtils.formatDashDate(data.getEndTime()));
            }

            // The dual marker's tags point at dataset indices 0 and 1, the same order in which the
            // datasets are added below and updated on reuse, and the chart is switched to its
            // multi-dataset marker mode.
            DualMarkerView dmv = new DualMarkerView(this.context);
            dmv.setChartView(chart); // For bounds control
            dmv.setTag(R.id.firstDataSetIndex, Integer.valueOf(0));
            dmv.setTag(R.id.secondDataSetIndex, Integer.valueOf(1));
            chart.setMarker(dmv);
            chart.setMarkerViewMode(BarLineChartBase.MarkerViewMode.MULTI_DATASET_MODE);

            // The reuse path needs at least two datasets, because it updates both index 0 and
            // index 1; a chart with fewer gets both built from scratch.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 1) {

                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
                set1.setValues(data.getCumulativePnlRatioEntries());
                set2.setValues(data.getBtcCumulativePnlRatioEntries());

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {

                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(data.getCumulativePnlRatioEntries(), "CumulativePnlRateDataSet");

                // Cubic Bezier smoothing at intensity 0.2; both lines use the same mode, so their
                // curves stay comparable.
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setCubicIntensity(0.2f);
                set1.setDrawFilled(true);
                set1.setDrawCircles(false);
                set1.setDrawIcons(false);
                set1.setLineWidth(1.8f);
                set1.setColor(orangeColor);
                set1.setFillAlpha(100);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setHighLightColor(UiUtils.getThemeAttrData(context, R.attr.colorForegroundMarkerLineColor));
                set1.setHighlightLineWidth(1.8f);
                set1.setHighlightPointColor(orangeColor);
                set1.setHighlightPointStrokeWidth(10f);
                // Fills between the line and y = 0, as in the cumulative chart.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return 0.f;
                    }
                });

                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(Color.BLACK);
                }


                // create a dataset and give it a type
                LineDataSet set2 = new LineDataSet(data.getBtcCumulativePnlRatioEntries(), "BtcCumulativePnlRateDataSet");

                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setCubicIntensity(0.2f);
                set2.setDrawFilled(true);
                set2.setDrawCircles(false);
                set2.setDrawIcons(false);
                set2.setLineWidth(1.8f);
                set2.setColor(blueColor);
                set2.setFillAlpha(100);
                set2.setDrawHorizontalHighlightIndicator(false);
                set2.setHighLightColor(UiUtils.getThemeAttrData(context, R.attr.colorForegroundMarkerLineColor));
                set2.setHighlightLineWidth(1.8f);
                set2.setHighlightPointColor(blueColor);
                set2.setHighlightPointStrokeWidth(10f);
                set2.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return 0.f;
                    }
                });

                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_blue);
                    set2.setFillDrawable(drawable);
                } else {
                    set2.setFillColor(Color.BLACK);
                }

                // The order here fixes index 0 as the item's ratio and index 1 as the BTC ratio,
                // which the marker tags and the reuse path both rely on.
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(0, set1);
                dataSets.add(1, set2);

                // create a data object with the data sets
                LineData lineData = new LineData(dataSets);
                lineData.setDrawValues(false);

                chart.setData(lineData);
            }

            // redraw
            chart.invalidate();
        }

        /**
         * Tap handler for the ratio title, bound as a method reference in the constructor, which
         * checks the listener at click time.
         */
        private void onInfoClick(View view) {
            if (listener != null) {
                listener.onCumulativePnlRatioClick();
            }
        }
    }



    /**
     * Puts the X axis at the bottom with no labels and no grid lines, so only the axis line shows;
     * the parameters shadow the adapter fields of the same names, and every caller passes those
     * fields.
     */
    private void styleXAxis(XAxis axis, int textColor, int axisLineColor, int gridColor, float axisLineWidth, float gridLineWidth) {
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        axis.setDrawLabels(false);
        axis.setDrawGridLines(false);

        axis.setTextColor(textColor); // X轴文字颜色
        axis.setAxisLineColor(axisLineColor); // X轴线颜色
        axis.setAxisLineWidth(axisLineWidth); // X轴线宽度

        axis.setGridColor(gridColor); // 网格线颜色
        axis.setGridLineWidth(gridLineWidth); // 网格线宽度
    }

    /**
     * Draws the Y axis grid as dashes 10 long with 10 gaps and no phase offset; labels and grid
     * lines keep the library's defaults.
     */
    private void styleYAxis(YAxis axis, int textColor, int axisLineColor, int gridColor, float axisLineWidth, float gridLineWidth) {
        axis.setTextColor(textColor); // Y轴文字颜色
        axis.setAxisLineColor(axisLineColor); // Y轴线颜色
        axis.setGridColor(gridColor); // 网格线颜色
        axis.setAxisLineWidth(axisLineWidth); // Y轴线宽度
        axis.setGridLineWidth(gridLineWidth); // 网格线宽度

        axis.enableGridDashedLine(10f, 10f, 0f); // 虚线效果：线长、间距、偏移
    }

    /**
     * Click callbacks, one per tappable element, all called from view click handlers on the main
     * thread; a row type with no title view for a callback never fires it.
     */
    public interface ChartClickListener {
        void onAssetValueClick();
        void onLastUpdateTime();
        void onDailyPnlClick();
        void onCumulativePnlClick();
        void onCumulativePnlRatioClick();
    }

}
