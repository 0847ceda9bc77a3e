/*
 * Runs a spot-market candlestick screen as a list of four adapter rows. It wires together an
 * injected presenter, a KLineDataController, two view models scoped to the activity, and a
 * SpotOrderRepository. Candle batches come back from the controller through dataListener and go
 * into the adapter, and the last entity of each full batch is also passed to the presenter. Market
 * identity (currency, market, scales, and the symbol derived from them) is set by setMarketInfo or
 * restored from the arguments in onCreate. It is then reused on every reload path: resume, socket
 * reopen, pull-to-refresh, symbol change and settings results. Ticker and socket subscriptions are
 * started in onStart and onResume and stopped in onPause and onStop.
 */
package com.ixlatix.mvp.ui.fragment.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.KLineEntity;
import com.ixlatix.R;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.contract.address.ContractAddressBottomDialog;
import com.ixlatix.app.kline.KLineActivity;
import com.ixlatix.app.kline.news.KLineNewsViewModel;
import com.ixlatix.app.kline.settings.KLineIndicatorSelectDialog;
import com.ixlatix.app.kline.settings.KLineSettingsDialog;
import com.ixlatix.app.kline.settings.activity.CandleStyleActivity;
import com.ixlatix.app.kline.settings.activity.ChartSettingsActivity;
import com.ixlatix.app.market.IndicatorsListActivity;
import com.ixlatix.app.spot.SpotKLineViewModel;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.KLineDataController;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.websocket.entity.WsTradeInfoEntity;
import com.ixlatix.mvp.model.api.SpotKLineDataSource;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.KLineItem;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.widget.dialog.ShareImagePreviewPopup;
import com.ixlatix.mvp.ui.widget.dialog.trade.PositionGearSelectData;
import com.ixlatix.mvvm.kline.horizontal.HorizontalChartActivity;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.utilslib.DecimalUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bravirel.utolibs.utils.ImageSaver;

import app.context.AppContext;

import app.callback3.PageViewCallbacks;
import app.callback3.SmartRefreshUtils;

import app.mvp.contract.MarketDetailView;

import app.di5.AppComponent;

import market.calc.SpotOrderRepository;

import app.di.transaction.DaggerKLineComponent;

import app.chart3.DrawingStorage;

import io.reactivex.disposables.Disposable;

import app.kline.adapter.KLineAdapter;

import app.log.AppLog;

import app.schedulers.AndroidSchedulers;

import app.di4.KLineModule;

import app.kline.KLinePresenter;

import app.navigation.FlutterNavigator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.schedulers.Schedulers;

import chart.data.SharePeriod;

import app.theme.ThemeManager;

import app.util.UiUtils;
import app.util.PermissionRequester;
import app.util.PreferenceStore;

import app.analytics.AnalyticsFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Its MarketDetailView overrides hand presenter results to the adapter, the data controller and
 * the shared view model. Several of them do work unrelated to their names, so read each body
 * before changing it.
 */
