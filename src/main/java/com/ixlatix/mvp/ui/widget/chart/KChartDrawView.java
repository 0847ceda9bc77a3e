/*
 * Wraps a K-line chart with interval tabs, main and sub indicator pickers and a line-drawing
 * toolbar, and keeps the user's drawings for one symbol in memory and in storage. The constructor
 * only builds views and listeners; initData must then run to add the tabs, apply the order-display
 * preferences and load saved drawings off the main thread. The chart's draw layer reports edits
 * through onDrawingsChanged into the shared drawingBeans list, which saveDrawingBeans writes out
 * under a module name of "contract" or "spot" plus the symbol. Toolbar, point-tool and draw-layer
 * callbacks keep the guide, point tools and toolbar visibility in step with the draw mode.
 * Interval changes, load-more, guide and long-press events go out through DrawClickListener.
 */
package com.ixlatix.mvp.ui.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.ixlatix.R;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;

import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.OrderCache;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.CustomDrawChart;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.entity.ChartPoint;
import com.github.jalvitra.klinechart.entity.DrawType;
import com.github.jalvitra.klinechart.entity.DrawingBean;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.entity.KLineSelectorEntity;
import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.ui.widget.SubChartSelectView;
import com.ixlatix.mvvm.kline.MainChartSelectView;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

import app.util.PreferenceStore;

import io.reactivex.schedulers.Schedulers;

import app.chart3.DrawingStorage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import toast.ToastHelper;

import app.log.AppLog;

public class KChartDrawView extends ConstraintLayout {

    private FrameLayout container;

    private TabLayout tabLayout;

    private KLineChartView chartView;

    private MainChartSelectView mainChartSelect;

    private SubChartSelectView subChartSelect;

    private ImageView drawOpenButton;

    private LinearLayout toolContainer;

    private DrawToolbar drawToolbar;

    private DrawGuid drawGuide;

    private DrawPointTools pointTools;

    private FragmentManager fragmentManager;

    private DrawClickListener drawClickListener;

    private KLineChartAdapter klineAdapter;

    /**
     * Vector's synchronized methods matter here because the save task hands this list to storage
     * on an io thread, while main-thread callbacks clear and refill it.
     */
    private final List<DrawingBean> drawingBeans = new Vector<>();

    /**
     * Handle for the pending load; getDrawData disposes it so an older load cannot deliver its
     * beans after a newer one has started.
     */
    private Disposable drawDataDisposable;

    /**
     * Only the newest save stays subscribed; each call to saveDrawingBeans disposes the previous
     * one before subscribing again.
     */
    private Disposable saveDisposable;

    private String symbol;

    /**
     * Starts as the stored display interval in setupTabs and is then replaced by each tab the user
     * selects.
     */
    private String interval;

    /**
     * Filled in step with the tabs, so tab position i always maps to intervals.get(i).
     */
    private final List<String> intervals = new ArrayList<>();

    private boolean isContract = false;

