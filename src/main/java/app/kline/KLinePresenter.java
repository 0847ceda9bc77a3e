/*
 * Drives a market detail screen for one symbol by merging HTTP snapshots and websocket pushes into
 * shared state: ask and bid price maps, a newest-first trade list and one mutable PriceEntity.
 * Three Rx pipelines (depth, deals, price) are started lazily by the first push and keep their
 * emitter, so later pushes only call onNext. Each pipeline converts on a background thread and
 * hands KLineItem lists to the view on the main thread. The current tab decides whether depth,
 * deals or trading-data charts are pushed. setSymbolAndRate and setPrecisions must run before any
 * load, because symbol filtering and every truncation read those fields.
 */
package app.kline;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.functions.Function;

import app.market.SocketLoopPresenter;

import app.context2.WsMessageListener;

import com.github.jalvitra.klinechart.KLineEntity;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.LoadingType;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.NumberFormatUtils;
import com.ixlatix.app.utils.PriceLevelMerger;
import com.ixlatix.app.utils.RetryPolicy;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ThemeSettings;
import com.ixlatix.app.utils.ApplicationStateUtils;
import com.ixlatix.app.websocket.entity.WsMiniTicker;
import com.ixlatix.app.websocket.entity.WsResponse;
import com.ixlatix.app.websocket.entity.WsTradeInfoEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.klinechart.FundFlowAnalysis;
import com.ixlatix.mvp.model.entity.klinechart.LargeNetInflow;
import com.ixlatix.mvp.model.entity.klinechart.LargeNetInflowDetail;
import com.ixlatix.mvp.model.entity.klinechart.NetFundInflow;
import com.ixlatix.mvp.model.entity.market.MarketDealEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.DealEntity;
import com.ixlatix.mvp.model.entity.transaction.DepthEntity;
import com.ixlatix.mvp.model.entity.transaction.KLineItem;
import com.ixlatix.mvp.model.entity.transaction.PriceEntity;
import com.ixlatix.utilslib.DataGuard;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.NumberFormatter;
import com.ixlatix.utilslib.PercentUtils;
import com.ixlatix.utilslib.StringUtils;

import chart.data.BarChartData;
import chart.data.FundFlowTableRow;
import chart.data.LineChartData;
import chart.data.PieChartData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.theme.ThemeColors;
import app.theme.ThemeManager;
import app.callback3.DataListener;
import app.mvp.contract.MarketDataApi;
import app.mvp.contract.MarketDetailView;
import app.common.util.ContractUiUtils;
import app.facade.RequestRouter;
import app.net.observer.CallbackObserver;
import app.net.observer.SimpleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.AppLog;
import kline.util.KLineDataMapper;

/**
 * The SocketLoopPresenter hooks onHttpLoop and onSocketOpened are overridden below; they toggle
 * isVisible and start the HTTP snapshot loads.
 */
public class KLinePresenter extends SocketLoopPresenter<MarketDataApi, MarketDetailView> {

    /**
     * Resolved once in the constructor from the theme's upColor attribute. It colours buy cells,
     * non-negative net inflow cells and non-negative bars.
     */
    private int positiveColor;

    private int negativeColor;

    /**
     * Created lazily by addDisposable. disposeAll clears it and keeps it usable; onDestroy
     * disposes it and sets it to null.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The three stream subscriptions are held apart from compositeDisposable so that onDestroy can
     * dispose each one directly.
     */
    private Disposable dealDisposable;

    private Disposable depthDisposable;

    private Disposable priceDisposable;

    /**
     * Disposed before each new fund flow request, so a slow response for an older interval cannot
     * overwrite a newer one.
     */
    private Disposable fundFlowDisposable;

    private Disposable largeNetInflowDisposable;

    private Disposable netFundInflowDisposable;

    /**
     * Trades with the newest first, shared by the socket thread, the HTTP callback and the
     * conversion thread. Mutations happen under dealLock. convertDeals may replace it with a copy
     * of its first 25 entries.
     */
    private List<DealEntity> dealList = new ArrayList<>();

    /**
     * Set when the matching stream subscribes. While it is non-null, a push only needs onNext.
     * onDestroy sets it to null.
     */
    private ObservableEmitter<List<DealEntity>> dealEmitter;

    private ObservableEmitter<String> depthEmitter;

    private ObservableEmitter<PriceEntity> priceEmitter;

    /**
     * A reused item that carries the latest PriceEntity and the contract address to
     * view.updateLastKLine.
     */
    private final KLineItem dealItem = new KLineItem(0);

    /**
     * The single price snapshot, written under priceLock by ticker messages, symbol loads and
     * kline updates. This same instance is emitted on every price push.
     */
    private final PriceEntity priceEntity = new PriceEntity();

    /**
     * Holds the pie, bar and line models. Each loader replaces only its own model and then
     * re-pushes the whole item.
     */
    private final KLineItem tradingDataItem = new KLineItem(12);

    /**
     * Separate locks for price, ask map, bid map and deal list let socket and conversion threads
     * touch different parts of the state at the same time.
     */
    private final Object priceLock = new Object();

    private final Object askLock = new Object();

    private final Object bidLock = new Object();

    private final Object dealLock = new Object();

    /**
     * Maps a price string, truncated to pricePrecision, to a quantity string. Snapshots and socket
     * updates use the same key form, so an update overwrites the matching level, and a zero
     * quantity removes it.
     */
    private final Map<String, String> askMap = new ConcurrentHashMap<>();

    private final Map<String, String> bidMap = new ConcurrentHashMap<>();

    /**
     * Holds one of "depth", "deal" or "trading_data". It starts at depth, so depth pushes reach
     * the view before any switchTab call.
     */
    private final AtomicReference<String> tabType = new AtomicReference<>("depth");

    private String symbol = "";

    private String cnyRate = "";

    private int pricePrecision;

    private int quantityPrecision;

    /**
     * Milliseconds left until the final open time. startCountDown sets it, and each tick lowers it
     * by 1000.
     */
    private long countDownMillis = 0;

    private Disposable countDownDisposable;

    /**
     * Set true by onHttpLoop and false by onSocketOpened. loadMarketSymbol reads it to decide
     * whether HTTP values may overwrite curPrice and upsAndDowns.
     */
    private boolean isVisible = false;

    // 默认日线
    private int klineInterval = 6;

    /**
     * While true, acceptDeals and acceptDepth drop converted results instead of showing them.
     */
    private boolean paused = false;

    /**
     * The last successful fund flow chart for each interval code. loadFundFlow falls back to it on
     * error, and resetChartModels clears it.
     */
    private Map<Integer, PieChartData> pieChartCache = new HashMap<>();

    /**
     * 买单排序规则：大 -》 小
     */
    private Comparator<DepthEntity> bidComparator = (o1, o2) -> DecimalUtils.compare(o2.getPrice(), o1.getPrice());

    /**
     * 卖单排序规则：小 -》 大
     */
    private Comparator<DepthEntity> askComparator = (o1, o2) -> DecimalUtils.compare(o1.getPrice(), o2.getPrice());


