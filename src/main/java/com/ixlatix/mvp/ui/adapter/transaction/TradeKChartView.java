/*
 * Hosts a K-line chart under a row of interval tabs and hands all candle loading to a callback
 * supplied by the owner. Setting a symbol decides whether a one-second interval is offered, then
 * either rebuilds the tabs or reselects the stored interval. It then asks the callback for data
 * and loads saved drawings on a background thread. The contract flag changes interval support, the
 * drawing storage key and which order overlays are configured, so it should be set before
 * setSymbol and applyChartConfig. The intervals list mirrors the tab order, and tab handling
 * depends on that match.
 */
package com.ixlatix.mvp.ui.adapter.transaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.OrderCache;
import com.github.jalvitra.klinechart.ChartTouchListener;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineEntity;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestThrottler;
import com.ixlatix.client.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import app.chart3.DrawingStorage;
import app.log.AppLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.PreferenceStore;
import tabs.TabSelectedListener;

/**
 * K线图显示 View
 */
public class TradeKChartView extends FrameLayout {

    private final View divider;
    private final TabLayout tabLayout;
    private final TextView hideText;
    private final ImageView arrowIcon;
    private final KLineChartView chartView;

    /**
     * The chart adapter is created with the view and holds the candles. Clearing it empties the
     * chart before new data arrives.
     */
    private final KLineChartAdapter klineAdapter = new KLineChartAdapter();

    /**
     * This callback is the only way candle data is requested. loadData and notifyLoadMore skip it
     * when it is null, but the tab listener calls it directly, so it must be set before a tab can
     * be chosen.
     */
    private TradeKChartCallback listener;

    private String symbol;
    /**
     * This holds the pending drawing load, so a newer load or a detach can cancel it.
     */
    private Disposable disposable;

    /**
     * 是否为合约
     */
    private boolean contract = false;
    /**
     * 是否显示秒级 K 线周期
     */
    private boolean showSecondInterval = false;

    /**
     * Entry i is the interval string of tab i. rebuildTabs keeps the two in step, and both tab
     * lookups index into this list by tab position.
     */
    private final List<String> intervals = new ArrayList<>();

    public TradeKChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ordering matters here: the tabs must match the new symbol before reload reads the stored
     * interval. The drawings load last and run without blocking the caller.
     */
    public void setSymbol(String symbol) {
        AppLog.tag("TradeKChartView").log("updateSymbol=" + symbol);
        this.symbol = symbol;
        boolean showSecond = KLineIntervals.isSecondSupported(contract, symbol);
        // A rebuild happens only when second-interval support changes. Otherwise the existing tabs
        // just move their selection to the interval stored for this symbol.
        if (this.showSecondInterval != showSecond) {
            this.showSecondInterval = showSecond;
            rebuildTabs();
        } else {
            selectCurrentTab();
        }
        reload();
        getDrawData();
    }

    private void getDrawData() {
        AppLog.tag("TradeKChartView").log("getDrawData... symbol = " + symbol);
        // Cancelling the previous load keeps drawings for an earlier symbol from arriving late and
        // replacing those of the current one.
        if (disposable != null) {
            disposable.dispose();
        }
        // Storage is read on the io scheduler and applied on the main thread. Errors are only
        // logged, so a failed load leaves the drawings already on the chart unchanged.
        disposable = Observable.fromCallable(() -> fetchKLineData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> applyDrawData(data),
                        throwable -> AppLog.tag("TradeKChartView").log("getDrawData error: " + throwable));
    }

    private List fetchKLineData() throws Exception {
        // Drawings are stored under separate "contract" and "spot" keys, so the same symbol keeps
        // separate drawings in each mode.
        String tab = contract ? "contract" : "spot";
        return DrawingStorage.loadDrawings(AppSession.getAppContext(), tab, symbol);
    }

    // 处理绘图数据
    private void applyDrawData(List data) throws Exception {
        // This runs on the main thread because of observeOn in getDrawData.
        chartView.getCustomDrawChart().setDrawings(data);
    }

    public TradeKChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View layout = LayoutInflater.from(context).inflate(R.layout.layout_trade_kchart_view, this, true);
        divider = layout.findViewById(R.id.view_divider);
        tabLayout = layout.findViewById(R.id.tab_layout);
        hideText = layout.findViewById(R.id.tv_hide_panel);
        arrowIcon = layout.findViewById(R.id.iv_hide_arrow);
        chartView = layout.findViewById(R.id.kchart_view);

        hideText.setText(ResourceStrings.getString("ob_bottom_kline_hide"));

        // Tabs are built before the chart is wired. The tab listener is registered only after the
        // first build.
        setupTabs();

