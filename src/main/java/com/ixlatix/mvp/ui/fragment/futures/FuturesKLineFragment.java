/*
 * Runs the futures candlestick screen as a fragment. A vertical RecyclerView, backed by
 * FuturesKLineAdapter, shows the chart and the order sections. FuturesKLinePresenter loads market
 * and account data and calls back through the FuturesOrderView methods here. KLineDataController
 * fetches candles and streams them into the adapter through drawDataCallback, and the adapter
 * reports user actions through klineCallback and chartControlCallback. Order, close and reverse
 * flows open dialogs whose outcomes come back as fragment results; those listeners are registered
 * in onCreate, before any dialog can be shown. The current symbol, the loaded market symbol (which
 * gates most chart reloads), the touch and scroll flags and a single pending ticker subscription
 * are shared state that symbol switches and lifecycle callbacks reset.
 */
package com.ixlatix.mvp.ui.fragment.futures;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.R;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.contract.address.ContractAddressBottomDialog;
import com.ixlatix.app.futures.FuturesKLineActivity;
import com.ixlatix.app.futures.FuturesKLineViewModel;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.futures.TrailingTakeProfitInput;
import com.ixlatix.app.futures.dialog.FuturesFairPriceInfoDialog;
import com.ixlatix.app.kline.news.KLineNewsViewModel;
import com.ixlatix.app.kline.settings.KLineIndicatorSelectDialog;
import com.ixlatix.app.kline.settings.KLineSettingsDialog;
import com.ixlatix.app.kline.settings.activity.CandleStyleActivity;
import com.ixlatix.app.kline.settings.activity.ChartSettingsActivity;
import com.ixlatix.app.market.IndicatorsListActivity;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.KLineDataController;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.RequestThrottler;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.model.api.FuturesKLineDataSource;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.QuoteChangeItem;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesEstLiqPriceParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesKLineItem;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPositionAddStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.widget.dialog.FuturesPriceIllegalDialog;
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.ContractTrackOrderEditDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FastCloseContractDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesFlashCloseConfirmDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesQuickOrderDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransactionConfirmDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.ReversePositionDialog;
import com.ixlatix.mvp.ui.widget.dialog.trade.PositionGearSelectData;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity;
import com.ixlatix.mvvm.kline.horizontal.HorizontalChartActivity;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
import com.ixlatix.utilslib.DecimalUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.futures.adapter.FuturesKLineAdapter;

import app.analytics.AnalyticsFacade;

import app.context.AppContext;
import app.util.PreferenceStore;
import app.util.UiUtils;

import builder.BottomDialogBuilder;
import builder.MessageDialogBuilder;

import futures.di.FuturesKLineComponent;

import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;

import app.depth.OrderBookModel;

import app.di5.AppComponent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback3.PageViewCallbacks;
import app.callback3.SmartRefreshUtils;

import kotlin.Unit;

import app.context2.WsMessageListener;

import app.log.AppLog;

import app.di.futures.FuturesKLineModule;

import app.navigation.FlutterNavigator;

import app.futures.kline.FuturesKLineOrderBookViewModel;

import app.futures.mvp.FuturesOrderView;

import org.simple.eventbus.EventBus;

import app.contract.presenter.FuturesKLinePresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.analytics.logging.ApiFrequencyLimitReporter;

import app.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.theme.ThemeManager;

import toast.ToastHelper;

import app.urls.SupportUrls;

import app.facade.CallbackRouter;

import app.chart3.DrawingStorage;

public class FuturesKLineFragment extends BaseFragment<FuturesKLinePresenter> implements FuturesOrderView {
    private View rootView;
    private RecyclerView klineRecyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set by the chart through onRequestDisallowInterceptTouchEvent. While true,
     * updateRefreshState turns off both pull-to-refresh and load-more so a chart drag is not taken
     * by the refresh layout.
     */
    private boolean interceptDisallowed;
    /**
     * Mirrors the flag the chart passes to setLoadingVisible. It blocks refresh the same way as
     * interceptDisallowed, and while it is true a release of the intercept request does not
     * re-enable refresh.
     */
    private boolean chartTouching;
    /**
     * Stays false until chartControlCallback.onRefreshFinish first runs. After that,
     * onSymbolEntityLoaded and reloadSymbol also re-apply the interval to the adapter and rebind
     * it before chart data is reloaded.
     */
    private boolean pendingChartRefresh = false;
    /**
     * True while the list is dragging or settling; updateKLine drops incoming items during that
     * time.
     */
    private boolean isScrolling = false;
    private String symbol;
    /**
     * Last "allowed" flag received by showOrderSideState. The settings dialog opened from
     * onLoadStart receives its inverse.
     */
    private boolean chartTradeEnabled;
    private KLineDataController chartDataLoader;
    /**
     * Holds the in-flight drawing load so that a newer load can dispose of it first.
     */
    private Disposable drawDisposable;
    /**
     * Scroll offset in pixels, read from a dimension resource in onCreate. Once the list has
     * scrolled at least this far, the toolbar is forced to show.
     */
    private float toolbarHeight = 0f;
    /**
     * Subtracted in adjustChartHeight; no code in this class assigns it, so it keeps its initial
     * 0.
     */
    private float priceScaleOffset = 0f;
    /**
     * Null until loadInstrumentInfo delivers the contract. isDepthVisible reports whether it is
     * set, and that result gates ticker and chart reloads throughout the class.
     */
    private FuturesMarketSymbolEntity marketSymbol;
    private FuturesKLineAdapter klineAdapter;
    private FuturesKLineViewModel futuresViewModel;
    private KLineNewsViewModel newsViewModel;
    private LoadingProgressDialog loadingDialog;
    /**
     * Created anew by each showCurrencyPair call. Most view callbacks forward to it only while it
     * is visible and do nothing otherwise.
     */
    private FuturesQuickOrderDialog quickOrderDialog;
    private FuturesKLineOrderBookViewModel sharedViewModel;
    /**
     * Symbol whose ticker stream priceCallback is currently subscribed to, or null.
     * startTickerSubscription keeps at most one such subscription open.
     */
    private String pendingSymbol;
    /**
     * Together with tickerEntity, this holds the order between startTransactionConfirm and
     * onTransactionConfirmed, because the confirm dialog's result carries only booleans.
     */
    private FuturesLimitEntrustParamsEntity limitEntrustParams;
    private FuturesTickerEntity tickerEntity;
    private FuturesPriceIllegalDialog maxBidPriceDialog;
    private FuturesPriceIllegalDialog minAskPriceDialog;
    private FuturesFlashCloseConfirmDialog flashCloseDialog;
    private FastCloseContractDialog fastCloseDialog;
    /**
     * Kept as a single final reference so that unsubscribeTicker receives the same listener object
     * that subscribeTicker registered.
     */
    private final WsMessageListener priceCallback = this::subscribeTicker;
    /**
     * Receives candle load events from chartDataLoader, which is built with this callback in
     * onCreate, and turns each event into adapter updates.
     */
    private final KLineDataController.KLineCallback drawDataCallback = new KLineDataController.KLineCallback() {
        @Override
        public void onReset() {
            refreshKLineAdapter();
        }

        @Override
        public void onLatestData(List<KLineEntity> data) {
            addChartItems(FuturesKLineFragment.this, data);
            if (!CollectionCheckUtils.isEmpty(data) && presenter != null)
                presenter.onClosePriceChanged(data.get(data.size() - 1));
        }

        @Override
        public void onLoadError(boolean load) {
            if (load) {
                showLoadingFor(FuturesKLineFragment.this);
            } else {
                applyChartConfig(FuturesKLineFragment.this, getChartConfig(FuturesKLineFragment.this), new ArrayList<>());
            }
        }

        @Override
        public void onLoadFinished(boolean reset, boolean isMore, List<KLineEntity> data) {
            if (reset) {
                applyChartUpdateFor(FuturesKLineFragment.this, isMore, data);
            } else {
                applyChartConfig(FuturesKLineFragment.this, getChartConfig(FuturesKLineFragment.this), data);
                if (CollectionCheckUtils.isEmpty(data)) {
                    return;
                }
                if (presenter != null)
                    presenter.onClosePriceChanged(data.get(data.size() - 1));
            }
        }
    };