    public KChartDrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KChartDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the views and listeners exist at this point; symbol, tabs, order settings and
        // drawings wait for initData.
        initViews(context);
    }

    public void refreshChart() {
        chartView.invalidate();
    }

    public void updateOrders(List<KLineEntity> datas) {
        // Hands the list to the chart adapter as its full data set.
        klineAdapter.setData(datas);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (enabled) {
            chartView.startRefresh();
        } else {
            chartView.stopRefresh();
        }
    }

    /**
     * Writes the current drawingBeans under the module name and symbol on an io thread. Success is
     * logged on the main thread, and a failure is only logged, so the in-memory list stays as it
     * is either way.
     */
    public void saveDrawingBeans() {
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                DrawingStorage.saveDrawings(AppSession.getAppContext(), getModuleName(), symbol, drawingBeans);
                // The empty string carries no data; it only signals the write finished so
                // onDrawingBeansSaved runs.
                observableEmitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> onDrawingBeansSaved(s),
                        throwable -> AppLog.tag("KChartDrawView").log("saveDrawingBeans failed: " + throwable));
    }

    /**
     * Order matters: symbol and isContract must be set first because setupTabs uses them for
     * second support and the stored interval, configureChart picks order sources by market, and
     * getDrawData builds its storage key from both. Tabs and intervals are appended, not replaced,
     * on each call.
     */
    public void initData(String symbol, boolean isContract,@Nullable OrderCache orderManager) {
        this.symbol = symbol;
        this.isContract = isContract;
        setupTabs();
        configureChart(orderManager);
        getDrawData();
    }

    public void clearChart() {
        ContractUiUtils.clearChartState(klineAdapter, chartView);
    }

    private void initViews(Context context) {

        // With attachToRoot true, the inflated layout is added to this view and the returned view
        // is this view itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chart_draw, this, true);

        container = view.findViewById(R.id.container);

        tabLayout = view.findViewById(R.id.tabLayout);

        chartView = view.findViewById(R.id.klineChartView);

        // 主图类型
        mainChartSelect = view.findViewById(R.id.mainChartSelect);

        // 副图类型
        subChartSelect = view.findViewById(R.id.subChartSelect);

        // 画线入口
        drawOpenButton = view.findViewById(R.id.drawIcon);

        // 画线toolbar
        toolContainer = view.findViewById(R.id.toolContainer);
        drawToolbar = view.findViewById(R.id.drawToolbar);
        drawGuide = view.findViewById(R.id.drawGuide);
        pointTools = view.findViewById(R.id.drawPointTools);

        // The guide stays hidden until a draw type is chosen or a drawing starts.
        drawGuide.setVisibility(GONE);

        setupListeners();
        setupChart();
    }

    private void setupTabs() {
        // The one-second interval is offered only when this market and symbol support it.
        boolean secondSupported = KLineIntervals.isSecondSupported(isContract, symbol);

        TimeQuantum[] mTimeQuantums = TimeQuantum.values();
        for (TimeQuantum mTimeQuantum : mTimeQuantums) {
            // MIN never gets a tab, and SECOND1 is skipped when unsupported; every other quantum
            // becomes one tab in enum order, with its interval string appended to intervals at the
            // same position.
            if (TimeQuantum.MIN != mTimeQuantum) {
                if (!secondSupported && TimeQuantum.SECOND1 == mTimeQuantum) {
                    continue;
                }
                String intervalName = KLineIntervals.getIntervalName(mTimeQuantum.getInterval());
                tabLayout.addTab(tabLayout.newTab().setText(intervalName));
                intervals.add(mTimeQuantum.getInterval());
            }
        }

        interval = KLineIntervals.getDisplayInterval(isContract, symbol);
        // If the stored interval is not among the tabs, indexOf gives -1, getTabAt(-1) returns
        // null and nothing is re-selected, leaving the first tab that TabLayout selected
        // automatically when it was added.
        int index = intervals.indexOf(interval);
        TabLayout.Tab targetTab = tabLayout.getTabAt(index);
        if (targetTab != null) {
            targetTab.select();
        }

        // tab监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A half-finished drawing and the toolbar's chosen tool are dropped before the new
                // interval is reported, so drawing does not carry across candle sizes.
                chartView.getCustomDrawChart().cancelDrawing();

                drawToolbar.reset();


                // Tab position indexes intervals directly because both were filled in the same
                // loop.
                interval = intervals.get(tab.getPosition());
                KLineIntervals.saveSelectedInterval(interval);

                if (null != drawClickListener) {
                    drawClickListener.onIntervalSelected(interval);
                }
                pointTools.setVisibility(GONE);
                drawGuide.setVisibility(GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    private void configureChart(OrderCache orderManager) {
        // Contract charts take orders from the shared manager in ContractDataCache and ignore the
        // orderManager argument; spot charts use the argument, which may be null.
        if (isContract) {
            chartView.setOrderDataHelper(ContractDataCache.getKlineOrderManager());

            // Contract defaults: stop-limit and trailing lines start hidden, everything else
            // shown. Break-even and liquidation flags are read from the CacheManager store rather
            // than PreferenceStore.
            chartView.setShowOpenOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_OPEN_ORDER", true));
            chartView.setShowPositionOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_POSITION_ORDER", true));
            chartView.setShowBreakEvenPriceOrder(CacheManager.getStore().getBoolean("sf_k_line_break_even_price",true));
            chartView.setShowHistoryOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_HISTORY_ORDER", true));
            chartView.setShowLiquidationOrder(CacheManager.getStore().getBoolean("SF_K_LINE_LIQUIDATION_ORDER",true));
            chartView.setShowStopLimitOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_STOP_LIMIT_ORDER", false));
            chartView.setShowPlanOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_PLAN_ORDER", true));
            chartView.setShowTrackOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_TRAILING_TP", false));
        } else {
            chartView.setOrderDataHelper(orderManager);

            // Spot uses its own keys, with open and history orders hidden by default and the
            // position line shown.
            chartView.setShowOpenOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_SPOT_OPEN_ORDER", false));
            chartView.setShowHistoryOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_SPOT_HISTORY_ORDER", false));
            chartView.setShowPositionOrder(PreferenceStore.getBoolean(AppSession.getAppContext(), "SF_K_LINE_SPOT_POSITION_LINE", true));
            // Spot charts always hide the break-even line, whatever is stored.
            chartView.setShowBreakEvenPriceOrder(false);

        }
        chartView.setShowCountdownTimer(CacheManager.getStore().getBoolean("SF_K_LINE_COUNTDOWN_TIMER",false));
        chartView.setShowPriceUpDownRate(CacheManager.getStore().getBoolean("sf_k_line_price_up_down_rate",true));

        // 画线默认显示状态
        boolean defaultDraw = isContract ?
                KLineChartHelper.isContractCustomDrawVisible() :
                KLineChartHelper.isSpotCustomDrawVisible();

        // The toolbar's draw toggle starts from the per-market visibility saved by
        // persistDrawShow.
        drawToolbar.setShowDraw(defaultDraw);
    }

    private void setupListeners() {
        // The picker opens with the main indicators already saved in the manager checked.
        mainChartSelect.setCheckedNames(KChartIndicatorManager.getInstance().getMainChartNames());

        mainChartSelect.setOnChangeListener((indicator, selected) -> {
            // 保存主图指标
            KChartIndicatorManager.getInstance().setMainChartSelected(indicator, selected);
            // 主图方法，更新指标
            chartView.setMainChartNames(KChartIndicatorManager.getInstance().getMainChartNames());
        });

        subChartSelect.setOnChangeListener((indicator, selected) -> {
            // The changed indicator and flag are not used here; the chart's sub-chart list is
            // rebuilt as a whole by ContractUiUtils.
            ContractUiUtils.updateSubChartNames(chartView);
        });

        drawOpenButton.setOnClickListener(v -> showDrawToolbar());

        drawToolbar.setToolbarClickListener(new DrawToolbar.DrawToolbarListener() {
            @Override
            public void onClear() {
                // Clearing every drawing asks for confirmation first.
                SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog.Builder()
                        .setTitle(ResourceStrings.getString("ob_common_tips"))
                        .setContentGravity(Gravity.CENTER)
                        .setContentText(ResourceStrings.getString("ob_chart_delete_drawing_lines_tips"))
                        .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
                        .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
                        .setPositiveListener(dialog -> {
                            dialog.dismiss();
                            // 删除所有画线
                            chartView.getCustomDrawChart().clearDrawings();
                            // 隐藏引导图
                            pointTools.setVisibility(GONE);
                            drawGuide.setVisibility(GONE);
                            // The list is emptied and saved right away, so the empty set replaces
                            // the stored drawings for this symbol.
                            drawingBeans.clear();
                            saveDrawingBeans();
                        })
                        .build();

                // setFragmentManager must have been called before the clear button is used, since
                // the dialog is shown with this field.
                simpleConfirmDialog.show(fragmentManager, "showDeleteDrawLinesDialog");
            }

            @Override
            public void onShowDrawChanged(boolean open) {
                if (!open) {
                    // 隐藏引导图
                    pointTools.setVisibility(GONE);
                    drawGuide.setVisibility(GONE);
                }
                // The toggle is stored per market, and both the draw mode and the visibility of
                // existing drawings follow it.
                persistDrawShow(open);
                chartView.getCustomDrawChart().setDrawOpen(open);
                chartView.getCustomDrawChart().setShowDrawings(open);
            }

            @Override
            public void onMagnetChanged(boolean open) {
                // Reports the new magnet state in a toast, then switches it on the draw layer.
                ToastHelper.showError(ResourceStrings.getString(open ? "ob_chart_draw_magnet_mode_open" : "ob_chart_draw_magnet_mode_close"));
                chartView.getCustomDrawChart().setMagnet(open);
            }

            @Override
            public void onHide() {
                // Reverses showDrawToolbar, including the setToolbarOpen(true) call made there.
                toolContainer.setVisibility(VISIBLE);
                drawToolbar.setVisibility(GONE);

                drawToolbar.reset();
                chartView.getCustomDrawChart().setToolbarOpen(false);

                drawGuide.setVisibility(GONE);
                pointTools.setVisibility(GONE);
            }

            @Override
            public void onDrawTypeSelected(DrawType drawType) {
                // Choosing a tool also forces drawings visible and stores that, so a new line is
                // never drawn into a hidden layer.
                chartView.getCustomDrawChart().setDrawType(drawType);
                drawGuide.setVisibility(VISIBLE);
                drawGuide.setDrawType(drawType);

                drawToolbar.setShowDraw(true);
                chartView.getCustomDrawChart().setShowDrawings(true);
                persistDrawShow(true);

            }

            @Override
            public void onLockChanged(boolean continuous) {
                LogHelper.printError(ResourceStrings.getString(continuous ? "ob_chart_open_continuous_drawing" : "ob_chart_close_continuous_drawing"));
                // The continuous-draw flag goes to both the point tools and the draw layer so
                // their states match.
                pointTools.setContinuousDraw(continuous);
                chartView.getCustomDrawChart().setContinuous(continuous);
            }

            @Override
            public void onRemove() {
                // Removes the selected drawing, as the point tools' delete does.
                chartView.getCustomDrawChart().deleteSelected();
                // No drawing remains selected after the delete, so the point tools for it are
                // hidden.
                pointTools.setVisibility(GONE);
            }

            // Lets the host open the guide when the toolbar asks for it.
            public void onGuideClick() {
                if (null != drawClickListener) {
                    drawClickListener.onOpenGuide();
                }
            }
        });

        pointTools.setPointToolsClickListener(new DrawPointTools.PointToolsListener() {
            @Override
            public void onDelete() {
                chartView.getCustomDrawChart().deleteSelected();
                // 隐藏引导图
                pointTools.setVisibility(GONE);
            }

            @Override
            public void onStyleChanged(ChartPoint.LineStyle style) {
                // Style, color, width and lock changes below apply only to the drawing the draw
                // layer has selected.
                chartView.getCustomDrawChart().setSelectedLineStyle(style);
            }

            @Override
            public void onColorChanged(String color) {
                chartView.getCustomDrawChart().setSelectedColor(color);
            }

            @Override
            public void onWidthChanged(float lineSize) {
                chartView.getCustomDrawChart().setSelectedLineWidth(lineSize);
            }

            @Override
            public void onLockChanged(boolean checked) {
                chartView.getCustomDrawChart().setSelectedLocked(checked);
            }
        });


        chartView.getCustomDrawChart().setOnDrawListener(new CustomDrawChart.OnDrawListener() {
            @Override
            public void onDrawProgress(int progress) {
                // 进度条
                drawGuide.setProgress(progress);
            }

            @Override
            public void onDrawingDeleted() {
                // 删除成功
                LogHelper.printError(ResourceStrings.getString("ob_delete_success"));
            }

            @Override
            public void onDrawingsChanged(List<DrawingBean> beans) {
                // Replaces the whole list with the layer's current set. Nothing is written here;
                // the list reaches storage when saveDrawingBeans runs or when a clear is
                // confirmed.
                AppLog.tag("KChartDrawView").log("beans size:" + beans.size());
                drawingBeans.clear();
                drawingBeans.addAll(beans);

            }

            @Override
            public void onDrawingSelected(boolean show, DrawingBean drawingBean) {
                // The point tools follow the selection, and a bean is given to them only when a
                // drawing is selected.
                pointTools.setVisibility(show ? VISIBLE : GONE);
                if (show) {
                    //显示线上点的详细信息
                    pointTools.setDrawingBean(drawingBean);
                }
            }

            @Override
            public void onDrawingStarted() {
                drawGuide.setVisibility(VISIBLE);
                pointTools.setVisibility(VISIBLE);
            }

            @Override
            public void onDrawModeChanged(boolean draw, DrawType drawType, boolean isPointStartDrawing) {
                // Staying in draw mode just updates the guide's tool; leaving it hides the guide
                // and resets the toolbar's chosen tool.
                if (draw) {
                    drawGuide.setDrawType(drawType);
                } else {
                    drawGuide.setVisibility(GONE);
                    drawToolbar.reset();
                }
            }
        });


        // Only the crosshair long press is forwarded; the other selector events are ignored.
        chartView.setSelectorListener(new KLineChartView.OnSelectorListener() {
            @Override
            public void onLongPress() {
                // 长按十字线
                if (null != drawClickListener) {
                    drawClickListener.onCrosshairLongPress();
                }
            }

            @Override
            public void onSelectTime(String selectTime) {
            }

            @Override
            public void onSelectCleared() {
            }

            @Override
            public void onSelectorShown(boolean isSelectViewShow) {
            }

            @Override
            public void onSelectData(KLineSelectorEntity point) {
            }
        });
    }

    private void setupChart() {
        klineAdapter = new KLineChartAdapter();
        chartView.setAdapter(klineAdapter);

        // The stored selector style defaults to "POPUP", and "TOP_POPUP" is also shown as "POPUP".
        String selectorStyle = PreferenceStore.getString(getContext(), "SF_KCHART_SELECTOR_STYLE", "POPUP");

        if ("TOP_POPUP".equals(selectorStyle)) {
            selectorStyle = "POPUP";
        }

        chartView.setKChartSelectorStyle(selectorStyle);
        chartView.setCandleStyle(KLineChartHelper.getCandleStyle());

        chartView.setAlwaysShowAutoScaleIcon(KLineChartHelper.isAutoScaleAlwaysShown());

        // When the chart needs older candles it passes the earliest time frame on to the host
        // through onLoadMore.
        chartView.setLoadMoreListener(this::onLoadMore);
    }

    /**
     * Clears the list first so drawings of a previous symbol or market do not remain, then loads
     * on an io thread and applies the result on the main thread.
     */
    private void getDrawData() {
        drawingBeans.clear();
        if (drawDataDisposable != null) {
            drawDataDisposable.dispose();
        }

        drawDataDisposable = Observable.fromCallable(new Callable<List<DrawingBean>>() {
                    @Override
                    public List<DrawingBean> call() throws Exception {
                        return DrawingStorage.loadDrawings(AppSession.getAppContext(), getModuleName(), symbol);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(drawingBeans1 -> onDrawingBeansLoaded(drawingBeans1),
                        throwable -> onDrawingBeansLoaded(new ArrayList<>()));
    }

    /**
     * The parameter shadows the field: this.drawingBeans is the shared list (emptied in
     * getDrawData), and the loaded list is handed to the draw layer.
     */
    private void onDrawingBeansLoaded(List<DrawingBean> drawingBeans) throws Exception {
        this.drawingBeans.addAll(drawingBeans);
        chartView.getCustomDrawChart().setDrawings(drawingBeans);
    }

    private String getModuleName() {
        // Drawings are stored apart per market, so the same symbol in contract and spot keeps
        // separate sets.
        return isContract ? "contract" : "spot";
    }

    /**
     * Swaps the regular tool row for the drawing toolbar. onHide undoes this.
     */
    private void showDrawToolbar() {
        toolContainer.setVisibility(GONE);
        drawToolbar.setVisibility(VISIBLE);
        drawToolbar.observeLayout();
        chartView.getCustomDrawChart().setToolbarOpen(true);
    }

    public void setKChartConfig(KChartConfig kChartConfig) {
        // The config is applied before refresh restarts, so the restarted chart uses it.
        chartView.setKChatConfig(kChartConfig);
        chartView.startRefresh();
    }

    public void setKChartDrawOnClickListener(DrawClickListener drawOnClickListener) {
        this.drawClickListener = drawOnClickListener;
    }

    public void setOnRealTimeProfitListener(BaseKLineChartView.OnRealTimeProfitListener realTimeProfitListener) {
        chartView.setOnRealTimeProfitListener(realTimeProfitListener);
    }

    /**
     * Passing false does nothing; the toolbar is hidden only through its own onHide.
     */
    public void setOpenDraw(boolean open) {
        if (open) {
            showDrawToolbar();
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public interface DrawClickListener {
        /**
         * 长按十字线
         */
        void onCrosshairLongPress();

        /**
         * 加载更多
         */
        void onLoadMore(long fromTimeFrame);

        /**
         * 打开引导图
         */
        void onOpenGuide();

        /**
         * tab选中的值
         */
        void onIntervalSelected(String interval);

    }

    public void addOverlayView(View overlay) {
        container.addView(overlay, 0); // 插到最底部
    }

    /**
     * Does nothing when no DrawClickListener has been set.
     */
    private void onLoadMore(long firstKlineTimeFrame) {
        if (null != drawClickListener) {
            drawClickListener.onLoadMore(firstKlineTimeFrame);
        }
    }

    private static void onDrawingBeansSaved(String s) throws Exception {
        AppLog.tag("KChartDrawView").log("saveDrawingBeans successful");
    }

    /**
     * Stored per market; configureChart reads it back through the contract or spot getter to set
     * the toolbar's initial toggle.
     */
    private void persistDrawShow(boolean show) {
        KLineChartHelper.setCustomDrawVisible(isContract, show);
    }
}
