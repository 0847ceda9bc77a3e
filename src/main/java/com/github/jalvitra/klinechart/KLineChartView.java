/*
 * Extends the base chart view with what the trading screens draw over the candles. onDraw lets the
 * base class draw first, then adds a dashed price line for every order in each list whose switch
 * is on, buy and sell marks on visible candles, and a countdown to the end of the latest candle,
 * all read from the OrderCache handed in. Touch events go to the base class after parents are told
 * whether to keep out of the gesture. Selection changes become a KLineSelectorEntity for the
 * selector listener, and reaching the first candle is passed to the load-more listener.
 */
package com.github.jalvitra.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.github.jalvitra.klinechart.entity.HistorySignEntity;
import com.github.jalvitra.klinechart.entity.KLineOrderEntity;
import com.github.jalvitra.klinechart.entity.KLineSelectorEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * The K-line chart as the screens use it: the selected candle reported to a selector, earlier
 * candles asked for at the left edge, and the order lines, deal marks and countdown the screens
 * switch on, drawn from the order cache they hand in.
 */
public class KLineChartView extends BaseKLineChartView {

    /** The selected candle. */
    public interface OnSelectorListener {
        /** A long press began selecting. */
        default void onLongPress() {
        }

        /** The selected candle's time. */
        default void onSelectTime(String time) {
        }

        /** The selection was cleared. */
        default void onSelectCleared() {
        }

        /** The selector is shown or hidden. */
        default void onSelectorShown(boolean show) {
        }

        /** The selected candle's values. */
        default void onSelectData(KLineSelectorEntity entity) {
        }
    }

    /** A click on the chart. */
    public interface OnKLineClickListener extends View.OnClickListener {
    }

    /** A finger went down on the chart (true) or lifted (false). */
    public interface OnChartKLineTouchListener {
        void onKLineTouch(boolean touching);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(long firstTime);
    }

    public interface OnOrderListener {
        void onOrder(KLineOrderEntity order);
    }

