/*
 * Drives the spot trading screen. It loads the current pair's symbol data, price, depth, balances,
 * positions and open orders from the model and hands them to the view, and it sends limit, market
 * and trigger orders, order edits and cancels. State lives in fields that several paths share:
 * symbol and currency, the last symbolEntity and balances (so whichever answers second can redraw
 * the other), and openOrders, which feeds cancel-all. The depth poll, the ticker and the countdown
 * each keep a handle that is disposed before the stream restarts. The order-push listener is
 * registered per pair and removed in onDestroy. requestSymbol shows the order of steps for a pair
 * switch.
 */
package app.kline;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.mvp.model.BaseList;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.market.ExchangePopEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.BalanceEntity;
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeEntity;
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeMarketEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeTriggerEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.transaction.MarketRiskWarnEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.mvp.model.entity.transaction.SpotPriceSource;
import com.ixlatix.mvp.model.entity.transaction.SymbolUpDownEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.mvp.ui.widget.dialog.trade.SpotOrderEditDialog;
import com.ixlatix.mvp.ui.widget.item.CoinExchangeBalanceView;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.context2.WsMessageListener;
import app.facade.RequestRouter;
import app.mvp.contract.SpotTradeApi;
import app.mvp.contract.SpotTradeView;
import app.net.observer.CallbackObserver;
import app.net.observer.SimpleObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Presenter of the spot trade page: symbol, price, depth, balances, open orders and positions of
 * the current symbol, and order placement, edit and cancel through SpotTradeApi.
 */
public class SpotTradePresenter extends BasePresenter<SpotTradeApi, SpotTradeView> {
    /**
     * Code with which the order endpoints ask for a captcha before the order is accepted.
     */
    private static final int CODE_ORDER_VERIFY = 6011;

