package com.github.jalvitra.klinechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.github.jalvitra.klinechart.entity.HistorySignEntity;
import com.github.jalvitra.klinechart.entity.KLineOrderEntity;
import com.github.jalvitra.klinechart.entity.KLineSelectorEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The K-line chart as the screens use it: the selected candle reported to a selector, earlier
 * candles asked for at the left edge, and the order lines and marks the screens switch on.
 */
public class KLineChartView extends BaseKLineChartView {

    /** The selected candle. */
    public interface b_2 {
        /** A long press began selecting. */
        default void a() {
        }

        /** The selected candle's time. */
        default void b(String time) {
        }

        /** The selection was cleared. */
        default void c() {
        }

        /** The selector is shown or hidden. */
        default void d(boolean show) {
        }

        /** The selected candle's values. */
        default void e(KLineSelectorEntity entity) {
        }
    }

    /** A click on the chart. */
    public interface d_2 extends View.OnClickListener {
    }

    /** A finger went down on the chart (true) or lifted (false). */
    public interface e_2 {
        void a(boolean touching);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(long firstTime);
    }

    public interface OnOrderListener {
        void onOrder(KLineOrderEntity order);
    }

    private b_2 selectorListener;
    private OnLoadMoreListener loadMoreListener;
    private c0_2 chartTouchListener;
    private e_2 kLineTouchListener;
    private OrderCache orderDataHelper;
    private ImageView autoScaleIcon;
    private String selectorStyle = "POPUP";
    private boolean alwaysShowAutoScaleIcon;
    private boolean refreshEnabled = true;
    private boolean tpSlSettingEnable;
    private BaseKLineChartView.e_2 fullScreenListener;
    private i_2 realTimeProfitListener;
    private f_3 positionPnlClickListener;
    private k_2 tpSlOrderLongPressListener;
    private l_2 trackOrderActionListener;
    private OnOrderListener positionPnlCloseListener;
    private OnOrderListener positionPnlReverseListener;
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

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectorListener(b_2 listener) {
        selectorListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setChartTouchListener(c0_2 listener) {
        chartTouchListener = listener;
    }

    public void setOnChartKLineTouchListener(e_2 listener) {
        kLineTouchListener = listener;
    }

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

    public void setOnOpenFullScreenListener(BaseKLineChartView.e_2 listener) {
        fullScreenListener = listener;
    }

    public void setOnRealTimeProfitListener(i_2 listener) {
        realTimeProfitListener = listener;
    }

    public void setOnPositionPnlClickListener(f_3 listener) {
        positionPnlClickListener = listener;
    }

    public void setOnPositionPnlCloseClickListener(OnOrderListener listener) {
        positionPnlCloseListener = listener;
    }

    public void setOnPositionPnlReverseClickListener(OnOrderListener listener) {
        positionPnlReverseListener = listener;
    }

    public void setOnTpSlOrderLongPressListener(k_2 listener) {
        tpSlOrderLongPressListener = listener;
    }

    public void setOnTrackOrderActionListener(l_2 listener) {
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
    public View T() {
        if (autoScaleIcon == null) {
            autoScaleIcon = new ImageView(getContext());
        }
        return autoScaleIcon;
    }

    /** Redraws with new candles, keeping to the newest one. */
    public void e3() {
        refreshEnabled = true;
        scrollOffset = 0;
        invalidate();
    }

    /** Redraws as it stands. */
    public void f3() {
        invalidate();
    }

    /** Stops following new candles while the user looks back. */
    public void g3() {
        refreshEnabled = false;
        invalidate();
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
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean down = action == MotionEvent.ACTION_DOWN;
            if (chartTouchListener != null) {
                chartTouchListener.requestDisallowInterceptTouchEvent(down);
            }
            if (kLineTouchListener != null) {
                kLineTouchListener.a(down);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSelectionChanged(int index) {
        if (selectorListener == null) {
            return;
        }
        if (index < 0 || index >= getCount()) {
            selectorListener.d(false);
            selectorListener.c();
            return;
        }
        selectorListener.a();
        KLineSelectorEntity entity = buildSelector(index);
        selectorListener.b(entity.getTime());
        selectorListener.d("POPUP".equals(selectorStyle));
        selectorListener.e(entity);
    }

    private KLineSelectorEntity buildSelector(int index) {
        KLineEntity e = adapter.getItem(index);
        BigDecimal open = decimal(e.getOpenPriceStr());
        BigDecimal close = decimal(e.getClosePriceStr());
        BigDecimal high = decimal(e.getHighPriceStr());
        BigDecimal low = decimal(e.getLowPriceStr());
        BigDecimal change = close.subtract(open);
        KLineSelectorEntity entity = new KLineSelectorEntity();
        String pattern = config != null && config.getIntervalMillis() >= 86_400_000L ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        entity.setTime(KLineEntity.v(String.valueOf(e.getLongDate()), pattern));
        entity.setOpen(B1(open.floatValue()));
        entity.setHigh(B1(high.floatValue()));
        entity.setLow(B1(low.floatValue()));
        entity.setClose(B1(close.floatValue()));
        entity.setChange(B1(change.floatValue()));
        entity.setChangeRate(percent(change, open));
        entity.setRange(percent(high.subtract(low), open));
        entity.setVol(e.getVolumeStr());
        entity.setAmount(e.e());
        entity.setUp(change.signum() >= 0);
        entity.setFutures(config != null && config.isFutures());
        if (orderDataHelper != null && showOrderSign) {
            long start = e.getLongDate();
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
            return value == null ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String percent(BigDecimal part, BigDecimal whole) {
        if (whole.signum() == 0) {
            return "0.00%";
        }
        return part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }
}