        chartView.setAdapter(klineAdapter);
        chartView.scrollToNewest();
        // When the chart asks for older candles, it passes a date that is forwarded to the
        // callback's onLoadMore.
        chartView.setLoadMoreListener(this::notifyLoadMore);
        chartView.setSelectorListener(new KLineChartView.OnSelectorListener() {
            @Override
            public void onSelectorShown(boolean show) {
                // Whether the chart's selector is showing is reported to the shared
                // RequestThrottler instance.
                RequestThrottler.getInstance().setSelectorShowing(show);
            }
        });
    }

    public void setInTradePosition(int inTradePosition) {
        // Only 1 gives the open arrow. Every other value gives the close arrow.
        if (inTradePosition == 1) {
            arrowIcon.setImageResource(R.drawable.trade_kchart_open);
        } else {
            arrowIcon.setImageResource(R.drawable.trade_kchart_close);
        }
    }

    /**
     * 重新加载数据
     */
    public void reload() {
        // A hidden view requests no data, so after it is shown again a reload call is needed to
        // fill it.
        if (getVisibility() == VISIBLE) {
            String interval = getInterval();
            loadData(interval);
        }
    }

    public void setOrderDataHelper(OrderCache cache) {
        chartView.setOrderDataHelper(cache);
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        arrowIcon.setOnClickListener(listener);
        hideText.setOnClickListener(listener);
    }

    public void setChartKLineTouchListener(@Nullable KLineChartView.OnChartKLineTouchListener l) {
        chartView.setOnChartKLineTouchListener(l);
    }

    public void setChartTouchListener(@Nullable ChartTouchListener l) {
        chartView.setChartTouchListener(l);
    }

    public void setKChartConfig(KChartConfig kChartConfig) {
        chartView.setKChatConfig(kChartConfig);
        // After the new config is applied, the chart's refresh indicator is started.
        chartView.startRefresh();
    }

    public void setContract(boolean contract) {
        this.contract = contract;
    }

    public void setTabSelectedListener(TradeKChartCallback listener) {
        this.listener = listener;
    }

    public void setKChartKLineOnClickListener(@Nullable KLineChartView.OnKLineClickListener l) {
        chartView.setOnClickListener(l);
    }

    public void setOnRealTimeProfitListener(@Nullable BaseKLineChartView.OnRealTimeProfitListener l) {
        chartView.setOnRealTimeProfitListener(l);
    }

    public void setVisibleDivider(boolean visible) {
        // INVISIBLE keeps the divider's space in the layout, so hiding it does not shift the views
        // below.
        divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLoadingVisible(boolean show) {
        if (show) {
            chartView.startRefresh();
        } else {
            chartView.stopRefresh();
        }
    }

    public void applyChartConfig() {
        // The selector style defaults to "POPUP", and a stored "TOP_POPUP" is also drawn as
        // "POPUP".
        String selectorStyle = PreferenceStore.getString(getContext(), "SF_KCHART_SELECTOR_STYLE", "POPUP");
        if ("TOP_POPUP".equals(selectorStyle)) {
            selectorStyle = "POPUP";
        }
        chartView.setKChartSelectorStyle(selectorStyle);
        chartView.setCandleStyle(KLineChartHelper.getCandleStyle());
        chartView.setAlwaysShowAutoScaleIcon(KLineChartHelper.isAutoScaleAlwaysShown());
        // Every flag is read fresh on each call, some from PreferenceStore and some from the
        // CacheManager key-value cache. This method must be called again after a setting changes,
        // and each key has to be read from the store that writes it.
        chartView.setShowCountdownTimer(CacheManager.getKeyValueCache().getBoolean("SF_K_LINE_COUNTDOWN_TIMER", false));
        chartView.setShowPriceUpDownRate(CacheManager.getKeyValueCache().getBoolean("sf_k_line_price_up_down_rate", true));
        // 设置买卖订单图标显示
        boolean showOrderSign = RequestThrottler.getInstance().isShowOrderSign();
        chartView.setShowOrderSign(showOrderSign);
        // Contract mode sets eight order overlays. Spot mode sets four: open, position, history
        // and break-even, with break-even always off.
        if (contract) {
            chartView.setShowOpenOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_OPEN_ORDER", true));
            chartView.setShowPositionOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_POSITION_ORDER", true));
            chartView.setShowBreakEvenPriceOrder(CacheManager.getKeyValueCache().getBoolean("sf_k_line_break_even_price", true));
            chartView.setShowHistoryOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_HISTORY_ORDER", true));
            chartView.setShowLiquidationOrder(CacheManager.getKeyValueCache().getBoolean("SF_K_LINE_LIQUIDATION_ORDER", true));
            chartView.setShowStopLimitOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_STOP_LIMIT_ORDER", false));
            chartView.setShowPlanOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_PLAN_ORDER", true));
            chartView.setShowTrackOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_TRAILING_TP", false));
        } else {
            chartView.setShowOpenOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_SPOT_OPEN_ORDER", false));
            chartView.setShowPositionOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_SPOT_POSITION_LINE", true));
            chartView.setShowHistoryOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_SPOT_HISTORY_ORDER", false));
            chartView.setShowBreakEvenPriceOrder(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLog.tag("TradeKChartView").log("onDetachedFromWindow");
        // Disposing on detach keeps a pending drawing load from being applied after the view has
        // left the window.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setChartData(List<KLineEntity> data) {
        klineAdapter.setData(data);
    }

    /**
     * A load-more update leaves the refresh indicator running, while any other update stops it.
     */
    public void updateChart(boolean isLoadMore, List<KLineEntity> data) {
        setChartData(data);
        setLoadingVisible(isLoadMore);
    }

    public void clearChart() {
        klineAdapter.clearData();
        // The chart returns to the newest end after clearing, so new data starts from there.
        chartView.scrollToNewest();
    }

    public void invalidateChart() {
        // postInvalidate can be called off the main thread.
        chartView.postInvalidate();
    }

    private void notifyLoadMore(long date) {
        if (listener != null) {
            listener.onLoadMore(date);
        }
    }

    /**
     * 获取选中的 K 线周期
     */
    private String getInterval() {
        // The interval depends on both the contract flag and the symbol, and it is read from
        // KLineIntervals rather than from the selected tab.
        return KLineIntervals.getDisplayInterval(contract, symbol);
    }

    private void loadData(String interval) {
        if (listener != null) {
            AppLog.tag("TradeKChartView").log("loadData...interval=" + interval);
            // Old candles are cleared and the chart scrolls to the newest end before the request,
            // so the view is empty until the callback supplies data.
            klineAdapter.clearData();
            chartView.scrollToNewest();
            listener.onLoadData(symbol, interval);
        }
    }

    TabSelectedListener tabListener = new TabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The position is taken from the TabLayout and used to index intervals, which relies
            // on that list matching the tab order.
            int position = tabLayout.getSelectedTabPosition();
            String interval = intervals.get(position);
            // Choosing the one-second interval in contract mode resets the throttler's count.
            if (contract && TimeQuantum.SECOND1.getInterval().equals(interval)) {
                RequestThrottler.getInstance().resetCount();
            }
            AppLog.tag("TradeKChartView").log("onTabSelected, position =" + position + ", interval =" + interval);
            // The choice is saved before the callback runs, so later getInterval calls and tab
            // reselection follow it. The callback gets onIntervalSelected, not onLoadData.
            KLineIntervals.saveSelectedInterval(interval);
            klineAdapter.clearData();
            chartView.scrollToNewest();
            listener.onIntervalSelected(interval);
        }
    };

    /**
     * 选中当前周期
     */
    private void selectCurrentTab() {
        String interval = getInterval();
        // If the stored interval has no tab, indexOf gives -1 and getTabAt returns null. An
        // example is a saved one-second interval while that tab is hidden. In that case the
        // selection is left as it is.
        TabLayout.Tab tab = tabLayout.getTabAt(intervals.indexOf(interval));
        if (tab == null) {
            return;
        }
        // Removing the listener around select makes this programmatic selection skip
        // onTabSelected, with its saving, clearing and callback.
        tabLayout.removeOnTabSelectedListener(tabListener);
        tab.select();
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * 重建 K 线周期 Tab
     */
    private void rebuildTabs() {
        tabLayout.removeAllTabs();
        intervals.clear();
        for (TimeQuantum quantum : TimeQuantum.values()) {
            // When showSecondInterval is false, the SECOND1 interval is skipped. The MIN interval
            // below is skipped in every case, so the tabs follow TimeQuantum order without these
            // entries.
            if (!showSecondInterval && TimeQuantum.SECOND1.getInterval().equals(quantum.getInterval())) {
                continue;
            }
            if (TimeQuantum.MIN.getInterval().equals(quantum.getInterval())) {
                continue;
            }
            String text = KLineIntervals.getIntervalName(quantum.getInterval());
            // Tabs are added unselected, so no selection event fires while the row is being
            // rebuilt.
            tabLayout.addTab(tabLayout.newTab().setText(text), false);
            intervals.add(quantum.getInterval());
        }
        // Selection is posted to the tab layout's queue instead of running at once, so it happens
        // after the new tabs are added.
        tabLayout.post(this::selectCurrentTab);
    }

    /**
     * 设置 K 线周期切换监听
     */
    private void setupTabs() {
        rebuildTabs();
        // The listener is added after the first build, and selectCurrentTab detaches it again for
        // its own programmatic select.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Implemented by the owner to supply candles: a full load for a symbol and interval, a load
     * after a tab is chosen, and a load of older data from a date.
     */
    public interface TradeKChartCallback {

        void onIntervalSelected(String interval);

        void onLoadData(String instId, String interval);

        void onLoadMore(long date);
    }
}