    /** currency_market, for example BTC_USDT. */
    private String symbol;
    /**
     * The base coin of the pair. setTradeCurrency sets it first, and showSymbolEntity overwrites
     * it with the loaded symbol's currency; it names the second balance and the depth unit.
     */
    private String currency;
    private String displayName;
    /**
     * The last symbol answer. loadSymbol reuses it on a cache hit, and the price, balance, scale
     * and edit-dialog code falls back to null or scale 8 while it is null.
     */
    private MarketSymbolEntity symbolEntity;
    /**
     * Null until the first balance answer arrives; until then balanceData reports an available
     * amount of "0" for every coin.
     */
    private List<BalanceEntity> balances;
    /**
     * Starts as an empty list so requestCancelAllOrders can iterate before any load. It is
     * replaced as a whole, never changed in place.
     */
    private List<OpenOrderEntity> openOrders = Collections.emptyList();
    /**
     * Holds the last close price and rate. showSymbolEntity writes it; showPrice, withRate and
     * showDepth read it.
     */
    private final SpotPriceSource priceSource = new SpotPriceSource();
    /**
     * Each handle is disposed before its stream restarts, so at most one depth poll, ticker and
     * countdown run at once. Each new stream is also passed to addDisposable.
     */
    private Disposable depthDisposable;
    private Disposable tickerDisposable;
    private Disposable countdownDisposable;
    /**
     * Order pushes reload the open orders and balances of the page.
     */
    private final WsMessageListener orderListener = message -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
        // The push work is scheduled on the main thread and checks view there, so a push that
        // arrives after the page is gone reloads nothing.
        if (view != null) {
            loadEntrustList(false);
            loadBalance();
        }
    });

    public SpotTradePresenter(SpotTradeApi model, SpotTradeView view, RxErrorHandler rxErrorHandler,
                              Application application, ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, view);
    }

    // ------------------------- symbol -------------------------

    public void setTradeCurrency(String currency, String displayName) {
        // The currency set here serves balances and depth only until a symbol answer replaces it
        // in showSymbolEntity.
        this.currency = currency;
        this.displayName = displayName;
    }

    /**
     * Trade side 0 is buy, 1 sell; -1 (a link or an in-page switch that names none) keeps the side shown.
     */
    public void switchExchange(CoinExchangeEntity entity) {
        // Side 0 passes true to setSubmitEnabled and side 1 passes false. A negative side skips
        // the call entirely.
        if (entity.getTradeSide() >= 0) {
            view.setSubmitEnabled(entity.getTradeSide() == 0);
        }
        // An empty symbol keeps both the current pair and the stored one. Nothing is reloaded
        // here; requestSymbol or loadSymbol does that.
        if (!TextUtils.isEmpty(entity.getSymbol())) {
            symbol = entity.getSymbol();
            // The page's loadDefaultSymbol opens the stored pair.
            TradePreferences.getInstance().setCoinExchangeSymbol(symbol);
        }
    }

    /**
     * Switches the page to another symbol and reloads everything that belongs to it.
     */
    public void requestSymbol(String newSymbol) {
        // The old pair's countdown stops, and its open orders are cleared so cancel-all cannot
        // pick them up while the new list loads.
        resetOrderState();
        clearOrderList();
        view.showEditDialog();
        // Cache false forces a request, and open orders reload only after that answer. loadSymbol
        // sets symbol synchronously, so the subscriptions below already use the new pair unless
        // newSymbol was empty.
        loadSymbol(newSymbol, false, false);
        loadBalance();
        loadPositionList(false);
        subscribeDepth();
        subscribeDeals();
        subscribeTicker();
    }

    /**
     * With cache the symbol loaded before is shown again without a request.
     */
    public void loadSymbol(String newSymbol, boolean cache, boolean isOnOpen) {
        // An empty name changes nothing: symbol, the header and the cache stay as they were.
        if (TextUtils.isEmpty(newSymbol)) {
            return;
        }
        symbol = newSymbol;
        view.updateSymbol(newSymbol);
        // Example: after BTC_USDT has loaded, loadSymbol("BTC_USDT", true, false) redraws from
        // symbolEntity. It sends no request, does not reload open orders and does not call
        // dismissDialogs.
        if (cache && symbolEntity != null && newSymbol.equals(symbolEntity.getSymbol())) {
            showSymbolEntity(symbolEntity, true, isOnOpen);
            return;
        }
        // doFinally dismisses dialogs after either a success or an error. The view check covers a
        // page that closed meanwhile.
        model.getMarketSymbol(newSymbol)
                .compose(RxTransformers.ioToMainSchedulers())
                .doFinally(() -> {
                    if (view != null) view.dismissDialogs();
                })
                .subscribe(new CallbackObserver<>(view, new DataListener<MarketSymbolEntity>() {
                    @Override
                    public void onNext(MarketSymbolEntity data) {
                        // A null answer shows the empty state and keeps the previous symbolEntity.
                        if (data == null) {
                            view.showEmptyState();
                            return;
                        }
                        // Open orders reload only after a fresh, non-null symbol answer.
                        showSymbolEntity(data, false, isOnOpen);
                        loadEntrustList(false);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        handleErrorIfNeeded(code, errorMsg, false);
                    }
                }));
    }

    /**
     * Stores the entity, then redraws price, symbol info and balances from it. It runs for both
     * fresh and cached answers, and both paths also request the alerts.
     */
    private void showSymbolEntity(MarketSymbolEntity data, boolean cache, boolean isOnOpen) {
        symbolEntity = data;
        // From here on, balance lookups and depth use the loaded pair's base coin instead of the
        // one passed to setTradeCurrency.
        currency = data.getCurrency();
        // The new symbol's price goes in first: the form refills its price field from it.
        priceSource.setPrice(data.getClosePrice());
        // showPrice reads symbolEntity for the quote unit, so assigning the entity first lets the
        // price show the new market.
        priceSource.setUpDownValue(data.getTimeZoneRate());
        showPrice();
        view.updateSymbolInfo(data, cache, isOnOpen);
        // Balances that answered before the symbol are shown again under its quote and base.
        if (balances != null) view.setBalanceViews(balanceData(data.getMarket()), balanceData(currency));
        loadSymbolAlerts(data);
    }

    /**
     * Two independent requests. Each failure is ignored by QuietListener, so one warning can show
     * without the other.
     */
    private void loadSymbolAlerts(MarketSymbolEntity data) {
        model.getSymbolUpDownAlert(data.getSymbol())
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<>(new QuietListener<SymbolUpDownEntity>() {
                    @Override
                    public void onNext(SymbolUpDownEntity entity) {
                        if (entity != null) view.showSymbolUpDownAlert(entity);
                    }
                }));
        model.getCoinRiskWarn(data.getCurrency())
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<>(new QuietListener<MarketRiskWarnEntity>() {
                    @Override
                    public void onNext(MarketRiskWarnEntity entity) {
                        // Unlike the up-down alert, the entity is passed to the view even when it
                        // is null.
                        view.showRiskWarning(entity);
                    }
                }));
    }

    /**
     * The exchange pop is shown only while the page allows it.
     */
    public void loadSymbolConfig() {
        // With no symbol yet, no request is made.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("symbol", symbol);
        model.queryExchangePopConfig(params)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<>(new QuietListener<ExchangePopEntity>() {
                    @Override
                    public void onNext(ExchangePopEntity entity) {
                        // isSwitchEnabled is checked when the answer arrives, not when the request
                        // is sent.
                        if (entity != null && view.isSwitchEnabled()) view.showExchangePop(entity);
                    }
                }));
    }

    /**
     * Reloads the symbol with isOnOpen true, balances, positions and one depth snapshot. It does
     * not restart the ticker, the depth poll or the order pushes.
     */
    public void refreshAll() {
        loadSymbol(symbol, false, true);
        loadBalance();
        loadPositionList(true);
        refreshDepth();
    }

    // ------------------------- price and depth -------------------------

    private void showPrice() {
        // The quote market is the unit; it is null before any symbol has loaded.
        String unit = symbolEntity == null ? null : symbolEntity.getMarket();
        view.setPriceView(SpotPositionUtils.buildPriceViewModel(priceSource, unit));
    }

    /**
     * Rebuilds the price view from the cached priceSource without any request.
     */
    public void onFiatChanged() {
        showPrice();
    }

    /**
     * The change rate comes from the ticker channel.
     */
    public void subscribeTicker() {
        // The old stream is disposed even when symbol is empty, so an empty symbol leaves no
        // ticker running.
        if (tickerDisposable != null) tickerDisposable.dispose();
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // Each call creates a new repository and subscribes to the current symbol.
        tickerDisposable = new app.market.price.SpotPriceRepository().subscribeTicker(symbol)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticker -> {
                    if (view == null) return;
                    // Each ticker event rebuilds the whole price view from priceSource and then
                    // sets the ticker's rate and direction on it.
                    view.setPriceView(withRate(ticker.getUpDownRate(), ticker.isUpRate()));
                }, Throwable::printStackTrace);
        addDisposable(tickerDisposable);
    }

    /**
     * Builds the same view data as showPrice, then writes the rate into the unit field and the
     * direction into the highlight.
     */
    private com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView.PriceData withRate(String rate, boolean up) {
        com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView.PriceData data =
                SpotPositionUtils.buildPriceViewModel(priceSource, symbolEntity == null ? null : symbolEntity.getMarket());
        data.setUnit(rate);
        data.setHighlighted(up);
        return data;
    }

    /**
     * Order pushes of the account: an order placed, filled or cancelled reloads the lists.
     */
    public void subscribeDeals() {
        // Without a user token, no order pushes are registered.
        if (!AppSession.hasUserToken()) {
            return;
        }
        // Removing the listener first means repeated calls or pair switches leave a single
        // registration of orderListener. The same object is passed for both arguments.
        RequestRouter.unsubscribeOrders(orderListener, orderListener);
        RequestRouter.subscribeOrders(symbol, orderListener, orderListener);
    }

    /**
     * Depth is polled every three seconds and pushed only while the depth panel is visible.
     */
    public void subscribeDepth() {
        if (depthDisposable != null) depthDisposable.dispose();
        // The first tick fires at once, then one every three seconds. Ticks dropped by the filter
        // send no request, and a failed request becomes empty, so one failure does not stop the
        // polling.
        depthDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .filter(tick -> view != null && view.isDepthVisible() && !TextUtils.isEmpty(symbol))
                .flatMap(tick -> model.getMarketDepth(symbol).onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // Unsuccessful answers are skipped and the last depth stays on screen.
                    if (json.isSuccess()) showDepth(json.getData());
                }, Throwable::printStackTrace);
        addDisposable(depthDisposable);
    }

    /**
     * A single fetch that ignores whether the depth panel is visible; refreshAll uses it.
     */
    public void refreshDepth() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        model.getMarketDepth(symbol)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new SimpleObserver<MarketDepthEntity>(new QuietListener<MarketDepthEntity>() {
                    @Override
                    public void onNext(MarketDepthEntity entity) {
                        showDepth(entity);
                    }
                }));
    }

    private void showDepth(MarketDepthEntity entity) {
        // The poll can deliver after the page is gone, and a null body or data draws nothing.
        if (view == null || entity == null || entity.getData() == null) {
            return;
        }
        List<DepthView.DepthItemTag> asks = toDepthItems(entity.getData().getAsks());
        List<DepthView.DepthItemTag> bids = toDepthItems(entity.getData().getBids());
        // The view also receives the last price from priceSource and the base currency.
        view.showDepth(asks, bids, priceSource.getPrice(), currency);
    }

    /**
     * Each level shows price, quantity and the running total of the quantities up to it.
     */
    private static List<DepthView.DepthItemTag> toDepthItems(List<MarketDepthEntity.Entity> levels) {
        // Null levels give an empty list, so that side of the book shows empty.
        List<DepthView.DepthItemTag> items = new ArrayList<>();
        if (levels == null) {
            return items;
        }
        // Totals build up in the server's level order. Example: quantities 1.5, 2 and 0.5 give
        // totals 1.5, 3.5 and 4.
        String sum = "0";
        for (MarketDepthEntity.Entity level : levels) {
            sum = DecimalUtils.add(sum, level.getQ());
            // The running total fills both total slots; the last argument is empty.
            items.add(new DepthView.DepthItemTag(level.getP(), level.getQ(), sum, sum, ""));
        }
        return items;
    }

    // ------------------------- account -------------------------

    /**
     * The quote balance goes first, the base balance second.
     */
    public void loadBalance() {
        // Without a user token no request is made, and the balance views keep what they show.
        if (!AppSession.hasUserToken()) {
            return;
        }
        model.getBalance(null)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<>(new QuietListener<List<BalanceEntity>>() {
                    @Override
                    public void onNext(List<BalanceEntity> list) {
                        // Stored so a later symbol answer can redraw the balances under its own
                        // quote and base.
                        balances = list;
                        // Before a symbol loads, the quote coin is null; balanceData(null) then
                        // matches no entry and shows "0" available.
                        String market = symbolEntity == null ? null : symbolEntity.getMarket();
                        view.setBalanceViews(balanceData(market), balanceData(currency));
                    }
                }));
    }

    /**
     * Available starts at "0", and amount and total are set only on a match. Matching is exact and
     * case-sensitive, and if a coin appears twice the last entry wins.
     */
    private CoinExchangeBalanceView.BalanceData balanceData(String coin) {
        CoinExchangeBalanceView.BalanceData data = new CoinExchangeBalanceView.BalanceData();
        data.setUnit(coin);
        data.setAvailable("0");
        if (balances != null) {
            for (BalanceEntity balance : balances) {
                if (balance.getCurrency() != null && balance.getCurrency().equals(coin)) {
                    data.setAmount(balance.getAvailable());
                    data.setAvailable(balance.getAvailable());
                    data.setTotal(balance.getTotal());
                }
            }
        }
        return data;
    }

    public void loadAssetList(boolean refresh) {
        loadBalance();
    }

    /**
     * No symbol is sent with the request; the whole returned list goes to the view.
     */
    public void loadPositionList(boolean refresh) {
        if (!AppSession.hasUserToken()) {
            return;
        }
        model.getSpotPosition()
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<>(new QuietListener<List<SpotPosition>>() {
                    @Override
                    public void onNext(List<SpotPosition> list) {
                        view.showPositions(list);
                    }
                }));
    }

    /**
     * Only the first page of up to 100 orders is requested. openOrders, and so cancel-all, covers
     * just those.
     */
    public void loadEntrustList(boolean refresh) {
        if (!AppSession.hasUserToken()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        model.getSpotOpenOrders(params)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(new CallbackObserver<>(new QuietListener<BaseList<OpenOrderEntity>>() {
                    @Override
                    public void onNext(BaseList<OpenOrderEntity> page) {
                        List<OpenOrderEntity> list = page == null ? null : page.getResultList();
                        // A null page or list becomes an empty list, so openOrders is never null.
                        openOrders = list == null ? Collections.emptyList() : list;
                        view.showOpenOrders(openOrders);
                    }
                }));
    }

    /**
     * Empties the list locally without a request; requestSymbol uses it so orders of the old pair
     * vanish at once.
     */
    public void clearOrderList() {
        openOrders = Collections.emptyList();
        view.showOpenOrders(openOrders);
    }

    public void editAvgPrice(String coin, String avgPrice) {
        Map<String, Object> params = new HashMap<>();
        params.put("currency", coin);
        params.put("avgPrice", avgPrice);
        // The currency and average price go as a JSON body. On success the positions reload so the
        // new average shows.
        model.saveSpotPositionAvgPrice(RequestBody.create(Api.JSON, new Gson().toJson(params)))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        loadPositionList(false);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        handleErrorIfNeeded(code, errorMsg, false);
                    }
                }));
    }

    // ------------------------- orders -------------------------

    public void requestLimitOrder(CoinExchangeLimitEntrustParamsEntity params) {
        Map<String, Object> body = new HashMap<>();
        body.put("symbol", params.getSymbol());
        body.put("orderType", params.getOrderType());
        body.put("price", params.getTradePrice());
        body.put("quantity", params.getTradeNumber());
        // The limit body sends tradeType as a string, while the market and trigger bodies pass
        // getTradeType unchanged.
        body.put("tradeType", String.valueOf(params.getTradeType()));
        body.put("nonce", params.getNonce());
        submitOrder(model.submitLimitEntrustOrder(toBody(body)));
    }

    /**
     * A market order gives either a quantity or an amount of the quote currency.
     */
    public void requestMarketOrder(CoinExchangeMarketEntrustParamsEntity params) {
        Map<String, Object> body = new HashMap<>();
        body.put("currency", params.getCurrency());
        body.put("market", params.getMarket());
        body.put("orderType", params.getOrderType());
        body.put("tradeType", params.getTradeType());
        // Empty fields are left out of the body; if both quantity and amount are filled, both are
        // sent.
        if (!TextUtils.isEmpty(params.getQuantity())) body.put("quantity", params.getQuantity());
        if (!TextUtils.isEmpty(params.getAmount())) body.put("amount", params.getAmount());
        body.put("nonce", params.getNonce());
        submitOrder(model.submitMarketEntrustRequest(toBody(body)));
    }

    public void requestTriggerOrder(CoinExchangeTriggerEntrustParamsEntity params) {
        Map<String, Object> body = new HashMap<>();
        body.put("currency", params.getCurrency());
        body.put("market", params.getMarket());
        body.put("price", params.getPrice());
        body.put("quantity", params.getQty());
        body.put("tradeType", params.getTradeType());
        body.put("triggerPrice", params.getTriggerPrice());
        body.put("triggerType", params.getTriggerType());
        body.put("nonce", params.getNonce());
        // Like the other order types, the body goes through submitOrder, which handles the reply
        // and the reloads.
        submitOrder(model.submitTriggerEntrustOrder(toBody(body)));
    }

    private static RequestBody toBody(Map<String, Object> body) {
        // Serialises the map with Gson into a JSON request body of Api.JSON type.
        return RequestBody.create(Api.JSON, new Gson().toJson(body));
    }

    /**
     * The order endpoints answer with a raw body of code, msg and data.
     */
    private void submitOrder(Observable<ResponseBody> request) {
        Disposable disposable = request
                .map(body -> JsonParser.parseString(body.string()).getAsJsonObject())
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(json -> {
                    // A missing code becomes -1 and goes down the error path; a missing or null
                    // msg becomes an empty string.
                    int code = json.has("code") ? json.get("code").getAsInt() : -1;
                    String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                    // Success closes the dialog, clears the form and reloads open orders and
                    // balances.
                    if (code == 0) {
                        view.hideDialog();
                        view.clearInputs();
                        showSuccessMessage(ResourceStrings.getString("ob_common_success"));
                        loadEntrustList(false);
                        loadBalance();
                    } else if (code == CODE_ORDER_VERIFY) {
                        view.hideBalance();
                    } else {
                        handleErrorIfNeeded(code, msg, false);
                    }
                }, error -> showToast(ResourceStrings.getString("ob_common_network_failed_issues")));
        addDisposable(disposable);
    }

    /**
     * Clears the order verification with the captcha token, after which the order can be placed
     * again.
     */
    public void submitWithCaptcha(String token) {
        // The token is sent with the "SPOT" type. Success only shows a message; no order is resent
        // here.
        model.removeSubmitOrderVerify(token, "SPOT")
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        showSuccessMessage(ResourceStrings.getString("ob_user_account_captcha_success"));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        showError(code, errorMsg);
                    }
                }));
    }

    /**
     * Total of price times amount at the symbol's price scale; null while either is empty.
     */
    public String calculateAmount(String price, String amount, String currency, String market) {
        // Example: price "0.5" and amount "3" give 1.5 at the symbol's price scale. The currency
        // and market arguments are not read.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(amount)) {
            return null;
        }
        // Before a symbol has loaded, a scale of 8 is used.
        int scale = symbolEntity == null ? 8 : symbolEntity.getPriceScale();
        return DecimalUtils.multiply(price, amount, scale);
    }

    public void loadOrderForEdit(OpenOrderEntity entity) {
        if (entity == null) {
            return;
        }
        // balances may still be null here. Close price and price scale are null before a symbol
        // loads, while quantity scale falls back to 8.
        view.showOrderEditDialog(new SpotOrderEditDialog.OrderData(entity, balances,
                symbolEntity == null ? null : symbolEntity.getClosePrice(),
                symbolEntity == null ? null : symbolEntity.getPriceScale(),
                symbolEntity == null ? 8 : symbolEntity.getQuantityScale(), null));
    }

    public void editOrder(Map<String, Object> params) {
        model.modifyOrder(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
                    @Override
                    public void onNext(Object data) {
                        loadEntrustList(false);
                        loadBalance();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        view.showMessage(errorMsg);
                    }
                }));
    }

    public void requestCancelOrder(String id, OpenOrderEntity entity) {
        // An empty id sends nothing. The symbol is added only when an entity is given.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        if (entity != null) params.put("symbol", entity.getSymbol());
        cancelOrders(params);
    }

    /**
     * Cancels every open order, or only those of the current symbol.
     */
    public void requestCancelAllOrders(boolean filterBySymbol) {
        // Uses the cached openOrders, not a fresh request. Example: ids 11 and 12 are sent as
        // "11,12".
        List<String> ids = new ArrayList<>();
        for (OpenOrderEntity order : openOrders) {
            if (!filterBySymbol || TextUtils.equals(order.getSymbol(), symbol)) {
                ids.add(order.getId());
            }
        }
        // With no matching order, no request is made.
        if (ids.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderIds", TextUtils.join(",", ids));
        cancelOrders(params);
    }

    /**
     * Shared by single and bulk cancel. Success reloads open orders and balances.
     */
    private void cancelOrders(Map<String, Object> params) {
        model.cancelSpotOrder(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        showSuccessMessage(ResourceStrings.getString("ob_common_success"));
                        loadEntrustList(false);
                        loadBalance();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        handleErrorIfNeeded(code, errorMsg, false);
                    }
                }));
    }

    // ------------------------- form -------------------------

    public void resetOrderState() {
        // Stops the countdown only; the form and the lists are left as they are.
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    public void resetTradeUi() {
        view.resetOrderForm();
    }

    public void clearLimitPanel() {
        view.clearInputs();
    }

    public void clearMarketPanel() {
        view.clearInputs();
    }

    public void clearTriggerPanel() {
        view.clearInputs();
    }

    public void clearStopLimitPanel() {
        view.clearInputs();
    }

    /**
     * Counts down to endTime; when it passes, the countdown closes and the symbol reloads, since
     * trading opens or the assessment ends then.
     */
    public void startCountdown(long endTime, String countdownType) {
        // A new countdown replaces any running one.
        if (countdownDisposable != null) countdownDisposable.dispose();
        view.updateCountdown(endTime);
        // The first check runs one second after the start. take(1) ends the stream on the first
        // tick at or after endTime by the corrected clock. Example: an endTime already in the past
        // fires on that first tick.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .filter(tick -> DateUtils.getCorrectedTimeMillis() >= endTime)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (view == null) return;
                    view.setCountdownState(false, 0);
                    // Reloads the current symbol with isOnOpen true, so the view can redraw the
                    // pair's state after the countdown ends.
                    loadSymbol(symbol, false, true);
                }, Throwable::printStackTrace);
        addDisposable(countdownDisposable);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the base teardown, so later pushes trigger no reloads.
        RequestRouter.unsubscribeOrders(orderListener, orderListener);
        super.onDestroy();
    }

    /**
     * Background loads leave the screen as it is when they fail.
     */
    private abstract static class QuietListener<T> implements DataListener<T> {
        /**
         * Only onError is emptied; each subclass supplies onNext.
         */
        @Override
        public void onError(int code, String errorMsg) {
        }
    }
}
