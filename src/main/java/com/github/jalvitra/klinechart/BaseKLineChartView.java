/*
 * Draws a K-line chart in a custom view: a main price area at the top, one 64dp pane for each sub
 * chart name below it, and an 18dp time axis at the bottom. Each onDraw first works out the
 * inclusive range of visible candles from scrollOffset and pointWidth, then the padded price range
 * that yOfPrice and priceAtY map through mainRect. After that it draws candles or the close line,
 * the main indicator lines and labels, each sub pane, the time labels, custom drawings and the
 * crosshair. Sub panes keep their value range in paneRanges for the current frame, and renderers
 * read it back through yOfSubValue while they draw. Drag changes scrollOffset, pinch changes
 * pointWidth, and a long press sets selectedIndex, which later drags then move.
 */
package com.github.jalvitra.klinechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.jalvitra.klinechart.entity.DrawingPoint;
import com.github.jalvitra.klinechart.entity.EstPnlEntity;
import com.github.jalvitra.klinechart.entity.IndicatorLine;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.entity.KLineOrderEntity;
import com.github.jalvitra.klinechart.entity.MAIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.chart.ChartRenderer;
import app.chart.indicator.DmiRenderer;
import app.chart.indicator.KdjRenderer;
import app.chart.indicator.MacdRenderer;
import app.chart.indicator.ObvRenderer;
import app.chart.indicator.WrIndicatorRenderer;

/**
 * The K-line chart: candles (or the time-share line) with the main indicator lines, the volume
 * bars, and one pane for each sub indicator, drawn by that indicator's renderer. Drag scrolls,
 * pinch zooms and a long press selects a candle.
 */
public class BaseKLineChartView extends View {

    /** Opens the chart full screen. */
    public interface OnOpenFullScreenListener {
    }

    /** An order line dragged or cancelled on the chart. */
    public interface OnRealTimeProfitListener {
        /**
         * Every method in these listeners has an empty default body, so an implementation
         * overrides only the callbacks it needs.
         */
        default void onEditStopOrder(KLineOrderEntity order, boolean isCanceled, String price) {
        }

        default void onCancelStopOrder(KLineOrderEntity order, boolean cancel) {
        }

        default void onSetPositionTpSl(KLineOrderEntity order, String price) {
        }

        /**
         * The default null means no estimated profit is shown.
         */
        default EstPnlEntity getEstPnl(KLineOrderEntity order, String price) {
            return null;
        }
    }

    /** A position's profit label tapped. */
    public interface OnPositionPnlClickListener {
        default void onShowPnlBubble(KLineOrderEntity order, RectF gestureBounds) {
        }

        default void onMovePnlBubble(KLineOrderEntity order, RectF gestureBounds) {
        }
    }

    /** A take-profit or stop-loss line pressed long. */
    public interface OnTpSlOrderLongPressListener {
        default void onDismissBubble() {
        }

        default void onMoveBubble(KLineOrderEntity order, boolean showHoldPosTitle, RectF gestureBounds) {
        }

        default void onShowBubble(KLineOrderEntity order, boolean showHoldPosTitle, RectF gestureBounds, Runnable clearAnchor) {
        }
    }

    /** A trailing order's line acted on. */
    public interface OnTrackOrderActionListener {
        default void onModifyTrigger(KLineOrderEntity order, String triggerPrice) {
        }

        default void onDismissBubble() {
        }

        default void onShowBubble(KLineOrderEntity order, RectF gestureBounds, Runnable clearAnchor) {
        }

        default void onMoveBubble(KLineOrderEntity order, RectF gestureBounds) {
        }

        default void onCancel(KLineOrderEntity order) {
        }
    }

    /**
     * Colours for rising candles (close at or above open) and falling ones, also used for volume
     * bars and the latest price line.
     */
    private static final int UP_COLOR = Color.parseColor("#2EBD85");
    private static final int DOWN_COLOR = Color.parseColor("#F6465D");