    /**
     * Actions raised from the order and position rows inside the adapter. Most of them go straight
     * to the presenter, and the rest open dialogs.
     */
    private final FuturesKLineAdapter.KLineActionListener klineCallback = new FuturesKLineAdapter.KLineActionListener() {
        @Override
        public void updateStopLoss(FuturesStopLossParamsEntity entity) {
            presenter.submitStopLoss(entity);
        }

        @Override
        public boolean canAddStopLoss(TrailingTakeProfitInput params) {
            return presenter.submitTrackOrder(params);
        }

        @Override
        public void updateBatchStopLoss(FuturesBatchStopLossParamsEntity entity) {
            presenter.submitBatchStopLoss(entity);
        }

        @Override
        public void onIntervalClick() {
            // LinkedHashMap keeps insertion order, so each row's position in the dialog matches
            // the order of the put calls below.
            Map<String, Integer> priceTypes = new LinkedHashMap<>();
            priceTypes.put(ResourceStrings.getString("ob_common_latest_price"), 0);
            priceTypes.put(ResourceStrings.getString("ob_fair_price"), 1);
            priceTypes.put(ResourceStrings.getString("ob_contract_index_price"), 2);

            List<DisplayItem> items = new ArrayList<>();
            int selectedIndex = 0;
            int index = 0;

            for (Map.Entry<String, Integer> entry : priceTypes.entrySet()) {
                SimpleBottomListDialog.SimpleItem item = new SimpleBottomListDialog.SimpleItem();
                item.setDisplayField(entry.getKey());
                item.setValue(entry.getValue());
                items.add(item);

                // Example: with a stored count of 1, the second pass matches and selectedIndex
                // becomes 1, so the fair price row starts checked. If no code matches, the first
                // row stays selected.
                if (RequestThrottler.getInstance().getCount() == entry.getValue()) {
                    selectedIndex = index;
                }
                index++;
            }

            SimpleBottomListDialog dialog = new SimpleBottomListDialog.Builder()
                    .setItems(items)
                    .setSelectedIndex(selectedIndex)
                    .setCancelText(ResourceStrings.getString("ob_common_cancel"))
                    .build();

            dialog.setItemSelectListener(selected -> {
                SimpleBottomListDialog.SimpleItem simpleItem = (SimpleBottomListDialog.SimpleItem) selected;
                // The new price source is stored before any reload, so the ticker and chart
                // requests below read the updated value.
                RequestThrottler.getInstance().setCount(simpleItem.getValue());
                // Without a loaded market symbol, nothing is reloaded. The stored choice then
                // takes effect on the next load.
                if (isDepthVisible()) {
                    ApiFrequencyLimitReporter.report("ContractKLineFragment.onClickPriceSwitch()");
                    presenter.loadTicker(symbol);
                    chartDataLoader.switchSymbol(symbol, getChartInterval());
                }
            });
            dialog.setCancelClickListener(ignored -> {
            });
            dialog.show(getChildFragmentManager(), "BottomSelectPriceTypeDialog");
        }

        @Override
        public void onShowDetails() {
            // Show fair price information dialog
            FuturesFairPriceInfoDialog.showWithSymbol(
                    getChildFragmentManager(),
                    symbol,
                    "FuturesFairPriceInfoDialog");
        }

        @Override
        public void cancelTrackOrder(String orderId) {
            presenter.revokeOrder(orderId);
        }

        @Override
        public void setStopOrderEnabled(String positionId, boolean stopAll) {
            presenter.closePosition(positionId, stopAll);
        }

        @Override
        public void modifyTrackOrder(String orderId, String triggerPrice) {
            // Modify tracking order trigger price
            FuturesUserTrackOrderEntity entity = ContractDataCache.getTrackOrder(orderId);
            if (entity == null) {
                return;
            }
            FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(entity.getSymbol());
            String formattedPrice = triggerPrice;
            if (symbolEntity != null && !TextUtils.isEmpty(triggerPrice)) {
                formattedPrice = DecimalUtils.truncate(triggerPrice, symbolEntity.getPriceScale());
            }
            ContractTrackOrderEditDialog.newInstance(entity, formattedPrice)
                    .show(getChildFragmentManager(), "ContractTrackOrderEditDialog");
        }

        @Override
        public void reversePosition(FuturesHoldPositionEntity holdPosition) {
            if (holdPosition == null) {
                return;
            }
            FuturesTrackingHelper.ReverseTracker.reportClick(holdPosition);
            reversePositionFor(FuturesKLineFragment.this, holdPosition);
        }

        @Override
        public void closePosition(FuturesHoldPositionEntity holdPosition) {
            FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(holdPosition.getSymbol());
            if (symbolEntity == null) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_contract_info_null"));
                return;
            }
            if (symbolEntity.isStock() && symbolEntity.isSuspend()) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"));
                return;
            }
            FuturesTrackingHelper.PositionCloseTracker.reportClick(holdPosition);
            // Example: a hold volume of "0.5" compares above zero and opens the fast-close dialog.
            // "0" or less goes to the confirmation dialog, whose confirm cancels the position's
            // limit orders.
            boolean canFlashClose = DecimalUtils.compare(holdPosition.getHoldVol(), DecimalUtils.zeroValue) > 0;
            if (canFlashClose) {
                showFastCloseFor(FuturesKLineFragment.this, holdPosition, false);
            } else {
                showCloseConfirmFor(FuturesKLineFragment.this, holdPosition);
            }
        }

        @Override
        public void addPositionStopLoss(FuturesPositionAddStopLossParamsEntity entity) {
            // Add stop-loss to existing position
            presenter.submitAddStopLoss(entity);
        }
    };

    /**
     * Opens the fast-close dialog for a position. It needs both the cached contract and the cached
     * ticker of that position's symbol, and shows the "info null" toast if either is missing.
     */
    private void showFastCloseDialog(FuturesHoldPositionEntity holdPosition, boolean skip) {
        if (holdPosition == null) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }

        FuturesMarketSymbolEntity marketSymbol = ContractDataCache.getSymbol(holdPosition.getSymbol());
        FuturesTickerEntity lastTicker = ContractDataCache.getTicker(holdPosition.getSymbol());
        if (marketSymbol == null || lastTicker == null) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }
        // The ticker subscription starts before the dialog is shown so the dialog receives live
        // prices. It is ended on fast-close result code 4, when another one starts, or in `onDestroy`.
        startTickerSubscription(holdPosition.getSymbol());
        fastCloseDialog = FastCloseContractDialog.newInstance(marketSymbol, holdPosition, lastTicker, skip);
        // The dialog's submit goes through validateLimitEntrust, so a limit price outside the
        // ticker's bounds is caught before the order is sent.
        fastCloseDialog.setSubmitCallback(this::validateLimitEntrust);
        fastCloseDialog.show(getChildFragmentManager(), "FastCloseContractDialog");
    }

    /**
     * Confirmation dialog for closing a position that has no positive hold volume. Its positive
     * button carries code 2114 and the position under "arg_object", which onCloseConfirmed reads
     * back from the result.
     */
    private void showCloseConfirm(FuturesHoldPositionEntity position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle bundle = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setMessage(ResourceStrings.getString("ob_contract_current_order_active"))
                .setMessageGravity(Gravity.CENTER_VERTICAL)
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 2114)
                .getArgs();
        bundle.putSerializable("arg_object", position);
        SimpleCenterDialog.showBundle(getChildFragmentManager(), bundle);
    }

    /**
     * Loads saved chart drawings for the current symbol and gives them to the adapter.
     */
    private void loadDrawData() {
        AppLog.forTag(tag).info("getDrawData... symbol = " + symbol);
        // Disposing of the previous load first means that after a quick symbol switch, only the
        // latest symbol's drawings reach the adapter.
        if (drawDisposable != null) {
            drawDisposable.dispose();
        }
        // The storage read runs on the io scheduler and the result is applied on the main thread.
        // The chain is tied to activity destruction so that a late result is not delivered after
        // teardown.
        drawDisposable = Observable.fromCallable(() -> fetchKLineData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(this))
                .subscribe(drawings -> onKLineDataLoaded(drawings));
    }

    @Override
    public void onEventReceived(Object event) {
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_futures_k_line, container, false);
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        FuturesKLineComponent.builder()
                .appComponent(appComponent)
                .module(new FuturesKLineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void confirmOrderSubmit(FuturesLimitEntrustParamsEntity entrustEntity, TransactionConfirmEntity transactionEntity, FuturesTickerEntity ticker) {
        startTransactionConfirm(entrustEntity, transactionEntity, ticker);
    }

    @Override
    public View getRootView() {
        return getView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView(rootView);
    }

    @SuppressLint("CheckResult")
    private void initRecyclerView(View view) {
        refreshLayout = view.findViewById(R.id.rl_kline_section);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        klineRecyclerView = view.findViewById(R.id.kline_section_rv);
        klineRecyclerView.setLayoutManager(layoutManager);
        // Without item animations, the frequent notifyItemChanged calls from price and candle
        // updates redraw in place instead of cross-fading.
        klineRecyclerView.setItemAnimator(null);

        // Build RecyclerView items
        List<FuturesKLineItem> klineItems = presenter.buildKlineItems();
        klineAdapter = new FuturesKLineAdapter(hostActivity,
                klineItems, getChartInterval(), chartControlCallback);
        klineAdapter.setActionListener(klineCallback);
        klineAdapter.setSymbol(symbol);
        // The adapter asks for the position-tier picker with its list and the current tier, and
        // the choice comes back through onGearSelected.
        klineAdapter.setOperateCallback((data, oldGear) -> showPositionGearSelect(data, oldGear));
        klineRecyclerView.setAdapter(klineAdapter);

        klineRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state above SCROLL_STATE_IDLE (dragging or settling) counts as scrolling,
                // which makes updateKLine ignore new items until the list stops.
                setScrolling(FuturesKLineFragment.this, newState > RecyclerView.SCROLL_STATE_IDLE);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) refreshChartLayoutFor(FuturesKLineFragment.this);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateScrollStateFor(FuturesKLineFragment.this);
            }
        });
        // Posted so that the chart height is computed after the first layout pass, when the
        // adapter and window sizes are known.
        klineRecyclerView.post(() -> {
            adjustChartHeight();
        });
    }

    /**
     * Forces the toolbar to show once the list has scrolled past toolbarHeight, then recomputes
     * the refresh state. It does nothing when the view model reports the toolbar as unavailable or
     * the list is not built yet.
     */
    private void updateScrollState() {
        if (futuresViewModel == null || !futuresViewModel.getToolbarAvailable()) return;
        RecyclerView rv = klineRecyclerView;
        if (rv == null) return;
        // Example: with toolbarHeight 144 px, an offset of 150 gives true and an offset of 100
        // gives false, so the toolbar goes back to its normal behaviour.
        boolean show = rv.computeVerticalScrollOffset() >= toolbarHeight;
        futuresViewModel.updateForceShow(show);
        refreshChartState();
    }

    private void refreshChartState() {
        updateRefreshState();
    }

    /**
     * Refresh and load-more are allowed only when the chart is not being touched, has not asked
     * for intercepts to be disallowed, and the list is idle. Each blocking case turns both off and
     * returns early.
     */
    private void updateRefreshState() {
        SmartRefreshLayout rl = this.refreshLayout;
        if (rl == null) return;
        if (interceptDisallowed || chartTouching) {
            rl.setEnableRefresh(false);
            rl.setEnableLoadMore(false);
            return;
        }
        RecyclerView rv = klineRecyclerView;
        if (rv != null && rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            rl.setEnableRefresh(false);
            rl.setEnableLoadMore(false);
            return;
        }
        // With no blocker left, the helper decides from the list's scroll position whether
        // refreshing may start.
        SmartRefreshUtils.updateRefreshStateByScroll(rl, klineRecyclerView);
    }

    /**
     * Starts all reloads and ends the refresh animation at once; it does not wait for the requests
     * to finish.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadSymbol();
        refreshLayout.finishRefresh();
    }

    /**
     * Fits the chart to the space left on screen and stores the result under "K_LINE_VIEW_HEIGHT".
     * The adapter is resized only when the stored value changes, and nothing happens while the
     * adapter reports a height of 0 or less.
     */
    private void adjustChartHeight() {
        int height = klineAdapter.getChartHeight();
        if (height > 0) {
            // Example: content 2000 px, offset 0, adapter height 600, status bar 80, and 70 dp at
            // density 3 giving 210 px, yields 2000 - 0 - 600 - 80 - 210 = 1110.
            height = (int) (UiUtils.getContentHeight(hostActivity)
                    - priceScaleOffset
                    - height
                    - UiUtils.getStatusBarHeight(hostActivity)
                    - UiUtils.dpToPx(hostActivity, 70.0F));
            int preHeight = PreferenceStore.getInt(hostActivity, "K_LINE_VIEW_HEIGHT", 0);
            if (preHeight != height) {
                PreferenceStore.putInt(hostActivity, "K_LINE_VIEW_HEIGHT", height);
                klineAdapter.updateChartHeight(height);
            }
        }
        refreshChartState();
    }

    @Override
    public boolean isDepthVisible() {
        return marketSymbol != null;
    }

    @Override
    public void showEmptyDepth() {
        if (quickOrderDialog == null) {
            return;
        }
        if (quickOrderDialog.isVisible()) {
            quickOrderDialog.loadLeverageRiskLimits();
            quickOrderDialog.refreshLeverage();
        }
    }

    @Override
    public void refreshDepth() {
        if (isResumed()) {
            AppLog.forTag(tag).info("onOpenSocket_loadData");
            loadSymbolData();
        }
    }

    @Override
    public void hideKlineLoading() {
        RecyclerView.Adapter adapter = klineAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * Opens the contract info web page for the current symbol. It does nothing if the symbol is
     * blank or the contract is not cached, and the contract type is passed as "swap" for reverse
     * contracts and "linear_swap" otherwise.
     */
    public void openContractInfo() {
        if (TextUtil.isBlankOrNull(symbol)) {
            return;
        }
        FuturesMarketSymbolEntity symbolDetail = ContractDataCache.getSymbol(symbol);
        if (symbolDetail == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("symbol", symbol);
        params.put("type", symbolDetail.isReverseContract() ? "swap" : "linear_swap");
        WebActivity.startWithParams(getActivity(),
                ResourceStrings.getString("ob_contract_info"),
                UrlUtils.resolveUrl(SupportUrls.ContractInfoUrls.contractInfoDetailUrl()),
                params);
    }


    @Override
    public void setSymbolList(String[] instrumentIds) {
        klineAdapter.updateCountdownValues(instrumentIds);
    }

    @Override
    public void showPartialDealInfo(MarketOrderPartiallyDealDialog.OrderData orderData) {
        // Skipped when isPageVisible is false, so the dialog is not shown while the page is not
        // visible.
        if (!isPageVisible) return;
        MarketOrderPartiallyDealDialog.showDialog(getChildFragmentManager(), orderData);
    }

    @Override
    public void showQuantityTip(String maxQty, int limitType) {
        if (quickOrderDialog == null) return;
        if (quickOrderDialog.isVisible())
            quickOrderDialog.showTransferDialog(maxQty, limitType);
    }

    @Override
    public void showPriceLimit(String maxPrice, String minPrice) {
        if (quickOrderDialog != null && quickOrderDialog.isVisible()) {
            quickOrderDialog.setLiqPrices(maxPrice, minPrice);
        }
    }

    @Override
    public void showMarketClosed() {
        if (quickOrderDialog == null) return;
        if (quickOrderDialog.isVisible()) {
            quickOrderDialog.dismiss();
        }
    }

    @Override
    public void hideOrderLoading() {
        chartDataLoader.requestLatestData();
        sharedViewModel.refreshLatestOrderBook();
    }

    public void onLeave() {

    }

    @Override
    public void updateKLine(FuturesKLineItem item) {
        if (!isScrolling) {
            klineAdapter.addItem(item);
        }
    }

    @Override
    public void hideChart() {
        if (quickOrderDialog == null) return;
        if (quickOrderDialog.isVisible()) {
            quickOrderDialog.refreshLeverage();
        }
    }

    @Override
    public void showCurrencyPair(final String channelName) {
        BottomDialogBuilder builder = new BottomDialogBuilder();
        builder.setTitleMode(1);
        builder.getBundle().putString("KEY_SYMBOL", symbol);
        builder.getBundle().putString("KEY_SELECTED_PRICE", channelName);
        builder.getBundle().putSerializable("KEY_SYMBOL_ENTITY", ContractDataCache.getSymbolDetail());
        quickOrderDialog = new FuturesQuickOrderDialog();
        quickOrderDialog.setArguments(builder.getArgs());
        quickOrderDialog.show(getParentFragmentManager(), "FuturesQuickOrderDialog");
    }

    @Override
    public void showTickerPrice(final String mark) {
        if (!isVisible()) return;
        SimpleCenterDialog.showMessage(getChildFragmentManager(),
                ResourceStrings.getString("ob_reverse_position_failed"),
                mark,
                ResourceStrings.getString("ob_reverse_position_dialog_confirm"));
    }

    @Override
    public void showOrderSideState(boolean allowed, String instrumentId, final String countdown, boolean updatePos) {
        chartTradeEnabled = allowed;
        klineAdapter.updateCountdownItem(allowed, instrumentId, countdown);
        klineAdapter.updateCountdown(allowed, instrumentId, countdown);
        if (updatePos) {
            chartDataLoader.switchSymbol(instrumentId, getChartInterval());
        }
    }

    private String getChartInterval() {
        // The interval is read from saved settings on each call; it is not kept in a field, so it
        // follows changes made through showTitle.
        return KLineIntervals.getDisplayInterval(true, symbol);
    }

    @Override
    public boolean isTradeEnabled() {
        Fragment candidate = getParentFragmentManager().findFragmentByTag("SwitchSymbolBottomDialog");
        return candidate != null && candidate.isResumed() && candidate.isVisible();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        loadingDialog = new LoadingProgressDialog(hostActivity);
        sharedViewModel.getOrderBookLiveData().observe(getViewLifecycleOwner(), new Observer<OrderBookModel>() {
            @Override
            public void onChanged(OrderBookModel orderBookModel) {
                presenter.setOrderBook(orderBookModel);
            }
        });
    }

    @Override
    public void showAssetInfo(FuturesAssetsEntity assetInfo) {
        if (quickOrderDialog != null && quickOrderDialog.isVisible())
            quickOrderDialog.setAvailableAssets(assetInfo);
    }

    @Override
    public void updateQuoteList(List<QuoteChangeItem> changes) {
        if (klineAdapter != null) {
            klineAdapter.updateChangeItems(changes);
        }
    }

    @Override
    public void setChartRange(int minRange, int maxRange, int currentRange) {

        if (marketSymbol == null) {
            return;
        }
        if (quickOrderDialog == null)
            return;
        if (quickOrderDialog.isVisible()) {
            quickOrderDialog.saveLeverageRecord(ContractDataCache.getSymbolDetail(), minRange, maxRange, currentRange);
        }
    }


    @Override
    public void showBalanceText(String position) {
        klineAdapter.updateContractAddress(position);
    }

    @Override
    public void showMarginError(String errorMsg) {
        if (quickOrderDialog == null)
            return;
        if (quickOrderDialog.isVisible())
            quickOrderDialog.showInsufficientBalanceDialog(errorMsg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void resetOrderForm() {
        Bundle args = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_user_account_risk_earning_title"))
                .setMessage(ResourceStrings.getString("ob_user_account_need_captcha_desc"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 1)
                .getArgs();
        SimpleCenterDialog.showBundle(getParentFragmentManager(), args);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerOrderProvider();
        loadDrawData();
        refreshDepth();
        if (AppConfigs.getCommonConfig().isEnableNewsInKline()) {
            newsViewModel.refreshBannerData();
            newsViewModel.startPolling();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onLeave();
        presenter.resubscribeAll(symbol);
        sharedViewModel.unsubscribe();
        if (isTradeEnabled()) {
            presenter.pauseTrading();
        }
        newsViewModel.stopPolling();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FuturesKLineOrderBookViewModel.class);
        // The symbol comes from the arguments set by newInstance. Without arguments and with no
        // symbol, the host activity is finished and setup stops.
        if (getArguments() != null) {
            symbol = getArguments().getString("instrument_id");
        } else {
            if (symbol == null) {
                requireActivity().finish();
                return;
            }
        }
        // Cached in pixels for updateScrollState.
        toolbarHeight = requireContext().getResources().getDimension(2131165481);
        futuresViewModel = new ViewModelProvider(requireActivity()).get(FuturesKLineViewModel.class);
        newsViewModel = new ViewModelProvider(requireActivity()).get(KLineNewsViewModel.class);
        // Choosing the 1-second interval resets the request counter; showTitle and onSymbolChanged
        // apply the same rule.
        if (TimeQuantum.SECOND1.getInterval().equals(getChartInterval())) {
            RequestThrottler.getInstance().resetCount();
        }
        ContractDataCache.getKlineOrderManager().setSymbol(symbol);
        // Both observers use the fragment as lifecycle owner, not the view, so they stay active
        // across view recreation until the fragment is destroyed.
        futuresViewModel.getToolbarInfoLiveData().observe(this, unit -> onChartUpdated(unit));
        futuresViewModel.getSymbolLiveData().observe(this, symbol -> onSymbolChanged(symbol));
        getChildFragmentManager().setFragmentResultListener("switch_symbol_dialog_dismiss", this, (requestKey, result) -> onSwitchSymbolDismissed(requestKey, result));
        getChildFragmentManager().setFragmentResultListener("ReversePositionDialog", this, (requestKey, result) -> onReversePositionResult(requestKey, result));
        // The loader pushes its results through drawDataCallback, so that callback must exist
        // before this line runs.
        chartDataLoader = new KLineDataController(new FuturesKLineDataSource(), drawDataCallback);
        registerSettingsListeners();
        KLineIndicatorSelectDialog.listenForChanges(getChildFragmentManager(), this, () -> resetChartState());
        registerQuickOrderListener();
        registerPartialRequestListener();
        registerDialogResultListeners();
        registerTransactionListener();
        registerGearListener();
        getChildFragmentManager().setFragmentResultListener("track_order_edit_dialog", this,
                (requestKey, result) -> onTrackOrderEdited(requestKey, result));
    }

    /**
     * Results of the transaction confirm dialog opened by startTransactionConfirm arrive in
     * onTransactionConfirmed.
     */
    private void registerTransactionListener() {
        getChildFragmentManager().setFragmentResultListener("transactionConfirmDialog", this, (requestKey, result) -> onTransactionConfirmed(requestKey, result));
    }

    private void resetChartState() {
        // Called when the indicator selection changes, so the adapter shows the updated indicator
        // settings.
        if (klineAdapter != null)
            klineAdapter.showIndicatorSettings();
    }

    private void onTrackOrderEdited(String requestKey, Bundle result) {
        // Only a TrackOrderRequestEntity under "request_entity" is submitted; a missing or
        // different value is ignored.
        Serializable serializable = result.getSerializable("request_entity");
        if (serializable instanceof TrackOrderRequestEntity) {
            presenter.submitTrackOrderEdit((TrackOrderRequestEntity) serializable);
        }
    }

    private void onChartUpdated(Unit unit) {
        updateScrollState();
    }

    /**
     * This and the following small helpers forward to the instance passed in. drawDataCallback
     * calls them with FuturesKLineFragment.this.
     */
    private void addChartItems(FuturesKLineFragment instance, List<KLineEntity> data) {
        instance.applyChartItems(data);
    }

    private void applyChartItems(List<KLineEntity> data) {
        klineAdapter.updateIndicatorList(data);
    }

    private void showLoadingFor(FuturesKLineFragment instance) {
        instance.showChartLoading();
    }

    private void showChartLoading() {
        // The loading signal from the loader only makes the chart scalable.
        klineAdapter.setChartScalable(true);
    }

    private void applyChartUpdateFor(FuturesKLineFragment instance, boolean isMore, List<KLineEntity> data) {
        instance.applyChartUpdate(isMore, data);
    }

    private void applyChartUpdate(boolean isMore, List<KLineEntity> data) {
        // Merges data into the existing series; isMore separates older pages from newer ones.
        klineAdapter.updateIndicators(isMore, data);
    }

    private void applyChartConfig(FuturesKLineFragment instance, KChartConfig chartConfig, List<KLineEntity> data) {
        instance.applyChartConfigAndData(chartConfig, data);
    }

    private void applyChartConfigAndData(KChartConfig chartConfig, List<KLineEntity> data) {
        // The data list is set before the config is applied, so the config works on the new
        // series.
        klineAdapter.updateIndicatorList(data);
        klineAdapter.applyChartConfig(chartConfig);
    }

    private static KChartConfig getChartConfig(FuturesKLineFragment instance) {
        return instance.buildChartConfig();
    }

    /**
     * Builds the chart config from the saved interval and the cached contract's price and quantity
     * scales, falling back to 2 and 8 when the contract is not cached yet.
     */
    private KChartConfig buildChartConfig() {
        String interval = KLineIntervals.getDisplayInterval(true, symbol);
        FuturesMarketSymbolEntity detail = ContractDataCache.getSymbol(symbol);
        int scale = 2;
        int scaleNum = 8;
        if (detail != null) {
            scale = detail.getPriceScale();
            scaleNum = detail.getQuantityScale();
        }
        return KLineChartHelper.createFuturesKChartConfig(symbol, scale, scaleNum, interval, true);
    }

    /**
     * Switching to another symbol tears down the old subscriptions and state, clears the adapter,
     * then loads the new symbol. An empty current symbol or the same symbol stops after the
     * contract-setting update.
     */
    private void onSymbolChanged(String newSymbol) {
        if (!TextUtils.isEmpty(newSymbol)) {
            presenter.updateContractSetting(futuresViewModel.getTabKey(), newSymbol);
        }
        if (TextUtils.isEmpty(symbol)) {
            return;
        } else if (newSymbol.equals(symbol)) {
            return;
        }
        // Teardown runs before symbol is reassigned, so the presenter and view model release the
        // old symbol's streams and not the new one.
        presenter.resubscribeAll(symbol);
        sharedViewModel.unsubscribe();
        chartDataLoader.stopWs();
        presenter.reset();
        sharedViewModel.reset();
        // From here on, the interval, the adapter and the order manager all read the new symbol.
        symbol = newSymbol;
        if (TimeQuantum.SECOND1.getInterval().equals(getChartInterval())) {
            RequestThrottler.getInstance().resetCount();
        }
        klineAdapter.setSymbol(symbol);
        klineAdapter.setInterval(getChartInterval());
        // The chart data, countdown and bindings are cleared so that the old symbol's candles and
        // timers are not shown while the new data loads.
        klineAdapter.resetChartData();
        klineAdapter.clearCountdown();
        klineAdapter.resetBindings();
        ContractDataCache.getKlineOrderManager().setSymbol(symbol);
        loadSymbolData();
        loadDrawData();
        updateScrollState();
    }

    private void onSwitchSymbolDismissed(String requestKey, Bundle result) {
        // Closing the symbol-switch dialog pauses trading through the presenter.
        presenter.pauseTrading();
    }

    @Override
    public void onDestroy() {
        if (pendingSymbol != null) {
            unwatchSymbol(pendingSymbol);
            ContractDataCache.setLastTicker(null);
        }
        super.onDestroy();
        if (chartDataLoader != null) {
            chartDataLoader.release();
        }
        if (klineAdapter != null) {
            klineAdapter.release();
        }
    }

    /**
     * Replaces any earlier ticker subscription, so at most one symbol is watched at a time, then
     * subscribes priceCallback to the new symbol.
     */
    private void startTickerSubscription(String symbol) {
        if (pendingSymbol != null) {
            unwatchSymbol(pendingSymbol);
        }
        pendingSymbol = symbol;
        CallbackRouter.subscribeTicker(symbol, priceCallback);
    }

    /**
     * Clears pendingSymbol whatever symbol is passed, so no later ticker matches in
     * onTickerUpdated.
     */
    private void unwatchSymbol(String symbol) {
        CallbackRouter.unsubscribeTicker(symbol, priceCallback);
        pendingSymbol = null;
    }

    private List fetchKLineData() throws Exception {
        // Runs on the io scheduler through loadDrawData. It reads drawings stored under the
        // "contract" category for the current symbol.
        return DrawingStorage.loadDrawings(AppSession.getAppContext(), "contract", symbol);
    }

    private void onKLineDataLoaded(List drawings) throws Exception {
        klineAdapter.setDrawings(drawings);
    }

    private void openHorizontalChart(boolean openSetting) {
        launchActivity(HorizontalChartActivity.createIntent(requireActivity(), symbol, true, openSetting));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chartDataLoader != null) {
            chartDataLoader.stopWs();
        }
    }

    private boolean isChartTradeEnabled() {
        return chartTradeEnabled;
    }

    private void loadSymbolData() {
        // Fetches the contract detail; onSymbolEntityLoaded then starts all dependent loads.
        presenter.loadInstrumentInfo(symbol, detail -> onSymbolEntityLoaded(detail));
    }

    private static FuturesKLineAdapter getKLineAdapter(FuturesKLineFragment instance) {
        return instance.klineAdapter;
    }

    /**
     * Stores the contract, then starts every data load for the symbol. The chart is restarted only
     * after the first onRefreshFinish. Last, it sets the trade countdown from server time.
     */
    private void onSymbolEntityLoaded(FuturesMarketSymbolEntity entity) throws Exception {
        marketSymbol = entity;
        if (isTradeEnabled()) {
            presenter.clearData();
        }
        presenter.loadCoinInfo(entity.getBaseCoin());
        presenter.loadTicker(symbol);
        presenter.loadTrades(symbol, false);
        sharedViewModel.switchSymbol(symbol);
        presenter.loadCurrentEntrusts();
        presenter.loadHoldPositions();
        presenter.loadStopOrders();
        presenter.loadPlanOrders();
        presenter.loadTrackOrders();
        presenter.loadCloseOrders(symbol);
        presenter.loadHistoryOrders();
        presenter.unsubscribeAll(symbol);
        presenter.loadTradingRules(symbol);
        if (AppConfigs.getCommonConfig().isEnableQuickOrder()) {
            presenter.loadRiskLimits();
            presenter.loadLeverageRiskLimit(symbol);
        }
        // Before onRefreshFinish has run, the chart is not reloaded here, because that first
        // callback starts it.
        if (pendingChartRefresh && getKLineAdapter(this) != null) {
            getKLineAdapter(this).setInterval(getChartInterval());
            getKLineAdapter(this).resetBindings();
            chartDataLoader.switchSymbol(symbol, getChartInterval());
        }
        // Example: server time 1000 and trade countdown 5000 give true, so trading is shown as
        // blocked with a timer to 5000. Server time 6000 gives false, and no timer starts.
        long serverTime = ContractDataCache.getServerTime();
        long endTime = entity.getTradeCountDown();
        boolean countdown = serverTime < endTime;
        String countdownBaseTime = DateUtils.formatDateTimeDashSeconds(endTime);
        showOrderSideState(countdown, symbol, countdownBaseTime, false);
        if (countdown) {
            presenter.startCountdown(endTime);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            String styleCode = PreferenceStore.getString(hostActivity, "SF_KCHART_SELECTOR_STYLE", "POPUP");
            klineAdapter.setSelectorStyle(styleCode);
        }
    }

    /**
     * Parses a socket message wrapped in BaseWsJson and returns its data, or null when Gson yields
     * null.
     */
    private FuturesTickerEntity parseTicker(String json) throws Exception {
        Type type = new TypeToken<BaseWsJson<FuturesTickerEntity>>() {
        }.getType();
        BaseWsJson<FuturesTickerEntity> result = new Gson().fromJson(json, type);
        return result != null ? result.getData() : null;
    }

    private void subscribeTicker(String data) {
        // Parsing runs on the socket callback's thread because there is no subscribeOn, and
        // results are applied on the main thread. Parse failures and null results end in the error
        // handler, which drops them.
        Observable.fromCallable(() -> parseTicker(data))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(this))
                .subscribe(ticker -> onTickerUpdated(ticker), throwable -> {});
    }

    @Override
    public boolean isPageVisible() {
        return isResumed();
    }

    /**
     * Tickers for any symbol other than pendingSymbol are ignored. A match updates the cached last
     * ticker first, so the open close dialogs read the new price when they refresh.
     */
    private void onTickerUpdated(FuturesTickerEntity ticker) throws Exception {
        if (ticker == null || TextUtils.isEmpty(ticker.getSymbol())) {
            return;
        }
        if (ticker.getSymbol().equals(pendingSymbol)) {
            ContractDataCache.setLastTicker(ticker);
            if (flashCloseDialog != null && flashCloseDialog.isVisible()) {
                flashCloseDialog.refreshPnl();
            }
            if (fastCloseDialog != null && fastCloseDialog.isVisible()) {
                fastCloseDialog.refreshLastPrice();
            }
        }
    }

    /**
     * Rounds the max bid to whole price units at zero decimals and multiplies back. Example: unit
     * 0.5 and price 100 give a quotient of 200, and 200 × 0.5 = 100.
     */
    private String formatPriceUp(FuturesMarketSymbolEntity marketSymbol, String maxBidPrice) {
        return DecimalUtils.multiplyStripped(marketSymbol.getPriceUnit(),
                DecimalUtils.divideScaled(maxBidPrice, marketSymbol.getPriceUnit(), 0));
    }

    /**
     * Like formatPriceUp but adds one unit after the division. Example, assuming divideScaled
     * truncates: 100.3 / 0.5 gives 200, plus one is 201, and 201 × 0.5 = 100.5.
     */
    private String formatPriceDown(FuturesMarketSymbolEntity marketSymbol, String minAskPrice) {
        return DecimalUtils.multiplyStripped(marketSymbol.getPriceUnit(),
                DecimalUtils.addTwo(DecimalUtils.divideScaled(minAskPrice, marketSymbol.getPriceUnit(), 0),
                        DecimalUtils.oneValue));
    }

    private static FuturesQuickOrderDialog getQuickOrderDialog(FuturesKLineFragment instance) {
        return instance.quickOrderDialog;
    }

    private static LoadingProgressDialog getLoadingDialog(FuturesKLineFragment instance) {
        return instance.loadingDialog;
    }

    private static String getSymbol(FuturesKLineFragment instance) {
        return instance.symbol;
    }

    @Override
    public void showKLineDetail(FuturesKLineItem item) {
        klineAdapter.updatePriceEntity(item.getPriceEntity(), symbol);
        futuresViewModel.setCoinIntroduce(item.getPriceEntity().getCurPrice());
        futuresViewModel.updateCurrentPriceLiveData(item.getPriceEntity());
        if (quickOrderDialog != null && quickOrderDialog.isVisible()) {
            quickOrderDialog.updatePriceFromKline(item);
        }
    }

    @Override
    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void killMyself() {
        hostActivity.finish();
    }

    /**
     * Checks a limit order's price against the ticker before submitting. Sides 1 and 2 are checked
     * against the max bid, and every other side against the min ask. An out-of-range price opens a
     * dialog and returns; market orders and in-range prices are submitted directly.
     */
    public void validateLimitEntrust(FuturesLimitEntrustParamsEntity entrust, FuturesTickerEntity ticker) {
        if (!entrust.isMarketPriceEntrust()) {
            int side = entrust.getSide();
            if (side != 1 && side != 2) {
                if (DecimalUtils.compare(entrust.getPrice(), ticker.getMinAskPrice()) < 0) {
                    FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(ticker.getSymbol());
                    String minPriceStr = formatPriceDown(symbolEntity, ticker.getMinAskPrice());

                    // The dialog is added to the activity's fragment manager and committed with
                    // state loss allowed, so it can still be shown after the activity has saved
                    // its state.
                    FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();

                    minAskPriceDialog = new FuturesPriceIllegalDialog(ResourceStrings.formatString("ob_order_price_lower_tips", minPriceStr));
                    minAskPriceDialog.setSymbolEntity(symbolEntity);
                    minAskPriceDialog.setListener(new FuturesPriceIllegalDialog.ConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            getMinAskPriceDialog(FuturesKLineFragment.this).dismiss();
                        }

                        @Override
                        public void onCancel() {
                            getMinAskPriceDialog(FuturesKLineFragment.this).dismiss();
                            entrust.setPrice(minPriceStr);
                            presenter.submitLimitOrder(entrust);
                        }
                    });

                    ft.add(minAskPriceDialog, "MinAskPriceIllegalDialog");
                    ft.commitAllowingStateLoss();
                    return;
                }
            } else if (DecimalUtils.compare(entrust.getPrice(), ticker.getMaxBidPrice()) > 0) {
                FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(ticker.getSymbol());
                String maxPriceStr = formatPriceUp(symbolEntity, ticker.getMaxBidPrice());
                String formattedPrice = ResourceStrings.formatString("ob_order_price_greater_tips", maxPriceStr);

                FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();

                maxBidPriceDialog = new FuturesPriceIllegalDialog(formattedPrice);
                maxBidPriceDialog.setSymbolEntity(symbolEntity);
                maxBidPriceDialog.setListener(new FuturesPriceIllegalDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        getMaxBidPriceDialog(FuturesKLineFragment.this).dismiss();
                    }

                    @Override
                    public void onCancel() {
                        getMaxBidPriceDialog(FuturesKLineFragment.this).dismiss();
                        entrust.setPrice(maxPriceStr);
                        presenter.submitLimitOrder(entrust);
                    }
                });

                ft.add(maxBidPriceDialog, "MaxBidPriceIllegalDialog");
                ft.commitAllowingStateLoss();
                return;
            }
        }
        // Reached when no bound is crossed, the order is a market order, or the side's check does
        // not apply.
        presenter.submitLimitOrder(entrust);
    }

    private static FuturesPriceIllegalDialog getMinAskPriceDialog(FuturesKLineFragment instance) {
        return instance.minAskPriceDialog;
    }

    private static KLineDataController getDataLoader(FuturesKLineFragment instance) {
        return instance.chartDataLoader;
    }

    private void onVerifyResult(String requestKey, String token) {
        // The captcha token is handed to the presenter for the pending submission.
        presenter.removeSubmitVerify(token);
    }

    private static FuturesPriceIllegalDialog getMaxBidPriceDialog(FuturesKLineFragment instance) {
        return instance.maxBidPriceDialog;
    }

    private void startTransactionConfirm(FuturesLimitEntrustParamsEntity entrustParams,
                                         TransactionConfirmEntity confirmEntity, FuturesTickerEntity ticker) {
        if (TextUtils.isEmpty(entrustParams.getOrderSubmitSource())) {
            entrustParams.setOrderSubmitSource("kline");
        }
        this.limitEntrustParams = entrustParams;
        this.tickerEntity = ticker;
        FuturesTransactionConfirmDialog.newInstance(confirmEntity, false)
                .show(getChildFragmentManager(), "transactionConfirmDialog");
    }

    /**
     * On confirm, an optional "no more remind" choice is saved and the kept order goes through
     * validateLimitEntrust. Either way the kept order and ticker are cleared, so a later result
     * cannot resubmit it.
     */
    private void onTransactionConfirmed(String requestKey, Bundle result) {
        boolean confirmed = result.getBoolean("key_result_confirm", false);
        if (confirmed) {

            boolean noMoreRemind = result.getBoolean("key_result_no_more_remind", false);
            if (noMoreRemind) {
                presenter.saveUserPref("orderConfirmAgain", "0");
            }
            if (limitEntrustParams != null && tickerEntity != null) {
                validateLimitEntrust(limitEntrustParams, tickerEntity);
            }
        }
        limitEntrustParams = null;
        tickerEntity = null;
    }

    private void registerPartialRequestListener() {
        getChildFragmentManager().setFragmentResultListener(
                "PARTIALLY_REQUEST_KEY",
                this,
                (key, result) -> onPartialDismissed(key, result)
        );
    }

    private void registerDialogResultListeners() {
        // Both listeners are on the child fragment manager. The center dialog result is filtered
        // by action code, because other dialogs shown there share the tag.
        getChildFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this,
                (key, result) -> onCloseConfirmed(key, result));
        getChildFragmentManager().setFragmentResultListener("FastCloseContractDialog", this,
                (key, result) -> onFastCloseResult(key, result));
    }

    private void onFastCloseResult(String key, Bundle result) {
        // Result code 4 ends the ticker subscription opened for the dialog and clears the cached
        // ticker; other codes leave the subscription running.
        int resultCode = result.getInt("result_action_code");
        if (4 == resultCode) {
            FuturesHoldPositionEntity entity = (FuturesHoldPositionEntity) result.getSerializable("hold_position");
            if (entity != null) {
                unwatchSymbol(entity.getSymbol());
                ContractDataCache.setLastTicker(null);
            }
        }
    }


    private void onCloseConfirmed(String key, Bundle result) {
        // Only code 2114, set by showCloseConfirm, cancels the limit orders of the position passed
        // under "arg_object".
        int code = result.getInt("result_action_code");
        if (2114 == code) {
            FuturesHoldPositionEntity entity = (FuturesHoldPositionEntity) result.getSerializable("arg_object");
            if (entity != null) {
                presenter.cancelLimitOrders(entity);
            }
        }
    }

    private static void openHorizontalChartFor(FuturesKLineFragment instance, boolean isFutures) {
        instance.openHorizontalChart(isFutures);
    }


    private void onPartialDismissed(String key, Bundle result) {
        // The "not remind" flag is saved first. Dismiss type 2 then confirms the market order, and
        // any other type only closes the dialog.
        int reason = result.getInt("KEY_DISMISS_TYPE");
        if (result.getBoolean("KEY_NOT_REMIND")) {
            presenter.saveUserPref("unfinishedMarketOrderTips", "0");
        }
        if (reason == 2) {
            presenter.confirmMarketOrder();
        }
    }

    private void loadAssets(String instrumentId) {
        presenter.loadAllAssets(instrumentId);
    }

    private void onQuickOrderResult(String key, Bundle data) {
        // The quick-order dialog sends one kind of request per result, and the first key found
        // wins: limit order, balance check, liquidation price estimate, asset info. Anything else
        // is treated as a leverage change.
        FuturesLimitEntrustParamsEntity limitParams = data.getParcelable("RESULT_KEY_FUTURES_LIMIT_ENTRUST_ENTITY");
        if (limitParams != null) {
            presenter.submitLimitOrder(limitParams);
            return;
        }
        String asset = data.getString("RESULT_KEY_SETTLE_COIN");
        if (!TextUtils.isEmpty(asset)) {
            presenter.checkAvailableBalance(asset);
            return;
        }
        FuturesEstLiqPriceParamsEntity params = (FuturesEstLiqPriceParamsEntity) data.getSerializable("RESULT_KEY_EST_LIQ_PRICE_ENTITY");
        if (params != null) {
            presenter.requestEstLiqPrice(params);
            return;
        }
        String available = data.getString("RESULT_KEY_CURRENCY");
        if (!TextUtils.isEmpty(available)) {
            presenter.loadAssetInfo(available);
            return;
        }
        // Missing extras read as null strings, 0 ints and false, so the leverage call receives
        // those defaults for any key that is absent.
        String position = data.getString("RESULT_KEY_POSITION_ID");
        int type = data.getInt("RESULT_KEY_POSITION_TYPE");
        int multiplier = data.getInt("RESULT_KEY_LEVERAGE");
        String orderId = data.getString("RESULT_KEY_SYMBOL");
        int by = data.getInt("RESULT_KEY_LEVERAGE_TYPE");
        boolean isClose = data.getBoolean("RESULT_KEY_MARGIN_MODE_CHANGE");
        HashMap token = (HashMap) data.getSerializable("RESULT_KEY_OTHER_PARAMS");
        presenter.submitLeverageChange(position, type, multiplier, orderId, by, isClose, token);
    }

    private void registerQuickOrderListener() {
        getParentFragmentManager().setFragmentResultListener("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT",
                this, (key, data) -> onQuickOrderResult(key, data));
    }

    private void onReversePositionResult(String key, Bundle result) {
        // Result code 1 reloads open orders and positions so the reversed position shows up.
        int resultCode = result.getInt("key_result_code");
        if (resultCode == 1) {
            presenter.loadCurrentEntrusts();
            presenter.loadHoldPositions();
        }
    }


    private static void reversePositionFor(FuturesKLineFragment futuresKLineFragment, FuturesHoldPositionEntity holdPositionEntity) {
        futuresKLineFragment.reversePosition(holdPositionEntity);
    }

    /**
     * Checks whether a position can be reversed. Its volume must fit the maximum order size at
     * leverage 1 and the last price, and no conflicting positions or orders may exist. Each
     * failure shows a message dialog; otherwise the reverse dialog opens.
     */
    private void reversePosition(FuturesHoldPositionEntity holdPosition) {
        if (holdPosition == null) {
            return;
        }
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(holdPosition.getSymbol());
        if (symbolEntity == null) return;
        FuturesTickerEntity lastTicker = ContractDataCache.getTicker(holdPosition.getSymbol());
        if (lastTicker == null) return;
        String holdVol = holdPosition.getHoldVol();
        // The order-size limit is computed at leverage 1 from the cached last price, so the result
        // changes with the ticker.
        String limitNums = FuturesOrderUtils.getMaxOrderVol(symbolEntity, 1, lastTicker.getLastPrice());
        String instrumentIdStr = holdPosition.getSymbol();
        String baseCoin = ContractDataCache.getMarginCoin(symbolEntity);
        // Example: a hold volume of 12 against a limit of 10 fails, and the message names the
        // instrument, with "_" turned into a space and the perpetual label appended, together with
        // the formatted limit and margin coin.
        if (DecimalUtils.compare(holdVol, limitNums) > 0) {
            String instrument = instrumentIdStr.replace("_", " ");
            instrument = TextUtil.joinWithSpace(instrument, ResourceStrings.getString("ob_contract_perpetual"));
            String limitNumsStr = FuturesCalculator.formatOrderVolume(symbolEntity, limitNums, lastTicker.getLastPrice());
            limitNumsStr = TextUtil.joinWithSpace(limitNumsStr, baseCoin);
            String marks = ResourceStrings.formatString("ob_reverse_position_failed_tip_1", instrument, limitNumsStr);
            showTickerPrice(marks);
            return;
        }
        if (hasConflictingOrders(instrumentIdStr, holdPosition.isLongPosition(), holdPosition.isCrossMargin())) {
            String marks = ResourceStrings.getString("ob_reverse_position_failed_tip_3");
            showTickerPrice(marks);
            return;
        }
        // The volume shown in the dialog is formatted for the contract and price, made plain, and
        // suffixed with the margin coin; the raw holdVol is passed separately.
        String volDisplay = FuturesCalculator.formatOrderVolume(symbolEntity, holdVol, lastTicker.getLastPrice());
        volDisplay = AmountFormatter.formatPlain(volDisplay);
        volDisplay = TextUtil.joinWithSpace(volDisplay, baseCoin);
        showReversePositionDialog(instrumentIdStr, holdPosition.isCrossMargin(), holdPosition.isLongPosition(), volDisplay, holdPosition.getPositionId(), holdVol);
    }

    // Whether orders on the opposite side or with another margin mode block reversing the position
    private boolean hasConflictingOrders(String symbol, boolean isLong, boolean crossMargin) {
        // A cached position counts as conflicting only when it differs in both direction and
        // margin mode.
        List<FuturesHoldPositionEntity> holdPositions = ContractDataCache.getHoldingPositionsBySymbol(symbol);
        if (holdPositions != null) {
            for (FuturesHoldPositionEntity item : holdPositions) {
                if (item.isLongPosition() != isLong && item.isCrossMargin() != crossMargin) {
                    return true;
                }
            }
        }
        // Active orders on the opposite direction conflict when their margin mode differs.
        List<FuturesCurrentEntrustEntity> entrustsList = ContractDataCache.getActiveEntrustsByDirection(symbol, !isLong);
        if (entrustsList != null) {
            for (FuturesCurrentEntrustEntity item : entrustsList) {
                if (item.isCrossMargin() != crossMargin) {
                    return true;
                }
            }
        }
        // The side code depends on direction, 3 for a long position and 1 for a short one, and is
        // used for both plan and track order lookups.
        int side = isLong ? 3 : 1;
        List<FuturesUserPlanOrderEntity> planOrders = ContractDataCache.getActivePlanOrdersBySide(symbol, side);
        if (planOrders != null) {
            for (FuturesUserPlanOrderEntity item : planOrders) {
                if (item.isCrossMargin() != crossMargin) {
                    return true;
                }
            }
        }
        List<FuturesUserTrackOrderEntity> trackOrders = ContractDataCache.getActiveTrackOrdersBySide(symbol, side);
        if (trackOrders != null) {
            for (FuturesUserTrackOrderEntity item : trackOrders) {
                if (item.isCrossMargin() != crossMargin) {
                    return true;
                }
            }
        }
        return false;
    }


    private void showReversePositionDialog(String instrumentId, boolean crossMargin, boolean isLong, String formatNum, String positionId, String holdVol) {
        ReversePositionDialog.showDialog(getChildFragmentManager(), instrumentId, crossMargin, isLong, formatNum, positionId, holdVol);
    }

    /**
     * Puts the symbol under "instrument_id", which onCreate reads back; a fragment created without
     * these arguments finishes its activity.
     */
    public static FuturesKLineFragment newInstance(String symbol) {
        FuturesKLineFragment fragment = new FuturesKLineFragment();
        Bundle args = new Bundle();
        args.putString("instrument_id", symbol);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pull-to-refresh reload. It starts the same requests as onSymbolEntityLoaded but skips coin
     * info and the countdown, reloads drawings, and switches chart data even before the first
     * onRefreshFinish. It does nothing for an empty symbol.
     */
    private void reloadSymbol() {
        if (TextUtils.isEmpty(symbol)) return;
        presenter.loadTicker(symbol);
        presenter.loadTrades(symbol, false);
        sharedViewModel.switchSymbol(symbol);
        presenter.loadCurrentEntrusts();
        presenter.loadHoldPositions();
        presenter.loadStopOrders();
        presenter.loadPlanOrders();
        presenter.loadTrackOrders();
        presenter.loadCloseOrders(symbol);
        presenter.loadHistoryOrders();
        presenter.unsubscribeAll(symbol);
        presenter.loadTradingRules(symbol);
        if (AppConfigs.getCommonConfig().isEnableQuickOrder()) {
            presenter.loadRiskLimits();
            presenter.loadLeverageRiskLimit(symbol);
        }
        if (pendingChartRefresh && getKLineAdapter(this) != null) {
            getKLineAdapter(this).setInterval(getChartInterval());
            getKLineAdapter(this).resetBindings();
        }
        chartDataLoader.switchSymbol(symbol, getChartInterval());
        loadDrawData();
    }

    private void registerSettingsListeners() {
        // The settings listener is on the child manager, and the verify listener is on the parent
        // manager, where resetOrderForm shows its dialog.
        getChildFragmentManager().setFragmentResultListener("settingsDialogEvent", this, (requestKey, result) -> handleSettingsEvent(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, (requestKey, result) -> onVerifyDialogResult(requestKey, result));
    }

    private void onVerifyDialogResult(String requestKey, Bundle message) {
        // Action code 1 starts the captcha; on success, onVerifyResult passes the token to the
        // presenter.
        int result = message.getInt("result_action_code");
        if (1 == result) {
            GeetestUtils.verifyCaptcha(this, AppConfig.SendVerfType.SPOT_OR_CONTRACT_ORDER.getType(), (path, token) -> onVerifyResult(path, token), "", "", "", true);
        }
    }

    private void registerGearListener() {
        getChildFragmentManager().setFragmentResultListener("key_position_gear_select", this,
                (key, data) -> onGearSelected(key, data));
    }

    /**
     * Shows the tier list as a bottom dialog, labelling each row with its format text when present
     * and marking the row that equals the current tier. Each row carries the current tier and the
     * symbol so onGearSelected can compare them.
     */
    private void showPositionGearSelect(List<SimpleDisplayItem> data, String currentGear) {
        if (ListUtils.isEmpty(data)) {
            return;
        }
        ArrayList<Parcelable> items = new ArrayList<>(data.size());
        SimpleBottomListDialogV2.Item i;
        for (SimpleDisplayItem item : data) {
            // Falls back to the raw display field when the formatted text is empty.
            String txt = TextUtils.isEmpty(item.getFormatText()) ? item.getDisplayField() : item.getFormatText();
            i = new SimpleBottomListDialogV2.Item(txt, item.getDisplayField().compareTo(currentGear) == 0,
                    new PositionGearSelectData(item.getDisplayField(), currentGear, symbol));
            items.add(i);
        }
        SimpleBottomListDialogV2.showList(getChildFragmentManager(), "key_position_gear_select", items);
    }

    private void onGearSelected(String requestKey, Bundle result) {
        // Result code -2 means no selection, so nothing changes.
        if (result.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item item = result.getParcelable("result_item");
        if (item != null && item.getData() instanceof PositionGearSelectData) {
            PositionGearSelectData data = (PositionGearSelectData) item.getData();
            // Values are compared as decimals. Only a real change saves the tier under a
            // per-symbol key, refreshes the order book, resubscribes the shared view model and
            // posts an update event.
            if (DecimalUtils.compare(data.getCurGear(), data.getNewGear()) != 0) {
                CacheManager.getKeyValueCache().putString("tags_contract_depth_position_value" + data.getSymbol(), data.getNewGear());
                if (klineAdapter != null) {
                    klineAdapter.refreshOrderBook();
                }
                if (sharedViewModel != null) {
                    sharedViewModel.unsubscribe();
                    sharedViewModel.switchSymbol(data.getSymbol());
                }
                EventBus.getDefault().post(data.getSymbol(), "CONTRACT_UPDATE_GEAR_VALUE");
            }
        }
    }

    private void handleSettingsEvent(String key, Bundle result) {
        // The checkbox value defaults to true when absent. Unknown settings types fall through the
        // switch and change nothing.
        String settingsType = result.getString("settingsType");
        boolean isChecked = result.getBoolean("checkboxValue", true);
        switch (settingsType) {
            case "opening_price_changed": {
                // The chart reloads only once the market symbol is loaded; before that, the next
                // load picks up the change.
                if (isDepthVisible()) {
                    chartDataLoader.switchSymbol(symbol, getChartInterval());
                }
                break;
            }
            // The activity is restarted with the same symbol and tab, with animations suppressed,
            // so the new theme is applied from scratch.
            case "theme_changed": {
                reportThemeChange();
                Intent intent = FuturesKLineActivity.createIntent(hostActivity, symbol, futuresViewModel.getTabKey());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                hostActivity.finish();
                hostActivity.overridePendingTransition(0, 0);
                hostActivity.startActivity(intent);
                break;
            }
            case "jump_drawing": {
                openHorizontalChart(true);
                break;
            }
            case "jump_indicators": {
                startActivity(IndicatorsListActivity.createIntent(hostActivity));
                break;
            }
            case "jump_candle_style": {
                hostActivity.startActivity(new Intent(hostActivity, CandleStyleActivity.class));
                break;
            }
            case "jump_more": {
                hostActivity.startActivity(new Intent(hostActivity, ChartSettingsActivity.class));
                break;
            }
            case "auto_scale_icon_changed": {
                klineAdapter.resetBindings();
                break;
            }
            case "futures_history_order_checkbox_changed": {
                klineAdapter.setShowHistoryOrder(isChecked);
                break;
            }
            case "futures_position_order_checkbox_changed": {
                klineAdapter.setShowPositionOrder(isChecked);
                break;
            }
            case "futures_open_order_checkbox_changed": {
                klineAdapter.setShowOpenOrder(isChecked);
                break;
            }
            case "futures_quick_order_checkbox_changed": {
                klineAdapter.setShowQuickOrder(isChecked);
                break;
            }
            case "futures_trailing_tp_checkbox_changed": {
                klineAdapter.setShowTrackOrder(isChecked);
                break;
            }
            case "countdown_checkbox_changed": {
                klineAdapter.setShowCountdownTimer(isChecked);
                break;
            }
            case "price_up_down_rate_checkbox_changed": {
                klineAdapter.setShowPriceUpDownRate(isChecked);
                break;
            }
            case "futures_est_liq_price_checkbox_changed": {
                klineAdapter.setShowEstLiqPrice(isChecked);
                break;
            }
            case "futures_break_even_price_checkbox_changed": {
                klineAdapter.setShowBreakEvenPrice(isChecked);
                break;
            }
            case "futures_liquidation_order_checkbox_changed": {
                klineAdapter.setShowLiquidationOrder(isChecked);
                break;
            }
            case "futures_stop_limit_order_checkbox_changed": {
                klineAdapter.setShowStopLimitOrder(isChecked);
                break;
            }
            case "futures_trigger_order_checkbox_changed": {
                klineAdapter.setShowPlanOrder(isChecked);
                break;
            }
        }
    }

    /**
     * Records an analytics event with the theme setting (default "follow_app"), whether the app is
     * in dark mode, and the symbol.
     */
    private void reportThemeChange() {
        JSONObject customInfo = new JSONObject();
        customInfo.put("type", "futures");
        customInfo.put("themeSetting", CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app"));
        customInfo.put("appTheme", ThemeManager.isApplicationDarkMode(AppContext.getApplication()) ? "dark" : "light");
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "K线主题切换重建页面";
        params.symbol = symbol;
        params.customInfo = customInfo.toString();
        AnalyticsFacade.track("App_Kline_Theme_Recreate", params);
    }

    /**
     * Controls from the chart area. Several callback names do not match their actions here:
     * onRetry opens contract info, onClose the landscape chart, hideLoading the contract records,
     * onLoadStart the settings dialog, and onLoadFinish the indicator picker.
     */
    private PageViewCallbacks chartControlCallback = new PageViewCallbacks() {
        @Override
        public void setLoadingVisible(boolean showLoading) {
            setChartTouching(FuturesKLineFragment.this, showLoading);
            if (showLoading) {
                updateRefreshFor(FuturesKLineFragment.this);
                return;
            }
            setInterceptDisallowed(FuturesKLineFragment.this, false);
            updateRefreshFor(FuturesKLineFragment.this);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            setInterceptDisallowed(FuturesKLineFragment.this, disallowIntercept);
            if (disallowIntercept) {
                updateRefreshFor(FuturesKLineFragment.this);
                return;
            }

            if (isChartTouching(FuturesKLineFragment.this)) return;
            SmartRefreshUtils.updateRefreshState(getRefreshLayout(FuturesKLineFragment.this),
                    getRecyclerView(FuturesKLineFragment.this), false);
        }

        @Override
        public void showTitle(String content) {
            String chartInterval = content;
            if (TimeQuantum.SECOND1.getInterval().equals(chartInterval)) {
                RequestThrottler.getInstance().resetCount();
                if (isDepthVisible()) {
                    ApiFrequencyLimitReporter.report("ContractKLineFragment.onKTabSelected()");
                    presenter.loadTicker(getSymbol(FuturesKLineFragment.this));
                }
            }
            KLineIntervals.saveSelectedInterval(chartInterval);
            getKLineAdapter(FuturesKLineFragment.this).setInterval(chartInterval);
            if (isDepthVisible()) {
                getDataLoader(FuturesKLineFragment.this).switchInterval(chartInterval);
            }
        }

        @Override
        public void onLoadFinish() {
            KLineIndicatorSelectDialog.show(getChildFragmentManager());
        }

        @Override
        public void showView(View target) {

        }

        @Override
        public void onStatusChanged(int selectedIdx) {
            if (selectedIdx == 0)
                getSharedViewModel(FuturesKLineFragment.this).reloadOrderBook();
            presenter.onBottomTabChanged(selectedIdx);
        }

        @Override
        public void onEmpty() {
            if (!isDepthVisible()) {
                return;
            }
            ContractAddressBottomDialog.show(getChildFragmentManager(), getMarketSymbol(FuturesKLineFragment.this).getBaseCoin(), "FUTURES");
        }

        @Override
        public void onRetry() {
            openContractInfo();
        }

        @Override
        public void onClose() {
            openHorizontalChartFor(FuturesKLineFragment.this, false);
        }

        @Override
        public void hideLoading() {
            FlutterNavigator.INSTANCE.openContractRecord(getActivity(), 1, false);
        }

        @Override
        public void showError(String instrumentId) {
            if (getQuickOrderDialog(FuturesKLineFragment.this) != null && getQuickOrderDialog(FuturesKLineFragment.this).isAdded()) {
                return;
            }
            if (getLoadingDialog(FuturesKLineFragment.this) != null && getLoadingDialog(FuturesKLineFragment.this).isShowing()) {
                return;
            }
            LoginHelper.newInstance().loginWithCallback(FuturesKLineFragment.this.getContext(),
                    () -> loadAssets(instrumentId));
        }

        @Override
        public void showDialogMessage(String message, boolean isLoginError) {

        }

        @Override
        public void onLoadStart() {
            // The last argument is the inverse of chartTradeEnabled as set by showOrderSideState.
            KLineSettingsDialog settingsDialog = KLineSettingsDialog.newInstance(getSymbol(FuturesKLineFragment.this), true, !isChartTradeEnabled());
            settingsDialog.show(getChildFragmentManager(), "KLineSettingsDialog");
        }

        @Override
        public void onRefreshFinish() {
            // Only the first call reloads the chart data
            if (isPendingChartRefresh(FuturesKLineFragment.this)) return;
            setPendingChartRefresh(FuturesKLineFragment.this, true);
            if (isDepthVisible()) {
                getDataLoader(FuturesKLineFragment.this).switchSymbol(getSymbol(FuturesKLineFragment.this), getChartInterval());
            }
        }

        @Override
        public void showMessage(String message, boolean isLoginError) {

        }

        @Override
        public void onTimeUpdate(long seconds) {
            // Asks the loader for more candles, passing the given seconds value.
            getDataLoader(FuturesKLineFragment.this).loadMore(seconds);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static forwarders used from the anonymous callbacks above; each reads or writes the field of
     * the instance passed in.
     */
    private static void updateScrollStateFor(FuturesKLineFragment instance) {
        instance.updateScrollState();
    }

    private static void refreshChartLayoutFor(FuturesKLineFragment instance) {
        instance.refreshChartState();
    }

    private static void updateRefreshFor(FuturesKLineFragment instance) {
        instance.updateRefreshState();
    }

    private static void setPendingChartRefresh(FuturesKLineFragment instance, boolean pending) {
        instance.pendingChartRefresh = pending;
    }

    private static void setScrolling(FuturesKLineFragment instance, boolean scrolling) {
        instance.isScrolling = scrolling;
    }

    private static void setInterceptDisallowed(FuturesKLineFragment instance, boolean disallow) {
        instance.interceptDisallowed = disallow;
    }

    private static boolean isChartTouching(FuturesKLineFragment instance) {
        return instance.chartTouching;
    }

    private static void setChartTouching(FuturesKLineFragment instance, boolean touching) {
        instance.chartTouching = touching;
    }

    private static RecyclerView getRecyclerView(FuturesKLineFragment instance) {
        return instance.klineRecyclerView;
    }

    private static SmartRefreshLayout getRefreshLayout(FuturesKLineFragment instance) {
        return instance.refreshLayout;
    }

    private static boolean isPendingChartRefresh(FuturesKLineFragment instance) {
        return instance.pendingChartRefresh;
    }

    private static FuturesMarketSymbolEntity getMarketSymbol(FuturesKLineFragment instance) {
        return instance.marketSymbol;
    }

    private static FuturesKLineOrderBookViewModel getSharedViewModel(FuturesKLineFragment instance) {
        return instance.sharedViewModel;
    }

    /**
     * Called by drawDataCallback.onReset; the adapter must exist by then.
     */
    public void refreshKLineAdapter() {
        klineAdapter.refreshIndicators();
    }

    private static void showFastCloseFor(FuturesKLineFragment instance, FuturesHoldPositionEntity position, boolean primary) {
        instance.showFastCloseDialog(position, primary);
    }

    private static void showCloseConfirmFor(FuturesKLineFragment instance, FuturesHoldPositionEntity position) {
        instance.showCloseConfirm(position);
    }

    /**
     * Releases the adapter if it exists. onDestroy also releases it, so this may run before that.
     */
    public void releaseAdapter() {
        if (klineAdapter != null) klineAdapter.release();
    }

}