    private OnSelectorListener selectorListener;
    private OnLoadMoreListener loadMoreListener;
    private ChartTouchListener chartTouchListener;
    private OnChartKLineTouchListener kLineTouchListener;
    private OrderCache orderDataHelper;
    private ImageView autoScaleIcon;
    /**
     * Only "POPUP" makes onSelectionChanged report the selector as shown.
     */
    private String selectorStyle = "POPUP";
    private boolean alwaysShowAutoScaleIcon;
    private boolean refreshEnabled = true;
    private boolean tpSlSettingEnable;
    private BaseKLineChartView.OnOpenFullScreenListener fullScreenListener;
    private OnRealTimeProfitListener realTimeProfitListener;
    private OnPositionPnlClickListener positionPnlClickListener;
    private OnTpSlOrderLongPressListener tpSlOrderLongPressListener;
    private OnTrackOrderActionListener trackOrderActionListener;
    private OnOrderListener positionPnlCloseListener;
    private OnOrderListener positionPnlReverseListener;
    /**
     * Each show flag gates one part of onDraw, and every setter below redraws at once.
     */
    private boolean showOpenOrder;
    private boolean showHistoryOrder;
    private boolean showPositionOrder;
    private boolean showBreakEvenPriceOrder;
    private boolean showEstLiqPriceOrder;
    private boolean showLiquidationOrder;
    private boolean showPlanOrder;
    private boolean showStopLimitOrder;
    private boolean showTrackOrder;
    private boolean showQuickOrder;
    private boolean showOrderSign;
    private boolean showCountdownTimer;
    private boolean showPriceUpDownRate = true;
    /**
     * Lines and marks for buys are drawn in this green, those for sells in the red below.
     */
    private static final int BUY_COLOR = Color.parseColor("#2EBD85");
    private static final int SELL_COLOR = Color.parseColor("#F6465D");

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectorListener(OnSelectorListener listener) {
        selectorListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setChartTouchListener(ChartTouchListener listener) {
        chartTouchListener = listener;
    }

    public void setOnChartKLineTouchListener(OnChartKLineTouchListener listener) {
        kLineTouchListener = listener;
    }

    /**
     * onDraw reads this cache's lists on every frame; with null no order lines or buy and sell
     * marks are drawn.
     */
    public void setOrderDataHelper(OrderCache helper) {
        orderDataHelper = helper;
        invalidate();
    }

    /** "POPUP" shows the selected candle in a floating selector. */
    public void setKChartSelectorStyle(String style) {
        selectorStyle = style;
    }

    /** 0 draws every candle filled, 1 draws rising candles hollow. */
    public void setCandleStyle(int style) {
        candleStyle = style;
        invalidate();
    }

    public void setAlwaysShowAutoScaleIcon(boolean always) {
        alwaysShowAutoScaleIcon = always;
    }

    public void setTpSlSettingEnable(boolean enable) {
        tpSlSettingEnable = enable;
    }

    public void setOnOpenFullScreenListener(BaseKLineChartView.OnOpenFullScreenListener listener) {
        fullScreenListener = listener;
    }

    public void setOnRealTimeProfitListener(OnRealTimeProfitListener listener) {
        realTimeProfitListener = listener;
    }

    public void setOnPositionPnlClickListener(OnPositionPnlClickListener listener) {
        positionPnlClickListener = listener;
    }

    public void setOnPositionPnlCloseClickListener(OnOrderListener listener) {
        positionPnlCloseListener = listener;
    }

    public void setOnPositionPnlReverseClickListener(OnOrderListener listener) {
        positionPnlReverseListener = listener;
    }

    public void setOnTpSlOrderLongPressListener(OnTpSlOrderLongPressListener listener) {
        tpSlOrderLongPressListener = listener;
    }

    public void setOnTrackOrderActionListener(OnTrackOrderActionListener listener) {
        trackOrderActionListener = listener;
    }

    public void setShowOpenOrder(boolean show) {
        showOpenOrder = show;
        invalidate();
    }

    public void setShowHistoryOrder(boolean show) {
        showHistoryOrder = show;
        invalidate();
    }

    public void setShowPositionOrder(boolean show) {
        showPositionOrder = show;
        invalidate();
    }

    public void setShowBreakEvenPriceOrder(boolean show) {
        showBreakEvenPriceOrder = show;
        invalidate();
    }

    public void setShowEstLiqPriceOrder(boolean show) {
        showEstLiqPriceOrder = show;
        invalidate();
    }

    public void setShowLiquidationOrder(boolean show) {
        showLiquidationOrder = show;
        invalidate();
    }

    public void setShowPlanOrder(boolean show) {
        showPlanOrder = show;
        invalidate();
    }

    public void setShowStopLimitOrder(boolean show) {
        showStopLimitOrder = show;
        invalidate();
    }

    public void setShowTrackOrder(boolean show) {
        showTrackOrder = show;
        invalidate();
    }

    public void setShowQuickOrder(boolean show) {
        showQuickOrder = show;
        invalidate();
    }

    public void setShowOrderSign(boolean show) {
        showOrderSign = show;
        invalidate();
    }

    public void setShowCountdownTimer(boolean show) {
        showCountdownTimer = show;
        invalidate();
    }

    public void setShowPriceUpDownRate(boolean show) {
        showPriceUpDownRate = show;
        invalidate();
    }

    /** The auto-scale icon, for a tip pointed at it. */
    public View getAutoScaleIcon() {
        // Created on the first request and kept, so later calls return the same view.
        if (autoScaleIcon == null) {
            autoScaleIcon = new ImageView(getContext());
        }
        return autoScaleIcon;
    }

    /** Redraws with new candles, keeping to the newest one. */
    public void startRefresh() {
        refreshEnabled = true;
        // A scroll offset of 0 brings the view back to the newest candle.
        scrollOffset = 0;
        invalidate();
    }

    /** Redraws as it stands. */
    public void refresh() {
        invalidate();
    }

    /** Stops following new candles while the user looks back. */
    public void stopRefresh() {
        refreshEnabled = false;
        invalidate();
    }

    /** The order lines, marks and countdown that the callers switched on, over the candles. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no candles there is no latest candle for the countdown to read, so nothing more is
        // drawn.
        if (getCount() == 0) {
            return;
        }
        if (orderDataHelper != null) {
            // The order cache's lists, as its callbacks fill them: limit orders, positions,
            // plan, track, liquidation, stop-limit and break-even orders.
            drawOrderLines(canvas, showOpenOrder, orderDataHelper.fetchCancelledOrders());
            drawOrderLines(canvas, showPositionOrder, orderDataHelper.fetchOpenOrders());
            drawOrderLines(canvas, showPlanOrder, orderDataHelper.fetchPlanOrders());
            drawOrderLines(canvas, showTrackOrder, orderDataHelper.fetchCurrentOrders());
            drawOrderLines(canvas, showLiquidationOrder || showEstLiqPriceOrder, orderDataHelper.fetchDealOrders());
            drawOrderLines(canvas, showStopLimitOrder, orderDataHelper.fetchHistoryOrders());
            drawOrderLines(canvas, showBreakEvenPriceOrder, orderDataHelper.fetchFinishedOrders());
            if (showHistoryOrder) {
                drawHistorySigns(canvas);
            }
        }
        if (showCountdownTimer) {
            drawCountdown(canvas);
        }
    }

    /** A dashed line at each order's price, labelled with its title, price and amount, green for buys. */
    private void drawOrderLines(Canvas canvas, boolean show, List<KLineOrderEntity> orders) {
        // Both paints are built afresh on each call, so the colours set while drawing one list do
        // not carry over to the next.
        if (!show || orders == null) {
            return;
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(dp2px(1));
        line.setPathEffect(new DashPathEffect(new float[]{dp2px(4), dp2px(3)}, 0));
        Paint label = new Paint(getTextPaint());
        for (KLineOrderEntity order : orders) {
            // A missing or non-numeric price parses as 0, and such orders, like those with any
            // non-positive price, get no line.
            float price = (float) decimal(order.getPrice()).doubleValue();
            if (order.getPrice() == null || price <= 0) {
                continue;
            }
            int color = order.isBuy() ? BUY_COLOR : SELL_COLOR;
            line.setColor(color);
            label.setColor(color);
            float y = yOfPrice(price);
            canvas.drawLine(0, y, getWidth(), y, line);
            // Null or empty label parts are skipped; a title "Limit", price 101.5 and amount "2"
            // give "Limit 101.5 2", with the price as formatValue renders it, drawn 4dp from the
            // left and 2dp above the line.
            String text = join(order.getTitlePrefix(), formatValue(price), order.getVol());
            canvas.drawText(text, dp2px(4), y - dp2px(2), label);
        }
    }

    /** "B" under and "S" over each visible candle in whose time the user bought or sold. */
    private void drawHistorySigns(Canvas canvas) {
        // Each candle's time span is its open time plus the configured interval, or one minute
        // when there is no config or its interval is not positive.
        long interval = config != null && config.getIntervalMillis() > 0 ? config.getIntervalMillis() : 60_000L;
        Paint sign = new Paint(getTextPaint());
        // Only visible candles are checked, and the index is also held under getCount in case
        // stopIndex reaches past the data.
        for (int i = startIndex; i <= stopIndex && i < getCount(); i++) {
            KLineEntity e = adapter.getItem(i);
            long start = e.getLongDate();
            // The last argument is false only for the first visible candle and true for the rest.
            android.util.Pair<HistorySignEntity, HistorySignEntity> signs = orderDataHelper.getBuySellSigns(start, start + interval, i != startIndex);
            if (signs == null) {
                continue;
            }
            float x = xOf(i);
            if (signs.first != null) {
                sign.setColor(BUY_COLOR);
                // The B mark is centred on the candle and sits under its low by one text height
                // plus 2dp.
                canvas.drawText("B", x - sign.measureText("B") / 2, yOfPrice((float) e.getLowPriceD()) + getTextHeight(sign) + dp2px(2), sign);
            }
            if (signs.second != null) {
                sign.setColor(SELL_COLOR);
                // The S mark sits 2dp above the candle's high, centred the same way.
                canvas.drawText("S", x - sign.measureText("S") / 2, yOfPrice((float) e.getHighPriceD()) - dp2px(2), sign);
            }
        }
    }

    /** The time left in the latest candle, mm:ss (hh:mm:ss from an hour), under its price on the right. */
    private void drawCountdown(Canvas canvas) {
        long interval = config != null && config.getIntervalMillis() > 0 ? config.getIntervalMillis() : 60_000L;
        KLineEntity last = adapter.getItem(getCount() - 1);
        // Seconds left until the latest candle's open time plus one interval, floored at 0 once
        // that time has passed; 130 seconds give "02:10" and 3725 seconds give "01:02:05".
        long left = Math.max(0, (last.getLongDate() + interval - System.currentTimeMillis()) / 1000);
        String text = left >= 3600
                ? String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
                : String.format(Locale.US, "%02d:%02d", left / 60, left % 60);
        Paint paint = getTextPaint();
        // Drawn 2dp in from the right edge, one text height below the latest close; the delayed
        // invalidate after it keeps drawing a fresh value every second while the countdown stays
        // on.
        canvas.drawText(text, getWidth() - paint.measureText(text) - dp2px(2), yOfPrice((float) last.getClosePriceD()) + getTextHeight(paint) + dp2px(2), paint);
        // The countdown moves on each second.
        postInvalidateDelayed(1000);
    }

    /**
     * Joins the non-empty parts with single spaces, so a missing title or amount leaves no stray
     * space.
     */
    private static String join(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                out.append(out.length() == 0 ? "" : " ").append(part);
            }
        }
        return out.toString();
    }