    /**
     * The source of the candles; setAdapter also gives the adapter this view back.
     */
    protected KLineChartAdapter adapter;
    protected KChartConfig config;
    protected final List<String> mainChartNames = new ArrayList<>();
    protected final List<String> subChartNames = new ArrayList<>();
    /** Renderers of the sub panes, by indicator name. */
    private final Map<String, ChartRenderer> renderers = new LinkedHashMap<>();
    /** Value range of each pane on the last frame: [max, min, top, bottom]. */
    private final Map<String, float[]> paneRanges = new LinkedHashMap<>();
    /**
     * Custom drawings are painted after all panes, and they get first claim on single taps.
     */
    protected final CustomDrawChart customDrawChart = new CustomDrawChart(this);

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Horizontal pixels per candle slot: 7dp times scale.
     */
    private float pointWidth;
    /**
     * The pinch factor, clamped to 0.4 to 4.
     */
    private float scale = 1f;
    /** How many candles the chart is scrolled back from the newest. */
    protected float scrollOffset;
    /**
     * -1 means no selection; while a candle is selected, a drag moves the selection instead of
     * scrolling.
     */
    protected int selectedIndex = -1;
    /**
     * The first and last visible candle indexes, both inclusive, recomputed on every draw and used
     * by every drawing loop.
     */
    protected int startIndex;
    protected int stopIndex;
    /**
     * Style 1 draws rising candles hollow.
     */
    protected int candleStyle;
    /**
     * A negative value colours the latest price line as falling.
     */
    protected int priceChangeDirection;
    /**
     * The visible price range with 5% padding, from computeMainRange; yOfPrice and priceAtY map
     * between it and mainRect.
     */
    private float mainMax;
    private float mainMin;
    private final RectF mainRect = new RectF();

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public BaseKLineChartView(Context context) {
        this(context, null);
    }

