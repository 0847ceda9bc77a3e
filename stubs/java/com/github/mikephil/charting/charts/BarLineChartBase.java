/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chart with an x axis and a left and right y axis, for lines and bars. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    /** Whether a marker is given the highlighted entry alone or the entries of every data set at its x. */
    public enum MarkerViewMode {
        SINGLE_DATASET_MODE, MULTI_DATASET_MODE
    }

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private YAxisRenderer rendererLeftYAxis = new YAxisRenderer(mViewPortHandler, axisLeft, leftTransformer);
    private YAxisRenderer rendererRightYAxis = new YAxisRenderer(mViewPortHandler, axisRight, rightTransformer);
    private final Paint gridBackgroundPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint xLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private float borderWidth = 1f;
    private float minOffset = 15f;
    private boolean highlightPerDrag = true;
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean autoScaleMinMax;
    private boolean doubleTapToZoom = true;
    private boolean clipDataToContent = true;
    private MarkerViewMode markerViewMode = MarkerViewMode.SINGLE_DATASET_MODE;
    protected boolean mDrawValueAboveBar = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    {
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return rendererLeftYAxis;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        rendererLeftYAxis = renderer;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return rendererRightYAxis;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        rendererRightYAxis = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** In dp. */
    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public float getMinOffset() {
        return minOffset;
    }

    /** The least space in dp between the view's edges and the content. */
    public void setMinOffset(float offset) {
        minOffset = offset;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public boolean isDragEnabled() {
        return dragXEnabled || dragYEnabled;
    }

    /** Dragging highlights entries when highlight per drag is on; the stand-in does not pan. */
    public void setDragEnabled(boolean enabled) {
        dragXEnabled = enabled;
        dragYEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return dragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    /** Held only: the stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return autoScaleMinMax;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** When off, data may be drawn past the content rectangle. */
    public void setClipDataToContent(boolean enabled) {
        clipDataToContent = enabled;
    }

    public void setMarkerViewMode(MarkerViewMode mode) {
        markerViewMode = mode;
    }

    /** Lays the content out again from the axes and the extra offsets. */
    public void resetViewPortOffsets() {
        calculateOffsets();
    }

    /** The inner data a highlight's data index points at: the data itself unless it is combined. */
    private List<ChartData<?>> parts() {
        if (mData instanceof CombinedData) {
            return ((CombinedData) mData).getAllData();
        }
        return Collections.<ChartData<?>>singletonList(mData);
    }

    /** Half the bar width where bars are drawn, so that the outer bars fit. */
    protected float getXSpace() {
        return 0f;
    }

    @Override
    protected void prepare() {
        if (mData == null) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (Float.isNaN(xMin)) {
            xMin = 0f;
            xMax = 0f;
        }
        // When getXSpace is overridden, as a bar chart does, half a bar width is always added to
        // each end of the x range. The library adds it only when fit bars is turned on.
        xAxis.calculate(xMin - getXSpace(), xMax + getXSpace());
        calculateAxis(axisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        calculateAxis(axisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);
        calculateOffsets();
    }

    /** An axis without data sets of its own takes the other axis's data range. */
    private void calculateAxis(YAxis axis, YAxis.AxisDependency own, YAxis.AxisDependency other) {
        float min = mData.getYMin(own);
        float max = mData.getYMax(own);
        if (Float.isNaN(min)) {
            min = mData.getYMin(other);
            max = mData.getYMax(other);
        }
        if (Float.isNaN(min)) {
            min = 0f;
            max = 0f;
        }
        axis.calculate(min, max);
    }

    /** Sets the content rectangle from the labels that sit outside it and the extra offsets. */
    public void calculateOffsets() {
        // Space is kept only for outside y labels and one line of unrotated x labels. Nothing is
        // set aside for the legend, unlike the library, which also reserves room for it.
        float left = outsideLabelWidth(axisLeft, rendererLeftYAxis);
        float right = outsideLabelWidth(axisRight, rendererRightYAxis);
        float top = 0f;
        float bottom = 0f;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            xLabelPaint.setTextSize(xAxis.getTextSize());
            xLabelPaint.setTypeface(xAxis.getTypeface());
            float height = Utils.calcTextHeight(xLabelPaint, "Q") + xAxis.getYOffset();
            XAxis.XAxisPosition position = xAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
        }
        float min = Utils.convertDpToPixel(minOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(min, left + Utils.convertDpToPixel(getExtraLeftOffset())),
                Math.max(min, top + Utils.convertDpToPixel(getExtraTopOffset())),
                Math.max(min, right + Utils.convertDpToPixel(getExtraRightOffset())),
                Math.max(min, bottom + Utils.convertDpToPixel(getExtraBottomOffset())));
        float xRange = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        leftTransformer.prepareMatrixValuePx(xAxis.mAxisMinimum, xRange,
                axisLeft.mAxisMaximum - axisLeft.mAxisMinimum, axisLeft.mAxisMinimum);
        rightTransformer.prepareMatrixValuePx(xAxis.mAxisMinimum, xRange,
                axisRight.mAxisMaximum - axisRight.mAxisMinimum, axisRight.mAxisMinimum);
    }

    private static float outsideLabelWidth(YAxis axis, YAxisRenderer renderer) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        Paint paint = renderer.getPaintAxisLabels();
        paint.setTextSize(axis.getTextSize());
        paint.setTypeface(axis.getTypeface());
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(i)));
        }
        return width + axis.getXOffset() * 2f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (drawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), gridBackgroundPaint);
        }
        drawXGridLines(canvas);
        if (axisLeft.isEnabled()) {
            rendererLeftYAxis.renderGridLines(canvas);
        }
        if (axisRight.isEnabled()) {
            rendererRightYAxis.renderGridLines(canvas);
        }
        int save = canvas.save();
        if (clipDataToContent) {
            canvas.clipRect(mViewPortHandler.getContentRect());
        }
        drawData(canvas);
        canvas.restoreToCount(save);
        drawAxisLines(canvas);
        drawHighlights(canvas);
        drawXLabels(canvas);
        rendererLeftYAxis.renderAxisLabels(canvas);
        rendererRightYAxis.renderAxisLabels(canvas);
        drawMarkers(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    private void drawXGridLines(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) {
            return;
        }
        linePaint.setColor(xAxis.getGridColor());
        linePaint.setStrokeWidth(xAxis.getGridLineWidth());
        linePaint.setPathEffect(xAxis.getGridDashPathEffect());
        for (int i = 0; i < xAxis.mEntryCount; i++) {
            float x = leftTransformer.pixelX(xAxis.mEntries[i]);
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), linePaint);
        }
        linePaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(xAxis.getAxisLineColor());
            linePaint.setStrokeWidth(xAxis.getAxisLineWidth());
            // BOTH_SIDED draws the x axis line at the bottom only. The library draws it at both
            // the top and the bottom.
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, linePaint);
        }
        rendererLeftYAxis.renderAxisLine(canvas);
        rendererRightYAxis.renderAxisLine(canvas);
        if (drawBorders) {
            linePaint.setColor(Color.BLACK);
            linePaint.setStrokeWidth(Utils.convertDpToPixel(borderWidth));
            canvas.drawRect(mViewPortHandler.getContentRect(), linePaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        xLabelPaint.setTextSize(xAxis.getTextSize());
        xLabelPaint.setTypeface(xAxis.getTypeface());
        xLabelPaint.setColor(xAxis.getTextColor());
        // BOTH_SIDED draws labels only below the content, even though calculateOffsets keeps space
        // for them at the top too. The library draws them on both sides.
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = top ? mViewPortHandler.contentTop() - xAxis.getYOffset()
                : mViewPortHandler.contentBottom() + xAxis.getYOffset() + Utils.calcTextHeight(xLabelPaint, "Q");
        for (int i = 0; i < xAxis.mEntryCount; i++) {
            String label = xAxis.getFormattedLabel(i);
            float x = leftTransformer.pixelX(xAxis.mEntries[i]);
            float width = xLabelPaint.measureText(label);
            // Each label is clamped inside the view width. The library shifts only the first and
            // last labels.
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(width / 2f, Math.min(getWidth() - width / 2f, x));
            }
            xLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, x, y, xLabelPaint);
        }
    }

    private IDataSet<?> dataSetFor(Highlight h) {
        List<ChartData<?>> parts = parts();
        int index = mData instanceof CombinedData ? h.getDataIndex() : 0;
        return index < 0 || index >= parts.size() ? null : parts.get(index).getDataSetByIndex(h.getDataSetIndex());
    }

    /** Highlight lines and the highlight dot of highlighted line entries. */
    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<?> set = dataSetFor(h);
            Entry e = mData.getEntryForHighlight(h);
            // Only entries of line data sets get highlight lines. A highlighted bar is drawn like
            // any other bar, whereas the library redraws it in the set's highlight color.
            if (!(set instanceof LineDataSet) || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            LineDataSet line = (LineDataSet) set;
            Transformer trans = getTransformer(line.getAxisDependency());
            float x = trans.pixelX(e.getX());
            float y = trans.pixelY(e.getY());
            linePaint.setColor(line.getHighLightColor());
            linePaint.setStrokeWidth(line.getHighlightLineWidth());
            linePaint.setPathEffect(line.getDashPathEffectHighlight());
            if (line.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), linePaint);
            }
            if (line.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, linePaint);
            }
            linePaint.setPathEffect(null);
            if (line.getHighlightPointStrokeWidth() > 0f) {
                Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
                dot.setColor(line.getHighlightPointColor());
                canvas.drawCircle(x, y, line.getHighlightPointStrokeWidth() / 2f, dot);
            }
        }
    }

    /** The marker, at the first highlighted entry. */
    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        Highlight h = mIndicesToHighlight[0];
        IDataSet<?> set = dataSetFor(h);
        Entry e = mData.getEntryForHighlight(h);
        if (set == null || e == null) {
            return;
        }
        Transformer trans = getTransformer(set.getAxisDependency());
        if (markerViewMode == MarkerViewMode.MULTI_DATASET_MODE) {
            List<Entry> entries = new ArrayList<>();
            for (IDataSet<? extends Entry> each : mData.getDataSets()) {
                Entry at = each.getEntryForXValue(e.getX(), Float.NaN);
                if (at != null && at.getX() == e.getX()) {
                    entries.add(at);
                }
            }
            mMarker.refreshContent(entries, h);
        } else {
            mMarker.refreshContent(e, h);
        }
        mMarker.draw(canvas, trans.pixelX(e.getX()), trans.pixelY(e.getY()));
    }

    @Override
    protected void onDrag(float x, float y) {
        if (highlightPerDrag && isDragEnabled()) {
            Highlight h = getHighlightByTouchPoint(x, y);
            if (h != null && !(valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
                highlightValue(h, true);
            }
        }
    }

    /** The highlightable entry nearest to the touch, by x first and then by y. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<ChartData<?>> parts = parts();
        for (int d = 0; d < parts.size(); d++) {
            List<? extends IDataSet<? extends Entry>> sets = parts.get(d).getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                IDataSet<? extends Entry> set = sets.get(s);
                if (!set.isHighlightEnabled() || !set.isVisible() || set.getEntryCount() == 0) {
                    continue;
                }
                Transformer trans = getTransformer(set.getAxisDependency());
                Entry e = set.getEntryForXValue(trans.valueX(x), Float.NaN);
                float dx = Math.abs(trans.pixelX(e.getX()) - x);
                float dy = Math.abs(trans.pixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s, mData instanceof CombinedData ? d : -1);
                }
            }
        }
        return best;
    }

    /** Draws the bars of bar data: stacked entries part by part from zero, values above or in them. */
    protected void drawBars(Canvas canvas, BarData data) {
        Paint barPaint = new Paint();
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(data.getValueTextSize());
        valuePaint.setTypeface(data.getValueTypeface());
        float half = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = trans.pixelX(e.getX() - half);
                float right = trans.pixelX(e.getX() + half);
                if (e.isStacked()) {
                    float positive = 0f;
                    float negative = 0f;
                    float[] vals = e.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        float from = vals[k] >= 0f ? positive : negative;
                        float to = from + vals[k];
                        if (vals[k] >= 0f) {
                            positive = to;
                        } else {
                            negative = to;
                        }
                        barPaint.setColor(set.getColor(k));
                        canvas.drawRect(left, trans.pixelY(Math.max(from, to)), right, trans.pixelY(Math.min(from, to)), barPaint);
                    }
                } else {
                    barPaint.setColor(set.getColor(i));
                    canvas.drawRect(left, trans.pixelY(Math.max(0f, e.getY())), right, trans.pixelY(Math.min(0f, e.getY())), barPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    String text = data.getValueFormatter() != null
                            ? data.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler)
                            : Utils.formatNumber(e.getY(), 1, true);
                    float textHeight = Utils.calcTextHeight(valuePaint, "8");
                    float gap = Utils.convertDpToPixel(4.5f);
                    float end = trans.pixelY(e.getY());
                    boolean up = e.getY() >= 0f;
                    float y = mDrawValueAboveBar ? (up ? end - gap : end + gap + textHeight)
                            : (up ? end + gap + textHeight : end - gap);
                    valuePaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(text, (left + right) / 2f, y, valuePaint);
                }
            }
        }
    }
}
