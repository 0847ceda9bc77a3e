/*
 * Supplies a K-line chart's OrderCache with order overlays for one spot symbol: open orders, deals
 * from the last seven days, and a single position marker. REST responses for orders and deals are
 * converted off the main thread into KLineOrderEntity rows, and the results replace the contents
 * of the shared lists. Two preference switches gate those loads. Socket messages feed a 200 ms
 * throttled stream that reruns both loads. Requests read market and currency, which only setSymbol
 * assigns. Every request and the throttled stream live in one CompositeDisposable, which
 * clearCache empties.
 */
package market.calc;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.AppContext;

import com.github.jalvitra.klinechart.OrderCache;
import com.github.jalvitra.klinechart.entity.KLineOrderEntity;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LazyLogger;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.mvp.model.BaseList;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.api.service.OrderService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.lever.DealListEntity;
import com.ixlatix.mvp.model.entity.lever.MarginDealListEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.utilslib.DecimalUtils;

import app.di5.AppComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.log.AppLog;

import org.jetbrains.annotations.NotNull;

import app.util.PreferenceStore;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.context2.WsMessageListener;

import app.facade.RequestRouter;

/**
 * Holds the open orders, recent deals and per-market positions for one symbol, and exposes them
 * through the OrderCache instance. Loads are triggered by setSymbol, setting changes and socket
 * messages. Results are applied on the main thread, then refreshListener is notified.
 */
public class SpotOrderRepository {

    /**
     * clear() rather than dispose() is used on this set, so it cancels pending work but still
     * accepts new subscriptions afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Final and mutated in place because queryLimitOrders hands this exact list object to
     * OrderCache; replacing the field's contents is how new data reaches the chart.
     */
    private final List<KLineOrderEntity> openOrders = new ArrayList<>();
    /**
     * Filled with deals and handed to OrderCache through loadPositionOrders, so like openOrders it
     * is only ever cleared and refilled.
     */
    private final List<KLineOrderEntity> historyOrders  = new ArrayList<>();
    private final OrderService orderService;
    private final MarketService marketService;
    private final OrderCache chartAdapter;
    /**
     * Keyed by currency + "_" + market. For example, a position with currency "BTC" and markets
     * ["USDT","ETH"] is stored under "BTC_USDT" and "BTC_ETH". buildPositionOrders looks it up by
     * symbol, so a marker appears only for symbols of that form.
     */
    private final Map<String, SpotPosition> positions = new HashMap<>();

    private String symbol;
    private String market;
    private String currency;
    /**
     * The last comma list computed by loadOpenOrders; onOrderTypesChanged compares against it to
     * skip needless reloads.
     */
    private String orderTypes;

    private boolean showOpenOrders;
    private boolean showHistoryOrders;
    /**
     * True when the current positions came from onRawPositionsLoaded; buildPositionOrders reads it
     * to decide whether to recompute.
     */
    private boolean rawPositionMode = false;

    private RefreshListener refreshListener;
    /**
     * Emitter of the live throttled stream; null until the first socket message starts one.
     */
    private ObservableEmitter<Integer> refreshEmitter;

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * The services come from the global AppComponent, so AppContext must already hold it. Both
     * switches default to false, so no order load runs until a preference enables it.
     */
    public SpotOrderRepository() {
        AppComponent appComponent = AppContext.getInstance().getAppComponent();
        orderService = appComponent.repositoryManager().obtainService(OrderService.class);
        marketService = appComponent.repositoryManager().obtainService(MarketService.class);
        chartAdapter = new OrderCache(orderCallback);
        chartAdapter.setSource(orderSource);
        showOpenOrders = PreferenceStore.getBoolean(AppContext.getInstance().getApplicationContext(), "SF_K_LINE_SPOT_OPEN_ORDER", false);
        showHistoryOrders = PreferenceStore.getBoolean(AppContext.getInstance().getApplicationContext(), "SF_K_LINE_SPOT_HISTORY_ORDER", false);
    }