    public BaseKLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointWidth = dp2px(7);
        textPaint.setColor(Color.parseColor("#848E9C"));
        textPaint.setTextSize(dp2px(10));
        gridPaint.setColor(Color.parseColor("#22848E9C"));
        gridPaint.setStrokeWidth(1f);
        linePaint.setStyle(Paint.Style.STROKE);
        crossPaint.setColor(Color.parseColor("#B0848E9C"));
        crossPaint.setStrokeWidth(1f);
        // Dashes of 3dp on and 3dp off, for the crosshair and the latest price line.
        crossPaint.setPathEffect(new DashPathEffect(new float[]{dp2px(3), dp2px(3)}, 0));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving this gesture's scrolls, long
                // press and tap.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // With a candle selected, dragging moves the selection to the candle under the
                // finger.
                if (selectedIndex >= 0) {
                    select(indexAt(e2.getX()));
                } else {
                    // dx is the previous x minus the new x in pixels, so dividing by pointWidth
                    // gives candles. A finger moving right 14px at pointWidth 7 gives dx -14 and
                    // scrollBy(2), which scrolls back to older candles.
                    scrollBy(-dx / pointWidth);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Keeps the parent from taking over the gesture while the selection follows the
                // finger; onTouchEvent releases this on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                select(indexAt(e.getX()));
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap handled by a custom drawing keeps the current selection.
                if (customDrawChart.onTap(e.getX(), e.getY())) {
                    return true;
                }
                select(-1);
                return performClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: scale 2 with factor 2.5 gives 5, clamped to 4.
                scale = Math.max(0.4f, Math.min(4f, scale * detector.getScaleFactor()));
                // At density 2, dp2px(7) is 14, so scale 4 gives slots of 56px.
                pointWidth = dp2px(7) * scale;
                // The highest scroll offset depends on pointWidth, so a zero scroll re-clamps
                // scrollOffset to the new width and redraws.
                scrollBy(0);
                return true;
            }
        });
    }

    /** Loads a drawable resource as a bitmap. */
    public static Bitmap decodeBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** dp to whole pixels. */
    public int dp2px(float dp) {
        // Rounded to whole pixels: 7dp at density 2.625 is 18.375, so 18.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(KLineChartAdapter adapter) {
        this.adapter = adapter;
        adapter.setChartView(this);
        invalidate();
    }

    public void setPriceChangeDirection(int direction) {
        priceChangeDirection = direction;
        invalidate();
    }

    /** Sets the main chart's indicators (MA, EMA, BOLL, SAR). */
    public void setMainChartNames(List<String> names) {
        mainChartNames.clear();
        if (names != null) {
            mainChartNames.addAll(names);
        }
        invalidate();
    }

    /** Sets the sub panes, VOL or an indicator each. */
    public void setSubChartNames(List<String> names) {
        subChartNames.clear();
        // Renderers are rebuilt from the new names; names with no renderer get no entry.
        renderers.clear();
        if (names != null) {
            subChartNames.addAll(names);
        }
        for (String name : subChartNames) {
            ChartRenderer renderer = createRenderer(name);
            if (renderer != null) {
                renderers.put(name, renderer);
            }
        }
        invalidate();
    }

    private ChartRenderer createRenderer(String name) {
        // Other names give null. VOL is drawn by this view itself, and any other pane with no
        // renderer stays empty apart from its top line.
        switch (name) {
            case "MACD":
                return new MacdRenderer(this);
            case "KDJ":
                return new KdjRenderer(this);
            case "OBV":
                return new ObvRenderer(this);
            case "DMI":
                return new DmiRenderer(this);
            case "WR":
                return new WrIndicatorRenderer(this);
            default:
                return null;
        }
    }

    public void setKChatConfig(KChartConfig config) {
        this.config = config;
        // A config also replaces both name lists; a null config leaves the current lists.
        if (config != null) {
            setMainChartNames(config.getMainChartNames());
            setSubChartNames(config.getSubChartNames());
        }
    }

    public KChartConfig getKChartConfig() {
        return config;
    }

    public CustomDrawChart getCustomDrawChart() {
        return customDrawChart;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    /**
     * The gap between main indicator labels along the top.
     */
    public float getTopMaOrBullSpaceValue() {
        return dp2px(8);
    }

    public int getChartWidth() {
        return getWidth();
    }

    /** The height of one line of text in the paint. */
    public float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height.
        return fm.descent - fm.ascent;
    }

    /** The candle at the position, as the renderers read it. */
    public Object getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    protected int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Formats a price or indicator value. */
    public String formatValue(float value) {
        if (config != null && config.getPriceFormatter() != null) {
            return config.getPriceFormatter().format(value);
        }
        // The fallback uses two decimals and the US locale, so the separator is a point: 3.14159
        // gives "3.14".
        return String.format(Locale.US, "%.2f", value);
    }

    /** The y of a value in the sub pane of that name. */
    public float yOfSubValue(String name, float value) {
        float[] range = paneRanges.get(name);
        if (range == null || range[0] == range[1]) {
            // A pane not drawn yet gives 0, and a flat range centres every value.
            return range == null ? 0 : (range[2] + range[3]) / 2;
        }
        // The pane maximum sits at range[2] and the minimum at range[3]. Example: top 100, bottom
        // 200, max 50, min 0, value 25 gives 100 + 25/50 × 100 = 150.
        return range[2] + (range[0] - value) / (range[0] - range[1]) * (range[3] - range[2]);
    }

    /** The y of a price in the main chart. */
    public float yOfPrice(float price) {
        if (mainMax == mainMin) {
            return mainRect.centerY();
        }
        // Example: top 20, height 200, max 110, min 90, price 100 gives 20 + 10/20 × 200 = 120.
        return mainRect.top + (mainMax - price) / (mainMax - mainMin) * mainRect.height();
    }

    /** The price at a y of the main chart. */
    public float priceAtY(float y) {
        if (mainRect.height() == 0) {
            return mainMax;
        }
        // The inverse of yOfPrice; a zero-height area returns the top price.
        return mainMax - (y - mainRect.top) / mainRect.height() * (mainMax - mainMin);
    }

    /** The price at a y of the main chart, as a drawing's label shows it. */
    public float drawingPriceAtY(float y) {
        return priceAtY(y);
    }

    /** The baseline that centres a label of the text paint on y. */
    public float textBaselineAt(float y) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // y.
        return y - (fm.ascent + fm.descent) / 2;
    }

    /** Places each drawing point on the screen from its candle time and price. */
    public void placeDrawingPoints(List<DrawingPoint> points) {
        for (DrawingPoint point : points) {
            // Position comes from time and price, so points stay on their candles through scroll
            // and zoom.
            point.setX(xOfTime(point.getTime()));
            point.setY(yOfPrice(point.getPrice()));
        }
    }

    /** Guide lines through a drawing point being placed. */
    public void drawCrossLines(Canvas canvas, float x, float y) {
        // The horizontal line spans the whole view, but the vertical one spans only the main area.
        canvas.drawLine(0, y, getWidth(), y, crossPaint);
        canvas.drawLine(x, mainRect.top, x, mainRect.bottom, crossPaint);
    }

    /** The price of a drawing point being placed, on the right edge. */
    public void drawCrossPrice(Canvas canvas, float x, float y) {
        String text = formatValue(priceAtY(y));
        canvas.drawText(text, getWidth() - textPaint.measureText(text) - dp2px(2), textBaselineAt(y), textPaint);
    }

    /** Strokes an indicator line that a renderer has built. */
    public void drawIndicatorLine(Canvas canvas, IndicatorLine line) {
        linePaint.setStrokeWidth(line.getWidth());
        linePaint.setColor(parseColor(line.getColor()));
        canvas.drawPath(line.getPath(), linePaint);
    }

    /**
     * A colour string that can't be parsed gives gray instead of an exception.
     */
    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    protected float xOf(int index) {
        // The newest candle sits half a slot left of a 56dp right margin, moved left by
        // scrollOffset slots. Example: width 1080, margin 147px, pointWidth 18, count 100, offset
        // 0 puts index 99 at 924 and index 98 at 906.
        return getWidth() - dp2px(56) - (getCount() - 1 - index - scrollOffset + 0.5f) * pointWidth;
    }

    protected int indexAt(float x) {
        int count = getCount();
        if (count == 0) {
            return -1;
        }
        // This gives candles back from the newest under x, rounds it, then clamps the result to a
        // valid index. With the numbers above, x 924 gives 0.5 - 0.5 = 0, so index 99.
        float fromEnd = (getWidth() - dp2px(56) - x) / pointWidth - 0.5f + scrollOffset;
        return Math.max(0, Math.min(count - 1, count - 1 - Math.round(fromEnd)));
    }

    protected float xOfTime(long time) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        // Times are taken as evenly spaced from the first candle by the interval, which defaults
        // to one minute when no positive interval is set. Example: a time 120000 ms after the
        // first candle at a one-minute interval lands two slots right of xOf(0).
        long first = adapter.getItem(0).getLongDate();
        long interval = config != null && config.getIntervalMillis() > 0 ? config.getIntervalMillis() : 60_000L;
        return xOf(0) + (time - first) / (float) interval * pointWidth;
    }

    protected long timeAtX(float x) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        long first = adapter.getItem(0).getLongDate();
        long interval = config != null && config.getIntervalMillis() > 0 ? config.getIntervalMillis() : 60_000L;
        // The inverse of xOfTime, rounded to a whole interval from the first candle.
        return first + Math.round((x - xOf(0)) / pointWidth) * interval;
    }

    private void scrollBy(float candles) {
        // The highest offset leaves half a screen of candles in view. Example: count 100, width
        // 1080, pointWidth 18 gives 100 - 30 = 70; fewer candles than that clamp to 0.
        float max = Math.max(0, getCount() - getWidth() / pointWidth / 2);
        float old = scrollOffset;
        scrollOffset = Math.max(0, Math.min(max, scrollOffset + candles));
        // The callback fires only on the step that first reaches the limit, not while the offset
        // rests there.
        if (scrollOffset == max && old < max && getCount() > 0) {
            onReachFirst(adapter.getItem(0).getLongDate());
        }
        invalidate();
    }

    /** Scrolls back to the newest candle and clears the selection. */
    public void scrollToNewest() {
        scrollOffset = 0;
        selectedIndex = -1;
        invalidate();
    }

    protected void select(int index) {
        selectedIndex = index;
        // The hook is told the new index, -1 when a tap clears it.
        onSelectionChanged(index);
        invalidate();
    }

    /** The oldest candle came into view: load earlier ones. */
    protected void onReachFirst(long firstTime) {
    }

    /**
     * A subclass hook; it receives -1 when the selection is cleared.
     */
    protected void onSelectionChanged(int index) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The gesture detector sits out pinches, so a zoom does not also scroll or select.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Undoes the long press's request, so the parent can intercept touches again.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        int paneHeight = dp2px(64);
        int timeHeight = dp2px(18);
        // The top of the first sub pane. Example: height 800px at density 2 with two panes gives
        // 800 - 36 - 256 = 508.
        float bottom = getHeight() - timeHeight - subChartNames.size() * paneHeight;
        // The 20dp above the main area holds the indicator labels, and 8dp separates it from the
        // panes.
        mainRect.set(0, dp2px(20), getWidth(), bottom - dp2px(8));
        // The grid is drawn even when there are no candles.
        drawGrid(canvas, bottom);
        if (count == 0) {
            return;
        }
        // One candle beyond the left edge is included so lines run in from off screen; indexAt
        // clamps both ends, so 0 ≤ startIndex ≤ stopIndex < count.
        startIndex = Math.max(0, indexAt(0) - 1);
        stopIndex = indexAt(getWidth());
        computeMainRange();
        drawMain(canvas);
        float top = bottom;
        for (String name : subChartNames) {
            // Each frame the pane's range is reset before drawing: max and min are 0, the top sits
            // one text line below the pane's edge, and the bottom is 2dp above its end. drawVolume
            // and drawPane fill in max and min before any y is read from it.
            paneRanges.put(name, new float[]{0, 0, top + getTextHeight(textPaint) + dp2px(2), top + paneHeight - dp2px(2)});
            canvas.drawLine(0, top, getWidth(), top, gridPaint);
            if ("VOL".equals(name)) {
                drawVolume(canvas, paneRanges.get(name));
            } else {
                drawPane(canvas, name, renderers.get(name), top);
            }
            top += paneHeight;
        }
        drawTimes(canvas, top);
        customDrawChart.draw(canvas);
        // The index is checked against count because the data can change after a selection; the
        // crosshair marks the selected close price.
        if (selectedIndex >= 0 && selectedIndex < count) {
            float x = xOf(selectedIndex);
            float y = yOfPrice((float) adapter.getItem(selectedIndex).getClosePriceD());
            drawCrossLines(canvas, x, y);
            drawCrossPrice(canvas, x, y);
        }
    }

    private void drawGrid(Canvas canvas, float bottom) {
        for (int i = 0; i <= 4; i++) {
            // Five lines run from the main area's top to the first sub pane's top, at quarters of
            // that span.
            float y = mainRect.top + (bottom - mainRect.top) * i / 4;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
    }

    private void computeMainRange() {
        // Starting from the opposite extremes lets the first candle set both bounds.
        mainMax = -Float.MAX_VALUE;
        mainMin = Float.MAX_VALUE;
        // The time-share line uses close prices only, so highs and lows don't widen its range.
        boolean line = config != null && config.isTimeShare();
        for (int i = startIndex; i <= stopIndex; i++) {
            KLineEntity e = adapter.getItem(i);
            mainMax = (float) Math.max(mainMax, line ? e.getClosePriceD() : e.getHighPriceD());
            mainMin = (float) Math.min(mainMin, line ? e.getClosePriceD() : e.getLowPriceD());
            for (MAIndicator ma : shownMainLines(e)) {
                // Disabled lines and lines still holding no value leave the range alone.
                if (!ma.isNaValue() && ma.isEnable()) {
                    mainMax = Math.max(mainMax, (float) ma.getCalcResult());
                    mainMin = Math.min(mainMin, (float) ma.getCalcResult());
                }
            }
        }
        // 5% padding on each side: max 110 and min 90 become 111 and 89.
        float pad = (mainMax - mainMin) * 0.05f;
        mainMax += pad;
        mainMin -= pad;
    }

    private void drawMain(Canvas canvas) {
        boolean line = config != null && config.isTimeShare();
        // Bodies fill 70% of a slot, leaving gaps between candles.
        float bodyWidth = pointWidth * 0.7f;
        candlePaint.setStrokeWidth(Math.max(1f, dp2px(1) / 2f));
        linePaint.setStrokeWidth(dp2px(1));
        linePaint.setColor(Color.parseColor("#F0B90B"));
        android.graphics.Path closeLine = new android.graphics.Path();
        for (int i = startIndex; i <= stopIndex; i++) {
            KLineEntity e = adapter.getItem(i);
            float x = xOf(i);
            if (line) {
                float y = yOfPrice((float) e.getClosePriceD());
                // The close line starts at the first visible candle and joins each later one.
                if (i == startIndex) {
                    closeLine.moveTo(x, y);
                } else {
                    closeLine.lineTo(x, y);
                }
                continue;
            }
            boolean up = e.getClosePriceD() >= e.getOpenPriceD();
            candlePaint.setColor(up ? UP_COLOR : DOWN_COLOR);
            // Style 1 draws rising candles hollow.
            candlePaint.setStyle(up && candleStyle == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
            float open = yOfPrice((float) e.getOpenPriceD());
            float close = yOfPrice((float) e.getClosePriceD());
            // Wicks run from the high to the body top and from the body bottom to the low, so a
            // hollow body stays empty inside.
            canvas.drawLine(x, yOfPrice((float) e.getHighPriceD()), x, Math.min(open, close), candlePaint);
            canvas.drawLine(x, Math.max(open, close), x, yOfPrice((float) e.getLowPriceD()), candlePaint);
            // The body is at least 1px tall, so a candle whose open equals its close still shows.
            canvas.drawRect(x - bodyWidth / 2, Math.min(open, close), x + bodyWidth / 2,
                    Math.max(Math.max(open, close), Math.min(open, close) + 1), candlePaint);
        }
        if (line) {
            canvas.drawPath(closeLine, linePaint);
        }
        drawMainLines(canvas);
        // Price labels on the right, and the latest price as a dashed line.
        for (int i = 0; i <= 4; i++) {
            // Five evenly spaced levels of the main area, each labelled with the price at that
            // height.
            float y = mainRect.top + mainRect.height() * i / 4;
            String text = formatValue(priceAtY(y));
            canvas.drawText(text, getWidth() - textPaint.measureText(text) - dp2px(2), y - dp2px(2), textPaint);
        }
        KLineEntity last = adapter.getItem(getCount() - 1);
        // The latest close is clamped into the main area, so its line stays visible when that
        // price is scrolled out of range.
        float y = Math.max(mainRect.top, Math.min(mainRect.bottom, yOfPrice((float) last.getClosePriceD())));
        // The crosshair paint takes the direction colour for this line, then goes back to grey for
        // the crosshair.
        crossPaint.setColor(priceChangeDirection < 0 ? DOWN_COLOR : UP_COLOR);
        canvas.drawLine(0, y, getWidth(), y, crossPaint);
        crossPaint.setColor(Color.parseColor("#B0848E9C"));
        String text = formatValue((float) last.getClosePriceD());
        canvas.drawText(text, getWidth() - textPaint.measureText(text) - dp2px(2), y - dp2px(2), textPaint);
    }

    /** The lines of the main indicators the chart shows, for one candle. */
    private List<MAIndicator> shownMainLines(KLineEntity e) {
        List<MAIndicator> shown = new ArrayList<>();
        for (String name : mainChartNames) {
            List<MAIndicator> lines = e.mainLines.get(name);
            if (lines != null) {
                shown.addAll(lines);
            }
        }
        return shown;
    }

    /** The main indicators, each line through the visible candles, with its value on top. */
    private void drawMainLines(Canvas canvas) {
        // Labels show the selected candle's values, or the rightmost visible candle's when nothing
        // is selected.
        int index = selectedIndex >= 0 && selectedIndex < getCount() ? selectedIndex : stopIndex;
        List<MAIndicator> labels = shownMainLines(adapter.getItem(index));
        // The rightmost visible candle decides how many lines there are and their style; earlier
        // candles with fewer lines or no value are skipped, so each path starts where its values
        // begin.
        int lines = shownMainLines(adapter.getItem(stopIndex)).size();
        float labelX = dp2px(4);
        Paint labelPaint = new Paint(textPaint);
        for (int n = 0; n < lines; n++) {
            android.graphics.Path path = new android.graphics.Path();
            boolean first = true;
            MAIndicator style = shownMainLines(adapter.getItem(stopIndex)).get(n);
            if (!style.isEnable()) {
                continue;
            }
            for (int i = startIndex; i <= stopIndex; i++) {
                List<MAIndicator> values = shownMainLines(adapter.getItem(i));
                if (n >= values.size() || values.get(n).isNaValue()) {
                    continue;
                }
                float x = xOf(i);
                float y = yOfPrice((float) values.get(n).getCalcResult());
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setStrokeWidth(style.getPaintWidth());
            linePaint.setColor(parseColor(style.getColor()));
            canvas.drawPath(path, linePaint);
            // When the selected candle lacks this line, the style line's own value is shown.
            MAIndicator shown = n < labels.size() ? labels.get(n) : style;
            String label = shown.getName() + ":" + (shown.isNaValue() ? "--" : formatValue((float) shown.getCalcResult()));
            labelPaint.setColor(linePaint.getColor());
            canvas.drawText(label, labelX, mainRect.top - dp2px(6), labelPaint);
            // Labels run left to right with 8dp between them.
            labelX += labelPaint.measureText(label) + getTopMaOrBullSpaceValue();
        }
    }

    private void drawVolume(Canvas canvas, float[] range) {
        // Max starts at 0 and the pane minimum stays 0, so bars grow up from the pane bottom; if
        // every volume is 0, yOfSubValue centres them.
        float max = 0;
        for (int i = startIndex; i <= stopIndex; i++) {
            max = (float) Math.max(max, adapter.getItem(i).getVolumeD());
        }
        range[0] = max;
        float bodyWidth = pointWidth * 0.7f;
        candlePaint.setStyle(Paint.Style.FILL);
        for (int i = startIndex; i <= stopIndex; i++) {
            KLineEntity e = adapter.getItem(i);
            candlePaint.setColor(e.getClosePriceD() >= e.getOpenPriceD() ? UP_COLOR : DOWN_COLOR);
            float x = xOf(i);
            canvas.drawRect(x - bodyWidth / 2, yOfSubValue("VOL", (float) e.getVolumeD()), x + bodyWidth / 2, range[3], candlePaint);
        }
        int index = selectedIndex >= 0 && selectedIndex < getCount() ? selectedIndex : stopIndex;
        // Since range[2] is top plus a text line plus 2dp, the label's baseline is one text line
        // below the pane top.
        canvas.drawText("VOL:" + adapter.getItem(index).getVolumeStr(), dp2px(4), range[2] - dp2px(2), textPaint);
    }

    @SuppressWarnings("unchecked")
    private void drawPane(Canvas canvas, String name, ChartRenderer renderer, float top) {
        if (renderer == null) {
            return;
        }
        float[] range = paneRanges.get(name);
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = startIndex; i <= stopIndex; i++) {
            // Lines still short of their period hold NaN, which takes no part in the range.
            float high = renderer.getMaxValue(adapter.getItem(i));
            float low = renderer.getMinValue(adapter.getItem(i));
            if (!Float.isNaN(high)) {
                max = Math.max(max, high);
            }
            if (!Float.isNaN(low)) {
                min = Math.min(min, low);
            }
        }
        // If every value is NaN, max stays below min and the pane is left empty.
        if (max < min) {
            return;
        }
        range[0] = max;
        range[1] = min;
        for (int i = startIndex; i <= stopIndex; i++) {
            // The first and last flags let a renderer start and finish its paths.
            renderer.drawItem(adapter.getItem(i), canvas, this, xOf(i), i == startIndex, i == stopIndex);
        }
        int index = selectedIndex >= 0 && selectedIndex < getCount() ? selectedIndex : stopIndex;
        renderer.drawLabel(canvas, this, index, dp2px(4), top + getTextHeight(textPaint) - dp2px(2));
    }

    private void drawTimes(Canvas canvas, float top) {
        // Intervals of a day or longer show the date only.
        String pattern = config != null && config.getIntervalMillis() >= 86_400_000L ? "yyyy-MM-dd" : "MM-dd HH:mm";
        // The step is the number of candles in a quarter of the width, about four labels back from
        // the newest; 1080 / 4 / 18 gives 15.
        int step = Math.max(1, (int) (getWidth() / 4 / pointWidth));
        for (int i = stopIndex; i >= startIndex; i -= step) {
            String text = KLineEntity.formatDate(String.valueOf(adapter.getItem(i).getLongDate()), pattern);
            float x = xOf(i) - textPaint.measureText(text) / 2;
            canvas.drawText(text, x, top + getTextHeight(textPaint), textPaint);
        }
    }
}
