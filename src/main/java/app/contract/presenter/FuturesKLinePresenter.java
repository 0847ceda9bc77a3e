/*
 * Turns server answers and socket pushes for one futures contract into the k-line page's rows and
 * chart markers, and sends the order, stop, trailing and leverage requests the page raises. The
 * symbol field, set by loadInstrumentInfo, drives the ticker filter, the deal-push reload and the
 * marker filter, so it must be set before those run. Loaders store their results in
 * ContractDataCache or in the shared row items, and a bottom-tab row reaches the view only while
 * its tab is selected. Order writes end by reloading the lists they change. A type-5 order is
 * remembered so that a partial fill found by loadCurrentEntrusts can be offered again through
 * confirmMarketOrder.
 */
package app.contract.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.OrderCache;
import com.github.jalvitra.klinechart.entity.KLineOrderEntity;
import com.google.gson.Gson;
import com.ixlatix.LoadingType;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTabsRepo;
import com.ixlatix.app.futures.FuturesTabsService;
import com.ixlatix.app.futures.StopOrderRequestBuilder;
import com.ixlatix.app.futures.TrailingTakeProfitCalculator;
import com.ixlatix.app.futures.TrailingTakeProfitInput;
import com.ixlatix.app.futures.TrailingTakeProfitResult;
import com.ixlatix.app.kline.entity.FuturesDetailDto;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.NetworkErrorHandler;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.QuoteChangeItem;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCancelTrackParamEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesEstLiqPriceParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesKLineItem;
import com.ixlatix.mvp.model.entity.contract.FuturesKLinePriceEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketOrderIdentifyEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderResponseDto;
import com.ixlatix.mvp.model.entity.contract.FuturesPositionAddStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog;
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.mvvm.repo.OrderRepository;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.utilslib.DecimalUtils;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.common.util.ContractDataCache;
import app.depth.OrderBookModel;
import app.facade.CallbackRouter;
import app.futures.mvp.FuturesOrderModel;
import app.futures.mvp.FuturesOrderView;
import app.net.observer.ApiErrorSubscriber;
import app.net.observer.CallbackObserver;
import app.trading.FuturesTradingRulesMapper;
import app.context2.WsMessageListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import result.CommonResult;

/**
 * Presenter of the futures k-line page. It fills the page's list rows (header price, chart,
 * change rates, bottom tabs and the selected tab's content), loads the current contract's orders
 * and positions into ContractDataCache for the chart, and places the quick orders, stop orders
 * and leverage changes that the page and its quick-order dialog hand in.
 */
public class FuturesKLinePresenter extends ContractWebSocketPresenter<FuturesOrderModel, FuturesOrderView> {
    /**
     * Used only by updateContractSetting, to save which contract a tab key points at.
     */
    private final FuturesTabsService tabsService = new FuturesTabsService(FuturesTabsRepo.Companion.getInstance(), TradePreferences.getInstance());
    /**
     * The row items live as long as the presenter, so loaders can refill them and push the same
     * object to the view again; priceItem and depthItem are also placed in the list that
     * buildKlineItems returns.
     */
    private final FuturesKLineItem priceItem = new FuturesKLineItem(FuturesKLineItem.ViewType.VIEW_TYPE_PRICE);
    private final FuturesKLineItem depthItem = new FuturesKLineItem(FuturesKLineItem.ViewType.VIEW_TYPE_DEPTH_CONTENT);
    private final FuturesKLineItem tradeItem = new FuturesKLineItem(FuturesKLineItem.ViewType.VIEW_TYPE_TRANS_CONTENT);
    private final FuturesKLineItem rulesItem = new FuturesKLineItem(FuturesKLineItem.ViewType.VIEW_TYPE_TRADING_RULES);
    /**
     * Bottom tab shown below the change rates: 0 order book, 1 latest deals, 2 trading rules.
     */
    private int bottomTab = 0;
    /**
     * Parameters of the last type-5 order submitted here and, after success, its order id and
     * time. showPartialDeal matches open entrusts against it, confirmMarketOrder rebuilds the next
     * submit from it, and reset drops it.
     */
    private FuturesMarketOrderIdentifyEntity marketOrderIdentify;
    /**
     * Subscription of the running countdown; startCountdown disposes the previous one before
     * starting, and pauseTrading disposes it too.
     */
    private Disposable countdownDisposable;
    /**
     * Milliseconds left until trading starts, lowered by 1000 on each tick of the countdown.
     */
    private long countdownMillis;
    /**
     * Chart markers of finished limit orders (history) and forced closes, handed to the chart
     * through registerOrderProvider.
     */
    private List<KLineOrderEntity> historyMarkers;
    private List<KLineOrderEntity> closeMarkers;
    /**
     * Both methods ignore the symbol argument and return the field as it is at call time, so a
     * later load reaches the chart without registering again. loadPositionOrders returns
     * historyMarkers and loadLimitOrders returns closeMarkers; each is null before its first load
     * and after clearData.
     */
    private final OrderCache.OrderSource orderSource = new OrderCache.OrderSource() {
        @Override
        public List<KLineOrderEntity> loadPositionOrders(String symbol) {
            return historyMarkers;
        }

        @Override
        public List<KLineOrderEntity> loadLimitOrders(String symbol) {
            return closeMarkers;
        }
    };
    /**
     * The message itself is not read: any deal push reloads the trades of the current symbol field
     * over HTTP, and fromPush true keeps failures of these reloads from showing errors.
     */
    private final WsMessageListener dealListener = message -> loadTrades(symbol, true);