public class KLineFragment extends BaseFragment<KLinePresenter> implements MarketDetailView {
    private LoadingProgressDialog loadingDialog;
    private RecyclerView recyclerView;
    private SafeLinearLayoutManager layoutManager;
    private KLineAdapter adapter;
    /**
     * symbol is always derived as currency + "_" + market, for example "BTC" and "USDT" give
     * "BTC_USDT". It is the key passed to the adapter, presenter, controller, drawing storage and
     * gear cache.
     */
    private String currency, market, symbol;
    /**
     * Created in onCreate. Its chart adapter is handed to the KLineAdapter in initViews, so
     * onCreate has to run before the views are built.
     */
    private SpotOrderRepository chartHelper;
    /**
     * Set by showAlertDialog. onLoadStart passes its negation to KLineSettingsDialog.
     */
    private boolean isContractMode;
    /**
     * Decimal scales passed to the adapter, the presenter and buildChartConfig. setMarketInfo and
     * onSymbolChanged are the only writers.
     */
    private int priceScale, quantityScale;
    private View rootView;
    /**
     * Set to true by onRefreshFinish and not cleared in this class. Once true, further
     * onRefreshFinish calls return early, and every later onResume reloads the interval and
     * re-switches the symbol.
     */
    private boolean isDataLoading = false;
    private KLineDataController dataController;
    /**
     * Receives every result from dataController. Full batches replace the chart data and config,
     * partial batches are merged, and errors either refresh the chart or clear it.
     */
    private final KLineDataController.KLineCallback dataListener = new KLineDataController.KLineCallback() {
        @Override
        public void onReset() {
            // A reset from the controller only re-applies indicator settings through refreshData;
            // it does not fetch candles.
            refreshData();
        }

        @Override
        public void onLatestData(List<KLineEntity> entities) {
            // The adapter is updated before the empty check, so an empty list still replaces the
            // chart series. Only non-empty lists reach the presenter.
            updateChartData(entities);
            if (CollectionCheckUtils.isEmpty(entities)) return;
            if (presenter != null) {
                presenter.onKLineUpdate(entities.get(entities.size() - 1));
            }
        }

        @Override
        public void onLoadError(boolean haveMore) {
            // With more data available the adapter is told to refresh its chart. Otherwise a fresh
            // config is applied with an empty list, leaving the chart without candles.
            if (haveMore == true) {
                refreshChart();
            } else {
                applyChartConfig(buildChartConfig(), new ArrayList<>());
            }
        }

        @Override
        public void onLoadFinished(boolean isPartial, boolean fromStart, List<KLineEntity> entities) {
            // Partial batches go through updateIndicators with fromStart choosing which end they
            // join. Full batches rebuild the config and replace all data, then hand the last
            // entity to the presenter.
            if (isPartial == true) {
                updateDataPartial(fromStart, entities);
            } else {
                applyChartConfig(buildChartConfig(), entities);
                if (CollectionCheckUtils.isEmpty(entities)) return;
                if (presenter != null) {
                    presenter.onKLineUpdate(entities.get(entities.size() - 1));
                }
            }
        }
    };
    /**
     * Bound to the main looper. It carries the three-second reload posted by showAlertDialog, and
     * onPause clears every pending callback on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pixel value read in onCreate from the dp_100 dimension. onScrolled compares the list's
     * vertical scroll offset against it.
     */
    private float chartOffset = 0.f;
    /**
     * isDragging and isInterceptDisallowed are both read by updateRefreshState; either one being
     * true turns pull-to-refresh and load-more off.
     */
    private boolean isDragging;
    private boolean isInterceptDisallowed;
    /**
     * priceInfo and chartView are captured by adapterListener.onShare, and buildShareView returns
     * early unless both are set.
     */
    private SharePeriod priceInfo;
    private View chartView;
    /**
     * A value of 1 makes showShareImage build the period share view; any other value takes a plain
     * screen capture.
     */
    private int chartStyle;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the running drawing load so that loadDrawData can dispose it before starting another
     * one. Without this, two loads could both deliver drawings.
     */
    private Disposable drawDisposable;
    private SpotKLineViewModel spotViewModel;
    private KLineNewsViewModel newsViewModel;


    /**
     * Adapter actions: explaining the fund-flow chart, switching tabs, picking a fund-flow slice,
     * and starting a share.
     */
    private final KLineAdapter.KLineActionListener adapterListener = new KLineAdapter.KLineActionListener() {
        @Override
        public void onPieChartClick() {

            SimpleCenterDialog.showMessage(getChildFragmentManager(),  ResourceStrings.getString("ob_kline_fund_flow_analysis"), ResourceStrings.getString("ob_kline_fund_flow_analysis_description"), ResourceStrings.getString("ob_common_known"));
        }

        @Override
        public void onTabChanged(String drawerType) {
            if (presenter != null) {
                presenter.switchTab(drawerType);
            }
        }

        @Override
        public void onPieSliceSelected(int index) {
            // Slices are zero-based but the presenter gets index + 1, so slice 0 loads fund-flow
            // period 1.
            presenter.loadFundFlow(symbol, index + 1, true);
        }

        @Override
        public void onShare(SharePeriod info, View chartView) {
            priceInfo = info;
            KLineFragment.this.chartView = chartView;
            // The period info and chart view are stored first, because buildShareView needs both.
            // setChartStyle(1) then stores the style and asks for storage permission; the share
            // view is built only after permission is granted.
            setChartStyle(1);
        }
    };

    /**
     * Public entry that only closes the adapter's interval dialog, if the adapter exists.
     */
    public void refreshAdapterData() {
        if (adapter != null) {
            adapter.dismissIntervalDialog();
        }
    }

    /**
     * Callbacks from the adapter rows. By body: onLoadStart opens chart settings, hideLoading
     * opens spot trading, onLoadFinish opens indicator selection, onClose opens the chart
     * activity, onEmpty shows the contract address, and onTimeUpdate pages data.
     */
    private PageViewCallbacks settingsListener = new PageViewCallbacks() {
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            // Remembers whether a child has claimed touch events. When the claim is released
            // during a drag, the state is left alone; setLoadingVisible restores it when the drag
            // ends.
            isInterceptDisallowed = disallow;
            if (disallow) {
                // With isInterceptDisallowed now true, updateRefreshState turns refresh and
                // load-more off.
                updateRefreshState();
            } else {
                if (isDragging) return;
                SmartRefreshUtils.updateRefreshState(refreshLayout,recyclerView,false);
            }
        }

        @Override
        public void onLoadStart() {
            // The third argument is the negation of isContractMode, which showAlertDialog last
            // set.
            KLineSettingsDialog.newInstance(symbol, false, !isContractMode).show(getChildFragmentManager(), "KLineSettingsDialog");
        }

        @Override
        public void onStatusChanged(int type) {

        }