    /**
     * Only queryOpenOrders and queryLimitOrders return data: the position entry for the symbol, and
     * the live openOrders list.
     */
    OrderCache.OrderCallback orderCallback = new OrderCache.OrderCallback() {
        @Nullable
        @Override
        public List<KLineOrderEntity> queryCurrentOrders(@NonNull String s) {
            return null;
        }

        @Nullable
        @Override
        public List<KLineOrderEntity> queryOpenOrders(@NonNull String s) {
            // Yields null when no usable position exists, so the chart shows no marker.
            return buildPositionOrders(s);
        }

        @Nullable
        @Override
        public List<KLineOrderEntity> queryPlanOrders(@NonNull String s) {
            return null;
        }

        @Nullable
        @Override
        public List<KLineOrderEntity> queryDealOrders(@NotNull String s) {
            return null;
        }

        @Nullable
        @Override
        public List<KLineOrderEntity> queryLimitOrders(@NonNull String s) {
            return openOrders;
        }

        @Nullable
        @Override
        public List<KLineOrderEntity> queryHistoryOrders(@NonNull String s) {
            return null;
        }

        @Nullable
        @Override
        public List<KLineOrderEntity> queryFinishedOrders(@NotNull String s) {
            return null;
        }
    };

    /**
     * Only loadPositionOrders returns data here, and that data is the deal list filled by
     * loadHistoryOrders.
     */
    OrderCache.OrderSource orderSource = new OrderCache.OrderSource() {

        @Nullable
        @Override
        public List<KLineOrderEntity> loadLimitOrders(@NonNull String s) {
            return null;
        }

        @Nullable
        @Override
        public List<KLineOrderEntity> loadPositionOrders(@NonNull String s) {
            return historyOrders;
        }
    };

    /**
     * Runs inside map on the io scheduler. If the payload is not a MarginDealListEntity, the cast
     * throws and the failure is routed to onHistoryError.
     */
    private List convertMarginDeals(BaseJson json) throws Exception {
        return toHistoryEntities((MarginDealListEntity) json.getData());
    }

    private void onHistoryLoaded(List<KLineOrderEntity> orders) throws Exception {
        historyOrders.clear();
        historyOrders.addAll(orders);
        notifyRefresh();
    }

    /**
     * Clears rather than keeping old data, so deals from a previous load are not left on the chart
     * after a failure.
     */
    private void onHistoryError(Throwable throwable) throws Exception {
        historyOrders.clear();
        notifyRefresh();
    }

    /**
     * The message text is only logged; any message, whatever its content, triggers a reload of
     * both order lists.
     */
    private final WsMessageListener personalOrderListener = new WsMessageListener() {
        @Override
        public void onMessage(final String text) {
            LazyLogger.log(() -> {
                AppLog.tag("KLineSpotOrderRepository").log("subPersonalOrderCallbackX text = " + text);
                return null;
            });
            refreshOrdersFromWs();
        }
    };

    private final WsMessageListener triggerOrderListener = new WsMessageListener() {
        @Override
        public void onMessage(final String text) {
            LazyLogger.log(() -> {
                AppLog.tag("KLineSpotOrderRepository").log("subPersonalTriggerOrderCallbackX text = " + text);
                return null;
            });
            refreshOrdersFromWs();
        }
    };

    /**
     * Same pattern as convertMarginDeals: a payload that is not a BaseList fails the cast and
     * reaches onOpenOrdersError.
     */
    private List convertOpenOrders(BaseJson json) throws Exception {
        return toOpenOrderEntities((BaseList) json.getData());
    }

    private void onOpenOrdersLoaded(List<KLineOrderEntity> orders) throws Exception {
        openOrders.clear();
        openOrders.addAll(orders);
        notifyRefresh();
    }

    private void onOpenOrdersError(Throwable throwable) throws Exception {
        openOrders.clear();
        notifyRefresh();
    }

    /**
     * Used for position loads, so a failed request keeps whatever positions were there before.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private void refreshOrdersFromWs() {
        // Clearing the subscriptions disposes the emitter, so a new stream is started then
        if (refreshEmitter == null || refreshEmitter.isDisposed()) {
            startThrottledRefresh();
        } else {
            // The throttleFirst window absorbs bursts. For example, messages at 0, 50 and 150 ms
            // yield one reload, and a message at 250 ms yields a second.
            refreshEmitter.onNext(0);
        }
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * A null list is ignored completely, keeping the old positions and mode. Otherwise the map is
     * rebuilt from scratch, skipping entries without a currency or markets. In computed mode each
     * position passes through calculatePosition once, and that single result object is shared by
     * all of its market keys.
     */
    private void updatePositions(List<SpotPosition> newPositions, boolean rawMode) {
        if (newPositions == null) {
            return;
        }
        rawPositionMode = rawMode;
        positions.clear();
        for (SpotPosition position : newPositions) {
            String coinType = position.getCurrency();
            List<String> marketList = position.getMarkets();
            if (TextUtils.isEmpty(coinType) || CollectionCheckUtils.isEmpty(marketList)) {
                continue;
            }
            SpotPosition target = rawMode ? position : SpotPositionUtils.calculatePosition(position);
            for (String pairKey : marketList) {
                String key = coinType + "_" + pairKey;
                positions.put(key, target);
            }
        }
        notifyRefresh();
    }