    public FuturesKLinePresenter(FuturesOrderModel model, FuturesOrderView view, RxErrorHandler rxErrorHandler, Application application, ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, view);
    }

    /**
     * Rows in display order: header price, chart, change rates, bottom tab, then the order-book
     * row as the default tab content. The chart, change-rate and tab rows are new objects on each
     * call, while priceItem and depthItem are the shared fields that later updates refill.
     */
    public List<FuturesKLineItem> buildKlineItems() {
        List<FuturesKLineItem> items = new ArrayList<>();
        items.add(priceItem);
        items.add(new FuturesKLineItem(FuturesKLineItem.ViewType.VIEW_TYPE_K_LINE));
        items.add(new FuturesKLineItem(FuturesKLineItem.ViewType.VIEW_TYPE_QUOTE_CHANGE));
        items.add(new FuturesKLineItem(FuturesKLineItem.ViewType.VIEW_TYPE_BOTTOM_TAB));
        items.add(depthItem);
        return items;
    }

    /**
     * Swaps in the tab's stored row, so a tab shows whatever its loader last set, even if that
     * load finished while another tab was on screen. Index 0 gives depthItem, 1 gives tradeItem,
     * and any other value gives rulesItem.
     */
    public void onBottomTabChanged(int index) {
        bottomTab = index;
        view.updateKLine(index == 0 ? depthItem : index == 1 ? tradeItem : rulesItem);
    }

    /**
     * The order book is stored in every case, so it is ready when tab 0 is chosen later, but
     * pushed to the view only while tab 0 shows.
     */
    public void setOrderBook(OrderBookModel orderBook) {
        depthItem.setOrderBookModel(orderBook);
        if (bottomTab == 0) {
            view.updateKLine(depthItem);
        }
    }

    /**
     * The latest candle's close is the contract's last price: the header follows it between
     * ticker pushes.
     */
    public void onClosePriceChanged(KLineEntity entity) {
        FuturesTickerEntity ticker = ContractDataCache.getTicker(symbol);
        // Nothing changes without a cached ticker for the current symbol or when the candle has no
        // close price string.
        if (entity == null || ticker == null || TextUtils.isEmpty(entity.getClosePriceStr())) {
            return;
        }
        // Writes the close into the ticker read from ContractDataCache, then renders that ticker
        // as if it had been pushed, so the header and change rates refresh together.
        ticker.setLastPrice(entity.getClosePriceStr());
        onTickerReceived(ticker);
    }

    @Override
    protected void onTickerReceived(FuturesTickerEntity ticker) {
        // Pushes for other contracts are dropped; ticker.getSymbol() must not be null here.
        if (ticker == null || !ticker.getSymbol().equals(symbol)) {
            return;
        }
        FuturesKLinePriceEntity price = new FuturesKLinePriceEntity();
        price.setMarket(ticker.getSymbol());
        // Current price and last price both take the ticker's last price.
        price.setCurPrice(ticker.getLastPrice());
        price.setLastPrice(ticker.getLastPrice());
        price.setFairPrice(ticker.getFairPrice());
        price.setIndexPrice(ticker.getIndexPrice());
        price.setHigh(ticker.getHigh24Price());
        price.setLow(ticker.getLower24Price());
        price.setVolume24h(ticker.getVolume24());
        price.setAmt24h(ticker.getAmount24());
        // The header shows the change as given: × 100, as a signed percent, as the futures list shows it.
        price.setUpsAndDowns(MarketUtils.formatUpDownRate(ticker.getRiseFallRate()));
        // A rate of exactly zero counts as up: "0" compared with zero gives 0, and 0 >= 0 is true.
        price.setUp(DecimalUtils.compare(ticker.getRiseFallRate(), DecimalUtils.zeroValue) >= 0);
        priceItem.setPriceEntity(price);
        view.showKLineDetail(priceItem);
        List<QuoteChangeItem> changes = new ArrayList<>();
        // Six slots: today, 7, 30, 90 and 180 days, one year.
        for (int i = 0; i < 6; i++) {
            // Each slot index from 0 to 5 is read from the ticker and wrapped with the app
            // context.
            changes.add(QuoteChangeItem.create(AppSession.getAppContext(), ticker.getQuoteChangeValue(i)));
        }
        view.updateQuoteList(changes);
    }

    public void loadInstrumentInfo(String symbol, Consumer<FuturesMarketSymbolEntity> onLoaded) {
        // Stored before the request, so the ticker filter, deal reloads and marker filter follow
        // the new contract even before the answer arrives.
        this.symbol = symbol;
        model.getSymbolInfo(symbol).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesMarketSymbolDetailEntity>>() {
                    @Override
                    public void onNext(List<FuturesMarketSymbolDetailEntity> list) {
                        // An empty or null list leaves the cached detail unchanged and does not
                        // call onLoaded; only the first entry is used.
                        if (ListUtils.isEmpty(list)) {
                            return;
                        }
                        ContractDataCache.setSymbolDetail(list.get(0));
                        // Exceptions from the callback are printed and swallowed here, so they do
                        // not reach the observer's error path.
                        try {
                            onLoaded.accept(list.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Shows the base coin's contract address in the header; an empty answer hides it.
     */
    public void loadCoinInfo(String baseCoin) {
        model.getShowContractAddress(baseCoin).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String address) {
                        view.showBalanceText(address);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failure clears the text with null instead of showing an error message.
                        view.showBalanceText(null);
                    }
                }));
    }

    /**
     * Fetches the latest deals for the symbol; a blank symbol sends nothing. fromPush is true for
     * reloads started by dealListener, whose errors are dropped so repeated pushes do not raise
     * repeated messages.
     */
    public void loadTrades(String symbol, boolean fromPush) {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        futuresService.getTrades(null, symbol).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesTradeEntity>>() {
                    @Override
                    public void onNext(List<FuturesTradeEntity> list) {
                        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(symbol);
                        // Uses the contract's price scale for formatting, or 2 when the contract
                        // is not cached yet.
                        tradeItem.setTradeEntities(ContractDataCache.buildTradeShowList(symbol, list, entity == null ? 2 : entity.getPriceScale()));
                        if (bottomTab == 1) {
                            view.updateKLine(tradeItem);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!fromPush) {
                            showError(code, msg);
                        }
                    }
                }));
    }

    public void loadTradingRules(String symbol) {
        Map<String, Object> args = new RequestMap();
        args.put("symbol", symbol);
        model.getSymbolInfoV2(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesDetailDto>>() {
                    @Override
                    public void onNext(List<FuturesDetailDto> list) {
                        // An empty answer maps null, which clears the rules row's content; the row
                        // is shown only while tab 2 is selected.
                        rulesItem.setTradingRulesModel(FuturesTradingRulesMapper.map(ListUtils.isEmpty(list) ? null : list.get(0)));
                        if (bottomTab == 2) {
                            view.updateKLine(rulesItem);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Reads the first page of up to 200 open orders into ContractDataCache, then checks each for a
     * continuable partial market fill. Like the other order loaders here, it ends the chart's
     * loading state on success.
     */
    public void loadCurrentEntrusts() {
        Map<String, Object> args = new RequestMap();
        args.put("page_num", 1);
        args.put("page_size", 200);
        model.getAllEntrustList(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesCurrentEntrustEntity>>() {
                    @Override
                    public void onNext(List<FuturesCurrentEntrustEntity> list) {
                        // The cache is set even when the answer is null; the loop below then
                        // skips.
                        ContractDataCache.setEntrusts(list);
                        if (list != null) {
                            for (FuturesCurrentEntrustEntity entity : list) {
                                // Runs after caching, so the dialog built here can read the fresh
                                // entrusts.
                                showPartialDeal(entity);
                            }
                        }
                        view.hideKlineLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Replaces the cached held positions; submitLimitOrder and cancelLimitOrders read positions
     * and entrusts from this cache.
     */
    public void loadHoldPositions() {
        model.getHoldPosition().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesHoldPositionEntity>>() {
                    @Override
                    public void onNext(List<FuturesHoldPositionEntity> list) {
                        ContractDataCache.setHoldPositions(list);
                        view.hideKlineLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Requests the first page of 200 stop orders with is_finished 0 and replaces the cached stop
     * orders with it.
     */
    public void loadStopOrders() {
        Map<String, Object> args = new RequestMap();
        args.put("is_finished", 0);
        args.put("page_num", 1);
        args.put("page_size", 200);
        model.getStopOrders(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesStopOrderEntity>>() {
                    @Override
                    public void onNext(List<FuturesStopOrderEntity> list) {
                        ContractDataCache.setStopOrders(list);
                        view.hideKlineLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Requests the first page of 200 plan orders filtered by states "1" and replaces the cached
     * plan orders.
     */
    public void loadPlanOrders() {
        Map<String, Object> args = new RequestMap();
        args.put("page_num", 1);
        args.put("page_size", 200);
        args.put("states", "1");
        model.getPlanOrders(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesUserPlanOrderEntity>>() {
                    @Override
                    public void onNext(List<FuturesUserPlanOrderEntity> list) {
                        ContractDataCache.setPlanOrders(list);
                        view.hideKlineLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * This endpoint pages with pageIndex and pageSize instead of page_num and page_size; states
     * "0,1" is sent as one string.
     */
    public void loadTrackOrders() {
        Map<String, Object> args = new RequestMap();
        args.put("pageIndex", 1);
        args.put("pageSize", 200);
        args.put("states", "0,1");
        model.getTrackOrders(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesUserTrackOrderEntity>>() {
                    @Override
                    public void onNext(List<FuturesUserTrackOrderEntity> list) {
                        ContractDataCache.setTrackOrders(list);
                        view.hideKlineLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Forced closes of the symbol become liquidation markers (type 6) on the chart.
     */
    public void loadCloseOrders(String symbol) {
        // The request uses the argument, but toMarkers filters by the symbol field, so both must
        // name the same contract for markers to appear.
        Map<String, Object> args = new RequestMap();
        args.put("symbol", symbol);
        model.getCloseOrders(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesCurrentEntrustEntity>>() {
                    @Override
                    public void onNext(List<FuturesCurrentEntrustEntity> list) {
                        closeMarkers = toMarkers(list, AppConfig.FuturesCategory.FORCE_CLOSE.getType(), 6);
                        view.hideKlineLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Filled limit orders of the current symbol become history markers (type 3) on the chart.
     */
    public void loadHistoryOrders() {
        Map<String, Object> args = new RequestMap();
        // Both the request and the marker filter use the symbol field set by loadInstrumentInfo.
        args.put("symbol", symbol);
        model.getHistoryOrders(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesCurrentEntrustEntity>>() {
                    @Override
                    public void onNext(List<FuturesCurrentEntrustEntity> list) {
                        historyMarkers = toMarkers(list, AppConfig.FuturesCategory.LIMIT.getType(), 3);
                        view.hideKlineLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Keeps only entrusts whose symbol equals the current symbol field, whose category equals the
     * given one and whose state is DONE; a null list gives an empty list, not null. Example:
     * loadHistoryOrders passes LIMIT and 3, so a done buy limit order of the current contract
     * becomes a type 3 marker titled with the buy label at its average deal price.
     */
    private List<KLineOrderEntity> toMarkers(List<FuturesCurrentEntrustEntity> list, int category, int orderType) {
        List<KLineOrderEntity> markers = new ArrayList<>();
        if (list == null) {
            return markers;
        }
        for (FuturesCurrentEntrustEntity entrust : list) {
            if (!symbol.equals(entrust.getSymbol()) || entrust.getCategory() != category
                    || entrust.getState() != AppConfig.FuturesNormalOrderState.DONE.getStatus()) {
                continue;
            }
            KLineOrderEntity marker = new KLineOrderEntity();
            marker.setOrderType(orderType);
            // Type 6 markers take the liquidation abbreviation whatever their side; other types
            // take the buy or sell label from isBuy.
            marker.setTitlePrefix(ResourceStrings.getString(orderType == 6 ? "ob_kline_contract_liquidation_order_abbreviation"
                    : entrust.isBuy() ? "ob_order_direction_of_buy" : "ob_order_direction_of_sell"));
            marker.setPrice(entrust.getDealAvgPrice());
            // The deal volume goes through convertVol together with the average deal price, so the
            // marker shows what ContractDataCache derives for that symbol, not the raw deal
            // volume.
            marker.setVol(ContractDataCache.convertVol(entrust.getSymbol(), entrust.getDealVol(), entrust.getDealAvgPrice()));
            marker.setSide(entrust.getSide());
            // The marker is placed at the order's update time, not its creation time.
            marker.setCreateTime(entrust.getUpdateTime());
            markers.add(marker);
        }
        return markers;
    }

    /**
     * The chart reads markers only after this runs; one call is enough, since orderSource reads
     * the marker fields on each request.
     */
    public void registerOrderProvider() {
        ContractDataCache.getKlineOrderManager().setSource(orderSource);
    }

    /**
     * Flattens all lists of the map into the cache one entry at a time; the map keys are not read
     * and null lists are skipped. A null map changes nothing.
     */
    public void loadRiskLimits() {
        model.getRiskLimit().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<Map<String, List<RiskLimitEntity>>>() {
                    @Override
                    public void onNext(Map<String, List<RiskLimitEntity>> map) {
                        if (map == null) {
                            return;
                        }
                        for (List<RiskLimitEntity> list : map.values()) {
                            if (list != null) {
                                for (RiskLimitEntity entity : list) {
                                    ContractDataCache.putRiskLimit(entity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    public void loadLeverageRiskLimit(String symbol) {
        // A blank symbol sends nothing; on success each entry is cached under this symbol, then
        // view.showEmptyDepth is called.
        if (TextUtil.isBlank(symbol)) {
            return;
        }
        Map<String, Object> args = new RequestMap();
        args.put("symbol", symbol);
        model.getLeverageRiskLimit(args).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<LeverageRiskLimitEntity>>() {
                    @Override
                    public void onNext(List<LeverageRiskLimitEntity> list) {
                        if (list != null) {
                            for (LeverageRiskLimitEntity entity : list) {
                                ContractDataCache.putLeverageRiskLimit(symbol, entity);
                            }
                        }
                        view.showEmptyDepth();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Subscribes the current contract's ticker and deal pushes. The page calls it with this name
     * after each load; resubscribeAll is its counterpart that ends them.
     */
    public void unsubscribeAll(String symbol) {
        subscribeTicker(symbol);
        CallbackRouter.subscribeDeal(symbol, dealListener);
    }

    /**
     * Ends the ticker and deal pushes of the given contract, as the page leaves it or pauses.
     */
    public void resubscribeAll(String symbol) {
        unsubscribeTicker(symbol);
        CallbackRouter.unsubscribeDeal(symbol, dealListener);
    }

    /**
     * Stops the countdown and the HTTP polling while the page is paused or covered by the symbol
     * switcher.
     */
    public void pauseTrading() {
        // The disposed countdown stays in the field; startCountdown disposes it again, which
        // RxJava accepts on an already disposed subscription.
        stopHttpLoop();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Drops the tab contents of the previous contract.
     */
    public void clearData() {
        // The row item objects are kept and only their contents are nulled; with the marker fields
        // null, orderSource returns null until the next loads.
        depthItem.setOrderBookModel(null);
        tradeItem.setTradeEntities(null);
        rulesItem.setTradingRulesModel(null);
        historyMarkers = null;
        closeMarkers = null;
    }

    /**
     * Stops timers and polling, clears the rows, then forgets the remembered market order so no
     * continuation is offered for the previous contract.
     */
    public void reset() {
        pauseTrading();
        clearData();
        marketOrderIdentify = null;
    }

    public void updateContractSetting(String tabKey, String symbol) {
        // Persists the symbol for the given tab key through tabsService; no request result is
        // shown.
        tabsService.saveSymbolForTab(tabKey, symbol);
    }

    /**
     * Counts down to the contract's trading start each second; at zero the order side opens and
     * the chart is reloaded.
     */
    @SuppressLint("CheckResult")
    public void startCountdown(long endTime) {
        // Cancels a running countdown first, so two countdowns never tick at once.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Remaining time is measured against the server clock and floored at zero; a start time
        // already reached returns without ticking.
        countdownMillis = Math.max(endTime - ContractDataCache.getServerTime(), 0);
        if (countdownMillis <= 0) {
            return;
        }
        // Shows the full remaining time once before the first tick, which comes a second later.
        view.setSymbolList(DateUtils.splitDurationDhms(countdownMillis));
        // Emits countdownMillis / 1000 ticks, one per second. Example: 3500 ms left gives 3 ticks
        // leaving 2500, 1500 and 500; the last is below 1000, so showOrderSideState runs then.
        // With less than 1000 ms left the range is empty and no tick runs.
        countdownDisposable = Observable.intervalRange(0L, countdownMillis / 1000, 1000L, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(view))
                .subscribe(tick -> {
                    countdownMillis -= 1000;
                    view.setSymbolList(DateUtils.splitDurationDhms(countdownMillis));
                    if (countdownMillis < 1000) {
                        view.showOrderSideState(false, symbol, "", true);
                    }
                });
        // Added to the presenter's disposables besides being bound to the activity's destruction.
        addDisposable(countdownDisposable);
    }

    public void submitLimitOrder(FuturesLimitEntrustParamsEntity params) {
        // A close or reduce order takes the position id of the first cached position of its
        // symbol; with none cached the id is left as given.
        if (params.isCloseOrReduce()) {
            List<FuturesHoldPositionEntity> positions = ContractDataCache.getHoldingPositionsBySymbol(params.getSymbol());
            if (!ListUtils.isEmpty(positions)) {
                params.setPositionId(positions.get(0).getPositionId());
            }
        }
        params.setPriceProtect(ContractDataCache.getAutoAddImValue());
        // Each call carries its own random nonce.
        params.setNonce(UUID.randomUUID().toString());
        // type 5 is a market order, remembered so that a partial fill can be continued
        FuturesMarketOrderIdentifyEntity identify = params.getType() == 5
                ? (marketOrderIdentify = new FuturesMarketOrderIdentifyEntity(null, null, params)) : null;
        model.submitLimitPriceOrder(RequestBody.create(new Gson().toJson(params), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<FuturesOrderResponseDto>() {
                    @Override
                    public void onNext(FuturesOrderResponseDto dto) {
                        // Order id and local time are set only on success; non-market orders leave
                        // the remembered order untouched.
                        if (identify != null) {
                            identify.setOrderId(dto.getOrderId());
                            identify.setTs(System.currentTimeMillis());
                        }
                        showMessage(ResourceStrings.getString("ob_common_delegate_commit_success"));
                        view.resetOrderForm();
                        // Reloading the entrusts also runs showPartialDeal over them, which is how
                        // a partial fill of this order is found.
                        loadCurrentEntrusts();
                        loadHoldPositions();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        handleErrorIfNeeded(code, msg, NetworkErrorHandler.isNetworkUnavailable(code));
                    }
                }));
    }

    /**
     * Offers to continue a market order of this page that was only partly filled.
     */
    private void showPartialDeal(FuturesCurrentEntrustEntity entity) {
        // Returns when no market order is remembered, this entrust does not match it, the tips
        // preference is off (it defaults to on), or nothing remains; for example a remainVol of
        // "0" compares as 0 and stops here.
        if (marketOrderIdentify == null || !marketOrderIdentify.compare(entity)
                || !CacheManager.getKeyValueCache().getBoolean("unfinishedMarketOrderTips", true)
                || DecimalUtils.compare(entity.getRemainVol(), DecimalUtils.zeroValue) <= 0) {
            return;
        }
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(entity.getSymbol());
        if (symbolEntity == null) {
            return;
        }
        // Remaining volume and average deal price are stored on the remembered order for
        // confirmMarketOrder to use.
        marketOrderIdentify.setRemainVol(entity.getRemainVol());
        marketOrderIdentify.setPrice(entity.getDealAvgPrice());
        String coin = ContractDataCache.getMarginCoin(symbolEntity);
        view.showPartialDealInfo(new MarketOrderPartiallyDealDialog.OrderData(symbolEntity.getDisplayName(),
                ResourceStrings.getString("ob_contract_order_quantity"),
                TextUtil.joinWithSpace(entity.getDisplayVolName(entity.getDealAvgPrice()), coin),
                TextUtil.joinWithSpace(entity.getDisplayDealVolName(), coin),
                TextUtil.joinWithSpace(entity.getDisplayRemainVolName(), coin),
                "ob_contract_order_continue_desc", null));
    }

    /**
     * Puts the unfilled rest of the partly filled market order up for confirmation again.
     */
    public void confirmMarketOrder() {
        if (marketOrderIdentify == null) {
            return;
        }
        // Changes the remembered params in place: vol becomes the remaining volume and open orders
        // get the market ceiling flag. Nothing happens when the symbol or its ticker is not
        // cached.
        FuturesLimitEntrustParamsEntity params = marketOrderIdentify.getParamsEntity();
        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(params.getSymbol());
        FuturesTickerEntity ticker = ContractDataCache.getTicker(params.getSymbol());
        if (entity == null || ticker == null) {
            return;
        }
        TransactionConfirmEntity confirm = new TransactionConfirmEntity();
        confirm.setTradeSide(params.getSide());
        confirm.setContractName(entity.getDisplayNameWithType());
        // The confirmation shows the ticker's last price, since a market order has no price of its
        // own.
        confirm.setPrice(ticker.getLastPrice());
        confirm.setMarketEntrustType(true);
        confirm.setQuantityVol(marketOrderIdentify.getRemainVol());
        confirm.setLeverage(params.getLeverage());
        confirm.setOpenType(params.getOpenType());
        confirm.setType(String.valueOf(params.getType()));
        confirm.setSelectedOpenPos(params.isOpenSide());
        confirm.setReduceOnly(params.isReduceOnly());
        confirm.setSymbol(entity.getSymbol());
        if (params.isOpenSide()) {
            params.setMarketCeiling(true);
        }
        params.setVol(marketOrderIdentify.getRemainVol());
        view.confirmOrderSubmit(params, confirm, ticker);
    }

    /**
     * Cancels the open close orders that hold the position's volume, on its own side.
     */
    public void cancelLimitOrders(FuturesHoldPositionEntity position) {
        // Side codes: in one-way mode a long position picks 3 and a short picks 1; in hedge mode a
        // long picks 4 and a short picks 2. All entrusts the cache returns for that symbol and
        // side go in one request; with none, an empty list is still sent.
        boolean oneWay = !MyApplication.getApp().isHedgeModeEnabled();
        int side = oneWay ? (position.isLongPosition() ? 3 : 1) : (position.isLongPosition() ? 4 : 2);
        List<String> ids = new ArrayList<>();
        for (FuturesCurrentEntrustEntity entrust : ContractDataCache.getActiveEntrustsBySide(position.getSymbol(), side)) {
            ids.add(entrust.getOrderId());
        }
        model.cancelLimitOrder(RequestBody.create(new Gson().toJson(ids), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String s) {
                        showMessage(ResourceStrings.getString("ob_common_operate_success"));
                        loadCurrentEntrusts();
                        loadHoldPositions();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        handleErrorIfNeeded(code, msg, NetworkErrorHandler.isNetworkUnavailable(code));
                    }
                }));
    }

    /**
     * The three stop-loss entry points differ only in endpoint and body; submitAddStopLoss also
     * sets price protection from the cache.
     */
    public void submitStopLoss(FuturesStopLossParamsEntity params) {
        submitStopOrder(model.submitAlterStopLossPrice(RequestBody.create(new Gson().toJson(params), Api.JSON)));
    }

    public void submitBatchStopLoss(FuturesBatchStopLossParamsEntity params) {
        submitStopOrder(model.submitAlterBatchStopLossOrder(RequestBody.create(new Gson().toJson(params), Api.JSON)));
    }

    public void submitAddStopLoss(FuturesPositionAddStopLossParamsEntity entity) {
        entity.setPriceProtect(ContractDataCache.getAutoAddImValue());
        submitStopOrder(model.submitAddStopLossPrice(RequestBody.create(new Gson().toJson(entity), Api.JSON)));
    }

    /**
     * Success reloads stop orders and positions; failures go to handleErrorIfNeeded with the
     * network-unavailable flag derived from the code.
     */
    private void submitStopOrder(Observable<BaseJson<String>> request) {
        request.compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String s) {
                        showMessage(ResourceStrings.getString("ob_common_operate_success"));
                        loadStopOrders();
                        loadHoldPositions();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        handleErrorIfNeeded(code, msg, NetworkErrorHandler.isNetworkUnavailable(code));
                    }
                }));
    }

    /**
     * Removes the take profit (removeTakeProfit true) or the stop loss of a stop order; an order
     * left with neither is cancelled.
     */
    public void closePosition(String stopOrderId, boolean removeTakeProfit) {
        // Only the stop orders are reloaded on success; failures take the same error route as the
        // other writes.
        new StopOrderRequestBuilder().updateStopOrder(stopOrderId, removeTakeProfit)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new ApiErrorSubscriber<CommonResult>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorIfNeeded(e.getErrorCode(), e.getErrorMsg(), NetworkErrorHandler.isNetworkUnavailable(e.getErrorCode()));
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        showMessage(ResourceStrings.getString("ob_common_operate_success"));
                        loadStopOrders();
                    }
                });
    }

    /**
     * Places a trailing take-profit order. False when the input is rejected and nothing is sent.
     */
    public boolean submitTrackOrder(TrailingTakeProfitInput input) {
        // Invalid input shows the calculator's message and sends nothing. True means only that the
        // request went out; a server failure still arrives later through onApiError.
        TrailingTakeProfitCalculator calculator = new TrailingTakeProfitCalculator();
        TrailingTakeProfitResult result = calculator.planTrailingOrder(input);
        if (result instanceof TrailingTakeProfitResult.Invalid) {
            showMessage(((TrailingTakeProfitResult.Invalid) result).getMessage());
            return false;
        }
        FuturesTrackEntrustParamsEntity params = ((TrailingTakeProfitResult.Success) result).getParams();
        // Marks the order as submitted from the k-line page before the request is built.
        params.setOrderSubmitSource("kline");
        calculator.buildRequest(params).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new ApiErrorSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorIfNeeded(e.getErrorCode(), e.getErrorMsg(), NetworkErrorHandler.isNetworkUnavailable(e.getErrorCode()));
                    }

                    @Override
                    public void onNext(String response) {
                        showMessage(ResourceStrings.getString("ob_common_delegate_commit_success"));
                        loadTrackOrders();
                    }
                });
        return true;
    }

    public void submitTrackOrderEdit(TrackOrderRequestEntity params) {
        // activePrice is added only when it is not blank or null; the map is sent through
        // OrderRepository.cancelAllOrders and success reloads the trailing orders.
        Map<String, Object> map = new HashMap<>();
        map.put("symbol", params.getSymbol());
        map.put("trackOrderId", params.getTrackOrderId());
        map.put("backValue", params.getBackValue());
        map.put("backType", params.getBackType());
        map.put("vol", params.getVol());
        map.put("trend", params.getTrend());
        if (!TextUtil.isBlankOrNull(params.getActivePrice())) {
            map.put("activePrice", params.getActivePrice());
        }
        OrderRepository.getInstance().cancelAllOrders(RequestBody.create(new Gson().toJson(map), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new ApiErrorSubscriber<CommonResult>() {
                    @Override
                    public void onApiError(ApiException e) {
                        handleErrorIfNeeded(e.getErrorCode(), e.getErrorMsg(), NetworkErrorHandler.isNetworkUnavailable(e.getErrorCode()));
                    }

                    @Override
                    public void onNext(CommonResult result) {
                        showMessage(ResourceStrings.getString("ob_edit_order_success"));
                        loadTrackOrders();
                    }
                });
    }

    /**
     * Cancels one trailing take-profit order.
     */
    public void revokeOrder(String trackOrderId) {
        // Only orders present in the cache can be cancelled; an unknown id does nothing.
        FuturesUserTrackOrderEntity order = ContractDataCache.getTrackOrder(trackOrderId);
        if (order == null) {
            return;
        }
        FuturesCancelTrackParamEntity params = new FuturesCancelTrackParamEntity(order.getSymbol(), order.getId());
        futuresService.cancelAllTrackEntrust(RequestBody.create(new Gson().toJson(params), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        showMessage(ResourceStrings.getString("ob_delete_success"));
                        loadTrackOrders();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // An empty server message is replaced by the revoke-failed text.
                        handleErrorIfNeeded(code, TextUtils.isEmpty(msg) ? ResourceStrings.getString("ob_order_order_revoke_fail") : msg,
                                NetworkErrorHandler.isNetworkUnavailable(code));
                    }
                }));
    }

    /**
     * Same request as FuturesTradePresenter.alterLeverage: any position type other than 2 is sent as
     * 1, and extraParams override the fixed keys.
     */
    public void submitLeverageChange(String positionId, int openType, int leverage, String symbol, int positionType, boolean isPositionModeEdit, Map<String, Object> extraParams) {
        Map<String, Object> map = new HashMap<>();
        // Example: positionType 1 sends 1, 2 sends 2, and 0 or 3 send 1.
        map.put("positionType", positionType != 2 ? 1 : 2);
        map.put("openType", openType);
        map.put("leverage", leverage);
        map.put("symbol", symbol);
        // leverageMode is sent only in hedge mode, and positionId only when it is not blank.
        if (MyApplication.getApp().isHedgeModeEnabled()) {
            map.put("leverageMode", ContractDataCache.getPlaceOrderType());
        }
        if (!TextUtil.isBlank(positionId)) {
            map.put("positionId", positionId);
        }
        if (extraParams != null) {
            // Put last, so keys in extraParams replace the fixed ones of the same name.
            map.putAll(extraParams);
        }
        model.submitAlterLeverage(RequestBody.create(new Gson().toJson(map), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String s) {
                        showMessage(ResourceStrings.getString(isPositionModeEdit ? "ob_contract_position_mode_edit_success" : "ob_contract_margin_edit_success"));
                        // The view gets the raw arguments, not the map values, so a positionType
                        // of 0 reaches setChartRange as 0.
                        view.setChartRange(positionType, openType, leverage);
                        loadLeverageRiskLimit(symbol);
                        loadHoldPositions();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        handleErrorIfNeeded(code, msg, NetworkErrorHandler.isNetworkUnavailable(code));
                        // The chart is hidden after the error is handled.
                        view.hideChart();
                    }
                }));
    }

    /**
     * Estimated liquidation prices of the quick order's long and short sides; a side that fails
     * or is missing shows empty.
     */
    public void requestEstLiqPrice(FuturesEstLiqPriceParamsEntity entity) {
        // The long side is sent with side 1 and the short side with side 3.
        Observable<String> longPrice = estLiqPrice(entity, entity.getLongParam(), 1);
        Observable<String> shortPrice = estLiqPrice(entity, entity.getShortParam(), 3);
        // zip waits for both sides; each side already turns its failures into "", so the error
        // consumer handles only failures outside them.
        Observable.zip(longPrice, shortPrice, (l, s) -> new String[]{l, s})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(prices -> view.showPriceLimit(prices[0], prices[1]), e -> view.showPriceLimit("", ""));
    }

    private Observable<String> estLiqPrice(FuturesEstLiqPriceParamsEntity entity, FuturesEstLiqPriceParamsEntity.Param param, int side) {
        // A missing side, or one with an empty vol or price, yields "" without a request.
        if (param == null || TextUtils.isEmpty(param.getVol()) || TextUtils.isEmpty(param.getPrice())) {
            return Observable.just("");
        }
        RequestMap args = new RequestMap();
        args.put("symbol", entity.getSymbol());
        args.put("price", param.getPrice());
        args.put("vol", param.getVol());
        args.put("leverage", param.getLeverage());
        args.put("side", String.valueOf(side));
        args.put("type", entity.getType());
        args.put("openType", String.valueOf(param.getOpenType()));
        return model.getEstLiqPrice(RequestBody.create(new Gson().toJson(args), Api.JSON))
                .map(json -> {
                    Map<String, String> data = json.getData();
                    String price = data == null ? null : data.get("liquidatePrice");
                    return price == null ? "" : price;
                })
                .onErrorReturnItem("");
    }

    /**
     * Loads every futures asset and shows the one settling the given contract.
     */
    public void loadAllAssets(String symbol) {
        // Replaces the cached assets, then shows the asset of the contract's settle coin; nothing
        // is shown when the contract or that asset is not cached.
        model.getAllAssetEntity().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<FuturesAssetsEntity>>() {
                    @Override
                    public void onNext(List<FuturesAssetsEntity> list) {
                        ContractDataCache.setAssets(list);
                        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(symbol);
                        if (entity != null && ContractDataCache.getAssets(entity.getSettleCoin()) != null) {
                            view.showAssetInfo(ContractDataCache.getAssets(entity.getSettleCoin()));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    public void loadAssetInfo(String currency) {
        model.getAssetInfo(currency).compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<FuturesAssetsEntity>() {
                    @Override
                    public void onNext(FuturesAssetsEntity entity) {
                        // A null asset leaves both the cache and the view unchanged.
                        if (entity == null) {
                            return;
                        }
                        ContractDataCache.putAssets(entity);
                        view.showAssetInfo(entity);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Called when the quick order costs more than the futures balance: offers a transfer of the
     * currency's main-account balance (with its transfer scale, 8 when unknown), or a deposit when
     * that balance is empty.
     */
    public void checkAvailableBalance(String currency) {
        // Only the first entry with exactly this currency counts, and no matching entry shows
        // nothing. A main-account balance above zero leads to the transfer offer; zero or less
        // shows the margin error.
        model.getSysBalances("SWAP").compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<CTCAssetEntity>>() {
                    @Override
                    public void onNext(List<CTCAssetEntity> list) {
                        if (list == null) {
                            return;
                        }
                        for (CTCAssetEntity entity : list) {
                            if (!currency.equals(entity.getCurrency())) {
                                continue;
                            }
                            if (DecimalUtils.compare(entity.getMainAvailableStr(), DecimalUtils.ZERO) > 0) {
                                showTransfer(currency, entity.getMainAvailableStr());
                            } else {
                                view.showMarginError(currency);
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    private void showTransfer(String currency, String available) {
        model.queryTransferScale("MAIN", "SWAP").compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<Map<String, Integer>>() {
                    @Override
                    public void onNext(Map<String, Integer> scales) {
                        // Example: with scales {"DEFAULT": 4} and the currency absent, the scale
                        // is 4; a present currency mapped to null, a null map or a failed request
                        // all give 8.
                        Integer scale = scales == null ? null : scales.containsKey(currency) ? scales.get(currency) : scales.get("DEFAULT");
                        view.showQuantityTip(available, scale == null ? 8 : scale);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.showQuantityTip(available, 8);
                    }
                }));
    }

    public void saveUserPref(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        model.saveUserPref(RequestBody.create(new Gson().toJson(map), Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // Local values change only after the server accepts the preference; for
                        // the tips key "1" turns the tips on and any other value off, and other
                        // keys are saved only on the server.
                        if ("orderConfirmAgain".equals(key)) {
                            ContractDataCache.setConfirmEnabled(value);
                        } else if ("unfinishedMarketOrderTips".equals(key)) {
                            CacheManager.getKeyValueCache().putBoolean("unfinishedMarketOrderTips", "1".equals(value));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                }));
    }

    public void removeSubmitVerify(String token) {
        // Clears the order-submit verification for the given token on the SWAP account and shows a
        // success message.
        model.removeSubmitOrderVerify(token, "SWAP").compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String s) {
                        showMessage(ResourceStrings.getString("ob_user_account_captcha_success"));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }
}