        @Override
        public void showTitle(String intervalId) {
            // The order is: persist the choice, mark it in the adapter, then switch the
            // controller. The controller reload returns through dataListener, and by then the
            // adapter already shows the new interval.
            KLineIntervals.saveSelectedInterval(intervalId);
            adapter.setSelectedInterval(intervalId);
            dataController.switchInterval(intervalId);
        }

        @Override
        public void setLoadingVisible(boolean dragging) {
            // setLoadingVisible tracks the drag state. Ending a drag also clears the touch claim
            // before recomputing, which undoes a release that onRequestDisallowInterceptTouchEvent
            // ignored mid-drag.
            isDragging = dragging;
            if (dragging) {
                updateRefreshState();
            } else {
                isInterceptDisallowed = false;
                updateRefreshState();
            }
        }

        @Override
        public void hideLoading() {
            FlutterNavigator.INSTANCE.openSpotTrading(symbol, 1, false);
        }

        @Override
        public void onEmpty() {
            // Without a currency there is nothing to look up, so a null or empty value shows no
            // dialog.
            if (TextUtils.isEmpty(currency)) {
                return;
            }
            ContractAddressBottomDialog.show(getChildFragmentManager(), currency, "SPOT");
        }

        @Override
        public void onTimeUpdate(long lastTime) {

            // Passes lastTime to the controller, which pages data from that point; the batch comes
            // back through dataListener.
            dataController.loadMore(lastTime);
        }

        @Override
        public void onLoadFinish() {
            KLineIndicatorSelectDialog.show(getChildFragmentManager());
        }

        @Override
        public void onRefreshFinish() {
            // The flag blocks repeated symbol switches from this callback. Because nothing here
            // clears it, this switch runs at most once per fragment instance.
            if (isDataLoading) {
                return;
            }

            isDataLoading = true;
            // 使用 KLineDataController 加载最新数据
            dataController.switchSymbol(symbol, buildChartKey());
        }

        @Override
        public void showDialogMessage(String market, boolean isBuy) {

        }

        @Override
        public void onClose() {
            // Opens the chart activity with isHorizontal false; the "jump_drawing" setting opens
            // the same activity with true.
            openHorizontalChart(false);
        }

        @Override
        public void showView(View chartView) {
        }

        @Override
        public void showMessage(String entrustType, boolean isSelected) {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void showError(String radio) {

        }
    };