    /**
     * A null response or result list yields an empty list, which onHistoryLoaded applies as "no
     * deals". Trade type "1" or "BUY" gives side 1, "2" or "SELL" gives side 3, and any other
     * value gives side 0 with an empty title. Every row is tagged order type 3 and keeps its
     * create time.
     */
    private List<KLineOrderEntity> toHistoryEntities(MarginDealListEntity response) {
        List<KLineOrderEntity> entityList = new ArrayList<>();
        if(response == null){
            return entityList;
        }
        List<DealListEntity> source = response.getResultList();
        if(source==null){
            return entityList;
        }
        for (DealListEntity dealEntity : source) {
            int side;
            String orderTypeTitle;
            if ("1".equals(dealEntity.getTradeType())
                    || "BUY".equals(dealEntity.getTradeType())) {
                orderTypeTitle =ResourceStrings.getString("ob_order_direction_of_buy");
                side=1;
            } else if("2".equals(dealEntity.getTradeType())
                    || "SELL".equals(dealEntity.getTradeType())){
                orderTypeTitle=ResourceStrings.getString("ob_order_direction_of_sell");
                side = 3;
            }else{
                orderTypeTitle="";
                side = 0;
            }
            KLineOrderEntity entity = new KLineOrderEntity();
            entity.setOrderType(3);
            entity.setTitlePrefix(orderTypeTitle);
            entity.setPrice(dealEntity.getPrice());
            entity.setVol(dealEntity.getQuantity());
            entity.setSide(side);
            entity.setCreateTime(dealEntity.getCreateTime());
            entityList.add(entity);
        }
        return entityList;
    }

    /**
     * Trigger orders (type "100") are drawn at their trigger price, other orders at their limit
     * price. Side is 1 only for trade type "1"; any other value, including null, becomes 3. When
     * the generic name lookup returns empty, the title falls back to a symbol-specific name. The
     * finished list is reversed, so rows come out in the opposite order from the server.
     */
    private List<KLineOrderEntity> toOpenOrderEntities(BaseList<OpenOrderEntity> baseList) {
        List<KLineOrderEntity> entityList = new ArrayList<>();
        if (baseList == null) {
            return entityList;
        }
        List<OpenOrderEntity> source = baseList.getResultList();
        if (source == null) {
            return entityList;
        }
        for (OpenOrderEntity orderEntity : source) {
            String price = "100".equals(orderEntity.getOrderType()) ? orderEntity.getTriggerPrice() : orderEntity.getPrice();
            int orderType = TextUtil.parseIntSafe(orderEntity.getOrderType());
            String titlePrefix = SpotPositionUtils.getOrderTypeName(orderType);
            if (TextUtils.isEmpty(titlePrefix)) {
                titlePrefix = SpotPositionUtils.getOrderTypeNameFor(orderEntity.getSymbol(), orderType);
            }
            int side = "1".equals(orderEntity.getTradeType()) ? 1 : 3;
            KLineOrderEntity entity = new KLineOrderEntity();
            entity.setOrderType(1);
            entity.setTitlePrefix(titlePrefix);
            entity.setPrice(price);
            entity.setVol(orderEntity.getQuantity());
            entity.setSide(side);
            entityList.add(entity);
        }
        Collections.reverse(entityList);
        return entityList;
    }