    @Override
    protected void onReachFirst(long firstTime) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(firstTime);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only down, up and cancel are reported: a finger down asks parents to stop intercepting
        // so drags stay with the chart, and up or cancel hands the gesture back; moves go straight
        // to the base class, which handles every event.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean down = action == MotionEvent.ACTION_DOWN;
            if (chartTouchListener != null) {
                chartTouchListener.requestDisallowInterceptTouchEvent(down);
            }
            if (kLineTouchListener != null) {
                kLineTouchListener.onKLineTouch(down);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSelectionChanged(int index) {
        if (selectorListener == null) {
            return;
        }
        // An index outside the data, such as −1, hides the selector and reports the selection
        // cleared.
        if (index < 0 || index >= getCount()) {
            selectorListener.onSelectorShown(false);
            selectorListener.onSelectCleared();
            return;
        }
        // Listeners hear of the long press, then the time, then whether the popup shows, then the
        // values, in that order.
        selectorListener.onLongPress();
        KLineSelectorEntity entity = buildSelector(index);
        selectorListener.onSelectTime(entity.getTime());
        selectorListener.onSelectorShown("POPUP".equals(selectorStyle));
        selectorListener.onSelectData(entity);
    }

    private KLineSelectorEntity buildSelector(int index) {
        KLineEntity e = adapter.getItem(index);
        // Prices are read as BigDecimal from their text so the change and percentages are exact
        // before formatting; missing or unparsable text counts as 0.
        BigDecimal open = decimal(e.getOpenPriceStr());
        BigDecimal close = decimal(e.getClosePriceStr());
        BigDecimal high = decimal(e.getHighPriceStr());
        BigDecimal low = decimal(e.getLowPriceStr());
        BigDecimal change = close.subtract(open);
        KLineSelectorEntity entity = new KLineSelectorEntity();
        // Intervals of a day or longer show the date alone.
        String pattern = config != null && config.getIntervalMillis() >= 86_400_000L ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        entity.setTime(KLineEntity.formatDate(String.valueOf(e.getLongDate()), pattern));
        entity.setOpen(formatValue(open.floatValue()));
        entity.setHigh(formatValue(high.floatValue()));
        entity.setLow(formatValue(low.floatValue()));
        entity.setClose(formatValue(close.floatValue()));
        entity.setChange(formatValue(change.floatValue()));
        // Open 100 and close 103.456 give change 3.456 and rate 3.46%; range is the high–low
        // spread against the open, rounded the same way.
        entity.setChangeRate(percent(change, open));
        entity.setRange(percent(high.subtract(low), open));
        entity.setVol(e.getVolumeStr());
        entity.setAmount(e.getAmount());
        // A candle that closed exactly at its open counts as up.
        entity.setUp(change.signum() >= 0);
        entity.setFutures(config != null && config.isFutures());
        // Buy and sell marks for the candle are attached only when order signs are switched on and
        // an order cache is set.
        if (orderDataHelper != null && showOrderSign) {
            long start = e.getLongDate();
            // With a config, the window end uses its interval as it is; without one it is one
            // minute.
            long end = start + (config != null ? config.getIntervalMillis() : 60_000L);
            android.util.Pair<HistorySignEntity, HistorySignEntity> signs = orderDataHelper.getBuySellSigns(start, end, false);
            if (signs != null) {
                entity.setBuyOrder(signs.first);
                entity.setSellOrder(signs.second);
            }
        }
        return entity;
    }

    private static BigDecimal decimal(String value) {
        try {
            // Null and text that is not a number both give 0, so callers never get null.
            return value == null ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String percent(BigDecimal part, BigDecimal whole) {
        // A zero base gives "0.00%" instead of dividing by zero; otherwise the result is rounded
        // half up to two decimals.
        if (whole.signum() == 0) {
            return "0.00%";
        }
        return part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }
}