    /**
     * The theme colours are read from the view's activity once, here.
     */
    public KLinePresenter(MarketDataApi model, MarketDetailView rootView, RxErrorHandler rxErrorHandler, Application application, ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, rootView);
        // 涨、跌颜色的主题属性
        positiveColor = ThemeColors.getAttrColor(rootView.getActivity(), com.ixlatix.client.R.attr.upColor);
        negativeColor = ThemeColors.getAttrColor(rootView.getActivity(), com.ixlatix.client.R.attr.downColor);
    }

    /**
     * 处理资金流入其他数据
     */
    private void fillFundFlowPie(ArrayList<PieEntry> entries, FundFlowAnalysis fundFlowAnalysis, List<Integer> colorList) {
        // Each addPieEntry call skips empty values, so a colour is added only when its entry was
        // added; this keeps colorList index i matched to entry i. Buy slices take colours 0 to 2
        // and sell slices take 3 to 5. For example, if only the medium buy value is empty, there
        // are five entries and the colours used are 0, 2, 3, 4 and 5.
        boolean hasValue1 = addPieEntry(entries, fundFlowAnalysis.getBigOrderBuyPercent(), "ob_kline_fund_flow_analysis_big_order_buy");
        boolean hasValue2 = addPieEntry(entries, fundFlowAnalysis.getMidOrderBuyPercent(), "ob_kline_fund_flow_analysis_medium_order_buy");
        boolean hasValue3 = addPieEntry(entries, fundFlowAnalysis.getSmallOrderBuyPercent(), "ob_kline_fund_flow_analysis_small_order_buy");
        boolean hasValue4 = addPieEntry(entries, fundFlowAnalysis.getBigOrderSellPercent(), "ob_kline_fund_flow_analysis_big_order_sell");
        boolean hasValue5 = addPieEntry(entries, fundFlowAnalysis.getMidOrderSellPercent(), "ob_kline_fund_flow_analysis_medium_order_sell");
        boolean hasValue6 = addPieEntry(entries, fundFlowAnalysis.getSmallOrderSellPercent(), "ob_kline_fund_flow_analysis_small_order_sell");

        List<String> colors = getColorList();

        if (hasValue1) {
            colorList.add(Color.parseColor(colors.get(0)));
        }
        if (hasValue2) {
            colorList.add(Color.parseColor(colors.get(1)));
        }
        if (hasValue3) {
            colorList.add(Color.parseColor(colors.get(2)));
        }
        if (hasValue4) {
            colorList.add(Color.parseColor(colors.get(3)));
        }
        if (hasValue5) {
            colorList.add(Color.parseColor(colors.get(4)));
        }
        if (hasValue6) {
            colorList.add(Color.parseColor(colors.get(5)));
        }
    }

    /**
     * 添加饼图数据
     */
    private boolean addPieEntry(ArrayList<PieEntry> entries, String rawValue, String labelKey) {
        // An empty value adds no slice and returns false, so fillFundFlowPie also leaves out that
        // slice's colour.
        if (FundFlowAnalysis.isEmptyValue(rawValue)) {
            return false;
        }
        // 显示 * 100
        entries.add(createPieEntry(rawValue, labelKey));
        return true;
    }

    /**
     * 处理表格数据
     */
    private void fillFundFlowTable(List<FundFlowTableRow> rowModels, FundFlowAnalysis fundFlowAnalysis) {
        // Always adds twelve cells in a fixed order: three buy sizes plus the buy total in the up
        // colour, three sell sizes plus the sell total in the down colour, then three net inflows
        // plus the total net inflow, coloured by sign.
        rowModels.add(createPositiveEntry(fundFlowAnalysis.getBigOrderBuyAmount()));
        rowModels.add(createPositiveEntry(fundFlowAnalysis.getMidOrderBuyAmount()));
        rowModels.add(createPositiveEntry(fundFlowAnalysis.getSmallOrderBuyAmount()));
        rowModels.add(createPositiveEntry(fundFlowAnalysis.getBuyTotalAmount()));
        rowModels.add(createNegativeEntry(fundFlowAnalysis.getBigOrderSellAmount()));
        rowModels.add(createNegativeEntry(fundFlowAnalysis.getMidOrderSellAmount()));
        rowModels.add(createNegativeEntry(fundFlowAnalysis.getSmallOrderSellAmount()));
        rowModels.add(createNegativeEntry(fundFlowAnalysis.getSellTotalAmount()));
        rowModels.add(createNetInflowEntry(fundFlowAnalysis.getBigOrderNetInflow()));
        rowModels.add(createNetInflowEntry(fundFlowAnalysis.getMidOrderNetInflow()));
        rowModels.add(createNetInflowEntry(fundFlowAnalysis.getSmallOrderNetInflow()));
        rowModels.add(createNetInflowEntry(fundFlowAnalysis.getNetInflowAmount()));
    }

    /**
     * Groups levels into buckets that are tagPositionValue wide. Bids round down to k minus (k mod
     * step). Asks round up by adding one step after removing a non-zero remainder. With step 0.5,
     * a bid at 10.3 becomes 10.0, an ask at 10.3 becomes 10.5, and an ask at 10.5 stays.
     * Quantities landing on the same key are summed. An empty step keeps every price as its own
     * level. The returned list is unordered, so the caller sorts it.
     */
    private List<DepthEntity> mergeDepthEntries(Map<String, String> map, String tagPositionValue, boolean isBuy) {
        if (map == null || map.isEmpty()) {
            return new ArrayList<>();
        }
        Map<String, DepthEntity> tempMap = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            DepthEntity depthEntity = new DepthEntity();
            if (!TextUtils.isEmpty(tagPositionValue)) {
                if (isBuy) {
                    final String remainder = DecimalUtils.remainder(k, tagPositionValue);
                    // 买单
                    k = DecimalUtils.subtract(k, remainder);
                } else {
                    final String remainder = DecimalUtils.remainder(k, tagPositionValue);
                    // 卖单
                    if (DecimalUtils.compare(remainder, DecimalUtils.zeroValue) > 0) {
                        k = DecimalUtils.addTwo(DecimalUtils.subtract(k, remainder), tagPositionValue);
                    }
                }
            }
            depthEntity.setPrice(k);
            depthEntity.setQty(v);
            DepthEntity d = tempMap.get(k);
            if (d != null) {
                depthEntity.setQty(DecimalUtils.addTwo(depthEntity.getQty(), d.getQty()));
            }
            tempMap.put(k, depthEntity);
        }

        return new ArrayList<>(tempMap.values());
    }

    /**
     * Subscribing runs createDealEmitter, which stores the emitter and emits the current list.
     * throttleLast then passes on only the newest list in each 200 ms window, so bursts of socket
     * messages are converted at most about five times a second. Conversion runs on the computation
     * scheduler, delivery runs on the main thread, and the subscription ends when the view is
     * destroyed.
     */
    private void startDealStream() {
        dealDisposable = Observable
                .create((ObservableEmitter<List<DealEntity>> emitter) -> createDealEmitter(emitter))
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .map(deals -> convertDeals(deals))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(deals -> acceptDeals(deals));
    }

    /**
     * Same shape as the deal stream, but the emitted value is only a trigger. convertDepth reads
     * askMap and bidMap directly, so only the timing of a push matters.
     */
    private void startDepthStream() {
        depthDisposable = Observable
                .create((ObservableEmitter<String> emitter) -> createDepthEmitter(emitter))
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .map(s -> convertDepth(s))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(items -> acceptDepth(items));
    }

    /**
     * Scales the fraction by 100 for the slice value. For example, "0.12345" gives a slice value
     * of 12.345, and the label text is cut to two decimals, "12.34", before it is formatted as a
     * percent.
     */
    private PieEntry createPieEntry(String ints, String labelKey) {
        String clamp = DecimalUtils.multiplyStripped(ints, "100");
        String desc = PercentUtils.formatPercent(AmountFormatter.formatPlain(DecimalUtils.truncateStripped(clamp, 2)));
        return new PieEntry(TextUtil.parseFloatSafe(clamp), ResourceStrings.getString(labelKey), desc);
    }

    /**
     * Unlike the depth and deal streams, this one has no lifecycle binding; onDestroy ends it
     * through priceDisposable.
     */
    private void startPriceStream() {
        priceDisposable = Observable
                .create((ObservableEmitter<PriceEntity> emitter) -> createPriceEmitter(emitter))
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .map(priceEntity1 -> convertPrice(priceEntity1))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(priceEntity1 -> replacePriceData(priceEntity1));
    }

    /**
     * Truncates to three decimals first. The colour comparison uses >= 0, so a net inflow of
     * exactly zero takes the up colour.
     */
    private FundFlowTableRow createNetInflowEntry(String rawValue) {
        final String truncate = DecimalUtils.truncate(rawValue, 3);
        int color = DecimalUtils.compare(truncate, DecimalUtils.zeroValue) >= 0 ? positiveColor : negativeColor;
        String desc = DecimalUtils.formatCompact(truncate, 3);
        return new FundFlowTableRow(desc, color);
    }

    private FundFlowTableRow createNegativeEntry(String rawValue) {
        String desc = DecimalUtils.formatCompact(DecimalUtils.truncate(rawValue, 3), 3);
        return new FundFlowTableRow(desc, negativeColor);
    }

    private FundFlowTableRow createPositiveEntry(String rawValue) {
        String desc = DecimalUtils.formatCompact(DecimalUtils.truncate(rawValue, 3), 3);
        return new FundFlowTableRow(desc, positiveColor);
    }

    /**
     * Maps interval codes 1 to 6 to localized labels, from 15 minutes up to 1 day. Any other code
     * shows "--" inside the center-text format.
     */
    private String getIntervalText(int interval) {
        String intervalName = "--";
        if (1 == interval) {
            intervalName = ResourceStrings.getString("ob_common_minutes_fifteen");
        } else if (2 == interval) {
            intervalName = ResourceStrings.getString("ob_common_min30");
        } else if (3 == interval) {
            intervalName = ResourceStrings.getString("ob_common_hour1");
        } else if (4 == interval) {
            intervalName = ResourceStrings.getString("ob_common_hour2");
        } else if (5 == interval) {
            intervalName = ResourceStrings.getString("ob_common_hour4");
        } else if (6 == interval) {
            intervalName = ResourceStrings.getString("ob_common_day1");
        }
        return ResourceStrings.formatString("ob_kline_fund_flow_analysis_center_text", intervalName);
    }

    /**
     * Always returns six colours: the up-side palette first, for buy slices, then the down-side
     * palette. Theme "0" is resolved from the default locale first. Because the default case falls
     * through to "1", any unrecognised key gets the green-up order.
     */
    private List<String> getColorList() {
        String themeKey = ThemeSettings.getTheme();
        if ("0".equals(themeKey)) { // 当前主题跟随系统设置
            themeKey = ThemeManager.getLanguageKey(Locale.getDefault());
        }

        List<String> colorList = new ArrayList<>();
        switch (themeKey) {
            default:
            case "1": {
                // 默认：绿涨红跌
                colorList.addAll(Arrays.asList(ColorPalette.greenColors));
                colorList.addAll(Arrays.asList(ColorPalette.redColors));
                break;
            }
            case "2": {
                // 红涨绿跌
                colorList.addAll(Arrays.asList(ColorPalette.redColors));
                colorList.addAll(Arrays.asList(ColorPalette.greenColors));
                break;
            }
        }
        return colorList;
    }

    /**
     * Returns true as soon as one amount is non-empty and non-zero. A list of only empty or zero
     * amounts counts as having no data, so the line chart is built empty.
     */
    private boolean hasNetInflowData(List<NetFundInflow> data) {
        if (CollectionCheckUtils.isEmpty(data)) {
            return false;
        }
        for (NetFundInflow netFundInflow : data) {
            if (!TextUtils.isEmpty(netFundInflow.getAmount()) && DecimalUtils.compare(netFundInflow.getAmount(), DecimalUtils.zeroValue) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when the deal stream subscribes. It emits the current list at once, because pushDeals
     * returns right after starting the stream and does not call onNext itself.
     */
    private void createDealEmitter(ObservableEmitter<List<DealEntity>> emitter) throws Exception {
        AppLog.tag(tag).log("createDealEventEmitter");
        dealEmitter = emitter;
        emitter.onNext(dealList);
    }

    /**
     * Runs on the computation thread. Under dealLock it cuts dealList to its first 25 trades and
     * formats each trade's time, price and quantity. The cut is kept, so older trades beyond 25
     * are dropped for good as socket trades are prepended. The first item is built with 5, and
     * each trade row uses 6.
     */
    private List convertDeals(List<DealEntity> rawList) throws Exception {
        long start = System.currentTimeMillis();
        List<KLineItem> items = new ArrayList<>();
        items.add(new KLineItem(5));
        DateFormat dateFormat;
        NumberFormatter formatter1;
        synchronized (dealLock) {
            if (rawList.size() > 25) {
                dealList = new ArrayList<>(rawList.subList(0, 25));
            }
            dateFormat = DateUtils.createSimpleDateFormat("HH:mm:ss");
            formatter1 = NumberFormatUtils.getFormatter(pricePrecision, true);
            for (DealEntity entity : dealList) {
                final String time = entity.getTime().toPlainString();
                // Time is read as epoch milliseconds through its plain string and shown as
                // HH:mm:ss. It must therefore be an integral value for Long.parseLong.
                entity.setShowTime(StringUtils.wrapLtr(dateFormat.format(new Date(Long.parseLong(time)))));
                entity.setShowPrice(DataGuard.maskIfConfigured(formatter1.format(DecimalUtils.toBigDecimal(entity.getPrice()))));
                entity.setShowQty(DecimalUtils.formatCompact(entity.getQty(), 3));
                final KLineItem item = new KLineItem(6);
                item.setDealEntity(entity);
                items.add(item);
            }
        }

        // Pads the list to a fixed 26 items, one header plus 25 rows. For example, 10 trades give
        // 11 items, and 15 blank rows are added.
        if (items.size() < 26) {
            final int count = 26 - items.size();
            for (int i = 0; i < count; i++) {
                items.add(new KLineItem(6));
            }
        }
        AppLog.tag(tag).log("createDealEventEmitter convert to items speed:" + (System.currentTimeMillis() - start));
        AppLog.tag(tag).log("createDealEventEmitter convert to items thread:" + Thread.currentThread().getName());
        return items;
    }

    /**
     * Checks the tab and the paused flag again on delivery, because either can change while a
     * conversion is in flight.
     */
    private void acceptDeals(List items) throws Exception {
        AppLog.tag(tag).log("createDealEventEmitter accept");
        if (view == null) {
            return;
        }
        if ("deal".equals(tabType.get()) && !paused) {
            view.showKLineData(items);
        }
    }

    private void acceptDepth(List itemList) throws Exception {
        AppLog.tag(tag).log("createDepthEventEmitter onAccept");
        if (view != null && "depth".equals(tabType.get()) && !paused) {
            view.showKLineData(itemList);
        }
    }

    /**
     * Emits an empty trigger at once, so the first depth conversion runs as soon as the stream is
     * started.
     */
    private void createDepthEmitter(ObservableEmitter<String> emitter) throws Exception {
        AppLog.tag(tag).log("createDepthEventEmitter");
        depthEmitter = emitter;
        emitter.onNext("");
    }

    /**
     * Takes a snapshot of curPrice under priceLock. It then passes both maps and that price to
     * PriceLevelMerger.removeCrossedLevels, merges each side by the per-symbol depth step from the
     * key-value cache, and sorts asks ascending and bids descending. From the sorted sides it
     * builds a 25-row order book and an equal-length pair of sides for the depth chart.
     */
    private List convertDepth(String signal) throws Exception {
        long start = System.currentTimeMillis();
        String curPrice;
        synchronized (priceLock) {
            curPrice = priceEntity.getCurPrice();
        }

        PriceLevelMerger.removeCrossedLevels(askMap, bidMap, curPrice, false);

        String tagPositionValue = CacheManager.getKeyValueCache().getString("tags_spot_depth_position_value" + symbol);
        List<DepthEntity> asks = new ArrayList<>();
        List<DepthEntity> bids = new ArrayList<>();
        synchronized (askLock) {
            asks = mergeDepthEntries(askMap, tagPositionValue, false);
        }

        synchronized (bidLock) {
            bids = mergeDepthEntries(bidMap, tagPositionValue, true);
        }

        Collections.sort(asks, askComparator);
        Collections.sort(bids, bidComparator);

        // 盘口最多显示 25 条
        int asksCount = asks.size() < 25 ? asks.size() : 25;
        int bidsCount = bids.size() < 25 ? bids.size() : 25;
        List<DepthEntity> askList = new ArrayList<>();
        if (!asks.isEmpty()) {
            askList = asks.subList(0, asksCount);
        }
        List<DepthEntity> bidList = new ArrayList<>();
        if (!bids.isEmpty()) {
            bidList = bids.subList(0, bidsCount);
        }

        final int countMax = Math.max(bidList.size(), askList.size());

        List<KLineItem> items = new ArrayList<>();
        int count;
        // The depth chart always gets the same number of levels on both sides: 100 when both sides
        // have at least 100, otherwise the smaller size. For example, 120 bids and 40 asks give 40
        // of each.
        if (bids.size() >= 100 && asks.size() >= 100) {
            count = 100;
        } else {
            count = Math.min(bids.size(), asks.size());
        }
        Pair<List<DepthEntity>, List<DepthEntity>> pair = new Pair<>(bids.subList(0, count), asks.subList(0, count));
        // Running totals cover only the displayed 25 levels, starting from the best price, so the
        // last row's total is that side's maximum.
        String lastBidTotal = DecimalUtils.zeroValue;
        for (int i = 0; i < bidList.size(); i++) {
            DepthEntity entity = bidList.get(i);
            lastBidTotal = DecimalUtils.addTwo(lastBidTotal, entity.getQty());
            entity.setQtyTotal(lastBidTotal);
        }

        String lastAskTotal = DecimalUtils.zeroValue;
        for (DepthEntity entity : askList) {
            lastAskTotal = DecimalUtils.addTwo(lastAskTotal, entity.getQty());
            entity.setQtyTotal(lastAskTotal);
        }

        NumberFormatter formatter = NumberFormatUtils.getFormatter(pricePrecision, true);
        List<android.util.Pair<DepthEntity, DepthEntity>> dataList = new ArrayList<>();
        String bidQtyMaxTotal = DecimalUtils.zeroValue;
        if (!bidList.isEmpty()) {
            //获取buy的最大量(也就是最后一个buy的累计量)
            bidQtyMaxTotal = bidList.get(bidList.size() - 1).getQtyTotal();
        }
        String askQtyMaxTotal = DecimalUtils.zeroValue;
        if (!askList.isEmpty()) {
            //获取sell的最大量(也就是最后一个sell的累计量)
            askQtyMaxTotal = askList.get(askList.size() - 1).getQtyTotal();
        }

        String orderBookMaxLengthText = "";
        // Progress is the running total divided by the side's maximum, times 100. For bid
        // quantities 1, 2 and 1, the totals are 1, 3 and 4, giving progress 25, 75 and 100. Asks
        // store 100 minus that value, so the same totals give 75, 25 and 0. A zero maximum leaves
        // progress at 0.
        for (int i = 0; i < countMax; i++) {
            DepthEntity bidEntity = i < bidList.size() ? bidList.get(i) : null;
            DepthEntity askEntity = i < askList.size() ? askList.get(i) : null;

            if (bidEntity != null) {
                bidEntity.setShowQty(DecimalUtils.formatCompact(bidEntity.getQty(), 3));
                bidEntity.setShowPrice(DataGuard.maskIfConfigured(formatter.format(DecimalUtils.toBigDecimal(bidEntity.getPrice()))));
                int bidProgress = 0;
                if (DecimalUtils.compare(bidQtyMaxTotal, DecimalUtils.zeroValue) != 0) {
                    bidProgress = (int) (BigDecimalUtils.divide(bidEntity.getQtyTotal(), bidQtyMaxTotal) * 100);
                }
                bidEntity.setProgress(bidProgress);

                String stringBuilder = bidEntity.getShowQty() +
                        bidEntity.getShowPrice();
                // Keeps the longest combined quantity-and-price text across both sides; it is set
                // on the table item below.
                if (stringBuilder.length() > orderBookMaxLengthText.length()) {
                    orderBookMaxLengthText = stringBuilder;
                }
            }
            if (askEntity != null) {
                askEntity.setShowQty(DecimalUtils.formatCompact(askEntity.getQty(), 3));
                askEntity.setShowPrice(DataGuard.maskIfConfigured(formatter.format(DecimalUtils.toBigDecimal(askEntity.getPrice()))));
                int askProgress = 0;
                if (DecimalUtils.compare(askQtyMaxTotal, DecimalUtils.zeroValue) != 0) {
                    askProgress = (int) (BigDecimalUtils.divide(askEntity.getQtyTotal(), askQtyMaxTotal) * 100);
                }
                askEntity.setProgress(100 - askProgress);

                String stringBuilder = askEntity.getShowQty() +
                        askEntity.getShowPrice();
                if (stringBuilder.length() > orderBookMaxLengthText.length()) {
                    orderBookMaxLengthText = stringBuilder;
                }
            }
            // Row i pairs bid i with ask i. When one side is shorter, its slot holds null.
            dataList.add(new android.util.Pair(bidEntity, askEntity));
        }

        KLineItem tableItem = new KLineItem(3);
        // Builds the depth chart from the equal-length pair, and the order book from the 25-row
        // lists.
        tableItem.setDepthChartData(KLineDataMapper.buildDepthChart(pair, quantityPrecision));
        tableItem.setOrderBook(dataList);
        tableItem.setOrderBookMaxLengthText(orderBookMaxLengthText);
        items.add(tableItem);
        AppLog.tag(tag).log("createDepthEventEmitter convert to items speed:" + (System.currentTimeMillis() - start));
        AppLog.tag(tag).log("createDepthEventEmitter convert to items thread:" + Thread.currentThread().getName());
        return items;
    }

    /**
     * Emits the shared priceEntity at once, so the first price push shows the current values.
     */
    private void createPriceEmitter(ObservableEmitter<PriceEntity> emitter) throws Exception {
        priceEmitter = emitter;
        emitter.onNext(priceEntity);
    }

    /**
     * The entity is the shared priceEntity, so the truncated price and the CNY valuation are
     * written back into it under priceLock. Truncating a value that is already truncated leaves it
     * unchanged, so repeated pushes stay stable. An empty price is left as it is.
     */
    private PriceEntity convertPrice(PriceEntity entity) throws Exception {
        synchronized (priceLock) {
            if (!TextUtils.isEmpty(entity.getCurPrice())) {
                entity.setCurPrice(DecimalUtils.truncate(entity.getCurPrice(), pricePrecision));
                entity.setCurPriceCny(TextUtil.formatValuationText(entity.getCurPrice(), cnyRate));
            }
        }

        return entity;
    }

    /**
     * The same dealItem instance carries each new price to the view's last-line update.
     */
    private void replacePriceData(PriceEntity entity) throws Exception {
        AppLog.tag("notifyPriceSync").log("replacePriceData price:"+priceEntity.getCurPrice());
        dealItem.setPriceEntity(entity);
        view.updateLastKLine(dealItem);
    }

    /**
     * Runs on the io thread inside the map step. The pie and the table are filled independently,
     * based on their own empty checks. A non-OK code or missing data gives empty lists, so the
     * view still gets a chart object with its center text.
     */
    private PieChartData buildPieData(String coinName, int interval, BaseJson response) throws Exception {
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<FundFlowTableRow> rowItems = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        final FundFlowAnalysis fundFlowAnalysis = (FundFlowAnalysis) response.getData();
        if (BaseJson.CODE_OK == response.getCode() && fundFlowAnalysis != null) {
            if (!fundFlowAnalysis.isEmptyChartData()) {
                fillFundFlowPie(entries, fundFlowAnalysis, colors);
            }
            if (!fundFlowAnalysis.isEmptyTableData()) {
                fillFundFlowTable(rowItems, fundFlowAnalysis);
            }
        }
        return new PieChartData(coinName, getIntervalText(interval), entries, colors, rowItems, klineInterval);
    }

    /**
     * Any exception while comparing, such as one raised by a missing time, makes the pair compare
     * equal, so the sort still finishes.
     */
    private static int compareDealTime(DealEntity o1, DealEntity o2) {
        try {
            // 降序排列（从新到旧）
            return o2.getTime().compareTo(o1.getTime());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A response for another symbol, or one with no trades, yields an empty list. onDealsLoaded
     * then uses that list to clear dealList. Prices and quantities are truncated to the current
     * precisions, and the trade type is parsed only when it is present.
     */
    private ObservableSource<List<DealEntity>> convertMarketDeals(BaseJson response) throws Exception {
        final List<DealEntity> dealList = new ArrayList<>();
        MarketDealEntity data = (MarketDealEntity) response.getData();
        if (data == null || !symbol.equals(data.getSymbol()) || CollectionCheckUtils.isEmpty(data.getData())) {
            return Observable.just(dealList);
        }
        for (MarketDealEntity.Entity entity : data.getData()) {
            final String price = DecimalUtils.truncate(entity.getP(), pricePrecision);
            final String qty = DecimalUtils.truncate(entity.getQ(), quantityPrecision);
            DealEntity dealEntity = new DealEntity();
            if (!TextUtils.isEmpty(entity.getTradeType())) {
                dealEntity.setType(TextUtil.parseIntSafe(entity.getTradeType()));
            }
            dealEntity.setQty(qty);
            dealEntity.setPrice(price);
            dealEntity.setTime(AmountFormatter.parseDecimal(String.valueOf(entity.getTime())));
            dealList.add(dealEntity);
        }

        Collections.sort(dealList, (o1, o2) -> compareDealTime(o1, o2));
        return Observable.just(dealList);
    }

    /**
     * Replaces the whole list under dealLock, then pushes. pushDeals does nothing unless the deal
     * tab is active.
     */
    private void onDealsLoaded(List<DealEntity> entities) throws Exception {
        synchronized (dealLock) {
            dealList.clear();
            dealList.addAll(entities);
        }
        pushDeals();
    }

    /**
     * Parses each message with a new Gson instance and ignores other symbols. The rate is
     * multiplied by 100 and cut to two decimals, so "0.0123" becomes "1.23". curPrice is left
     * alone here; onKLineUpdate and loadMarketSymbol set it.
     */
    private void onTickerMessage(String message) {
        WsResponse<WsMiniTicker> response = new Gson().fromJson(message, new TypeToken<WsResponse<WsMiniTicker>>() {
        }.getType());
        if (response == null || response.getData() == null) {
            return;
        }
        WsMiniTicker ticker = response.getData();

        if (!ticker.getSymbol().equals(symbol)) {
            return;
        }

        // 处理涨跌幅，× 100，显示百分比
        final String upsAndDowns = DecimalUtils.multiplyTruncated(ticker.getRate(), "100", 2);

        final String volume24h = DecimalUtils.truncateStripped(ticker.getVol(), quantityPrecision);
        final String amt24h = DecimalUtils.truncate(ticker.getAmount(), 3);

        synchronized (priceLock) {
            priceEntity.setVolume24h(volume24h);
            priceEntity.setAmt24H(amt24h);
            priceEntity.setPriceHigh(ticker.getHigh());
            priceEntity.setPriceLow(ticker.getLow());
            priceEntity.setUpsAndDowns(upsAndDowns);
        }
        if (view != null) {
            pushPrice();
        }
    }

    /**
     * Only the deal tab pushes. The first call starts the stream, whose subscription emits the
     * list itself, so it returns without calling onNext.
     */
    private void pushDeals() {
        if (!"deal".equals(tabType.get())) {
            return;
        }
        if (dealEmitter == null) {
            startDealStream();
            return;
        }
        dealEmitter.onNext(dealList);
    }

    /**
     * Not gated by tab: the price header updates whatever tab is showing.
     */
    private void pushPrice() {
        if (priceEmitter == null) {
            startPriceStream();
        } else {
            priceEmitter.onNext(priceEntity);
        }
    }

    /**
     * Fills any missing model with an empty placeholder for the current coin, so the view always
     * gets all three charts. The same item instance is sent each time.
     */
    private void pushTradingData() {
        if (!"trading_data".equals(tabType.get())) {
            return;
        }
        final String coinName = MarketListManager.getInstance().getCoinName(symbol);
        if (tradingDataItem.getPieChartModel() == null) {
            tradingDataItem.setPieChartModel(new PieChartData(coinName, getIntervalText(klineInterval)));
        }
        if (tradingDataItem.getBarChartModel() == null) {
            tradingDataItem.setBarChartModel(new BarChartData(coinName));
        }
        if (tradingDataItem.getLineChartModel() == null) {
            tradingDataItem.setLineChartModel(new LineChartData(coinName));
        }
        List<KLineItem> items = new ArrayList<>();
        items.add(tradingDataItem);

        view.showKLineData(items);
    }

    /**
     * Kept in a field so that subscribe and unsubscribe pass the same listener instance.
     */
    private final WsMessageListener tickerListener = message -> onTickerMessage(message);

    /**
     * Applies incremental socket updates. Ask and bid levels are overwritten by price, or removed
     * when their quantity is zero. Trades are prepended to dealList, and the last trade in the
     * message goes to updateLatestDeal. Depth is pushed only when at least one side changed.
     */
    private WsMessageListener tradeListener = new WsMessageListener() {
        @Override
        public void onMessage(String message) {
            WsTradeInfoEntity response = new Gson().fromJson(message, WsTradeInfoEntity.class);
            if (response == null) {
                return;
            }
            String tempSymbol = response.getSymbol();
            if (!symbol.equals(tempSymbol)) {
                return;
            }
            boolean depthChanged = false;
            WsTradeInfoEntity.Data data = response.getData();
            if (data == null) {
                return;
            }
            List<WsTradeInfoEntity.Ask> asks = data.getAsks();
            if (asks != null && !asks.isEmpty()) {
                for (WsTradeInfoEntity.Ask askEntity : asks) {
                    BigDecimal price = askEntity.getPrice();
                    BigDecimal qty = askEntity.getAmount();
                    // A level without a price or an amount is skipped, while the rest of the
                    // message still applies.
                    if (price == null || qty == null) {
                        continue;
                    }
                    // The price key is truncated to pricePrecision, so it matches the keys
                    // loadMarketDepth writes and replaces the same level.
                    final String truncatePrice = DecimalUtils.truncate(price.toPlainString(), pricePrecision);
                    final String plainValue = qty.toPlainString();
                    synchronized (askLock) {
                        if (DecimalUtils.signum(plainValue) == 0) {
                            askMap.remove(truncatePrice);
                        } else {
                            askMap.put(truncatePrice, plainValue);
                        }
                    }
                }
                depthChanged = true;
            }
            List<WsTradeInfoEntity.Bid> bids = data.getBids();
            if (bids != null && !bids.isEmpty()) {
                for (WsTradeInfoEntity.Bid bidEntity : bids) {
                    BigDecimal price = bidEntity.getPrice();
                    BigDecimal qty = bidEntity.getAmount();
                    if (price == null || qty == null) {
                        continue;
                    }
                    final String truncatePrice = DecimalUtils.truncate(price.toPlainString(), pricePrecision);
                    final String plainValue = qty.toPlainString();
                    synchronized (bidLock) {
                        if (DecimalUtils.signum(plainValue) == 0) {
                            bidMap.remove(truncatePrice);
                        } else {
                            bidMap.put(truncatePrice, plainValue);
                        }
                    }
                }
                depthChanged = true;
            }
            List<WsTradeInfoEntity.Deal> deals = data.getDeals();
            // A message that carries only depth changes still pushes depth before returning.
            if (deals == null || deals.isEmpty()) {
                if (depthChanged && view != null) {
                    pushDepth();
                }
                return;
            }
            final WsTradeInfoEntity.Deal deal = deals.get(deals.size() - 1);
            if (view != null) {
                view.updateLatestDeal(deal);
            }
            // Each trade is inserted at index 0, so the last trade in the message ends up first.
            // For example, trades A, B and C leave the list starting C, B, A.
            for (int i = 0; i < deals.size(); i++) {
                WsTradeInfoEntity.Deal dealData = deals.get(i);
                final String price = DecimalUtils.truncate(dealData.getPrice().toPlainString(), pricePrecision);
                final String qty = DecimalUtils.truncate(dealData.getTradeAmount().toPlainString(), quantityPrecision);
                DealEntity dealEntity = new DealEntity();
                dealEntity.setType(dealData.getTradeType());
                dealEntity.setQty(qty);
                dealEntity.setPrice(price);
                dealEntity.setTime(dealData.getTime());
                synchronized (dealLock) {
                    dealList.add(0, dealEntity);
                }
            }
            if (view != null) {
                pushDeals();
            }
            if (depthChanged && view != null) {
                pushDepth();
            }
        }
    };

    /**
     * loadMarketDepth calls this after each snapshot when the chart is ready, so the socket
     * increments apply on top of a fresh snapshot.
     */
    public void subscribeSocket() {
        AppLog.tag("KLine").log("subSocket = " + symbol);
        RequestRouter.subscribeSymbol(symbol, tradeListener);
    }

    public void reload() {
        startHttpLoop(symbol);
    }

    public void unsubscribeTicker() {
        RequestRouter.unsubscribeMiniTicker(symbol, tickerListener);
    }

    /**
     * Also clears both maps and the trade list, so levels and trades from the symbol being left
     * cannot mix with the next one.
     */
    public void unsubscribeSocket() {
        AppLog.tag("KLine").log("unsubSocket = " + symbol);
        RequestRouter.unsubscribeSymbol(symbol, tradeListener);
        unsubscribeTicker();
        synchronized (askLock) {
            askMap.clear();
        }
        synchronized (bidLock) {
            bidMap.clear();
        }
        synchronized (dealLock) {
            dealList.clear();
        }
    }

    /**
     * Selecting the current tab does nothing. The new tab is stored before pushing, because every
     * push method checks tabType. The trading-data tab starts its three loads and also pushes the
     * current or placeholder charts at once.
     */
    public void switchTab(String tabType) {
        if (this.tabType.get().equals(tabType)) {
            return;
        }
        this.tabType.set(tabType);
        if ("depth".equals(tabType)) {
            pushDepth();
        } else if ("deal".equals(tabType)) {
            pushDeals();
        } else if ("trading_data".equals(tabType)) {
            loadTradingData();
            pushTradingData();
        }
    }

    /**
     * The close price of the latest kline becomes the current price that drives the header and the
     * crossed-level removal in convertDepth.
     */
    public void onKLineUpdate(KLineEntity entity) {
        synchronized (priceLock) {
            priceEntity.setCurPrice(entity.getClosePriceStr());
            AppLog.tag("notifyPriceSync").log("updateTickerFormLastKLine price:"+priceEntity.getCurPrice());
            pushPrice();
        }
    }

    /**
     * Clears the price snapshot and re-pushes it, together with depth or deals for the current
     * tab, so the view drops its stale values.
     */
    public void resetData() {
        synchronized (priceLock) {
            priceEntity.clear();
        }
        pushPrice();
        if ("depth".equals(tabType.get())) {
            pushDepth();
        } else if ("deal".equals(tabType.get())) {
            pushDeals();
        }
    }

    /**
     * clear, unlike dispose, leaves the container usable for later addDisposable calls.
     */
    public void disposeAll() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Only the share step is wrapped in try/catch, and its exceptions are printed. Saving the
     * bitmap runs before that, outside the catch.
     */
    public void saveChartImage(Context context, Bitmap bitmap) {
        String shareImagePath = BitmapSaver.buildScreenshotPath(context);
        BitmapSaver.saveBitmap(bitmap, shareImagePath);
        try {
            ContractUiUtils.shareImage(context, shareImagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * klineInterval is set before the request, so the cache key and the chart's interval use the
     * requested interval. An earlier fund flow request is disposed. On error, the view gets the
     * cached chart for this interval, or an empty placeholder if none is cached. The loading
     * dialog is shown and hidden only when needShowProgress is true.
     */
    public void loadFundFlow(String symbol, int interval, boolean needShowProgress) {
        if (needShowProgress) {
            view.showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        }
        this.klineInterval = interval;
        if (fundFlowDisposable != null) {
            fundFlowDisposable.dispose();
        }

        String periodType = String.valueOf(klineInterval);
        final String coinName = MarketListManager.getInstance().getCoinName(symbol);
        fundFlowDisposable = model.getFundFlowAnalysis(symbol, periodType)
                .map(baseJson -> buildPieData(coinName, interval, baseJson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(view))
                .subscribe(new Consumer<PieChartData>() {
                               @Override
                               public void accept(PieChartData data) throws Exception {
                                   if (needShowProgress) {
                                       view.hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
                                   }
                                   // A successful result is cached under the interval so that a
                                   // later failed request can fall back to it.
                                   pieChartCache.put(klineInterval, data);
                                   tradingDataItem.setPieChartModel(data);
                                   pushTradingData();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (needShowProgress) {
                                    view.hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
                                }
                                PieChartData dataModel = pieChartCache.get(klineInterval);
                                if (dataModel == null) {
                                    dataModel = new PieChartData(coinName, getIntervalText(interval));
                                }
                                tradingDataItem.setPieChartModel(dataModel);
                                pushTradingData();
                            }
                        });
    }

    /**
     * Builds the large net inflow bar chart. When the largest absolute quantity is at least 100,
     * every bar is divided by max/100, taken at scale 0, so the tallest bar lands near 100. For
     * example, a max of 2500 gives a multiple of 25, so 2500 plots as 100 and -500 as -20. Bar
     * labels keep the unscaled compact text. Errors are only logged, and the previous bar model
     * stays.
     */
    public void loadLargeNetInflow(String symbol) {
        if (largeNetInflowDisposable != null) {
            largeNetInflowDisposable.dispose();
        }
        final String coinName = MarketListManager.getInstance().getCoinName(symbol);
        largeNetInflowDisposable = model.getLargeNetInflow(symbol)
                .map(new Function<BaseJson<LargeNetInflow>, BarChartData>() {
                    @Override
                    public BarChartData apply(BaseJson<LargeNetInflow> baseJson) throws Exception {
                        LargeNetInflow rawData = baseJson.getData();
                        List<BarEntry> entries = new ArrayList<>();
                        List<Integer> colors = new ArrayList<>();
                        long startTimestamp = 0;
                        long endTimestamp = 0;
                        boolean showCenterText = false;
                        String center = "--";
                        if (BaseJson.CODE_OK == baseJson.getCode() && rawData != null) {
                            center = DecimalUtils.formatCompact(DecimalUtils.truncate(rawData.getNetInflow(), 3), 3);
                            center = TextUtil.wrapLtr(center);
                            String max = "0";
                            for (int i = 0; i < rawData.getDetail().size(); i++) {
                                max = DecimalUtils.max(max, DecimalUtils.abs(rawData.getDetail().get(i).getQuantity()));
                            }
                            String multiple = "";
                            if (DecimalUtils.compare(max, "100") >= 0) {
                                multiple = DecimalUtils.divideScaled(max, "100", 0);
                            }
                            AppLog.tag("getLargeNetInflowBarChartData").log("max=" + max + ", multiple=" + multiple);
                            final boolean items = rawData.detailContainsNotEmptyValue();

                            if (items) {
                                final List<LargeNetInflowDetail> details = rawData.getDetail();
                                for (int i = 0; i < rawData.getDetail().size(); i++) {
                                    final LargeNetInflowDetail detail = details.get(i);
                                    float rawValue = TextUtil.parseFloatSafe(detail.getQuantity());
                                    String valueText = DecimalUtils.formatCompact(DecimalUtils.truncate(detail.getQuantity(), 3), 3);

                                    // 处理最大显示
                                    float value = rawValue;
                                    if (!TextUtils.isEmpty(multiple)) {
                                        String scaleValue = DecimalUtils.divide(detail.getQuantity(), multiple);
                                        value = TextUtil.parseFloatSafe(scaleValue);
                                        AppLog.tag("getLargeNetInflowBarChartData").log("scaleValue=" + scaleValue);
                                    }
                                    // Bars are placed at x = 1 onwards, in detail order.
                                    entries.add(new BarEntry(i + 1, value, valueText));

                                    // Colour follows the sign of the unscaled quantity.
                                    // showCenterText turns true if any bar is non-negative.
                                    if (rawValue >= 0) {
                                        colors.add(positiveColor);
                                        showCenterText = true;
                                    } else {
                                        colors.add(negativeColor);
                                    }
                                    // The chart's time range comes from the first and last
                                    // detail's statDate.
                                    if (i == 0) {
                                        startTimestamp = detail.getStatDate();
                                    }
                                    if (i == details.size() - 1) {
                                        endTimestamp = detail.getStatDate();
                                    }
                                }
                            }
                        }
                        return new BarChartData(coinName, center, entries, colors, endTimestamp, startTimestamp, showCenterText);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(view))
                .subscribe(new Consumer<BarChartData>() {
                    @Override
                    public void accept(BarChartData chartData) throws Exception {
                        tradingDataItem.setBarChartModel(chartData);
                        pushTradingData();
                    }
                }, throwable -> AppLog.tag("getLargeNetInflowBarChartData").log("error=" + throwable));
    }

    /**
     * Parsing and filtering happen in convertMarketDeals. Failures are retried through
     * RetryPolicy, and a final error is only logged.
     */
    public void loadMarketDeals() {
        addDisposable(model.getMarketDeals(symbol)
                .flatMap(baseJson -> convertMarketDeals(baseJson))
                .retryWhen(new RetryPolicy(3, 5))
                .subscribeOn(Schedulers.io())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(entities -> onDealsLoaded(entities),
                        throwable -> AppLog.tag("loadMarketDeals").log("error=" + throwable)));
    }

    /**
     * Each snapshot for the current symbol clears both maps and refills them with truncated prices
     * and quantities, then pushes depth. Responses for other symbols are ignored, and errors are
     * swallowed by the empty onError. It also starts the trade snapshot load.
     */
    public void loadMarketDepth() {
        SimpleObserver<MarketDepthEntity> depthObserver = new SimpleObserver(view, new DataListener<MarketDepthEntity>() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNext(MarketDepthEntity entity) {
                if (!symbol.equals(entity.getSymbol())) {
                    return;
                }
                synchronized (askLock) {
                    askMap.clear();
                }
                synchronized (bidLock) {
                    bidMap.clear();
                }
                MarketDepthEntity.Data data = entity.getData();
                List<MarketDepthEntity.Entity> asks = data.getAsks();
                List<MarketDepthEntity.Entity> bids = data.getBids();
                for (MarketDepthEntity.Entity askEntity : asks) {
                    final String price = DecimalUtils.truncate(askEntity.getP(), pricePrecision);
                    final String qty = DecimalUtils.truncate(askEntity.getQ(), quantityPrecision);
                    synchronized (askLock) {
                        askMap.put(price, qty);
                    }
                }

                for (MarketDepthEntity.Entity bidEntity : bids) {
                    final String price = DecimalUtils.truncate(bidEntity.getP(), pricePrecision);
                    final String qty = DecimalUtils.truncate(bidEntity.getQ(), quantityPrecision);
                    synchronized (bidLock) {
                        bidMap.put(price, qty);
                    }
                }
                pushDepth();
                // The socket subscription follows every successful snapshot, but only once the
                // chart is ready.
                if (view != null && view.isChartReady()) {
                    subscribeSocket();
                }
            }
        });
        model.getMarketDepth(symbol)
                .retryWhen(new RetryPolicy(3, 5))
                .subscribeOn(Schedulers.io())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(depthObserver);
        addDisposable(depthObserver);
        loadMarketDeals();
    }

    /**
     * Loads the symbol summary. A response is ignored unless currency_market matches the current
     * symbol. It caches the entity, updates the favourite state, fills the price snapshot and may
     * start the opening countdown. An empty curPrice is filled from the close price only when
     * isVisible is false, and upsAndDowns is overwritten when it is empty or when isVisible is
     * true.
     */
    public void loadMarketSymbol() {
        CallbackObserver<MarketSymbolEntity> observer = new CallbackObserver(view, new DataListener<MarketSymbolEntity>() {
            @Override
            public void onError(int code, String message) {
                showError(code, message);
            }

            @Override
            public void onNext(MarketSymbolEntity entity) {
                final String symbol1 = entity.getCurrency() + "_" + entity.getMarket();
                if (!symbol.equals(symbol1)) {
                    return;
                }
                if (entity.getAvailableOrderTypeList() == null) {
                    entity.setAvailableOrderTypeList(new ArrayList<>());
                }
                MarketListManager.getInstance().cacheSymbol(symbol1, entity);
                view.hideProgress();
                view.setFavoriteState(entity.isAnalysisFlag());
                // 处理涨跌幅，× 100，显示百分比
                String upsAndDowns = "";
                if (!TextUtils.isEmpty(entity.getRate())) {
                    upsAndDowns = DecimalUtils.multiplyTruncated(entity.getRate(), "100", 2);
                }
                final String volume24h = DecimalUtils.truncateStripped(entity.getQuantity(), quantityPrecision);
                final String amt24h = entity.getScaleAmt24H();
                synchronized (priceLock) {
                    if (TextUtils.isEmpty(priceEntity.getCurPrice()) && !isVisible) {
                        priceEntity.setCurPrice(entity.getClosePrice());
                    }
                    if (TextUtils.isEmpty(priceEntity.getUpsAndDowns()) || isVisible) {
                        priceEntity.setUpsAndDowns(upsAndDowns);
                    }
                    priceEntity.setVolume24h(volume24h);
                    priceEntity.setAmt24H(amt24h);
                    priceEntity.setPriceHigh(entity.getHigh());
                    priceEntity.setPriceLow(entity.getLow());
                    priceEntity.setCurrency(entity.getCurrencyDisplayName());
                    priceEntity.setMarket(entity.getMarket());
                }

                dealItem.setContractAddress(entity.getContractAddress());

                // A negative difference means server time is still before the final open time. For
                // example, 1000 ms before opening gives -1000, and with a count-down mark of 1 the
                // dialog and countdown are shown.
                long CountDownTime = KLineIntervals.getServerTimeMillis() - entity.getFinalOpenTime();
                final boolean showCountDownDialog = 1 == entity.getCountDownMark() && CountDownTime < 0;
                String symbolSlashName = MarketListManager.getInstance().getSlashName(symbol1);
                view.showAlertDialog(showCountDownDialog, symbolSlashName, DateUtils.formatDateTimeDashSeconds(entity.getFinalOpenTime()), false);
                if (showCountDownDialog) {
                    startCountDown(entity.getFinalOpenTime());
                }

                pushPrice();

                view.showSymbol(entity);
            }
        });
        model.getMarketSymbol(symbol)
                .compose(RxTransformers.progressTransformer(view))
                .subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Builds the net inflow line chart, where each point is the running sum of amounts. Amounts 5,
     * -2 and 3 plot as 5, 3 and 6, at x indexes 0, 1 and 2, with statDate timestamps kept in a
     * parallel list. A non-OK code or data with only empty or zero amounts gives an empty chart.
     * Errors are only logged.
     */
    public void loadNetFundInflow(String symbol) {
        if (netFundInflowDisposable != null) {
            netFundInflowDisposable.dispose();
        }

        final String coinName = MarketListManager.getInstance().getCoinName(symbol);
        netFundInflowDisposable = model.getNetFundInflow(symbol)
                .map(new Function<BaseJson<List<NetFundInflow>>, LineChartData>() {
                    @Override
                    public LineChartData apply(BaseJson<List<NetFundInflow>> baseJson) throws Exception {
                        List<Entry> entries = new ArrayList<>();
                        List<Long> timestamps = new ArrayList<>();
                        List<NetFundInflow> rawData = baseJson.getData();
                        String labelKey = ResourceStrings.getString("ob_kline_trading_data_net_inflow");
                        if (BaseJson.CODE_OK == baseJson.getCode() && hasNetInflowData(rawData)) {
                            String accumulateValue = "0";
                            for (int i = 0; i < rawData.size(); i++) {
                                NetFundInflow netFundInflow = rawData.get(i);
                                accumulateValue = DecimalUtils.addTwo(accumulateValue, netFundInflow.getAmount());
                                String value = TextUtil.wrapLtr(DecimalUtils.formatCompact(DecimalUtils.truncate(accumulateValue, 3), 3));
                                String desc = TextUtil.concat(new String[]{labelKey, value});
                                timestamps.add(netFundInflow.getStatDate());
                                entries.add(new Entry(i, TextUtil.parseFloatSafe(accumulateValue), desc));
                            }
                        }
                        return new LineChartData(coinName, timestamps, entries);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(view))
                .subscribe(new Consumer<LineChartData>() {
                    @Override
                    public void accept(LineChartData chartData) throws Exception {
                        tradingDataItem.setLineChartModel(chartData);
                        pushTradingData();
                    }
                }, throwable -> AppLog.tag("getNetFundInflowLineChartData").log("error=" + throwable));
    }

    /**
     * Creates the container on first use, then adds to it.
     */
    @Override
    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * After disposing the composite, it sets the emitters to null and disposes the three stream
     * subscriptions, which were never added to the composite.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        compositeDisposable = null;
        priceEmitter = null;
        depthEmitter = null;
        dealEmitter = null;

        if (priceDisposable != null) {
            priceDisposable.dispose();
        }
        if (depthDisposable != null) {
            depthDisposable.dispose();
        }
        if (dealDisposable != null) {
            dealDisposable.dispose();
        }
    }

    /**
     * Three shades per hue. fillFundFlowPie uses them in big, medium, small order for each side.
     */
    private static final class ColorPalette {

        // 蓝色
        static final String[] blueColors = {"#2C69DB", "#4378DB", "#759EEB"};

        // 绿色
        static final String[] greenColors = {"#189966", "#37B985", "#35D494"};

        // 红色
        static final String[] redColors = {"#E03F50", "#F15866", "#FF7884"};
    }

    /**
     * Three independent requests. Each one replaces only its own model in tradingDataItem when it
     * succeeds.
     */
    public void loadTradingData() {
        loadFundFlow(symbol, klineInterval, false);
        loadLargeNetInflow(symbol);
        loadNetFundInflow(symbol);
    }

    /**
     * Gated to the depth tab. The first call starts the stream, whose subscription triggers the
     * first conversion itself.
     */
    public void pushDepth() {
        if (!"depth".equals(tabType.get())) {
            return;
        }
        if (depthEmitter == null) {
            startDepthStream();
            return;
        }
        depthEmitter.onNext("");
    }

    @Override
    protected void onHttpLoop() {
        super.onHttpLoop();
        isVisible = true;
        // Snapshots load only when the activity exists, the application still has activities and
        // the chart is ready.
        if (view.getActivity() != null && ApplicationStateUtils.hasActivities((MyApplication) view.getActivity().getApplication()) && view.isChartReady()) {
            loadMarketSymbol();
            loadMarketDepth();
            view.showProgress();
        }
    }

    @Override
    protected void onSocketOpened() {
        super.onSocketOpened();
        // With isVisible false, loadMarketSymbol no longer overwrites upsAndDowns, and it may fill
        // an empty curPrice.
        isVisible = false;
    }

    /**
     * The argument is turned into a coin name. Cached pie charts are keyed only by interval, so
     * they are dropped here, and all three models are reset to empty placeholders.
     */
    public void resetChartModels(String coinName) {
        pieChartCache.clear();
        coinName = MarketListManager.getInstance().getCoinName(coinName);
        tradingDataItem.setPieChartModel(new PieChartData(coinName, getIntervalText(klineInterval)));
        tradingDataItem.setBarChartModel(new BarChartData(coinName));
        tradingDataItem.setLineChartModel(new LineChartData(coinName));
        pushTradingData();
    }

    /**
     * Must be called before loads and socket subscriptions, because every response and message is
     * filtered by comparing against this symbol.
     */
    public void setSymbolAndRate(String symbol, String cnyRate) {
        this.symbol = symbol;
        this.cnyRate = cnyRate;
    }

    /**
     * The argument order is quantity precision first, then price precision.
     */
    public void setPrecisions(int quantityPrecision, int pricePrecision) {
        this.quantityPrecision = quantityPrecision;
        this.pricePrecision = pricePrecision;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Counts down from server time to the final open time. A past or missing time hides the dialog
     * at once. The ticker fires countDownMillis/1000 times, once a second. For example, 3500 ms
     * shows 3500, then 2500, 1500 and 500; at 500, below 1000, the dialog is dismissed with the
     * last flag set to true.
     */
    @SuppressLint("CheckResult")
    public void startCountDown(long finalOpenTime) {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        long serverTimeMillis = KLineIntervals.getServerTimeMillis();
        countDownMillis = 0;
        if (finalOpenTime > 0) {
            countDownMillis = Math.max(finalOpenTime - serverTimeMillis, 0);
        }
        if (countDownMillis <= 0) {
            view.showAlertDialog(false, "", "", false);
            return;
        }
        view.showSymbols(DateUtils.splitDurationDhms(countDownMillis));
        countDownDisposable = Observable.intervalRange(0L, countDownMillis / 1000, 1000L, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilActivityDestroy(view))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countDownMillis -= 1000;
                        view.showSymbols(DateUtils.splitDurationDhms(countDownMillis));
                        if (countDownMillis < 1000) {
                            view.showAlertDialog(false, "", "", true);
                        }
                    }
                });
        addDisposable(countDownDisposable);
    }

    /**
     * Uses the same tickerListener instance that unsubscribeTicker removes.
     */
    public void subscribeTicker() {
        RequestRouter.subscribeMiniTicker(symbol, tickerListener);
    }
}