    /**
     * On subscription, create calls subscribeRefresh, which stores the emitter and emits at once,
     * so the first socket message reloads without delay. observeOn moves the reload calls onto the
     * main thread, and adding the stream to disposables lets clearCache end it.
     */
    private void startThrottledRefresh() {
        disposables.add(Observable.<Integer>create(this::subscribeRefresh)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshSignal));
    }

    /**
     * Builds the orderTypes request value from the symbol's available types. Type 5 is always
     * skipped, and others are kept only if isSpotOpenOrder accepts them; for example [1, 5, 2]
     * gives "1,2" when both 1 and 2 pass. An empty list falls back to type 1, while an unknown
     * symbol or a null list returns "", which loadOpenOrders treats as nothing to query.
     */
    private String buildOrderTypes() {
        MarketSymbolEntity marketSymbolEntity= MarketListManager.getInstance().getSymbolEntity(symbol);
        if((marketSymbolEntity == null) || (marketSymbolEntity.getAvailableOrderTypeList()==null)){
            return "";
        }
        List<String> orderTypeList = new ArrayList<>();
        List<MarketSymbolEntity.OrderTypeEntity> availableOrderTypeList = marketSymbolEntity.getAvailableOrderTypeList();
        if (!availableOrderTypeList.isEmpty()) {
            for (MarketSymbolEntity.OrderTypeEntity entity : availableOrderTypeList) {
                if (5 == entity.getOrderType()) {
                    continue;
                }
                if (KLineIntervals.isSpotOpenOrder(entity.getOrderType())) {
                    orderTypeList.add(String.valueOf(entity.getOrderType()));
                }
            }
        } else {
            if (KLineIntervals.isSpotOpenOrder(1)) {
                orderTypeList.add(String.valueOf(1));
            }
        }
        return String.join(",", orderTypeList);
    }

    /**
     * Leaves quantity unchanged when symbol or quantity is empty, the symbol is unknown, or its
     * quantity scale is negative; otherwise the scale is passed to DecimalUtils.truncate.
     */
    private String formatQuantity(String symbol,String quantity) {
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(quantity)) {
            return quantity;
        }
        MarketSymbolEntity marketSymbolEntity = MarketListManager.getInstance().getSymbolEntity(symbol);
        if (marketSymbolEntity == null || marketSymbolEntity.getQuantityScale() < 0) {
            return quantity;
        }
        return DecimalUtils.truncate(quantity, marketSymbolEntity.getQuantityScale());
    }

    private void loadHistoryOrders() {
        if (!showHistoryOrders) {
            return;
        }
        // The window is 7 days wide and shifted 5 s forward: start = now − 604,800,000 + 5,000 ms,
        // end = now + 5,000 ms. The product 604,800,000 still fits in an int before it is widened
        // to long. Only the first page of up to 100 deals is requested.
        long now = DateUtils.getCorrectedTimeMillis();
        long startTime = now - 7 * 24 * 60 * 60 * 1000 + 5 * 1000;
        long endTime = now + 5 * 1000;
        RequestMap requestMap = new RequestMap();
        requestMap.put("market", market);
        requestMap.put("currency", currency);
        requestMap.put("startTime", startTime);
        requestMap.put("endTime", endTime);
        requestMap.put("pageNum", 1);
        requestMap.put("pageSize", 100);
        disposables.add(orderService.getDealList(requestMap)
                .map(this::convertMarginDeals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHistoryLoaded, this::onHistoryError));
    }

    /**
     * Returns null when there is no position under this key, the average price is empty, or the
     * raw amount is zero or negative. Raw-mode positions are used as-is only if they already carry
     * a PNL; every other case is recomputed. The single row has order type 2 and side 1, with
     * profit cut to 2 decimals.
     */
    private List<KLineOrderEntity> buildPositionOrders(String symbol) {
        SpotPosition position = positions.get(symbol);
        if (position == null || TextUtils.isEmpty(position.getAvgPrice()) ||
                DecimalUtils.signum(position.getRawAmount()) <= 0) {
            return null;
        }
        SpotPosition target = rawPositionMode && !TextUtils.isEmpty(position.getPnl())
                ? position
                : SpotPositionUtils.calculatePosition(position);
        String quantity = formatQuantity(symbol,target.getRawAmount());
        KLineOrderEntity entity = new KLineOrderEntity();
        entity.setSymbol(symbol);
        entity.setOrderType(2);
        entity.setTitlePrefix("PNL");
        entity.setPrice(target.getAvgPrice());
        entity.setVol(quantity);
        entity.setSide(1);
        String pnl = target.getPnl();
        if (!TextUtils.isEmpty(pnl)) {
            entity.setProfit(DecimalUtils.truncate(pnl, 2));
        }
        List<KLineOrderEntity> entities = new ArrayList<>();
        entities.add(entity);
        return entities;
    }

    /**
     * orderTypes is recomputed and stored on every run that passes the switch check. An empty
     * result clears the list and notifies without sending a request. Only the first page of 10
     * orders is fetched.
     */
    private void loadOpenOrders() {
        if (!showOpenOrders) {
            return;
        }
        orderTypes = buildOrderTypes();
        if (TextUtils.isEmpty(orderTypes)) {
            openOrders.clear();
            notifyRefresh();
            return;
        }
        RequestMap requestMap = new RequestMap();
        requestMap.put("currency", currency);
        requestMap.put("market", market);
        requestMap.put("pageNum", 1);
        requestMap.put("pageSize", 10);
        requestMap.put("orderTypes", orderTypes);
        requestMap.put("states", SpotPositionUtils.getFilterTypesA());
        disposables.add(orderService.getSpotOpenOrders(requestMap)
                .map(this::convertOpenOrders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOpenOrdersLoaded, this::onOpenOrdersError));
    }

    private void subscribeRefresh(ObservableEmitter<Integer> emitter) throws Exception {
        refreshEmitter = emitter;
        emitter.onNext(0);
    }

    /**
     * Both loads still check their own switch, so a socket message reloads only the enabled lists.
     */
    private void onRefreshSignal(Integer integer) throws Exception {
        AppLog.tag("KLineSpotOrderRepository").log("refreshOrdersFromWs");
        loadOpenOrders();
        loadHistoryOrders();
    }

    /**
     * clearCache runs before the new loads, which cancels requests still in flight for the old
     * symbol so their responses cannot overwrite the new lists. It also ends the throttled stream.
     * Positions are kept because they are keyed per symbol.
     */
    public void setSymbol(String newSymbol) {
        symbol = newSymbol;
        market = MarketListManager.getInstance().getMarket(symbol);
        currency = MarketListManager.getInstance().getCurrency(symbol);
        chartAdapter.setSymbol(newSymbol);
        clearCache();
        loadOpenOrders();
        loadHistoryOrders();
    }

    /**
     * Without a user token no request is made; failures are dropped through ignoreError.
     */
    public void loadSpotPositions() {
        if (!AppSession.hasUserToken()) {
            return;
        }
        disposables.add(marketService.getSpotPosition()
                .map(BaseJson::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSpotPositionsLoaded, SpotOrderRepository::ignoreError));
    }

    /**
     * Only a switch whose value actually changed triggers its load, so an unchanged preference
     * causes no request.
     */
    public void onSettingsChanged() {
        boolean openOrders = PreferenceStore.getBoolean(AppContext.getInstance().getApplicationContext(), "SF_K_LINE_SPOT_OPEN_ORDER", false);
        boolean historyOrders = PreferenceStore.getBoolean(AppContext.getInstance().getApplicationContext(), "SF_K_LINE_SPOT_HISTORY_ORDER", false);
        if (showOpenOrders != openOrders) {
            showOpenOrders = openOrders;
            loadOpenOrders();
        }
        if (showHistoryOrders != historyOrders) {
            showHistoryOrders = historyOrders;
            loadHistoryOrders();
        }
    }

    /**
     * Compares against the value stored by the last loadOpenOrders. That value is updated only
     * when the open-orders switch is on, since loadOpenOrders returns before computing it
     * otherwise.
     */
    public void onOrderTypesChanged() {
        String currentOrderTypes = buildOrderTypes();
        if (currentOrderTypes.equals(orderTypes)) {
            return;
        }
        loadOpenOrders();
    }

    /**
     * Only updates the flags; unlike onSettingsChanged it starts no load.
     */
    public void reloadSwitches() {
        showOpenOrders = PreferenceStore.getBoolean(AppContext.getInstance().getApplicationContext(), "SF_K_LINE_SPOT_OPEN_ORDER", false);
        showHistoryOrders = PreferenceStore.getBoolean(AppContext.getInstance().getApplicationContext(), "SF_K_LINE_SPOT_HISTORY_ORDER", false);
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * unsubscribeWs removes these same listener objects, which stay fixed because both fields are
     * final.
     */
    public void subscribeWs() {
        RequestRouter.subscribeOrders(
                GlobalConfiguration.loadToken(AppSession.getAppContext()),
                personalOrderListener,
                triggerOrderListener
        );
    }

    public void unsubscribeWs() {
        RequestRouter.unsubscribeOrders(personalOrderListener, triggerOrderListener);
    }

    public void onSpotPositionsLoaded(List<SpotPosition> newPositions) {
        updatePositions(newPositions, false);
    }

    public void onRawPositionsLoaded(List<SpotPosition> newPositions) {
        updatePositions(newPositions, true);
    }

    /**
     * Leaves positions untouched and does not notify the listener; reset additionally clears
     * positions.
     */
    public void clearCache() {
        openOrders.clear();
        historyOrders.clear();
        disposables.clear();
    }

    public void reset() {
        clearCache();
        positions.clear();
    }

    public OrderCache getChartAdapter() {
        return chartAdapter;
    }
}