    /**
     * Builds the views from the rootView stored in onViewCreated, so that callback has to have run
     * before initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        AppLog.tag(tag).debug("initAll");

        initViews(rootView);
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kline, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // A new loading dialog is created each time a view is created. getLoadingDialog returns
        // it.
        loadingDialog = new LoadingProgressDialog(requireContext());
    }

    /**
     * Order matters here. The adapter needs chartHelper and settingsListener from onCreate, and
     * the presenter gets precisions and symbol before loadMarketSymbol. updateRefreshState runs
     * last to set the starting pull-to-refresh state.
     */
    private void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new SafeLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        // A one-shot listener: it removes itself before acting, so the adapter layout height is
        // set once, after the first layout pass, when adapter has already been assigned below.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.updateLayoutHeight(true, 34);
            }
        });

        // One item of each type 0 to 3, each becoming one row of the list.
        List<KLineItem> list = new ArrayList<>();
        list.add(new KLineItem(0));
        list.add(new KLineItem(1));

        list.add(new KLineItem(2));
        list.add(new KLineItem(3));

        // The starting interval comes from the saved selection in KLineIntervals. The chart
        // adapter from chartHelper is passed in so that the chart row can use it.
        adapter = new KLineAdapter(hostActivity, KLineIntervals.getSelectedInterval(), settingsListener, chartHelper.getChartAdapter());
        adapter.appendItems(list);
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(adapterListener);
        // Position-gear taps from the adapter open showPositionGearDialog with the gear list and
        // current gear.
        adapter.setOperateCallback(this::showPositionGearDialog);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state (dragging or settling) pauses the presenter. Returning to
                // idle resumes it and recomputes whether pull-to-refresh is allowed.
                if (newState > RecyclerView.SCROLL_STATE_IDLE) {
                    presenter.setPaused(true);
                } else {
                    presenter.setPaused(false);
                    onRecyclerViewUpdated(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // If chartOffset is 300 px, an offset of 299 sets false and 300 sets true. The
                // shared view model gets the flag on every scroll event.
                boolean isForceRefresh = recyclerView.computeVerticalScrollOffset() >= chartOffset;
                spotViewModel.setForceRefresh(isForceRefresh);

                onRecyclerViewUpdated(recyclerView);

            }
        });

        // Symbol and scales are applied after the adapter exists; the presenter gets the same
        // values before it loads the symbol.
        adapter.setSymbol(symbol);
        adapter.setPriceAndAmountScale(priceScale, quantityScale);

        presenter.setPrecisions(quantityScale, priceScale);
        presenter.setSymbolAndRate(symbol, market);
        presenter.loadMarketSymbol();

        chartHelper.setSymbol(symbol);

        updateRefreshState();
    }

    /**
     * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and prints it, so
     * that pass ends without laying out instead of throwing. onMeasure only delegates.
     */
    private class SafeLinearLayoutManager extends LinearLayoutManager {
        public SafeLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);

            } catch (IndexOutOfBoundsException e) {

                e.printStackTrace();

            }
        }

        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }


    }

    /**
     * Passes the symbol and the isHorizontal flag to HorizontalChartActivity, along with the same
     * market extras used for arguments and restarts.
     */
    public void openHorizontalChart(boolean isHorizontal) {
        Intent intent = HorizontalChartActivity.createIntent(requireActivity(), symbol, false, isHorizontal);

        putMarketExtras(intent);
        launchActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger KLineComponent from the app component and a KLineModule holding this
        // view, then injects into this fragment.
        DaggerKLineComponent.builder().setAppModule(appComponent).setKLineModule(new KLineModule(this)).build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    /**
     * Example: ("ETH", "USDT", 2, 4) sets symbol "ETH_USDT", priceScale 2 and quantityScale 4, and
     * stores the same four values as arguments.
     */
    public void setMarketInfo(String currency, String market, int priceScale, int quantityScale) {
        this.currency = currency;
        this.market = market;
        this.priceScale = priceScale;

        this.symbol = String.format("%s_%s", currency, market);

        this.quantityScale = quantityScale;
        // Kept in the arguments too, as the market extras: a fragment restored when its screen is recreated reads them.
        Intent extras = new Intent();
        putMarketExtras(extras);
        setArguments(extras.getExtras());
    }

    /**
     * The extra keys here are the ones onCreate reads back from the arguments, so a rename has to
     * change both places.
     */
    private void putMarketExtras(Intent intent) {
        intent.putExtra("VcoinNameEn", currency);
        intent.putExtra("MarketName", market);
        intent.putExtra("PriceMinNumber", priceScale);
        intent.putExtra("QuantityMinNumber", quantityScale);
    }

    /**
     * Shows a preview that carries source arguments ("spot_kline" plus this class name). Saving
     * from the preview goes through saveKLineBitmap to the presenter.
     */
    public void showSharePreview(Bitmap bitmap) {
        ShareImagePreviewPopup popup = getSharePopup(bitmap);
        popup.show(getChildFragmentManager(), "shareImagePreview");
    }

    private ShareImagePreviewPopup getSharePopup(Bitmap bitmap) {
        Bundle arguments = ShareImagePreviewPopup.newArguments("spot_kline", getClass().getName());
        ShareImagePreviewPopup popup = new ShareImagePreviewPopup();
        popup.setArguments(arguments);
        popup.setBitmap(bitmap);
        popup.setCallback(image -> saveKLineBitmap(image));
        return popup;
    }

    private void saveKLineBitmap(Bitmap bitmap) {
        presenter.saveChartImage(getContext(), bitmap);
    }

    @Override
    public boolean isChartReady() {
        // True only while the fragment is attached and visible. subSocketConnect uses it to skip
        // reloads for a hidden screen.
        return isAdded() && isVisible();
    }

    @Override
    public void showKLineData(List<KLineItem> items) {
        adapter.replaceItems(items);
    }

    @Override
    public void showSymbols(String[] symbols) {
        adapter.updateCountdownValues(symbols);
    }

    /**
     * Whatever its name, this updates the adapter countdown and records the contract flag. On
     * success while resumed, it switches the symbol again after 3 s (3000 ms), and onPause cancels
     * that if it has not run yet.
     */
    @Override
    public void showAlertDialog(boolean isContractMode, String title, String message, boolean success) {
        this.isContractMode = isContractMode;
        adapter.updateCountdown(isContractMode, title, message);

        if (success && isResumed()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataController.switchSymbol(symbol, buildChartKey());
                }
            }, TimeUnit.SECONDS.toMillis(3));
        }
    }

    @Override
    public void showSymbol(MarketSymbolEntity marketSymbolEntity) {
        spotViewModel.getMarketSymbolFlow().setValue(marketSymbolEntity);
    }

    @Override
    public View getRootView() {
        return getView();
    }

    /**
     * Refreshes the order types drawn on the chart; no progress UI is touched.
     */
    @Override
    public void hideProgress() {
        chartHelper.onOrderTypesChanged();
    }

    /**
     * Asks the controller for the latest candles, which arrive through dataListener.onLatestData.
     */
    @Override
    public void showProgress() {
        dataController.requestLatestData();
    }

    @Override
    public void updateLatestDeal(WsTradeInfoEntity.Deal deal) {
        dataController.onTradeDeal(deal);
    }

    /**
     * The adapter update is skipped if views are not built yet, but the shared view model always
     * gets the price, so other observers of the activity still see it.
     */
    @Override
    public void updateLastKLine(KLineItem kLine) {
        if (adapter != null) {
            adapter.updatePriceEntity(kLine.getPriceEntity(), kLine.getContractAddress());
        }

        spotViewModel.updateCurrentPriceLiveData(kLine.getPriceEntity());


    }

    @Override
    public void setFavoriteState(boolean isSelected) {
        if (adapter != null) {
            adapter.setOpenTradingData(isSelected);
        }
    }

    @Override
    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Captures the whole activity and wraps it in a poster with the flag false. This path is used
     * when chartStyle is not 1.
     */
    private void shareChartImage() {

        //截图
        Bitmap shareBitmap = BitmapSaver.captureActivity(hostActivity);
        showSharePreview(BitmapSaver.createSharePoster(hostActivity, shareBitmap, false));
    }

    /**
     * Same as saveKLineBitmap: the presenter saves the image chosen in the preview.
     */
    private void saveShareBitmap(Bitmap bitmap) {
        presenter.saveChartImage(getContext(), bitmap);
    }

    private void showShareImage() {
        // 1 为带周期信息的分享视图，否则直接截屏
        if (chartStyle == 1) {
            buildShareView();
        } else {
            shareChartImage();
        }
    }


    /**
     * Builds a share image from the period info and the chart view. It returns without sharing if
     * either is missing or the fragment is detached.
     */
    private void buildShareView() {

        if (chartView == null || priceInfo == null) return;

        if (!isAdded()) return;

        View shareView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.view_share_image, null);
        TextView tvPriceValue = shareView.findViewById(R.id.tvPriceValue);
        TextView sharePeriodValue = shareView.findViewById(R.id.sharePeriodValue);
        TextView tvPriceName = shareView.findViewById(R.id.tvPriceName);
        AppCompatImageView share_chart_view = shareView.findViewById(R.id.share_chart_view);
        tvPriceValue.setText(MarketListManager.getInstance().getDisplayName(symbol));

        sharePeriodValue.setText(priceInfo.getName());
        tvPriceName.setText(priceInfo.getSharePeriod());


        // The cached bitmap is copied before the cache is turned off, because turning it off can
        // release the cached bitmap the view held.
        chartView.setDrawingCacheEnabled(true);
        Bitmap cacheBitmap = chartView.getDrawingCache();
        Bitmap chartBitmap = Bitmap.createBitmap(cacheBitmap);
        chartView.setDrawingCacheEnabled(false);
        share_chart_view.setImageBitmap(chartBitmap);

        //创建一个截图

        int measureWidth = requireActivity().getWindow().getDecorView().getWidth();

        // Measuring with 0, 0 is UNSPECIFIED, giving the layout's natural size. The height is then
        // scaled to the window width, for example 360x640 natural in a 1080-wide window gives 640
        // * 1080 / 360 = 1920.
        shareView.measure(0, 0);
        int measuredWidth2 = shareView.getMeasuredWidth();

        int imageWidth = measureWidth;
        int imageHeight = shareView.getMeasuredHeight() * measureWidth / measuredWidth2;

        Bitmap shareBitmap = ImageSaver.createBitmapFromView(shareView, imageWidth, imageHeight, View.MeasureSpec.EXACTLY, 0);

        // This poster call passes true, unlike shareChartImage, which passes false for a plain
        // screen capture.
        Bitmap previewBitmap = BitmapSaver.createSharePoster(requireActivity(), shareBitmap, true);

        ShareImagePreviewPopup popup = new ShareImagePreviewPopup();
        popup.setBitmap(previewBitmap);
        popup.setCallback(image -> saveShareBitmap(image));
        popup.show(getChildFragmentManager(), "shareImagePreview");
    }

    @Override
    public void onEventReceived(Object data) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The ticker subscription spans onStart to onStop; presenter.unsubscribeSocket in onStop
        // ends it.
        presenter.subscribeTicker();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending main-handler callback, including the delayed reload from
        // showAlertDialog. It then stops the controller and chart-helper sockets and news polling;
        // onResume starts them again.
        mainHandler.removeCallbacksAndMessages(null);
        dataController.stopWs();
        chartHelper.unsubscribeWs();
        newsViewModel.stopPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribeSocket();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.tag(tag).debug("onResume");

        // A resume reload only happens after onRefreshFinish has run once. The chart key is reused
        // as the selected interval and the adapter bindings are reset before switching.
        if (isDataLoading && adapter != null) {
            String chartKey = buildChartKey();
            adapter.setSelectedInterval(chartKey);
            adapter.resetBindings();
            dataController.switchSymbol(symbol, chartKey);
        }

        // Depth and drawings are reloaded on every resume, and the chart helper's socket and spot
        // positions are refreshed.
        presenter.loadMarketDepth();
        loadDrawData();


        chartHelper.subscribeWs();
        chartHelper.loadSpotPositions();

        // News banner loading and polling only run when the common config enables news in the
        // chart.
        if (AppConfigs.getCommonConfig().isEnableNewsInKline()) {

            newsViewModel.refreshBannerData();
            newsViewModel.startPolling();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 is the storage request. Only the first permission is checked.
        if (requestCode == 100) {
            // A denial and an empty result array both lead to the warning toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShareImage();
            } else {
                showWarningToast(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }
    }

    /**
     * Both helpers are null-checked because they are only created in onCreate; clearing and
     * releasing them comes before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        // 释放 chartHelper 资源
        if (chartHelper != null) {
            chartHelper.clearCache();
        }
        if (dataController != null) {
            dataController.release();
        }

        super.onDestroy();
    }

    /**
     * The interval is the displayed one for this symbol, and the scales come from the current
     * market. buildChartKey reads the same interval.
     */
    private KChartConfig buildChartConfig() {
        String interval = KLineIntervals.getDisplayInterval(false, symbol);

        KChartConfig config = KLineChartHelper.createKChartConfig(priceScale, quantityScale, interval, true);

        return config;
    }

    //region 数据展示
    private void applyChartConfig(KChartConfig config, List<KLineEntity> entityList) {
        adapter.setIndicators(entityList);
        adapter.setChartConfig(config);
    }

    /**
     * Delegates merging to the adapter, with fromStart choosing the end the batch joins.
     */
    private void updateDataPartial(boolean fromStart, List<KLineEntity> data) {
        adapter.updateIndicators(fromStart, data);
    }

    private void updateChartData(List<KLineEntity> entityList) {
        adapter.setIndicators(entityList);
    }

    /**
     * Used as the controller key for every switchSymbol call and as the selected interval in
     * onResume.
     */
    private String buildChartKey() {
        return KLineIntervals.getDisplayInterval(false, symbol);
    }

    /**
     * Runs when the shared view model emits a symbol key. Unknown keys and the current symbol are
     * ignored. Otherwise the market fields are replaced, the adapter is reset, the presenter is
     * cleared and reloaded, and candles, drawings and positions are fetched for the new symbol.
     */
    private void onSymbolChanged(String symbolKey) {
        MarketSymbolEntity symbolEntity = MarketListManager.getInstance().getSymbolEntity(symbolKey);
        if (symbolEntity == null) {
            return;
        }

        // The check is against the entity's symbol, but the stored symbol is rebuilt from currency
        // and market, in the same format setMarketInfo uses.
        if (symbol.equals(symbolEntity.getSymbol())) {
            return;
        }

        this.currency = symbolEntity.getCurrency();
        this.market = symbolEntity.getMarket();
        this.priceScale = symbolEntity.getPriceScale();
        this.quantityScale = symbolEntity.getQuantityScale();
        this.symbol = String.format("%s_%s", currency, market);

        adapter.setSymbol(symbol);
        adapter.setPriceAndAmountScale(priceScale, quantityScale);
        adapter.clearCountdown();
        adapter.refreshChart();
        adapter.resetTradingDataTab();

        // The presenter is cleared (reload, dispose, unsubscribe, reset) before new precisions and
        // symbol are set. Only then are the symbol, depth, trading data and ticker loaded, so the
        // new requests use the new market.
        presenter.reload();
        presenter.disposeAll();
        presenter.unsubscribeSocket();
        presenter.resetData();
        presenter.resetChartModels(symbol);
        presenter.setPrecisions(quantityScale, priceScale);
        presenter.setSymbolAndRate(symbol, market);
        presenter.loadMarketSymbol();
        presenter.loadMarketDepth();
        presenter.loadTradingData();
        presenter.subscribeTicker();
        loadDrawData();

        // Candles and chart positions follow the presenter reload, keyed by the new symbol and its
        // interval.
        dataController.switchSymbol(symbol, buildChartKey());
        chartHelper.setSymbol(symbol);
        chartHelper.loadSpotPositions();
    }

    private void onIndicatorSelectionChanged() {
        if (adapter != null) {
            adapter.dismissIndicatorDialog();
        }
    }

    private void onChartSettingsReset() {
        if (adapter != null) {
            adapter.invalidateChart();
        }
    }

    /**
     * Handler for the EventBus socket-open tag. When the chart is ready, the ticker subscription
     * is dropped, depth and candles are reloaded, and the ticker is subscribed again.
     */
    @Subscriber(tag = "WebSocketIOController_Socket_onOpen")
    public void subSocketConnect(String message) {
        if (!isChartReady()) {
            return;
        }

        presenter.unsubscribeSocket();
        presenter.loadMarketDepth();
        dataController.switchSymbol(symbol, buildChartKey());
        presenter.subscribeTicker();
    }

    /**
     * Public, and also called by dataListener.onReset; it only re-applies indicator settings in
     * the adapter.
     */
    public void refreshData() {
        adapter.applyIndicatorSettings();
    }

    private void refreshChart() {
        adapter.toggleChartRefresh(true);
    }

    /**
     * The style has to be stored before the permission request, because the granted callback reads
     * chartStyle to choose the share path.
     */
    private void setChartStyle(int style) {
        this.chartStyle = style;
        requestStoragePermission();
    }

    /**
     * An empty list shows nothing. An item is marked selected only when its string exactly equals
     * curGear, so "1" and "1.0" do not match. Each item carries the value, the current gear and
     * the symbol.
     */
    private void showPositionGearDialog(List<String> gearValues, String curGear) {
        if (gearValues.isEmpty()) return;

        ArrayList<Parcelable> items = new ArrayList<>(gearValues.size());
        for (String value : gearValues) {
            items.add(new SimpleBottomListDialogV2.Item(
                    AmountFormatter.formatGrouped(value, true),
                    value.compareTo(curGear) == 0,
                    new PositionGearSelectData(value, curGear, symbol)
            ));
        }

        SimpleBottomListDialogV2.showList(getChildFragmentManager(), "key_position_gear_select", items);
    }

    /**
     * The key matches the one showList uses, so the picked item returns to onPositionGearResult
     * while this fragment is the lifecycle owner.
     */
    private void registerGearListener() {
        getChildFragmentManager().setFragmentResultListener("key_position_gear_select", this, (requestKey, result) -> {
            onPositionGearResult(requestKey, result);
        });
    }

    /**
     * Ignores cancels, items without gear data, and numerically equal gears. Otherwise it caches
     * the new gear per symbol, rebuilds the order book, pushes depth and posts the symbol on the
     * gear-update tag.
     */
    private void onPositionGearResult(String requestKey, Bundle result) {
        int code = result.getInt("result_action_code", 0);
        if (code == DialogInterface.BUTTON_NEGATIVE) return;

        SimpleBottomListDialogV2.Item item = result.getParcelable("result_item");
        if (item == null || !(item.getData() instanceof PositionGearSelectData)) return;

        PositionGearSelectData data = (PositionGearSelectData) item.getData();
        if (data == null) return;

        // DecimalUtils compares the values as numbers, so equal amounts written differently count
        // as unchanged.
        int gear = DecimalUtils.compare(data.getCurGear(), data.getNewGear());
        if (gear == 0) return;

        // For symbol "BTC_USDT" the cache key becomes "tags_spot_depth_position_valueBTC_USDT".
        CacheManager.getKeyValueCache().put("tags_spot_depth_position_value" + data.getSymbol(), data.getNewGear());

        if (adapter != null) {
            adapter.releaseOrderBook();
        }
        if (presenter != null) {
            presenter.pushDepth();
        }

        EventBus.getDefault().post(data.getSymbol(), "SPOT_UPDATE_GEAR_VALUE");
    }

    /**
     * For request code 101 the selector style is read again from preferences, defaulting to
     * "POPUP", and passed to the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // 刷新 Adapter 选择器样式
            String style = PreferenceStore.getString(requireContext(), "SF_KCHART_SELECTOR_STYLE", "POPUP");
            if (adapter != null) {
                adapter.setSelectorStyle(style);
            }
        }
    }

    /**
     * Arguments are read only when symbol is still null, that is, when setMarketInfo was not
     * called on this instance. Both view models are scoped to the activity, so other fragments of
     * the activity share them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (symbol == null && args != null) {
            setMarketInfo(args.getString("VcoinNameEn"), args.getString("MarketName"), args.getInt("PriceMinNumber"), args.getInt("QuantityMinNumber"));
        }

        spotViewModel = new ViewModelProvider(requireActivity()).get(SpotKLineViewModel.class);
        newsViewModel = new ViewModelProvider(requireActivity()).get(KLineNewsViewModel.class);
        chartHelper = new SpotOrderRepository();
        dataController = new KLineDataController(new SpotKLineDataSource(), dataListener);
        // getDimension returns pixels, which onScrolled compares with the scroll offset.
        chartOffset = requireContext().getResources().getDimension(R.dimen.dp_100);

        // Symbol keys from the shared view model drive onSymbolChanged for as long as this
        // fragment's lifecycle is active.
        spotViewModel.getSymbolLiveData().observe(this, this::onSymbolChanged);


        // Result listeners are registered on the child fragment manager with this fragment as the
        // owner, matching the managers the dialogs are shown on.
        registerSettingsListener();
        registerGearListener();

        KLineIndicatorSelectDialog.listenForChanges(getChildFragmentManager(), this, () -> {
            onIndicatorSelectionChanged();
        });

        chartHelper.setRefreshListener(() -> onChartSettingsReset());
    }

    private void registerSettingsListener() {
        getChildFragmentManager()
                .setFragmentResultListener("settingsDialogEvent", this, ((requestKey, result) -> {
                    onSettingsResult(requestKey, result);
                }));
    }

    /**
     * Handles every settings result by its "settingsType" string. Checkbox cases read
     * "checkboxValue", which defaults to false; unknown types fall through to default and do
     * nothing.
     */
    private void onSettingsResult(String requestKey, Bundle result) {
        String action = result.getString("settingsType");
        boolean checked = result.getBoolean("checkboxValue", false);

        switch (action) {
            case "jump_candle_style":
                hostActivity.startActivity(new Intent(hostActivity, CandleStyleActivity.class));
                break;
            case "dialog_dismiss":
                // Settings are re-read before the order types, so the order lines are redrawn with
                // the new settings.
                chartHelper.onSettingsChanged();
                chartHelper.onOrderTypesChanged();
                break;
            case "jump_indicators":
                startActivity(IndicatorsListActivity.createIntent(getContext()));
                break;
            case "jump_more":
                hostActivity.startActivity(new Intent(hostActivity, ChartSettingsActivity.class));
                break;
            case "price_up_down_rate_checkbox_changed":

                adapter.setShowPriceUpDownRate(checked);
                break;
            case "auto_scale_icon_changed":
                adapter.resetBindings();
                break;
            case "opening_price_changed":
                // A new opening-price choice reloads candles for the same symbol and interval.
                dataController.switchSymbol(symbol, buildChartKey());
                break;
            case "jump_drawing":
                openHorizontalChart(true);
                break;
            case "countdown_checkbox_changed":
                adapter.setShowCountdownTimer(checked);
                break;
            case "spot_position_line_checkbox_changed":

                adapter.setShowPositionOrder(checked);
                // Positions are fetched only when the line is turned on and a symbol is known;
                // turning it off only hides it.
                if (checked && chartHelper != null && !TextUtils.isEmpty(symbol)) {
                    chartHelper.loadSpotPositions();
                }
                break;
            case "spot_open_order_checkbox_changed":
                adapter.setShowOpenOrder(checked);
                break;
            case "spot_history_order_checkbox_changed":
                adapter.setShowHistoryOrder(checked);
                break;
            case "theme_changed":
                // The event is reported first. The activity then finishes and restarts
                // KLineActivity with the same market extras, and the no-animation flag plus
                // overridePendingTransition(0, 0) suppress both transitions.
                reportThemeRecreate();
                Activity activity = requireActivity();
                Intent intent = new Intent(activity, KLineActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                putMarketExtras(intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a theme-recreate analytics event with the page type, the stored chart theme setting
     * (default "follow_app"), whether the app is dark or light, and the symbol.
     */
    private void reportThemeRecreate() {
        JSONObject info = new JSONObject();
        info.put("type", "spot");
        info.put("themeSetting", CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app"));
        info.put("appTheme", ThemeManager.isApplicationDarkMode(AppContext.get()) ? "dark" : "light");
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "K\u7ebf\u4e3b\u9898\u5207\u6362\u91cd\u5efa\u9875\u9762";
        params.symbol = symbol;
        params.customInfo = info.toString();
        AnalyticsFacade.track("App_Kline_Theme_Recreate", params);
    }

    /**
     * The refresh indicator is finished right after the reloads are started, without waiting for
     * them to complete.
     */
    private void onRefresh(RefreshLayout layout) {
        reloadSymbolData();
        layout.finishRefresh();
    }

    /**
     * With no symbol there is nothing to reload, so nothing is requested.
     */
    private void reloadSymbolData() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }

        presenter.loadMarketSymbol();
        presenter.loadMarketDepth();
        presenter.loadTradingData();
        presenter.subscribeTicker();

        dataController.switchSymbol(symbol, buildChartKey());
        chartHelper.setSymbol(symbol);
        chartHelper.loadSpotPositions();
        loadDrawData();
    }

    /**
     * Pull-to-refresh and load-more are turned off during a drag, a child touch claim or list
     * scrolling. Only when none of these apply does SmartRefreshUtils set them from the scroll
     * position.
     */
    private void updateRefreshState() {
        if (refreshLayout == null) return;

        if (isDragging || isInterceptDisallowed) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        if (recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        SmartRefreshUtils.updateRefreshStateByScroll(refreshLayout, recyclerView);
    }

    private void onRecyclerViewUpdated(RecyclerView recyclerView) {
        updateRefreshState();
    }

    /**
     * Reads drawings on the io scheduler and applies them on the main thread. The subscription is
     * bound until destroy, and any earlier load is disposed first.
     */
    private void loadDrawData() {
        AppLog.tag(tag).debug("getDrawData... symbol = " + symbol);

        if (drawDisposable != null) {
            drawDisposable.dispose();
        }

        drawDisposable = io.reactivex.Observable.fromCallable(() -> {
                    return fetchDrawData();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(drawingLines -> {
                    onDrawDataLoaded(drawingLines);
                });
    }

    /**
     * Drawings are stored per market type "spot" and per symbol, so a symbol change loads a
     * different set.
     */
    private List fetchDrawData() throws Exception {
        return DrawingStorage.loadDrawings(AppSession.getAppContext(), "spot", symbol);
    }

    private void onDrawDataLoaded(List drawingLines) throws Exception {
        adapter.setDrawings(drawingLines);
    }

    /**
     * Asks for storage permission through RxPermissions, which needs hostActivity as a
     * FragmentActivity. If granted, the share image is built; if denied, a warning toast is shown.
     */
    private void requestStoragePermission() {
        PermissionRequester.request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                showShareImage();
            }

            @Override
            public void onDenied() {
                showWarningToast(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        }, new RxPermissions((FragmentActivity) hostActivity), UiUtils.getAppComponent(getContext()).rxErrorHandler());
    }

}
