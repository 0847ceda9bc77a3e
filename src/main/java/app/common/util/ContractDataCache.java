/*
 * Keeps the futures screens' shared state in static fields: symbol lists, assets, positions,
 * current, plan, trailing and stop orders, an order book and user settings. Set methods replace a
 * map wholesale and put methods update one item; positions, current orders and stop orders ignore
 * updates whose version is not newer. The book sits in two numerically sorted TreeMaps under
 * depthLock: cacheHttpDepth installs snapshots, and cacheWsDepth applies numbered increments,
 * parking those that follow a gap. Symbol data and tickers come from DataCenterDI and preferences
 * from PreferenceStore and CacheManager. Cross-margin sums, order margin, market prices and k-line
 * overlays are recomputed from these on each call.
 */
package app.common.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.presenter.FuturesTradePresenter;

import com.github.jalvitra.klinechart.OrderCache;
import com.github.jalvitra.klinechart.entity.KLineOrderEntity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.futures.FuturesPositionTpslDisplay;
import com.ixlatix.app.futures.PositionOrders;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ShareManager;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.mvp.model.entity.EntrustPriceEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAccountsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderBookEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesEntrustTpSlEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesFeeRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeShowEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.RiskLimitEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.PlateEntity;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import com.ixlatix.mvvm.net.response.TaskCouponItem;
import com.ixlatix.mvvm.net.response.VoucherListDto;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;
import com.ixlatix.utilslib.StringUtils;
import com.ixlatix.app.marketplatecategory.PlateCategoryHelper;

import app.futures.FuturesHoldPositionBo;
import futures.market.FuturesMarketState;
import app.log.AppLog;
import kotlinx.collections.immutable.PersistentList;
import app.util.PreferenceStore;
import com.ixlatix.client.R;

import java.util.concurrent.ConcurrentHashMap;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members, so its state lasts as long as the class is loaded. That state is
 * reset in pieces through clearUserData, clearDepth, clearSymbolListCache, clearTipMessages and
 * clearLeverageRiskLimits, not by one call.
 */
public class ContractDataCache {

    /**
     * Changed only by setAutoAddIm, which maps "1" to true and any other non-empty text to false;
     * getAutoAddImValue reads it back as "1" or "0".
     */
    private static boolean autoAddImFlag;

    /**
     * Starts true, so confirmation stays on until setConfirmEnabled receives a non-empty value
     * other than "1".
     */
    private static boolean confirmEnabled = true;
    /**
     * Starts false and is changed only through setTriggerProtect.
     */
    private static boolean triggerProtect;

    private static String positionDisplayMode = "0";

    /**
     * Starts at 2 and is changed by setPlaceOrderType. usesDefaultPlaceOrderType tests it against
     * 2 and isSimpleLeverageMode against 1.
     */
    private static int orderMode = 2;

    // key: 模式_分类_数量
    private static final Map<String, List<FuturesMarketSymbolEntity>> symbolListCache = new HashMap<>();

    // 用户账户信息
    private static ConcurrentHashMap<String, FuturesAccountsEntity> accountsByCurrency = new ConcurrentHashMap<>();

    // 持有仓位数据 key:positionId , value:Item
    private static ConcurrentHashMap<String, FuturesHoldPositionEntity> holdPositions = new ConcurrentHashMap<>();

    // 全仓持仓按结算币种汇总 key:结算币种
    private static HashMap<String, String> crossMarginByCoin = new HashMap<>();

    /**
     * Running sum of each cross-margin position's FuturesCalculator.getRiskAmount value, keyed by
     * settlement coin. It is rebuilt with the two sibling maps by updateCrossMarginSummary and
     * read under the class monitor by getCrossPnl.
     */
    private static HashMap<String, String> crossPnlByCoin = new HashMap<>();

    /**
     * Per settlement coin, the sum of getBankruptcyPrice results of cross-margin positions. It is
     * filled beside crossPnlByCoin and read by getCrossLiquidity.
     */
    private static HashMap<String, String> crossLiquidityByCoin = new HashMap<>();

    // 当前委托 key:orderId ,value:item
    private static HashMap<String, FuturesCurrentEntrustEntity> currentEntrusts = new LinkedHashMap<>();

    // 当前的计划委托 key:id , value:item
    private static HashMap<String, FuturesUserPlanOrderEntity> planOrders = new LinkedHashMap<>();

    // 当前跟踪委托 key:id , value:Item
    private static HashMap<String, FuturesUserTrackOrderEntity> trackOrders = new LinkedHashMap<>();

    // 当前止盈止损 key:id , value:item
    private static HashMap<String, FuturesStopOrderEntity> stopOrders = new LinkedHashMap<>();

    // 当前的委托价格列表 key:symbol，用于深度高亮
    private static HashMap<String, List<EntrustPriceEntity>> entrustPricesBySymbol = new HashMap<>();

    // 用户账户资产数据 key:币种
    private static HashMap<String, FuturesAssetsEntity> assetsByCurrency = new HashMap<>();

    // 用户 手续费数据
    private static FuturesFeeRateEntity feeRate;

    // 风控限额
    private static HashMap<String, RiskLimitEntity> riskLimitByKey = new HashMap<>();

    // 可用余额
    private static String availableBalance;

    // 杠杆风险限额 key为symbol+持仓类型
    private static ArrayMap<String, LeverageRiskLimitEntity> leverageRiskLimits = new ArrayMap<>();

    // 风险限额文案
    private static Map<String, String> limitErrorMessages;

    /**
     * Integer revoke codes mapped to tip texts. It stays null until getRevokeReasonTips first
     * builds it.
     */
    private static Map<Integer, String> revokeReasonTips;


    // 所有持仓的收益显示方式 已实现、 已实现+未实现
    private static Boolean showRealizedPnl;

    // 所有持仓的收益率计算方式
    private static String pnlBasisPriceType;

    /**
     * Only stored and returned here, through setHedgeModeEnabled and isHedgeModeEnabled.
     */
    private static boolean hedgeModeEnabled;

    // 购物券 列表
    private static HashMap<String, VoucherListDto> vouchers = new LinkedHashMap<>();

    // 任务中心 优惠券
    private static List<TaskCouponItem> couponItems = new ArrayList<>();

    // key:用于确定标志的归属 value:标志
    private static ArrayMap<String, Boolean> boolFlags = new ArrayMap<>();

    // 按币对覆盖 defaultFlagValue
    private static ArrayMap<String, Boolean> boolOverrides = new ArrayMap<>();

    // 初始标志
    private static boolean defaultFlagValue = false;

    // 0 不开启此提醒
    private static int riskLevelThreshold;

    private static long serverTimeOffset; // 服务器时间与本地时间的差值

    /**
     * Compares price strings by numeric value through DecimalUtils. In the TreeMaps below, "100"
     * and "100.00" therefore land on the same key, and a later put replaces the earlier size.
     */
    private static final Comparator<String> numericAscComparator = DecimalUtils::compare;

    /**
     * Same comparison with the arguments swapped, through compareDescending, giving highest-first
     * order for the bid book.
     */
    private static final Comparator<String> numericDescComparator = (s1, s2) -> compareDescending(s1, s2);

    /**
     * Ask side of the book, price string to size string, lowest price first; getDepthItems(false)
     * reads its first 50 entries as the best asks.
     */
    private static final TreeMap<String, String> askDepth = new TreeMap<>(numericAscComparator);

    /**
     * Bid side of the book, highest price first, so iteration starts at the best bid;
     * removeCrossedBids walks it from that end.
     */
    private static final TreeMap<String, String> bidDepth = new TreeMap<>(numericDescComparator);

    // 丢包时暂存的深度数据
    private static Map<String, String> askSnapshot = new HashMap<>();

    /**
     * With askSnapshot, holds websocket levels received after a version gap. Keys are the scaled
     * price strings, so a later message for the same price overwrites the earlier size.
     * cacheHttpDepth either replays or discards both maps.
     */
    private static Map<String, String> bidSnapshot = new HashMap<>();

    // begin
    private static long depthStartVersion = 0;

    // end
    private static long depthEndVersion = 0;

    // 当前版本号
    private static long latestDepthVersion = 0;

    /**
     * Set and read only through setSymbolDetail and getSymbolDetail; no other method here reads
     * it.
     */
    private static FuturesMarketSymbolDetailEntity symbolDetail;

    /**
     * Set and read only through setLastTicker and getLastTicker, apart from both the repository
     * tickers and tickerBySymbol.
     */
    private static FuturesTickerEntity lastTicker;

    /**
     * Fallback for isLimitOrderAutoAddIm when the key-value cache has no "limitOrderAutoAddIm"
     * entry. setLimitOrderAutoAddIm updates this field and that entry together.
     */
    private static boolean limitOrderAutoAddDefault;

    /**
     * Holds the two market-level prices from the last HTTP depth snapshot under
     * "key_ask_Market_Level_Price" and "key_bid_market_level_price". calcAskMarketPrice and
     * calcBidMarketPrice read them to bound the linear-contract market price. The two key
     * spellings differ in letter case and must match their readers exactly.
     */
    private static final HashMap<String, String> market80kLevelPrices = new HashMap<>();

    /**
     * Handed out as the live set by getSelectedSymbols, so callers add and remove entries
     * directly; no method here reads its contents.
     */
    private static final Set<String> selectedSymbols = new HashSet<>();

    /**
     * Starts true and is read here only by isTradeEnabled.
     */
    private static boolean tradeEnabled = true;

    /**
     * Local ticker store filled by putTicker and read by getCachedTicker. It is separate from the
     * repository tickers that getTicker and getTickers return, so the two sources can hold
     * different data for one symbol.
     */
    private static final Map<String, FuturesTickerEntity> tickerBySymbol = new HashMap<>();

    /**
     * -1 means no sync time has been recorded yet; setLastSyncTime and getLastSyncTime are its
     * only writer and reader.
     */
    private static long lastSyncTime = -1L;

    /**
     * Supplies the k-line chart with overlay entries per symbol, rebuilding each list from the
     * cached maps on every query. Current orders map to trailing orders, open orders to positions,
     * plan orders to triggers, deal orders to estimated liquidation prices, limit orders to active
     * current orders, history orders to stop orders, and finished orders to break-even prices.
     * Nothing is kept between queries, so the chart sees map changes on its next query.
     */
    private static final OrderCache klineOrderManager = new OrderCache(new OrderCache.OrderCallback() {
        @Override
        @Nullable
        public List<KLineOrderEntity> queryCurrentOrders(@NonNull String symbol) {
            return buildTrackOrders(symbol);
        }

        @Override
        public List<KLineOrderEntity> queryOpenOrders(@NonNull String symbol) {
            return buildPositionOrders(symbol);
        }

        @Override
        @Nullable
        public List<KLineOrderEntity> queryPlanOrders(@NonNull String symbol) {
            return buildPlanOrders(symbol);
        }

        @Override
        @Nullable
        public List<KLineOrderEntity> queryDealOrders(@NonNull String symbol) {
            return buildLiquidationOrders(symbol);
        }

        @Override
        public List<KLineOrderEntity> queryLimitOrders(@NonNull String symbol) {
            return buildLimitOrders(symbol);
        }

        @Override
        public List<KLineOrderEntity> queryHistoryOrders(@NonNull String symbol) {
            return buildStopOrders(symbol);
        }

        @Override
        @Nullable
        public List<KLineOrderEntity> queryFinishedOrders(@NonNull String symbol) {
            return buildBreakEvenOrders(symbol);
        }
    });

    public static void setSymbolDetail(FuturesMarketSymbolDetailEntity item) {
        symbolDetail = item;
    }

    /**
     * Builds the depth view for the symbol the book currently belongs to. It returns null for an
     * empty symbol, for any symbol other than depthSymbol, and when the symbol is unknown or has
     * no depth steps. A row is marked highlighted when one of the user's active order prices on
     * that side, rounded to the selected depth step, equals the row price. The build runs under
     * depthLock, so a concurrent websocket update cannot change the book mid-copy.
     */
    public static FuturesTradePresenter.DepthSnapshot buildDepthSnapshot(String symbol) {
        synchronized (depthLock) {
            if (TextUtils.isEmpty(symbol)) return null;
            // 第一次进来的时候，depthSymbol 为空  return
            if (!symbol.equals(depthSymbol)) return null;

            FuturesMarketSymbolEntity item =
                    getSymbol(symbol);

            // step 为空直接 return
            if (item == null || ListUtils.isEmpty(item.getDepthStepList()))
                return null;

            FuturesTradePresenter.DepthSnapshot depthSnapshot = new FuturesTradePresenter.DepthSnapshot();
            depthSnapshot.setSymbol(depthSymbol);
            List<EntrustPriceEntity> entrustPriceEntities =
                    getEntrustPrices(symbol);
            // 根据当前选中的深度步长对委托价格高亮
            String selectedCommittee = CacheManager.getKeyValueCache().
                    getString("tags_contract_depth_position_value" + symbol, item.getDepthStepList().get(0));
            List<FuturesDepthItemEntity> sellData = new ArrayList<>();
            // Asks are copied in TreeMap order, lowest price first, and checked only against
            // sell-side order prices (isBuy false).
            for (Map.Entry<String, String> entry : askDepth.entrySet()) {
                //根据深度步长设定高亮
                boolean isHighlighted = !ListUtils.isEmpty(entrustPriceEntities) && isEntrustPriceMatched(entrustPriceEntities, entry.getKey(), false, selectedCommittee);
                sellData.add(new FuturesDepthItemEntity(entry.getKey(), entry.getValue(), isHighlighted));
            }
            depthSnapshot.setAsks(sellData);

            List<FuturesDepthItemEntity> buyData = new ArrayList<>();
            // Bids come out highest price first and are matched only against buy-side order
            // prices.
            for (Map.Entry<String, String> entry : bidDepth.entrySet()) {
                boolean isHighlighted = !ListUtils.isEmpty(entrustPriceEntities) && isEntrustPriceMatched(entrustPriceEntities, entry.getKey(), true, selectedCommittee);
                buyData.add(new FuturesDepthItemEntity(entry.getKey(), entry.getValue(), isHighlighted));
            }
            depthSnapshot.setBids(buyData);
            return depthSnapshot;
        }
    }

    /**
     * Symbol that the book maps belong to. cacheWsDepth and cacheHttpDepth write it and
     * buildDepthSnapshot compares against it; it is empty until the first depth message is cached.
     */
    @NotNull
    private static String depthSymbol = "";

    /**
     * Single monitor for the book, the parked gap maps, the three version counters and
     * depthSymbol. It is declared after buildDepthSnapshot, but static initializers run in textual
     * order during class initialization, so it exists before any method can run. removeCrossedAsks
     * and removeCrossedBids take it again while their callers already hold it, which Java monitors
     * allow.
     */
    private static final Object depthLock = new Object();

    /**
     * Returns the backing set itself, not a copy.
     */
    public static Set<String> getSelectedSymbols() {
        return selectedSymbols;
    }

    /**
     * Persists the take-profit/stop-loss checkbox under "sf_future_tpsl_checked_state";
     * isTpSlChecked reads it back with false as the default.
     */
    public static void setTpSlCheckedState(boolean checked) {
        PreferenceStore.putBoolean(AppSession.getAppContext(), "sf_future_tpsl_checked_state", checked);
    }

    /**
     * Reads the reduce-only switch from preferences, false when never stored; setReduceOnlyEnabled
     * writes the same key.
     */
    public static boolean isReduceOnlyEnabled() {
        return PreferenceStore.getBoolean(AppSession.getAppContext(), "sf_future_reduce_only_state", false);
    }

    public static void setReduceOnlyEnabled(boolean enabled) {
        PreferenceStore.putBoolean(AppSession.getAppContext(), "sf_future_reduce_only_state", enabled);
    }

    /**
     * Inserts or replaces by id with no version comparison, unlike putEntrust, putStopOrder and
     * putHoldPosition.
     */
    public static void putTrackOrder(FuturesUserTrackOrderEntity entity) {
        trackOrders.put(entity.getId(), entity);
    }

    public static int getPlaceOrderType() {
        return orderMode;
    }

    /**
     * Picks how many decimals a traded quantity shows, following the unit the user chose for this
     * contract kind (see getUnitType). Coin-margined contracts in contracts use amountScale.
     * Linear contracts in contracts subtract log10 of the contract size from volScale, floored at
     * 0. Coin or USDT units use volScale, and any other type uses amountScale. A null symbol gives
     * 0.
     */
    public static int getTradeVolScale(FuturesMarketSymbolEntity item) {
        if (item == null) return 0;
        boolean isReverse = item.isReverseContract();
        int unitType = getUnitType(isReverse);
        switch (unitType) {
            case 0: {
                if (isReverse) {
                    return item.getAmountScale();
                } else {
                    //单位为张时按合约乘数计算精度
                    Double digits = Math.log10(Double.valueOf(item.getContractSize()));
                    return Math.max(0, item.getVolScale() - digits.intValue());
                }
            }
            case 1:
                //单位为币
            case 2: {
                //单位为USDT
                return item.getVolScale();
            }
            case 3:
            default: {
                return item.getAmountScale();
            }
        }
    }

    /**
     * Null clears the user rate, after which getFeeRateValue falls back to the symbol's own maker
     * and taker rates.
     */
    public static void setFeeRate(FuturesFeeRateEntity item) {
        feeRate = item;
    }

    /**
     * Replaces all trailing orders; a null or empty list leaves the map empty. Items are keyed by
     * id, so among duplicate ids the last one in list order is kept.
     */
    public static void setTrackOrders(List<FuturesUserTrackOrderEntity> list) {
        trackOrders.clear();
        if (!ListUtils.isEmpty(list)) {
            for (FuturesUserTrackOrderEntity item : list) {
                ContractDataCache.trackOrders.put(item.getId(), item);
            }
        }
    }

    /**
     * Passes the double's String.valueOf text, e.g. 200.0 as "200.0", as the divisor to
     * calcRatioPercent, so the result is vol / num × 100 truncated to an int. num 0 short-circuits
     * to 0 before any division.
     */
    public static int calcPercent(double num, String vol) {
        if (num == 0) return 0;
        return calcRatioPercent(String.valueOf(num), vol);
    }

    /**
     * Local clock shifted by the offset from setServerTimeOffset. With offset 1500 the result is
     * 1.5 seconds ahead of the device clock; with no offset set it equals the local clock.
     */
    public static long getServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static void setRiskLevelThreshold(int v) {
        riskLevelThreshold = v;
    }

    /**
     * ws 深度数据
     *
     * @param symbol 交易对
     * @param item   depth data
     * @return 是否出现丢包需要重新获取数据
     */
    public static boolean cacheWsDepth(String symbol, FuturesOrderBookEntity item) {
        // Applies one websocket increment covering versions begin..end and reports whether a fresh
        // HTTP snapshot is needed. If end is not past latestDepthVersion, the message is dropped.
        // If begin is at most latestDepthVersion + 1, it is applied live and latest becomes end.
        // Otherwise it is parked. Worked: latest 100; 101..105 applies, latest 105. Next, 108..110
        // clears the parked maps, records 108..110 and returns true. Then 111..112 extends the
        // parked end to 112 and returns false.
        synchronized (depthLock) {
            AppLog.tag("ContractDepthVersion")
                    .debug("cacheWsDepthData Version Start:" + item.getBegin() + ", End:" + item.getEnd());

            // Becomes true only when a gap message cannot be chained to the parked range, so the
            // caller refetches once per broken run rather than on every parked message.
            boolean isReGetData = false;
            // A blank symbol, or one missing from the symbol repository, leaves every version
            // counter and map unchanged and returns false.
            if (TextUtil.isBlank(symbol)) return false;
            // 获取行情详情
            FuturesMarketSymbolEntity marketDetailItem =
                    getSymbol(symbol);
            if (marketDetailItem == null) return false;
            // 旧数据直接丢掉
            if (item.getEnd() <= latestDepthVersion) {
                return false;
            }
            // 是否写入暂存数据
            boolean cacheToSnapshot;
            // 增量数据出现丢包
            if (item.getBegin() > latestDepthVersion + 1) {
                // 重复数据直接丢掉
                if (item.getEnd() <= depthEndVersion) {
                    // A gap message ending at or before the parked end version repeats what is
                    // already parked, so it is ignored without touching the parked maps.
                    return false;
                }
                // 与暂存数据连续
                if (item.getBegin() == depthEndVersion + 1) {
                    // Contiguous with the parked range, so only the end moves. depthStartVersion
                    // keeps the first begin, which cacheHttpDepth later uses to check that the
                    // snapshot version reaches into the parked run.
                    depthEndVersion = item.getEnd();
                    cacheToSnapshot = true;
                } else {
                    // 需要丢包处理
                    bidSnapshot.clear();
                    // A new parked run discards earlier parked levels, since they can no longer be
                    // chained to a snapshot together with this message.
                    askSnapshot.clear();
                    depthStartVersion = item.getBegin();
                    depthEndVersion = item.getEnd();
                    isReGetData = true;
                    cacheToSnapshot = true;
                }
            } else {
                // 数据正常
                latestDepthVersion = item.getEnd();
                cacheToSnapshot = false;
            }

            // Set even when the message is parked, so buildDepthSnapshot serves this symbol's book
            // once any message for it has arrived.
            depthSymbol = symbol;

            // Prices are normalized to the symbol's price scale before being used as keys, so
            // parked HashMap keys match across messages; the live TreeMaps compare numerically in
            // any case.
            int bidCommittee = marketDetailItem.getPriceScale();

            if (!ListUtils.isEmpty(item.getAsks()))
                for (List<String> each : item.getAsks()) {
                    // Entries with fewer than two elements carry no size and are skipped instead
                    // of failing on get(1).
                    if (each.size() < 2) continue;
                    String price = DecimalUtils.setScale(each.get(0), bidCommittee);
                    String v = each.get(1);
                    // While parked, the size is stored raw, zero included, so a later replay can
                    // both add and delete levels.
                    if (cacheToSnapshot) {
                        askSnapshot.put(price, v);
                    } else {
                        // 直接操作行情 缓存
                        if (DecimalUtils.compare(v, DecimalUtils.ZERO) > 0) {
                            //大于 0 放入卖盘 key 为价格
                            askDepth.put(price, v);
                            //移除与之交叉的买盘
                            removeCrossedBids(price);
                        } else {
                            // 为 0 需要移除本地缓存key
                            askDepth.remove(price);
                        }
                    }
                }
            // Same handling as the asks. With both sides present, asks are applied first, so a bid
            // that crosses a just-added ask removes that ask.
            if (!ListUtils.isEmpty(item.getBids()))
                for (List<String> each : item.getBids()) {
                    if (each.size() < 2) continue;
                    String price = DecimalUtils.setScale(each.get(0), bidCommittee);
                    String v = each.get(1);
                    if (cacheToSnapshot) {
                        bidSnapshot.put(price, v);
                    } else {
                        if (DecimalUtils.compare(v, DecimalUtils.ZERO) > 0) {
                            //大于 0 放入买盘 key 为价格
                            //移除与之交叉的卖盘
                            bidDepth.put(price, v);
                            removeCrossedAsks(price);
                        } else {
                            bidDepth.remove(price);
                        }
                    }
                }
            return isReGetData;
        }
    }

    /**
     * 计算百分比
     */
    public static int calcRatioPercent(String marginText, String balanceTxt) {
        // Returns 0 when the margin text compares equal to zero or the balance text is not
        // numeric; otherwise balance / margin × 100, cast to int so the fraction is dropped.
        // Worked: margin "200" and balance "50" give 0.25 × 100 = 25.
        if (DecimalUtils.compare(marginText, DecimalUtils.ZERO) == 0 || !DecimalUtils.isNumeric(balanceTxt)) {
            return 0;
        }
        return (int) (BigDecimalUtils.divide(balanceTxt, marginText) * 100);
    }

    /**
     * 根据合约获取对应的体验券
     */
    public static List<VoucherListDto> getVouchersForContract(String symbol) {
        // Collects single-use vouchers for the symbol. Those with an empty contract list apply to
        // every contract, and those whose list names the symbol apply to it; vouchers where
        // getSingleVoucher is false are never returned. Order follows insertion into the
        // LinkedHashMap behind vouchers.
        List<VoucherListDto> filteredVouchers = new ArrayList<>();
        for (VoucherListDto voucher : vouchers.values()) {
            List<String> contractJson = voucher.getContractJson();
            if (contractJson.isEmpty() && voucher.getSingleVoucher()) {
                filteredVouchers.add(voucher);
            } else if (contractJson.contains(symbol) && voucher.getSingleVoucher()) {
                filteredVouchers.add(voucher);
            }
        }
        return filteredVouchers;
    }

    public static void setCancelOrderTipsClosed(boolean flag) {
        // Stores the negation: closing the tips writes false under
        // "CONTRACT_CANCEL_ORDER_TIPS_IS_OPEN", and isCancelOrderTipsOpen reads that key with true
        // as the default, so tips show until closed.
        PreferenceStore.putBoolean(AppSession.getAppContext(), "CONTRACT_CANCEL_ORDER_TIPS_IS_OPEN", !flag);
    }

    /**
     * 统计全仓币种保证金 盈亏 总计
     */
    private static synchronized void updateCrossMarginSummary() {
        // Rebuilds all three per-coin sums from scratch under the class monitor, the same one
        // getCrossMargin, getCrossPnl and getCrossLiquidity take, so readers wait until the
        // rebuild is done. Isolated positions, and positions whose symbol or ticker is unknown,
        // add nothing. A coin with no counted position has no entry at all.
        crossMarginByCoin.clear();
        crossPnlByCoin.clear();
        crossLiquidityByCoin.clear();
        List<FuturesHoldPositionEntity> items = getHoldingPositions();
        if (ListUtils.isEmpty(items)) return;
        for (FuturesHoldPositionEntity item : items) {
            FuturesMarketSymbolEntity mds =
                    getSymbol(item.getSymbol());
            FuturesTickerEntity ticker = getTicker(item.getSymbol());
            if (!item.isCrossMargin() || mds == null || ticker == null) continue;
            String settleCoin = mds.getSettleCoin();
            String margin = "0",
                    pnl = "0",
                    liquidation = "0";
            // The three running values start at "0" for a coin's first counted position and
            // continue from the stored sums after that.
            if (crossMarginByCoin.containsKey(settleCoin)) {
                margin = crossMarginByCoin.get(settleCoin);
            }
            if (crossPnlByCoin.containsKey(settleCoin)) {
                pnl = crossPnlByCoin.get(settleCoin);
            }
            if (crossLiquidityByCoin.containsKey(settleCoin)) {
                liquidation = crossLiquidityByCoin.get(settleCoin);
            }
            String oim =
                    FuturesCalculator.getRiskAmount(mds, ticker, item);
            // The margin sum takes only non-positive risk amounts, negated, while the pnl sum
            // takes every value. Worked: two USDT positions at -5 and +3 give margin 5 and pnl -2.
            if (DecimalUtils.compare(oim, DecimalUtils.ZERO) <= 0) {
                crossMarginByCoin.put(settleCoin,
                        DecimalUtils.add(margin, DecimalUtils.negate(oim)));
            }
            crossPnlByCoin.put(settleCoin, DecimalUtils.add(pnl, oim));
            String tempLiquidity =
                    FuturesCalculator.getBankruptcyPrice(mds, ticker, item);
            crossLiquidityByCoin.put(settleCoin, DecimalUtils.add(liquidation, tempLiquidity));
        }
    }

    /**
     * 获取委托价格列表
     */
    public static List<EntrustPriceEntity> getEntrustPrices(String symbol) {
        // Null when no active order price was ever recorded for the symbol; buildDepthSnapshot
        // treats null and empty alike. The list returned is the live one that putEntrust edits.
        if (entrustPricesBySymbol != null) {
            return ContractDataCache.entrustPricesBySymbol.get(symbol);
        }
        return null;
    }

    public static String getPositionDisplayMode() {
        return positionDisplayMode;
    }

    /**
     * Writes to the CacheManager key-value store, not to PreferenceStore, so values saved here are
     * read back through that store.
     */
    public static void saveLocalSetting(String key, String value) {
        CacheManager.getKeyValueCache().put(key, value);
    }

    /**
     * Clears the per-user maps, the available balance and the fee rate. Settings, symbol lists,
     * the order book, coupon items, leverage limits and the cross-margin sums are left as they
     * are.
     */
    public static void clearUserData() {
        if (accountsByCurrency != null) {
            accountsByCurrency.clear();
        }
        if (assetsByCurrency != null) {
            assetsByCurrency.clear();
        }
        availableBalance = null;
        if (entrustPricesBySymbol != null) {
            entrustPricesBySymbol.clear();
        }
        if (holdPositions != null) {
            holdPositions.clear();
        }
        if (stopOrders != null) {
            stopOrders.clear();
        }
        if (currentEntrusts != null) {
            currentEntrusts.clear();
        }
        if (planOrders != null) {
            planOrders.clear();
        }
        if (trackOrders != null) {
            trackOrders.clear();
        }
        if (vouchers != null) {
            vouchers.clear();
        }
        feeRate = null;
    }

    /**
     * 风险限制错误文案，key为错误类型
     */
    public static Map<String, String> getLimitErrorMessages() {
        // Builds the message map on first use, or after clearTipMessages empties it, from string
        // resources. Keys are error-type strings; types 5 and 6 come only in "long" and "short"
        // variants, so callers must append the suffix. The live map is returned.
        if (limitErrorMessages == null) {
            limitErrorMessages = new HashMap<>();
        }
        if (limitErrorMessages.isEmpty()) {
            limitErrorMessages.put("0", ResourceStrings.getString("ob_contract_limit_error0"));
            limitErrorMessages.put("1", ResourceStrings.getString("ob_contract_limit_error1"));
            limitErrorMessages.put("2", ResourceStrings.getString("ob_assets_insufficient_account_balance"));
            limitErrorMessages.put("3", ResourceStrings.getString("ob_contract_cang_not_exit"));
            limitErrorMessages.put("4", ResourceStrings.getString("ob_contract_cang_not_enough"));
            limitErrorMessages.put("5long", ResourceStrings.getString("ob_contract_long_plan_force_low"));
            limitErrorMessages.put("5short", ResourceStrings.getString("ob_contract_close_plan_force_low"));
            limitErrorMessages.put("6long", ResourceStrings.getString("ob_contract_long_open_force_low"));
            limitErrorMessages.put("6short", ResourceStrings.getString("ob_contract_close_open_force_low"));
            limitErrorMessages.put("7", ResourceStrings.getString("ob_contract_more_limite"));
        }
        return limitErrorMessages;
    }

    public static FuturesStopOrderEntity getStopOrder(String stopOrderId) {
        return stopOrders.get(stopOrderId);
    }

    /**
     * Returns true only when a non-empty value differs from the cached one, then caches and
     * persists it. The comparison is with the field as it stands, so before getPnlBasisPriceType
     * has loaded it, any non-empty value counts as a change.
     */
    public static boolean setPnlBasisPriceType(String pnlBasisPriceType) {
        if (!TextUtils.isEmpty(pnlBasisPriceType) && !pnlBasisPriceType.equals(ContractDataCache.pnlBasisPriceType)) {
            ContractDataCache.pnlBasisPriceType = pnlBasisPriceType;
            PreferenceStore.putString(AppSession.getAppContext(), "sf_contract_unrealized_pnl_basis_price_type", pnlBasisPriceType);
            return true;
        }
        return false;
    }

    /**
     * Synchronizes on the class object, the same monitor as the static synchronized getSymbolList,
     * so a clear cannot interleave with a lookup-and-store.
     */
    public static void clearSymbolListCache() {
        synchronized (ContractDataCache.class) {
            symbolListCache.clear();
        }
    }

    /**
     * Two formulas chosen by direction. Long gives (cont × vol) / (closeFeeRate × settlePrice),
     * short gives (cont × vol × closeFeeRate) / settlePrice. Worked with cont 2, vol 3,
     * closeFeeRate 4, settlePrice 6: long is 6 / 24 = 0.25, short is 24 / 6 = 4.
     */
    public static String calcLongShortRatio(String cont,
                                            String vol,
                                            String closeFeeRate, String settlePrice,
                                            boolean isLong) {
        if (isLong) {
            return DecimalUtils.divide(DecimalUtils.multiply(cont, vol), DecimalUtils.multiply(closeFeeRate, settlePrice));
        } else {
            return DecimalUtils.divide(DecimalUtils.multiplyAll(cont, vol, closeFeeRate), settlePrice);
        }
    }

    /**
     * A per-symbol entry from setFlagOverride wins, whether true or false; without one the shared
     * defaultFlagValue applies.
     */
    public static boolean getBoolOverride(String symbol) {
        Boolean overrideValue = boolOverrides.get(symbol);
        return overrideValue != null ? overrideValue : defaultFlagValue;
    }

    /**
     * Null keeps the current mode.
     */
    public static void setPlaceOrderType(Integer type) {
        if (type == null) return;
        orderMode = type;
    }

    /**
     * Resets the book and all version state. The next websocket message is therefore judged
     * against version 0: one starting at 500 counts as a gap, is parked and asks for a snapshot.
     * depthSymbol and the market-level prices are kept, so buildDepthSnapshot returns empty sides
     * for that symbol rather than null.
     */
    public static void clearDepth() {
        synchronized (depthLock) {
            askDepth.clear();
            bidDepth.clear();
            askSnapshot.clear();
            bidSnapshot.clear();
            depthStartVersion = 0;
            depthEndVersion = 0;
            latestDepthVersion = 0;
        }
    }

    /**
     * Long gives (contracts × contractSize × openPrice) / profitAmount, short gives (contracts ×
     * openPrice) / (profitAmount × contractSize). Worked with 2 contracts, size 10, price 5,
     * profit 4: long is 100 / 4 = 25, short is 10 / 40 = 0.25.
     */
    public static String calcLongShortRatioInverse(String broughtContracts, String profitAmount, String contractSize, String openPrice, boolean isLong) {
        if (isLong) {
            return DecimalUtils.divide(DecimalUtils.multiplyAll(broughtContracts, contractSize, openPrice), profitAmount);
        } else {
            return DecimalUtils.divide(
                    DecimalUtils.multiply(broughtContracts, openPrice),
                    DecimalUtils.multiply(profitAmount, contractSize)
            );
        }
    }

    public static List<TaskCouponItem> getCouponItems() {
        return couponItems;
    }

    /**
     * Negative balances are stored as zero and any other text is kept as given. getAssets
     * substitutes this value for USDT assets while the user is logged in.
     */
    public static void setAvailableBalance(String availableBalance) {
        ContractDataCache.availableBalance = DecimalUtils.signum(availableBalance) < 0
                ? DecimalUtils.ZERO : availableBalance;
    }

    /**
     * With the balance cleared, getAssets returns the stored USDT entry unchanged again.
     */
    public static void clearAvailableBalance() {
        ContractDataCache.availableBalance = null;
    }

    public static synchronized String getCrossPnl(String currency) {
        return crossPnlByCoin.get(currency);
    }

    /**
     * Reads the shared ticker repository, not tickerBySymbol; getCachedTicker is the reader for
     * the local store.
     */
    public static FuturesTickerEntity getTicker(String symbol) {
        return DataCenterDI.futuresTickerRepo.getTicker(symbol);
    }

    public static void setHedgeModeEnabled(boolean hedgeMode) {
        hedgeModeEnabled = hedgeMode;
    }

    public static void clearLeverageRiskLimits() {
        leverageRiskLimits.clear();
    }

    public static synchronized String getCrossMargin(String currency) {
        return crossMarginByCoin.get(currency);
    }

    public static Map<String, FuturesTickerEntity> getTickers() {
        return DataCenterDI.futuresTickerRepo.getTickers();
    }

    /**
     * Empty input changes nothing. Otherwise it sets the in-memory default and stores the raw
     * text, which isLimitOrderAutoAddIm then prefers.
     */
    public static void setLimitOrderAutoAddIm(String type) {
        if (TextUtils.isEmpty(type)) return;
        limitOrderAutoAddDefault = "1".equals(type);
        saveLocalSetting("limitOrderAutoAddIm", type);
    }

    /**
     * Emptying the maps makes getLimitErrorMessages and getRevokeReasonTips rebuild them from
     * string resources on their next call.
     */
    public static void clearTipMessages() {
        if (limitErrorMessages != null) {
            limitErrorMessages.clear();
        }
        if (revokeReasonTips != null) {
            revokeReasonTips.clear();
        }
    }

    public static FuturesFeeRateEntity getFeeRate() {
        return feeRate;
    }

    public static long getServerTimeOffset() {
        return serverTimeOffset;
    }

    /**
     * Empty input keeps the current setting; "1" enables and any other text disables.
     */
    public static void setConfirmEnabled(String type) {
        if (TextUtils.isEmpty(type)) return;
        confirmEnabled = "1".equals(type);
    }

    /**
     * Turns trade records into display rows. Each time is formatted as HH:mm:ss with bidirectional
     * marks stripped; the getP value is fixed to tickerCommprice decimals and later formatted by
     * AmountFormatter. When the user's unit for this contract is not contracts, the getV value is
     * converted with formatOrderVolume at that fixed value and scaled to quantityScale2;
     * formatVolume with 3 then compacts it. An unknown symbol skips the conversion; null or empty
     * input gives an empty list.
     */
    public static List<FuturesTradeShowEntity> buildTradeShowList(String symbol, List<FuturesTradeEntity> footPrintsVO, int tickerCommprice) {
        List<FuturesTradeShowEntity> list = new ArrayList<>();
        if (CollectionCheckUtils.isEmpty(footPrintsVO)){
            return list;
        }
        // A new formatter for each call, so concurrent calls never share one DateFormat instance.
        DateFormat DateForm = DateUtils.createSimpleDateFormat("HH:mm:ss");
        FuturesMarketSymbolEntity
                futuresMarketSymbolEntity = getSymbol(symbol);
        for (int i = 0; i < footPrintsVO.size(); i++) {
            FuturesTradeEntity item = footPrintsVO.get(i);
            String t = StringUtils.stripBidiMarks(DateForm.format(new Date(item.gett())));
            String p = BigDecimalUtils.formatFixed(item.getP(),tickerCommprice);
            String volume=item.getV();
            if (futuresMarketSymbolEntity != null && !isContractUnit(futuresMarketSymbolEntity)) {
                //单位非张时换算数量
                String  v = FuturesCalculator.formatOrderVolume(futuresMarketSymbolEntity, volume,p);
                volume = DecimalUtils.setScale(v, futuresMarketSymbolEntity.getQuantityScale2());
            }
            String v = DecimalUtils.formatVolume(volume, 3);
            p = AmountFormatter.formatWithFlag(p,true);
            list.add(new FuturesTradeShowEntity(item.getT(),t, p, v));
        }
        return list;
    }

    /**
     * A user fee rate from setFeeRate overrides the symbol's own rates; isMaker selects maker or
     * taker from whichever source applies.
     */
    public static String getFeeRateValue(boolean isMaker, @NonNull FuturesMarketSymbolEntity marketDetailItem) {
        FuturesFeeRateEntity feeRateItem = getFeeRate();
        String taker;
        if (isMaker) {
            taker = feeRateItem == null ? marketDetailItem.getMakerFeeRate() : feeRateItem.getMakerFee();
        } else {
            taker = feeRateItem == null ? marketDetailItem.getTakerFeeRate() : feeRateItem.getTakerFee();
        }
        return taker;
    }

    /**
     * Adds up the unrealized profit of every holding position under the current profit basis;
     * positions whose symbol or ticker is missing are skipped.
     */
    public static String getTotalUnrealizedPnl() {
        List<FuturesHoldPositionEntity> items = getHoldingPositions();
        String priceType = getPnlBasisPriceType();
        String result =
                "";
        for (FuturesHoldPositionEntity item :
                items) {
            String symbol = item.getSymbol();
            FuturesTickerEntity ticker = getTicker(symbol);
            FuturesMarketSymbolEntity marketDetailItem = findSymbol(symbol);
            if (marketDetailItem == null || ticker == null) continue;
            String pnl = FuturesCalculator.getRiskAmountAt(marketDetailItem, ticker, item, priceType);
            result = DecimalUtils.add(result, pnl);
        }
        return result;
    }

    public static void setAutoAddIm(String type) {
        if (TextUtils.isEmpty(type)) return;
        autoAddImFlag = "1".equals(type);
    }

    public static void refreshCrossMarginSummary() {
        updateCrossMarginSummary();
    }

    public static int getRiskLevelThreshold() {
        return riskLevelThreshold;
    }

    /**
     * Estimates the extra margin a new order on this side needs. With a position, only the first
     * holding one is used. One total is its margin (im, floored at 0) plus the unused margin
     * (order margin minus used) of same-direction opening orders. The other is the unused margin
     * of opposite opening orders plus, for each opposite reduce-only order, its vol/holdVol share
     * of the position margin. Without a position, a buyer gets the sell orders' unused margin and
     * a seller the buy orders'.
     */
    public static String calcOrderMargin(String symbol, boolean isBuyer) {
        List<FuturesHoldPositionEntity> positionItems = getHoldingPositionsBySymbol(symbol);
        String buyMargin,
                sellMargin = "0";
        if (positionItems.size() > 0) {
            // 先找到当前方向的仓位, 仓位保证金
            boolean isPositionLong = positionItems.get(0).isLongPosition();
            FuturesHoldPositionEntity currentPosition = positionItems.get(0);
            String positionMargin = DecimalUtils.max(DecimalUtils.ZERO, currentPosition.getIm());
            String holdVol = currentPosition.getHoldVol();
            List<FuturesCurrentEntrustEntity> tempEntrusts = null;
            // 同向开仓委托
            tempEntrusts = getActiveEntrustsByDirection(symbol, isPositionLong);
            List<FuturesCurrentEntrustEntity> increaseOrders = new ArrayList<>();
            for (FuturesCurrentEntrustEntity each : tempEntrusts) {
                if (!each.isReduceOnly()) {
                    increaseOrders.add(each);
                }
            }

            // 反向委托单,减仓委托
            tempEntrusts = getActiveEntrustsByDirection(symbol, !isPositionLong);
            List<FuturesCurrentEntrustEntity> reduceEntrusts = new ArrayList<>();
            List<FuturesCurrentEntrustEntity> openEntrusts = new ArrayList<>();
            for (FuturesCurrentEntrustEntity each : tempEntrusts) {
                if (!each.isReduceOnly()) {
                    openEntrusts.add(each);
                } else {
                    reduceEntrusts.add(each);
                }
            }

            // 同向开仓保证金, listItem = 增加委托单
            String longOrderMargin = "0";
            for (FuturesCurrentEntrustEntity listItem : increaseOrders) {
                String margin = DecimalUtils.subtract(listItem.getOrderMargin(),
                        listItem.getUsedMargin());
                longOrderMargin = DecimalUtils.add(longOrderMargin, margin);
            }
            longOrderMargin = DecimalUtils.add(longOrderMargin, positionMargin);

            // 反向委托单,减仓委托
            String reduceMarginUp = "0";
            String openMarginDown = "0",
                    openTradeDown = "0";
            for (FuturesCurrentEntrustEntity each : openEntrusts) {
                // 反向委托单, 开仓委托单量，开仓委托保证金
                openTradeDown = DecimalUtils.add(openTradeDown,
                        each.getVol());
                String margin = DecimalUtils.subtract(each.getOrderMargin(),
                        each.getUsedMargin());
                openMarginDown = DecimalUtils.add(openMarginDown, margin);
            }

            // 反向委托单,减仓委托
            for (FuturesCurrentEntrustEntity item :
                    reduceEntrusts) {
                // 反向委托单, 平仓委托单量
                openTradeDown = DecimalUtils.add(openTradeDown, item.getVol());

                // 平仓委托单量占持仓比例对应的仓位保证金
                String temp = DecimalUtils.divide(item.getVol(), holdVol);
                // Worked: position margin 10 and a reduce-only order of vol 1 against holdVol 2
                // add 10 × 0.5 = 5.
                reduceMarginUp = DecimalUtils.add(reduceMarginUp, DecimalUtils.multiply(positionMargin, temp));
            }

            // 反向保证金与同向保证金之差，最小为 0
            String[] result = new String[2];
            buyMargin = DecimalUtils.add(openMarginDown, reduceMarginUp);
            // Worked: a long position with margin 10 and 5 unused on same-side orders gives 15.
            // Opposite opening orders with 4 unused plus the reduce-only share of 5 give 9. So
            // result[0] = max(0, 9 - 15) = 0 and result[1] = max(0, 15 - 9) = 6.
            result[0] = DecimalUtils.max(DecimalUtils.ZERO, DecimalUtils.subtract(buyMargin, longOrderMargin));
            result[1] = DecimalUtils.max(DecimalUtils.ZERO, DecimalUtils.subtract(longOrderMargin, buyMargin));

            // Buying against a long position or selling against a short one takes result[0]; the
            // other two combinations take result[1]. In the example a buyer gets 0 and a seller 6.
            return isBuyer ? isPositionLong ? result[0] : result[1]
                    : isPositionLong ? result[1] : result[0];
        } else {
            List<FuturesCurrentEntrustEntity> buyEntrusts = getActiveEntrustsByDirection(symbol, true);
            List<FuturesCurrentEntrustEntity> sellEntrusts = getActiveEntrustsByDirection(symbol, false);

            String buyOrderMargin = "0";
            for (FuturesCurrentEntrustEntity listItem : buyEntrusts) {
                String margin = DecimalUtils.subtract(listItem.getOrderMargin(),
                        listItem.getUsedMargin());
                buyOrderMargin = DecimalUtils.add(buyOrderMargin, margin);
            }

            for (FuturesCurrentEntrustEntity listItem : sellEntrusts) {
                String margin = DecimalUtils.subtract(listItem.getOrderMargin(),
                        listItem.getUsedMargin());
                sellMargin = DecimalUtils.add(sellMargin, margin);
            }
            return isBuyer ? sellMargin : buyOrderMargin;
        }
    }

    /**
     * Stores the chosen step under "tags_contract_depth_position_value" plus the symbol, the key
     * that buildDepthSnapshot and getDepthStep read; an empty symbol is ignored.
     */
    public static void saveDepthStep(String symbol, String suggestValue) {
        if (TextUtils.isEmpty(symbol)) return;
        CacheManager.getKeyValueCache()
                .put("tags_contract_depth_position_value" + symbol, suggestValue);
    }

    /**
     * putEntrust stores every newer version whatever its state, so orders stay in the map after
     * they stop being active; each reader here filters with isActiveEntrust.
     */
    public static List<FuturesCurrentEntrustEntity> getActiveEntrusts() {
        List<FuturesCurrentEntrustEntity> list = new ArrayList<>();
        for (FuturesCurrentEntrustEntity currentEntrustEntity :
                currentEntrusts.values()) {
            if (currentEntrustEntity.isActiveEntrust()) {
                list.add(currentEntrustEntity);
            }
        }
        return list;
    }

    /**
     * Same flags fed into buildTagList as getMarketItemTags; only the source type differs.
     */
    @NonNull
    public static List<TagsContainer.TagItem> getSymbolTags(@NonNull FuturesMarketSymbolEntity item, boolean isShowHot) {
        return buildTagList(item.isHot(), item.zeroFees, item.h7x24,
                item.isNew(), item.getMaxLeverage(), isShowHot);
    }

    /**
     * Returns two flags for a position. [0] says whether any active stop order covers the whole
     * position; [1] says whether the summed take-profit or stop-loss volume of partial stop orders
     * is below holdVol. An empty id or volume returns {false, true}. Worked: holdVol 10 with
     * take-profit volumes 4 and 6 and stop-loss volumes 4 and 0 gives sums of 10 and 4; 4 < 10, so
     * [1] is true.
     */
    public static boolean[] getStopOrderState(String positionId, String holdVol) {
        boolean[] isUserStopOrder = new boolean[]{false, true};
        if (TextUtils.isEmpty(positionId) || TextUtils.isEmpty(holdVol)) {
            return isUserStopOrder;
        }
        List<FuturesStopOrderEntity> stopOrderList = getActiveStopOrdersByPosition(positionId);
        String tpTotalNum = "0", slTotalNum = "0";
        // 是否全仓止盈委托单
        boolean isPositionStopOrder = false;
        for (FuturesStopOrderEntity item : stopOrderList) {
            if (item.isPositionStopOrder()) {
                // 全仓止盈委托单
                isPositionStopOrder = true;
            } else {
                // 仓位委托
                tpTotalNum = DecimalUtils.add(tpTotalNum, item.getTakeProfitVol());
                slTotalNum = DecimalUtils.add(slTotalNum, item.getStopLossVol());
            }
        }
        // 仓位的委托数量，只要有一个小于持仓数量
        boolean isFullVolLargerHoldVol = false;
        if (DecimalUtils.compare(tpTotalNum, holdVol) < 0 || DecimalUtils.compare(slTotalNum, holdVol) < 0) {
            isFullVolLargerHoldVol = true;
        }
        isUserStopOrder[0] = isPositionStopOrder;
        isUserStopOrder[1] = isFullVolLargerHoldVol;
        return isUserStopOrder;
    }

    /**
     * Compares with the loaded value, which isShowRealizedPnl reads from preferences if needed.
     * When unchanged it returns false without writing; otherwise it caches and persists the new
     * value and returns true.
     */
    public static boolean setShowRealizedPnl(boolean isHaveRealized) {
        boolean currRealizedPnl = isShowRealizedPnl();
        if (currRealizedPnl == isHaveRealized) {
            return false;
        }
        showRealizedPnl = isHaveRealized;
        PreferenceStore.putBoolean(AppSession.getAppContext(), "sf_contract_show_realized_pnl", isHaveRealized);
        return true;
    }

    /**
     * symbol is dereferenced for each cached order, so a null symbol throws NullPointerException
     * once the map has entries; the other symbol filters below behave the same.
     */
    public static List<FuturesCurrentEntrustEntity> getActiveEntrustsBySymbol(String symbol) {
        List<FuturesCurrentEntrustEntity> list = new ArrayList<>();
        for (FuturesCurrentEntrustEntity currentEntrustEntity :
                currentEntrusts.values()) {
            if (symbol.equals(currentEntrustEntity.getSymbol()) && currentEntrustEntity.isActiveEntrust()) {
                list.add(currentEntrustEntity);
            }
        }
        return list;
    }

    @NonNull
    public static List<TagsContainer.TagItem> getMarketItemTags(@NonNull MarketItemEntity item, boolean isShowHot) {
        return buildTagList(item.isHot(), item.zeroFees, item.h7x24,
                item.isNew(), item.getMaxLeverage(), isShowHot);
    }

    /**
     * An empty id returns null without a lookup.
     */
    @Nullable
    public static FuturesUserTrackOrderEntity getTrackOrder(String trackOrderId) {
        if (TextUtils.isEmpty(trackOrderId)) return null;
        return trackOrders.get(trackOrderId);
    }

    public static void setPositionDisplayMode(String suggestValue) {
        positionDisplayMode = suggestValue;
    }

    /**
     * Matches on the integer side code, whereas getActiveEntrustsByDirection matches on isLong.
     */
    public static List<FuturesCurrentEntrustEntity> getActiveEntrustsBySide(String symbol, int side){
        List<FuturesCurrentEntrustEntity> list = new ArrayList<>();
        for (FuturesCurrentEntrustEntity currentEntrustEntity :
                currentEntrusts.values()) {
            if (symbol.equals(currentEntrustEntity.getSymbol())
                    && currentEntrustEntity.isActiveEntrust()
                    && currentEntrustEntity.getSide() == side) {
                list.add(currentEntrustEntity);
            }
        }
        return list;
    }

    /**
     * Tags are added in a fixed order: hot icon, zero-fee text, 24/7 text, "NEW", then leverage.
     * The hot icon and NEW need showHot, and the leverage tag needs isHighLeverage. Worked:
     * threshold 100 and leverage 125 add "125X"; threshold 0 adds no leverage tag.
     */
    @NonNull
    private static List<TagsContainer.TagItem> buildTagList(boolean hot, boolean zeroFees, boolean h7x24, boolean newItem, int maxLeverage, boolean showHot) {
        List<TagsContainer.TagItem> data = new ArrayList<>();
        if (showHot && hot) {
            data.add(new TagsContainer.TagItem(R.style.Tag_PrimarySmooth_S, "", R.drawable.search_coin_hot_14dp));
        }
        if (zeroFees) {
            data.add(new TagsContainer.TagItem(R.style.Tag_PrimarySmooth_S, ResourceStrings.getString("ob_tag_0_fees"), null));
        }
        if (h7x24) {
            data.add(new TagsContainer.TagItem(R.style.Tag_PrimarySmooth_S, ResourceStrings.getString("ob_tag_h7x24"), null));
        }
        if (showHot && newItem) {
            data.add(new TagsContainer.TagItem(R.style.Tag_PrimarySmooth_S, "NEW", null));
        }
        if (isHighLeverage(maxLeverage)) {
            data.add(new TagsContainer.TagItem(R.style.Tag_PrimarySmooth_S, formatLeverage(maxLeverage), null));
        }
        return data;
    }

    /**
     * The contracts label is the default, and is what a null symbol gets. Unit type 0 shows the
     * coin display name, or the quote coin for coin-margined contracts; types 1 and 2 and any
     * other type keep the contracts label.
     */
    public static String getUnitName(FuturesMarketSymbolEntity item) {
        String unitStr = ResourceStrings.getString("ob_contarct_paper");
        if (item == null) {
            return unitStr;
        }
        //合约单位信息
        boolean isReverse = item.isReverseContract();
        int unitType =
                getUnitType(isReverse);
        switch (unitType) {
            case 0:
                //单位为张
                unitStr = item.getCoinDisplayName();
                if (isReverse)
                    unitStr = item.getQuoteCoin();
                break;
            case 1:
                //单位为币
            case 2:
                //单位为USDT
                unitStr = ResourceStrings.getString("ob_contarct_paper");
                break;
            default:
                break;
        }
        return unitStr;
    }

    public static void setCouponItems(List<TaskCouponItem> data) {
        couponItems = data;
    }

    public static List<FuturesCurrentEntrustEntity> getActiveEntrustsByDirection(String symbol, boolean isBuy){
        List<FuturesCurrentEntrustEntity> list = new ArrayList<>();
        for (FuturesCurrentEntrustEntity currentEntrustEntity :
                currentEntrusts.values()) {
            if (symbol.equals(currentEntrustEntity.getSymbol())
                    && currentEntrustEntity.isActiveEntrust()
                    && currentEntrustEntity.isLong() == isBuy) {
                list.add(currentEntrustEntity);
            }
        }
        return list;
    }

    public static String formatLeverage(int leverage) {
        return leverage + "X";
    }

    /**
     * Loads the persisted basis type once, defaulting to "0", and serves the cached value after
     * that; setPnlBasisPriceType keeps the cache and the preference in step.
     */
    public static String getPnlBasisPriceType() {
        if (pnlBasisPriceType == null) {
            pnlBasisPriceType = PreferenceStore.getString(AppSession.getAppContext(),
                    "sf_contract_unrealized_pnl_basis_price_type", "0");
        }
        return pnlBasisPriceType;
    }

    public static void setDefaultFlagValue(boolean flag) {
        defaultFlagValue = flag;
    }

    /**
     * findSymbol, lookupSymbol and containsSymbol read the same repository state as getSymbol, but
     * they pass a null symbol on to the repository, whereas getSymbol returns null first.
     */
    public static FuturesMarketSymbolEntity findSymbol(String symbol) {
        return DataCenterDI.futuresSymbolRepo.getState().getSymbol(symbol);
    }

    /**
     * One entry per holding position, so a symbol with both a long and a short position appears
     * twice.
     */
    public static List<String> getHoldingSymbols() {
        List<FuturesHoldPositionEntity> items = getHoldingPositions();
        List<String> symbols = new ArrayList<>();
        if (!CollectionCheckUtils.isEmpty(items)) {
            for (FuturesHoldPositionEntity entity : items) {
                symbols.add(entity.getSymbol());
            }
        }
        return symbols;
    }

    /**
     * Returns a new list in insertion order, so callers can change it without touching the cache.
     */
    public static List<VoucherListDto> getVouchers() {
        return new ArrayList<>(vouchers.values());
    }

    public static void setServerTimeOffset(long offset) {
        serverTimeOffset = offset;
    }

    public static List<FuturesUserPlanOrderEntity> getActivePlanOrders() {
        List<FuturesUserPlanOrderEntity> list = new ArrayList<>();
        for (FuturesUserPlanOrderEntity planOrderEntity :
                planOrders.values()) {
            if (planOrderEntity.isActivePlanEntrust()) {
                list.add(planOrderEntity);
            }
        }
        return list;
    }

    /**
     * Returns the first holding position with this id met while iterating a ConcurrentHashMap,
     * whose order is unspecified. A cached position that is no longer holding is never returned,
     * and positionId must be non-null.
     */
    public static FuturesHoldPositionEntity getHoldingPositionById(String positionId) {
        FuturesHoldPositionEntity item = null;
        for (FuturesHoldPositionEntity each :
                holdPositions.values()) {
            if (positionId.equals(each.getPositionId()) && each.isHolding()) {
                item = each;
                break;
            }
        }
        return item;
    }

    /**
     * True when any holding position of the symbol carries a non-empty bonus id; null entries are
     * skipped.
     */
    public static boolean hasBonusPosition(String symbol) {
        List<FuturesHoldPositionEntity> items = getHoldingPositions();
        for (FuturesHoldPositionEntity each :
                items) {
            if (each == null)
                continue;
            if (!symbol.equals(each.getSymbol()))
                continue;
            if (TextUtils.isEmpty(each.getBonusId()))
                continue;
            return true;
        }
        return false;
    }

    /**
     * Replaces all vouchers keyed by id; a null or empty list leaves none.
     */
    public static void setVouchers(List<VoucherListDto> vouchers) {
        ContractDataCache.vouchers.clear();
        if (!ListUtils.isEmpty(vouchers)) {
            for (VoucherListDto item : vouchers) {
                ContractDataCache.vouchers.put(item.getId(), item);
            }
        }
    }

    public static List<FuturesUserPlanOrderEntity> getActivePlanOrdersBySymbol(String symbol){
        List<FuturesUserPlanOrderEntity> list = new ArrayList<>();
        for (FuturesUserPlanOrderEntity planOrderEntity :
                planOrders.values()) {
            if (symbol.equals(planOrderEntity.getSymbol()) && planOrderEntity.isActivePlanEntrust()) {
                list.add(planOrderEntity);
            }
        }
        return list;
    }

    /**
     * First position matching symbol, direction and holding state. The iteration order of the
     * ConcurrentHashMap is unspecified, which decides the result only when several cached
     * positions match.
     */
    public static FuturesHoldPositionEntity getHoldingPosition(String symbol, boolean isLong) {
        FuturesHoldPositionEntity item = null;
        for (FuturesHoldPositionEntity each :
                holdPositions.values()) {
            if (symbol.equals(each.getSymbol()) && each.isLongPosition() == isLong && each.isHolding()) {
                item = each;
                break;
            }
        }
        return item;
    }

    /**
     * True when getVoucherSymbols finds no symbol, which includes a null voucher.
     */
    public static boolean hasNoSupportedSymbols(@Nullable VoucherListDto item) {
        return ListUtils.isEmpty(getVoucherSymbols(item));
    }

    /**
     * The balance is substituted only when the user is logged in, the currency is USDT in any
     * letter case, and a non-empty balance was set; other currencies get their stored asset entry.
     */
    private static boolean shouldOverrideAvailableBalance(String currency) {
        // 非登录
        if (!GlobalEvent.isLoggedIn()) return false;
        // 非USDT币
        if (!"USDT".equalsIgnoreCase(currency)) return false;

        if (TextUtils.isEmpty(availableBalance))
            return false;
        return true;
    }

    public static List<FuturesUserPlanOrderEntity> getActivePlanOrdersBySide(String symbol, int side){
        List<FuturesUserPlanOrderEntity> list = new ArrayList<>();
        for (FuturesUserPlanOrderEntity planOrderEntity :
                planOrders.values()) {
            if (symbol.equals(planOrderEntity.getSymbol())
                    && planOrderEntity.isActivePlanEntrust()
                    && planOrderEntity.getSide() == side) {
                list.add(planOrderEntity);
            }
        }
        return list;
    }

    /**
     * Leaves out cached positions whose isHolding is false, which putHoldPosition and
     * setHoldPositions also store.
     */
    public static List<FuturesHoldPositionEntity> getHoldingPositions() {
        List<FuturesHoldPositionEntity> list = new ArrayList<>();
        for (FuturesHoldPositionEntity hold :
                holdPositions.values()) {
            if (hold.isHolding()) {
                list.add(hold);
            }
        }
        return list;
    }

    public static boolean isTradeEnabled() {
        return tradeEnabled;
    }

    public static List<FuturesUserPlanOrderEntity> getActivePlanOrdersByDirection(String symbol, boolean isLong){
        List<FuturesUserPlanOrderEntity> list = new ArrayList<>();
        for (FuturesUserPlanOrderEntity planOrderEntity :
                planOrders.values()) {
            if (symbol.equals(planOrderEntity.getSymbol())
                    && planOrderEntity.isActivePlanEntrust()
                    && planOrderEntity.isLong() == isLong) {
                list.add(planOrderEntity);
            }
        }
        return list;
    }

    public static List<FuturesHoldPositionEntity> getHoldingPositionsBySymbol(String symbol) {
        List<FuturesHoldPositionEntity> list = new ArrayList<>();
        for (FuturesHoldPositionEntity hold :
                holdPositions.values()) {
            if (symbol.equals(hold.getSymbol()) && hold.isHolding()) {
                list.add(hold);
            }
        }
        return list;
    }

    public static boolean containsSymbol(String mSymbol) {
        return DataCenterDI.futuresSymbolRepo.getState().getSymbol(mSymbol) != null;
    }

    @Nullable
    public static FuturesMarketSymbolEntity lookupSymbol(String symbol) {
        return DataCenterDI.futuresSymbolRepo.getState().getSymbol(symbol);
    }

    /**
     * Makes one break-even marker (order type 9) per holding position of the symbol, priced by
     * FuturesCalculator.getCloseProfitLoss. An unknown symbol or a negative price scale gives an
     * empty list. A price that is blank, non-numeric or not above zero, before or after rounding
     * to the price scale, is skipped. With exactly two markers, the older position comes first.
     */
    private static List<KLineOrderEntity> buildBreakEvenOrders(String symbol) {
        ArrayList<KLineOrderEntity> result = new ArrayList<>();
        FuturesMarketSymbolEntity mds =
                getSymbol(symbol);
        if (mds == null) {
            return result;
        }
        if (mds.getPriceScale() < 0) return result;
        for (FuturesHoldPositionEntity hold : holdPositions.values()) {
            if (hold == null || !hold.isHolding() || !symbol.equals(hold.getSymbol())) {
                continue;
            }
            String price = FuturesCalculator.getCloseProfitLoss(
                    hold,
                    mds);
            if (!ContractDataCache.isPositivePrice(price)) continue;
            String tickerPrice = DecimalUtils.setScaleRounded(price, mds.getPriceScale());
            if (!ContractDataCache.isPositivePrice(tickerPrice)) continue;
            KLineOrderEntity od = new KLineOrderEntity();
            od.setSymbol(symbol);
            od.setOrderType(9); // 盈亏平衡价
            od.setTitlePrefix(ResourceStrings.getString("ob_contract_break_even_price"));
            od.setPrice(tickerPrice);
            od.setVol(hold.getHoldVol());
            od.setSide(hold.getPositionType());
            // Position type 1 is labelled long; every other value is labelled short.
            String suffix = hold.getPositionType() == 1
                    ? ResourceStrings.getString("ob_contarct_long")
                    : ResourceStrings.getString("ob_common_short");
            od.setSideText(suffix);
            od.setPositionId(hold.getPositionId());
            od.setCreateTime(hold.getCreateTime());
            result.add(od);
        }
        if (result.size() == 2) {
            KLineOrderEntity item1 = result.get(0);
            KLineOrderEntity item2 = result.get(1);
            if (item1.getCreateTime() > item2.getCreateTime()) {
                Collections.swap(result, 0, 1);
            }
        }
        return result;
    }

    /**
     * True only when the user's unit for this contract kind is 1 (coin); null gives false.
     */
    public static boolean isCoinUnit(FuturesMarketSymbolEntity item) {
        if (item == null) {
            return false;
        }
        int uniType = getUnitType(item.isReverseContract());
        if (uniType == 1) {
            // 单位为币
            return true;
        }
        return false;
    }

    public static List<FuturesUserTrackOrderEntity> getActiveTrackOrders() {
        List<FuturesUserTrackOrderEntity> list = new ArrayList<>();
        for (FuturesUserTrackOrderEntity item : trackOrders.values()) {
            if (item.isActiveEntrust()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * One marker (order type 7) per holding position of the symbol with a positive liquidation
     * price. The hold volume is passed as is, without the unit conversion the other builders
     * apply.
     */
    private static List<KLineOrderEntity> buildLiquidationOrders(String symbol) {
        ArrayList<KLineOrderEntity> orders = new ArrayList<>();
        for (FuturesHoldPositionEntity hold :
                holdPositions.values()) {
            if (hold == null || !hold.isHolding() || !symbol.equals(hold.getSymbol())) continue;
            String price = hold.getLiquidatePrice();
            if (!ContractDataCache.isPositivePrice(price)) continue;
            KLineOrderEntity od = new KLineOrderEntity();
            od.setSymbol(symbol);
            //预估强平
            od.setOrderType(7);
            od.setTitlePrefix(ResourceStrings.getString("ob_contarct_estimate_force_close_price"));
            od.setPrice(price);
            od.setVol(hold.getHoldVol());
            od.setSide(hold.getPositionType());
            String suffix = hold.getPositionType() == 1
                    ? "ob_contarct_long"
                    : "ob_common_short";
            od.setSideText(ResourceStrings.getString(suffix));
            od.setPositionId(hold.getPositionId());
            od.setCreateTime(hold.getCreateTime());
            orders.add(od);
        }
        return orders;
    }

    /**
     * True only for unit type 0 (contracts); null gives false.
     */
    public static boolean isContractUnit(FuturesMarketSymbolEntity item) {
        if (item == null) {
            return false;
        }
        int uniType = getUnitType(item.isReverseContract());
        if (uniType == 0) {
            // 单位为张
            return true;
        }
        return false;
    }

    public static List<FuturesUserTrackOrderEntity> getActiveTrackOrdersBySymbol(String symbol) {
        List<FuturesUserTrackOrderEntity> list = new ArrayList<>();
        for (FuturesUserTrackOrderEntity item : trackOrders.values()) {
            if (symbol.equals(item.getSymbol()) && item.isActiveEntrust()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * One marker (order type 1) per active current order of the symbol, with volume converted at
     * the order's own price. The volume becomes "" when convertVol lacks the symbol or ticker.
     * Unlike most other builders, this one sets no symbol on the entity.
     */
    private static List<KLineOrderEntity> buildLimitOrders(String symbol) {
        ArrayList<KLineOrderEntity> orders = new ArrayList<>();
        for (FuturesCurrentEntrustEntity entity :
                currentEntrusts.values()) {
            if (entity == null || !entity.isActiveEntrust() || !symbol.equals(entity.getSymbol())) {
                continue;
            }
            KLineOrderEntity od = new KLineOrderEntity();
            od.setOrderType(1);
            od.setTitlePrefix(ResourceStrings.getString("ob_kline_order_limit_price_of_delegate"));
            od.setPrice(entity.getPrice());
            String temp = convertVol(entity.getSymbol(), entity.getVol(), entity.getPrice());
            od.setVol(temp);
            od.setSide(entity.getSide());
            orders.add(od);
        }
        return orders;
    }

    public static boolean isTypeZero(int typeOfUniqueMarginMode) {
        return typeOfUniqueMarginMode == 0;
    }

    public static boolean isTpSlChecked() {
        return PreferenceStore.getBoolean(AppSession.getAppContext(), "sf_future_tpsl_checked_state", false);
    }

    public static List<FuturesUserTrackOrderEntity> getActiveTrackOrdersBySide(String symbol, int side){
        List<FuturesUserTrackOrderEntity> list = new ArrayList<>();
        for (FuturesUserTrackOrderEntity item : trackOrders.values()) {
            if (symbol.equals(item.getSymbol()) && item.isActiveEntrust() && item.getSide() == side) {
                list.add(item);
            }
        }
        return list;
    }

    public static OrderCache getKlineOrderManager() {
        return klineOrderManager;
    }

    public static List<FuturesUserTrackOrderEntity> getActiveTrackOrdersByDirection(String symbol, boolean isLong){
        List<FuturesUserTrackOrderEntity> list = new ArrayList<>();
        for (FuturesUserTrackOrderEntity item : trackOrders.values()) {
            if (symbol.equals(item.getSymbol()) && item.isActiveEntrust() && item.isLong() == isLong) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * One marker (order type 5) per active plan order, placed at the trigger price. Volume
     * conversion uses the trigger price for orders where isMarkerPriceOrder is true and the order
     * price otherwise.
     */
    private static List<KLineOrderEntity> buildPlanOrders(String symbol) {
        ArrayList<KLineOrderEntity> orders = new ArrayList<>();
        for (FuturesUserPlanOrderEntity entity :
                planOrders.values()) {
            if (entity == null || !entity.isActivePlanEntrust() || !symbol.equals(entity.getSymbol())) {
                continue;
            }
            KLineOrderEntity od = new KLineOrderEntity();
            od.setOrderType(5);
            od.setTitlePrefix(ResourceStrings.getString("ob_kline_contract_trigger_of_delegate"));
            od.setPrice(entity.getTriggerPrice());
            String price = entity.isMarkerPriceOrder() ? entity.getTriggerPrice() : entity.getPrice();
            String temp = convertVol(entity.getSymbol(), entity.getVol(), price);
            od.setVol(temp);
            od.setSide(entity.getSide());
            orders.add(od);
        }
        return orders;
    }

    public static boolean isHedgeModeEnabled() {
        return hedgeModeEnabled;
    }

    /**
     * Sums, over active orders of the symbol on this side, the unfilled volume (vol - dealVol)
     * times the given price times the order's own price. Worked: one order with vol 5, dealVol 2
     * and price 4, and price argument 3, gives 3 × 3 × 4 = 36.
     */
    public static String calcEntrustValueBySide(String symbol, String price, int side){
        String initNum = "0";
        for (FuturesCurrentEntrustEntity currentEntrust : currentEntrusts.values()) {
            if (symbol.equals(currentEntrust.getSymbol()) && currentEntrust.isActiveEntrust() && currentEntrust.getSide() == side) {
                String remainNum = DecimalUtils.subtract(currentEntrust.getVol(), currentEntrust.getDealVol());
                String dealVolume = DecimalUtils.multiplyAll(remainNum, price, currentEntrust.getPrice());
                initNum = DecimalUtils.add(initNum, dealVolume);
            }
        }
        return initNum;
    }

    /**
     * One marker (order type 2) per holding position, at its average open price. Volume is
     * converted at the last price, since the price passed is null, and profit comes from
     * calcPositionProfit, which is null when the symbol or ticker is missing.
     */
    private static List<KLineOrderEntity> buildPositionOrders(String symbol) {
        ArrayList<KLineOrderEntity> orders = new ArrayList<>();
        for (FuturesHoldPositionEntity hold :
                holdPositions.values()) {
            if (hold == null || !hold.isHolding() || !symbol.equals(hold.getSymbol())) continue;
            KLineOrderEntity od = new KLineOrderEntity();
            od.setSymbol(symbol);
            od.setOrderType(2);
            od.setTitlePrefix("PNL");
            od.setPrice(hold.getOpenAvgPrice());

            String temp = convertVol(hold.getSymbol(), hold.getHoldVol(), null);
            od.setVol(temp);
            od.setSide(hold.getPositionType());

            String profit = calcPositionProfit(hold);
            od.setProfit(profit);
            od.setCenterTitle(ResourceStrings.getString("ob_contract_order_tpsl"));
            od.setPositionId(hold.getPositionId());
            od.setPositionCoupon(!TextUtils.isEmpty(hold.getBonusId()));
            orders.add(od);
        }
        return orders;
    }

    /**
     * Buy-sell mode always reports false; otherwise the result is true only while orderMode is 2.
     */
    public static boolean usesDefaultPlaceOrderType() {
        if (MyApplication.getInstance().isBuySellMode()) return false;
        return orderMode == 2;
    }

    /**
     * Sums vol - dealVol over active orders of the symbol on this side. Worked: orders with
     * vol/dealVol of 5/2 and 3/0 give 3 + 3 = 6.
     */
    public static String calcRemainingVolBySide(String symbol, int side){
        String initNum = "0";
        for (FuturesCurrentEntrustEntity currentEntrust : currentEntrusts.values()) {
            if (symbol.equals(currentEntrust.getSymbol()) && currentEntrust.isActiveEntrust() && currentEntrust.getSide() == side) {
                String remainNum = DecimalUtils.subtract(currentEntrust.getVol(), currentEntrust.getDealVol());
                initNum = DecimalUtils.add(initNum, remainNum);
            }
        }
        return initNum;
    }

    /**
     * One marker (order type 4) per active stop order, with stop-loss as the low price and
     * take-profit as the high price. A whole-position stop shows the "all" text for both volumes;
     * other stops convert each volume at the last price. Order type 5 on either leg picks the
     * market label, and any other value the limit label.
     */
    private static List<KLineOrderEntity> buildStopOrders(String symbol) {
        ArrayList<KLineOrderEntity> orders = new ArrayList<>();
        for (FuturesStopOrderEntity entity :
                stopOrders.values()) {
            if (entity == null || !entity.isActive() || !symbol.equals(entity.getSymbol())) continue;
            KLineOrderEntity od = new KLineOrderEntity();
            od.setSymbol(symbol);
            od.setPositionId(entity.getPositionId());
            od.setOrderType(4);
            od.setLowPrice(entity.getStopLossPrice());
            od.setHighPrice(entity.getTakeProfitPrice());
            if (entity.isPositionStopOrder()) {
                String all = ResourceStrings.getString("ob_common_all");
                od.setHighVol(all);
                od.setLowVol(all);
            } else {
                String temp1 = convertVol(entity.getSymbol(), entity.getTakeProfitVol(),
                        null);
                od.setHighVol(temp1);
                String temp2 = convertVol(entity.getSymbol(), entity.getStopLossVol(),
                        null);
                od.setLowVol(temp2);
            }
            od.setSide(entity.getPositionType());
            String highTxt = entity.getTakeProfitOrderType() == 5
                    ? ResourceStrings.getString("ob_contract_tp_order_type_market")
                    : ResourceStrings.getString("ob_contract_tp_order_type_limit");
            String lowTxt = entity.getStopLossOrderType() == 5
                    ? ResourceStrings.getString("ob_contract_sl_order_type_market")
                    : ResourceStrings.getString("ob_contract_sl_order_type_limit");
            od.setHighTitlePrefix(highTxt);
            od.setLowTitlePrefix(lowTxt);
            od.setStopOrderId(entity.getId());
            od.setTakeProfitOrderType(entity.getTakeProfitOrderType());
            od.setTakeProfitOrderPrice(entity.getTakeProfitOrderPrice());
            od.setStopLossOrderType(entity.getStopLossOrderType());
            od.setStopLossOrderPrice(entity.getStopLossOrderPrice());
            orders.add(od);
        }
        return orders;
    }

    /**
     * A stored value wins: "1" means on and any other non-empty text off. With nothing stored,
     * limitOrderAutoAddDefault decides.
     */
    public static boolean isLimitOrderAutoAddIm() {
        String saveValue = CacheManager.getKeyValueCache()
                .get("limitOrderAutoAddIm");
        return !TextUtils.isEmpty(saveValue)
                ? "1".equals(saveValue) : limitOrderAutoAddDefault;
    }

    public static List<FuturesMarketSymbolEntity> getAllSymbols() {
        return DataCenterDI.futuresSymbolRepo.getState().getSymbols();
    }

    /**
     * One marker (order type 8) per active trailing order of the symbol that has an activation
     * price and state 0. The title is a resource format chosen by trigger type: 1 picks the "than"
     * string, other values the "less" string. It is filled with the take-profit or stop label, the
     * trend's alternative name from ContractUiUtils, and the plainly formatted activation price.
     */
    private static List<KLineOrderEntity> buildTrackOrders(String symbol) {
        ArrayList<KLineOrderEntity> orders = new ArrayList<>();
        List<FuturesUserTrackOrderEntity> items = ContractDataCache.getActiveTrackOrdersBySymbol(symbol);
        for (FuturesUserTrackOrderEntity entity : items) {
            // 激活价格
            String activePrice = entity.getActivePrice();
            if (TextUtils.isEmpty(activePrice)) {
                continue;
            }
            if (entity.getState() != 0) {
                continue;
            }
            KLineOrderEntity od = new KLineOrderEntity();
            od.setOrderType(8);
            od.setSymbol(symbol);
            od.setTrackOrderId(entity.getId());
            od.setPrice(activePrice);
            od.setSide(entity.getSide());
            // 张数
            String temp = convertVol(entity.getSymbol(), entity.getVol(), activePrice);
            od.setVol(temp);
            String claim = entity.isTrailingTakeProfit() ?
                    ResourceStrings.getString("ob_futures_trailing_tp") :
                    ResourceStrings.getString("ob_contract_trailing_stop");
            String trendArrow = ContractUiUtils.getPriceSourceAltName(entity.getTrend());
            String formatActivePrice = AmountFormatter.formatPlain(activePrice);
            String titlePrefix = entity.getTriggerType() == 1
                    ? "ob_futures_trailing_tp_k_line_than"
                    : "ob_futures_trailing_tp_k_line_less";
            // 格式化字符串
            String formattedString = ResourceStrings.format(
                    titlePrefix,
                    claim,
                    trendArrow,
                    formatActivePrice
            );
            od.setTitlePrefix(formattedString);
            orders.add(od);
        }
        return orders;
    }

    /**
     * Reports whether the best price lies outside a band around the index price. Sides 1 and 2
     * count as buy. The band factor is 1 + percentPriceLimit for buys and 1 - percentPriceLimit
     * for sells, or 1.03 and 0.97 without a limit. Worked: index 100 and no limit put the buy
     * trigger at 103, so ask1 104 returns true; a sell triggers at 97, so bid1 96 returns true. A
     * null ticker, or no best price on the needed side, returns false.
     */
    public static boolean isPriceDeviated(int side, FuturesTickerEntity tickerItem, String percentPriceLimit) {
        if (tickerItem == null)
            return false;
        boolean isBuy = side == 1 ||
                side == 2;
        String ask1Price = tickerItem.getAsk1();
        String bid1Price = tickerItem.getBid1();
        if (isBuy && TextUtils.isEmpty(ask1Price)
                || !isBuy && TextUtils.isEmpty(bid1Price))
            return false;

        String regulate = isBuy ? "1.03" : "0.97";
        if (!TextUtils.isEmpty(percentPriceLimit)) {
            regulate = isBuy ? DecimalUtils.add(DecimalUtils.ONE,
                    percentPriceLimit) : DecimalUtils.subtract(DecimalUtils.ONE, percentPriceLimit);
        }

        String triggerPrice = DecimalUtils.multiply(tickerItem.getIndexPrice(), regulate);
        return isBuy?
                DecimalUtils.compare(ask1Price, triggerPrice) > 0:
                DecimalUtils.compare(bid1Price, triggerPrice) < 0;
    }

    /**
     * True returns the active coin-margined symbols and false the active USDT-margined ones, both
     * taken directly from the repository state.
     */
    public static List<FuturesMarketSymbolEntity>
    getSymbols(boolean isUsdtFirstAndDigit) {
        if (isUsdtFirstAndDigit)
            return DataCenterDI.futuresSymbolRepo.getState().getActiveCoinSymbols();
        return DataCenterDI.futuresSymbolRepo.getState().getUsdtActiveSymbols();
    }

    /**
     * Takes the leverage from the first source that has an entry for this symbol and direction:
     * the holding position, then the first active current order, then the first active trailing
     * order, then the first active plan order. With none it returns an empty string.
     */
    public static String getLeverage(String symbol, boolean isLong){
        String leverage = "";
        FuturesHoldPositionEntity holdEntity = getHoldingPosition(symbol, isLong);
        if (holdEntity != null) {
            return holdEntity.getLeverage();
        }

        List<FuturesCurrentEntrustEntity> currentEntrustEntityList = getActiveEntrustsByDirection(symbol, isLong);
        if (!CollectionCheckUtils.isEmpty(currentEntrustEntityList)) {
            FuturesCurrentEntrustEntity currentEntrustEntity = currentEntrustEntityList.get(0);
            if (currentEntrustEntity != null) {
                return String.valueOf(currentEntrustEntity.getLeverage());
            }
        }

        List<FuturesUserTrackOrderEntity> trackOrderEntityList = getActiveTrackOrdersByDirection(symbol, isLong);
        if (!CollectionCheckUtils.isEmpty(trackOrderEntityList)) {
            FuturesUserTrackOrderEntity trackOrderEntity = trackOrderEntityList.get(0);
            if (trackOrderEntity != null) {
                return String.valueOf(trackOrderEntity.getLeverage());
            }
        }


        List<FuturesUserPlanOrderEntity> planOrderEntityList = getActivePlanOrdersByDirection(symbol, isLong);
        if (!CollectionCheckUtils.isEmpty(planOrderEntityList)) {
            FuturesUserPlanOrderEntity planOrderEntity = planOrderEntityList.get(0);
            if (planOrderEntity != null) {
                return String.valueOf(planOrderEntity.getLeverage());
            }
        }

        return leverage;
    }

    /**
     * Enabled unless the key-value cache holds exactly "0", so a missing entry counts as enabled.
     */
    public static boolean isCancelAllOrderEnabled() {
        return !"0".equals(CacheManager.getKeyValueCache()
                .get("sf_contract_cancel_all_order"));
    }


    /**
     * 获取指定分类的合约列表，非空结果会被缓存。
     *
     * @param type  行情分类
     * @param limit 返回的最大数量
     * @return 合约列表
     */
    public static synchronized List<FuturesMarketSymbolEntity> getSymbolList(boolean isPaperTradingMode, String type, long limit) {
        // Worked key: paper mode off, type "ob_contract" and limit 20 give "false_ob_contract_20".
        // Empty results are not cached, so each call retries the load until data exists. Non-empty
        // results stay until clearSymbolListCache, even if the repository changes, and every
        // caller receives the same list instance.
        String cacheKey = isPaperTradingMode + "_" + type + "_" + limit;
        List<FuturesMarketSymbolEntity> result = symbolListCache.get(cacheKey);
        if (result == null) {
            result = loadSymbolList(isPaperTradingMode, type, limit);
            if (!result.isEmpty()) {
                symbolListCache.put(cacheKey, result);
            }
        }
        return result;
    }

    /**
     * The key is the symbol text followed by the position type number, matching
     * putLeverageRiskLimit; e.g. symbol "ABC" and type 1 look up "ABC1".
     */
    public static LeverageRiskLimitEntity getLeverageRiskLimit(String symbol, int type) {
        return leverageRiskLimits.get(symbol + type);
    }

    public static boolean isConfirmEnabled() {
        return confirmEnabled;
    }

    public static List<FuturesStopOrderEntity> getActiveStopOrders(){
        List<FuturesStopOrderEntity> list = new ArrayList<>();
        for (FuturesStopOrderEntity item : stopOrders.values()) {
            if (item != null && item.isActive()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Margin that a quantity in contracts needs at the price and leverage: its value
     * (quantity × contract size, × price for linear or ÷ price for coin-margined) over leverage.
     */
    public static String calcTotalAmount(String quantity, String contractSize, String price, String leverage, boolean isReverse) {
        // Worked, linear: quantity 10, size 0.01, price 30000 and leverage 10 give 10 × 0.01 ×
        // 30000 = 3000, then 300. Coin-margined: quantity 10, size 100 and price 50000 give 1000 /
        // 50000 = 0.02, then 0.002.
        String value = isReverse ? DecimalUtils.divide(DecimalUtils.multiply(quantity, contractSize), price)
                : DecimalUtils.multiplyAll(quantity, contractSize, price);
        return DecimalUtils.divide(value, leverage);
    }

    /**
     * The quantity in contracts that a margin buys at the price and leverage; the inverse of
     * calcTotalAmount.
     */
    public static String calcTotalAmountReverse(String margin, String contractSize, String price, String leverage, boolean isReverse) {
        // Worked, linear: margin 300 at leverage 10 gives 3000, divided by 0.01 × 30000 = 300,
        // giving 10 contracts, which undoes the calcTotalAmount example.
        String value = DecimalUtils.multiply(margin, leverage);
        return isReverse ? DecimalUtils.divide(DecimalUtils.multiply(value, price), contractSize)
                : DecimalUtils.divide(value, DecimalUtils.multiply(contractSize, price));
    }

    /**
     * When the quote coin differs from the settlement coin, the base coin is the margin coin;
     * otherwise the quote coin is. Null gives an empty string.
     */
    public static String getMarginCoin(FuturesMarketSymbolEntity item) {
        if (item == null) {
            return "";
        }
        if (!item.getQuoteCoin().equals(item.getSettleCoin())) {
            return item.getBaseCoin();
        } else {
            return item.getQuoteCoin();
        }
    }

    public static boolean isAutoAddIm() {
        return autoAddImFlag;
    }

    public static List<FuturesStopOrderEntity> getActiveStopOrdersBySymbol(String symbol) {
        List<FuturesStopOrderEntity> result = new ArrayList<>();
        for (FuturesStopOrderEntity os : stopOrders.values()) {
            if (!symbol.equals(os.getSymbol()) || !os.isActive()) {
                continue;
            }
            result.add(os);
        }
        return result;
    }

    /**
     * Same fallback order as getLeverage; returns the open type of the first source found, or -1
     * when none has one.
     */
    public static int getOpenType(String symbol, boolean isLong){
        int marginType = -1;

        FuturesHoldPositionEntity holdEntity = getHoldingPosition(symbol, isLong);
        if (holdEntity != null) {
            return holdEntity.getOpenType();
        }

        List<FuturesCurrentEntrustEntity> currentEntrustEntityList = getActiveEntrustsByDirection(symbol,
                isLong);
        if (!CollectionCheckUtils.isEmpty(currentEntrustEntityList)) {
            FuturesCurrentEntrustEntity currentEntrustEntity = currentEntrustEntityList.get(0);
            if (currentEntrustEntity != null) {
                return currentEntrustEntity.getOpenType();
            }
        }

        List<FuturesUserTrackOrderEntity> trackOrderEntityList = getActiveTrackOrdersByDirection(symbol, isLong);
        if (!CollectionCheckUtils.isEmpty(trackOrderEntityList)) {
            FuturesUserTrackOrderEntity trackOrderEntity = trackOrderEntityList.get(0);
            if (trackOrderEntity != null) {
                return trackOrderEntity.getOpenType();
            }
        }

        List<FuturesUserPlanOrderEntity> planOrderEntityList = getActivePlanOrdersByDirection(symbol,isLong);
        if (!CollectionCheckUtils.isEmpty(planOrderEntityList)) {
            FuturesUserPlanOrderEntity planOrderEntity = planOrderEntityList.get(0);
            if (planOrderEntity != null) {
                return planOrderEntity.getOpenType();
            }
        }

        return marginType;
    }

    public static boolean isCancelOrderTipsOpen() {
        return PreferenceStore.getBoolean(AppSession.getAppContext(), "CONTRACT_CANCEL_ORDER_TIPS_IS_OPEN", true);
    }

    /**
     * positionId must be non-null; entries with another position id or not active are skipped.
     */
    public static List<FuturesStopOrderEntity> getActiveStopOrdersByPosition(String positionId){
        List<FuturesStopOrderEntity> result = new ArrayList<>();
        for (FuturesStopOrderEntity os : stopOrders.values()) {
            if (!positionId.equals(os.getPositionId()) || !os.isActive()) {
                continue;
            }
            result.add(os);
        }
        return result;
    }

    /**
     * Market-buy price estimate, normalized to the price unit on every path. It starts at index ×
     * 1.005, which is returned when there are no ask levels; coin-margined contracts use ask1 when
     * present. Linear contracts with a stored level take the lower of it and index × (1 + limit
     * rate), or index × 1.03 without a rate. Worked: index 100, level 102 and rate 0.01 give
     * min(102, 101) = 101; with no stored level, 100.5 is used.
     */
    private static String calcAskMarketPrice(
            @NotNull FuturesMarketSymbolDetailEntity detailItem,
            @NotNull FuturesTickerEntity ticker,
            List<FuturesDepthItemEntity> askItems) {
        String price = DecimalUtils.multiply(ticker.getIndexPrice(), "1.005");
        if (ListUtils.isEmpty(askItems)) return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());
        //币本位
        if (detailItem.isReverseContract()) {
            price = !TextUtils.isEmpty(ticker.getAsk1()) ? ticker.getAsk1() : price;
            return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());
        }
        String key = "key_ask_Market_Level_Price";
        String marketPrice = market80kLevelPrices.get(key);
        if (!TextUtils.isEmpty(marketPrice)) {
            if (!TextUtils.isEmpty(detailItem.getMarketOrderPriceLimitRate1()))
                price = DecimalUtils.min(marketPrice,
                        DecimalUtils.multiply(ticker.getIndexPrice(),
                                DecimalUtils.add(DecimalUtils.ONE,
                                        detailItem.getMarketOrderPriceLimitRate1())));
            else
                price = DecimalUtils.min(marketPrice, DecimalUtils.multiply(ticker.getIndexPrice(), "1.03"));
            return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());
        }
        return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());
    }

    /**
     * Reads the per-user order-type preference keyed by the user's digital id, empty when signed
     * out, plus "sf_futures_place_order_type"; type 1 means amount mode. getPlaceOrderUnitType
     * reads the same key.
     */
    public static boolean isAmountOrderType() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        String digitId = userInfoEntity != null ? userInfoEntity.getDigitalId() : "";
        int orderType = PreferenceStore.getInt(AppSession.getAppContext(), digitId + "sf_futures_place_order_type", 0);
        return 1 == orderType;
    }

    /**
     * Wraps each position in a FuturesHoldPositionBo, fills it through fillPositionBo and sorts
     * only when there are two or more. Null or empty input gives an empty list.
     */
    public static List<FuturesHoldPositionBo>
    buildPositionBoList(List<FuturesHoldPositionEntity> originData, int sortType, int currentSort) {
        ArrayList<FuturesHoldPositionBo> positionBoList = new ArrayList<>();
        if (CollectionCheckUtils.isEmpty(originData)) return positionBoList;

        for (FuturesHoldPositionEntity item : originData) {
            FuturesHoldPositionBo bo = new FuturesHoldPositionBo(item);
            // 这里进行二次封装
            fillPositionBo(bo);
            positionBoList.add(bo);
        }

        // 多于一个时才需要排序
        if (positionBoList.size() > 1) {
            FuturesOrderUtils.sortOrders(positionBoList, sortType, currentSort);
        }
        return positionBoList;
    }

    public static List<FuturesMarketSymbolEntity> getTradableSymbols() {
        return DataCenterDI.futuresSymbolRepo.getState().getActiveSymbols();
    }

    /**
     * Mirror of calcAskMarketPrice for selling. It starts at index × 0.995 and uses bid1 for
     * coin-margined contracts. Linear contracts with a stored bid level take the higher of it and
     * index × (1 - rate), or index × 0.97 without a rate. Worked: index 100, level 98 and no rate
     * give max(98, 97) = 98.
     */
    private static String calcBidMarketPrice(
            @NotNull FuturesMarketSymbolDetailEntity detailItem,
            @NotNull FuturesTickerEntity ticker,
            List<FuturesDepthItemEntity> bidItems) {
        String price = DecimalUtils.multiply(ticker.getIndexPrice(), "0.995");
        if (ListUtils.isEmpty(bidItems)) return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());
        if (detailItem.isReverseContract()) {
            price = !TextUtils.isEmpty(ticker.getBid1()) ? ticker.getBid1() : price;
            return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());
        }
        String marketPrice = market80kLevelPrices.get("key_bid_market_level_price");
        if (!TextUtils.isEmpty(marketPrice)) {
            if (!TextUtils.isEmpty(detailItem.getMarketOrderPriceLimitRate1())) {
                price = DecimalUtils.max(marketPrice,
                        DecimalUtils.multiply(ticker.getIndexPrice(),
                                DecimalUtils.subtract(DecimalUtils.ONE,
                                        detailItem.getMarketOrderPriceLimitRate1())));
            } else {
                price = DecimalUtils.max(marketPrice, DecimalUtils.multiply(ticker.getIndexPrice(), "0.97"));
            }
            return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());
        }
        return FuturesCalculator.normalizeAmount(price, detailItem.getPriceUnit());

    }

    /**
     * Rounds each order price to the depth step before comparing: sell prices with a remainder
     * round up to the next step, and buy prices round down. Worked with step 0.5 and price 100.2:
     * a sell becomes 100.2 - 0.2 + 0.5 = 100.5, a buy becomes 100.0. A match needs equal prices
     * and the same side.
     */
    private static boolean isEntrustPriceMatched(List<EntrustPriceEntity> list, String currentPrice, boolean isBuy,
                                                 String committee) {
        if (ListUtils.isEmpty(list)) return false;
        for (EntrustPriceEntity temp : list) {
            String tempPrice = temp.getPrice();
            if (!temp.isBuy()) {
                // 卖单: 按步长向上取整
                if (DecimalUtils.compare(DecimalUtils.remainder(tempPrice, committee), DecimalUtils.ZERO) > 0) {
                    tempPrice = DecimalUtils.add(DecimalUtils.subtract(tempPrice, DecimalUtils.remainder(tempPrice, committee))
                            , committee);
                }
            } else {
                // 买单: 按步长向下取整
                tempPrice = DecimalUtils.subtract(tempPrice, DecimalUtils.remainder(tempPrice, committee));
            }
            if (DecimalUtils.compare(currentPrice, tempPrice) == 0 && isBuy == temp.isBuy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills a position view object from the position, the stop-order cache, symbol metadata, the
     * ticker and vouchers. Read the setter calls literally: the basis type goes to
     * setMarginCurrency, the margin-mode label to setAvailableVolume, the liquidation price to
     * setCloseFee and the margin ratio to setFundingFee. It returns early after the basic fields
     * when the symbol is unknown. With no ticker it returns after the unit, value, margin and
     * leverage fields, leaving profit and coupon fields unset.
     */
    public static void fillPositionBo(@NonNull FuturesHoldPositionBo futuresHoldPositionBo) {
        String priceType = getPnlBasisPriceType();
        futuresHoldPositionBo.setMarginCurrency(priceType);

        // 全仓逐仓 ， 杠杆倍数
        String marginMode = ContractUiUtils.getLegacyPositionLabel(futuresHoldPositionBo.getDto().isCrossMargin(), futuresHoldPositionBo.getDto().getLeverage());
        futuresHoldPositionBo.setAvailableVolume(marginMode);
        futuresHoldPositionBo.setAutoClose(isShowRealizedPnl());

        futuresHoldPositionBo.setCloseFee(futuresHoldPositionBo.getDto().getLiquidatePrice());
        futuresHoldPositionBo.setFundingFee(futuresHoldPositionBo.getDto().getMarginRatio());

        // 是否有全仓止盈止损的标识
        List<FuturesStopOrderEntity> stopOrders = getActiveStopOrdersByPosition(futuresHoldPositionBo.getDto().getPositionId());
        String positionStopOrderNum = "0", slStopOrderNum = "0";
        boolean isPositionStopOrder = false;
        for (FuturesStopOrderEntity item : stopOrders) {
            if (item.isPositionStopOrder()) {
                isPositionStopOrder = true;
            } else {
                positionStopOrderNum = DecimalUtils.add(positionStopOrderNum, item.getTakeProfitVol());
                slStopOrderNum = DecimalUtils.add(slStopOrderNum, item.getStopLossVol());
            }
        }
        // 是不是有一个小于持仓量
        boolean isLargeHoldVol = DecimalUtils.compare(positionStopOrderNum, futuresHoldPositionBo.getDto().getHoldVol()) < 0
                || DecimalUtils.compare(slStopOrderNum, futuresHoldPositionBo.getDto().getHoldVol()) < 0;
        // The warning is set when either partial volume sum is below the held volume, or when no
        // whole-position stop order exists. It stays clear only with a whole-position stop and
        // both partial sums at least holdVol.
        futuresHoldPositionBo.setWarningShown(isLargeHoldVol || !isPositionStopOrder);

        // 仓位的止盈止损
        PositionOrders positionOrder = new PositionOrders();
        FuturesPositionTpslDisplay futuresPositionTpslDisplay =
                positionOrder.getSummary(futuresHoldPositionBo.getDto().getPositionId());
        futuresHoldPositionBo.setDisplayDigits(futuresPositionTpslDisplay.getOrderCount());
        futuresHoldPositionBo.setExtraInfo(futuresPositionTpslDisplay.getDisplayText());

        // 获取标的物
        FuturesMarketSymbolEntity detailItem =
                getSymbol(futuresHoldPositionBo.getDto().getSymbol());
        if (detailItem == null) return;
        // 展示
        futuresHoldPositionBo.setPositionId(detailItem.getDisplayName());
        futuresHoldPositionBo.setOpenPrice(detailItem.getFutureTypeString());
        //合约交易标题
        futuresHoldPositionBo.setHoldVolume(TextUtil.concat(detailItem.getDisplayName(), detailItem.getFutureTypeString()));
        futuresHoldPositionBo.setMaxLeverage(detailItem.getPositionQuantityScale());//数量精度
        futuresHoldPositionBo.setPricePrecision(detailItem.getPriceScale());// 价格精度
        futuresHoldPositionBo.setQuantityPrecision(detailItem.getAmountScale());// 资金精度
        futuresHoldPositionBo.setSymbolName(detailItem.getSettleCoin()); // 币种
        // 获取标的物ticker行情
        FuturesTickerEntity ticker =
                getTicker(futuresHoldPositionBo.getDto().getSymbol());
        // 最新价
        String nowPrice = ticker == null ? "" : ticker.getLastPrice();
        // 合理价格
        String fairPrice = ticker == null ? "" : ticker.getFairPrice();
        futuresHoldPositionBo.setMarginRatio(fairPrice);

        // Unit 0 labels the count in contracts, 1 in the coin display name, and 2 (the default) or
        // any other value in the quote coin.
        int displayType = CacheManager.getKeyValueCache()
                .getInt("futures_position_holding_unit_type", 2);
        // 持仓量单位 张 币 USDT
        String positionUnit = ResourceStrings.getString("ob_hold_position_count");
        String positionTag;
        switch (displayType) {
            case 0:
                positionTag = ResourceStrings.getString("ob_contarct_paper");
                break;
            case 1:
                positionTag = detailItem.getCoinDisplayName();
                break;
            default:
                positionTag = detailItem.getQuoteCoin();
                break;
        }
        positionUnit = TextUtil.formatWithParens(positionUnit, positionTag);
        futuresHoldPositionBo.setUnrealisedPnl(positionUnit);
        // When FuturesCalculator.requiresTicker says a ticker is needed and none exists, null is
        // stored; otherwise the position value is computed at nowPrice, which is empty text
        // without a ticker.
        if (FuturesCalculator.requiresTicker(detailItem) && ticker == null)
            futuresHoldPositionBo.setRealisedPnl(null);
        else
            futuresHoldPositionBo.setRealisedPnl(FuturesCalculator.calcPositionValue(detailItem,
                    futuresHoldPositionBo.getDto().getHoldVol(), 0, nowPrice));
        // 保证金
        String fpIM = futuresHoldPositionBo.getDto().isCrossMargin() ? futuresHoldPositionBo.getDto().getOim()
                : futuresHoldPositionBo.getDto().getIm();
        // Cross positions report getOim as their margin, isolated ones getIm.
        futuresHoldPositionBo.setOpenFee(fpIM);

        //增加高杠杆标识
        try {
            // Leverage above the symbol's maximum sets the flag; unparsable text sets it to false
            // rather than failing.
            int lever = Integer.parseInt(futuresHoldPositionBo.getDto().getLeverage());
            futuresHoldPositionBo.setReduceOnly(lever > detailItem.getMaxLeverage());
        } catch (Exception e) {
            futuresHoldPositionBo.setReduceOnly(false);
        }

        if (ticker == null) return;

        // 处理盈亏
        String priceType2 = getPnlBasisPriceType();
        // 未实现盈亏收益率
        String initNum = FuturesCalculator.getMarginRatioAt(detailItem, ticker,
                futuresHoldPositionBo.getDto(), priceType2);
        String reservedTwoVolStr = DecimalUtils.setScale(initNum, 2);
        String reservedTwoVolString;
        // Negative ratios pass true to setLongPosition and others false. A negative ratio that
        // becomes zero at two decimals would lose its sign, so "-" is prepended to the text and
        // the percent string is built from "-" plus the default zero text. Other negative values
        // keep the sign AmountFormatter gives them; zero and positive ones get "+".
        if (DecimalUtils.compare(initNum, DecimalUtils.ZERO) < 0) {
            futuresHoldPositionBo.setLongPosition(true);
            if (DecimalUtils.compare(reservedTwoVolStr, DecimalUtils.ZERO) == 0) {
                reservedTwoVolStr = TextUtil.concat("-", reservedTwoVolStr);
                reservedTwoVolString = PercentUtils.formatPercent("-"
                        + AmountFormatter.defaultZero);
            } else {
                reservedTwoVolString =
                        PercentUtils.formatPercent(AmountFormatter.formatWithFlag(reservedTwoVolStr, true));
            }

        } else {
            futuresHoldPositionBo.setLongPosition(false);
            reservedTwoVolString =
                    TextUtil.concat("+", PercentUtils.formatPercent(AmountFormatter.formatWithFlag(reservedTwoVolStr, true)));
        }
        // 未实现盈亏
        String realisedPnlStr =
                FuturesCalculator.getRiskAmountAt(detailItem, ticker, futuresHoldPositionBo.getDto(), priceType2);
        String profitAmountAfterRemovePlace = DecimalUtils.setScale(
                realisedPnlStr, detailItem.getAmountScale());

        String realisedPnl = AmountFormatter.formatWithFlag(
                profitAmountAfterRemovePlace, true);
        // Same sign rule for the amount: zero and positive values get "+", and a negative value
        // whose scaled form is zero gets an explicit "-".
        if (DecimalUtils.compare(realisedPnlStr, DecimalUtils.ZERO) >= 0) {
            realisedPnl = TextUtil.concat("+", realisedPnl);
        } else if (DecimalUtils.compare(realisedPnlStr, DecimalUtils.ZERO) < 0
                && DecimalUtils.compare(profitAmountAfterRemovePlace, DecimalUtils.ZERO) == 0) {
            realisedPnl = TextUtil.concat("-", realisedPnl);
        }

        // Compares the two-decimal ratio, including any prepended "-", with the share threshold
        // from ShareManager.
        futuresHoldPositionBo.setHedged(DecimalUtils.compare(reservedTwoVolStr, ShareManager.getShareThreshold()) >= 0);
        // 设置未实现盈亏
        futuresHoldPositionBo.setIndexPrice(realisedPnl);
        // 设置未实现盈亏收益率
        futuresHoldPositionBo.setMarkPrice(reservedTwoVolString);
        // 设置未实现盈亏收益率原值
        futuresHoldPositionBo.setLiquidationPrice(initNum);
        //反向合约盈亏换算为USD展示
        if (detailItem.isReverseContract()) {
            // Coin-margined profits are multiplied by a price: unrealized by the last price when
            // the basis type is not "0" and by the fair price when it is, realized always by the
            // last price. Linear contracts pass both values through.
            String realisedUsdtValue = DecimalUtils.multiply(realisedPnlStr, !"0".equals(priceType) ? nowPrice : fairPrice);
            futuresHoldPositionBo.setSettleCurrency(realisedUsdtValue);
            String realisedUsdtValue2 = DecimalUtils.multiply(futuresHoldPositionBo.getDto().getRealised(),
                    nowPrice);
            futuresHoldPositionBo.setFrozenVolume(realisedUsdtValue2);
        } else {
            futuresHoldPositionBo.setSettleCurrency(realisedPnlStr);
            futuresHoldPositionBo.setFrozenVolume(futuresHoldPositionBo.getDto().getRealised());
        }

        // 收益
        futuresHoldPositionBo.setFundingRate(profitAmountAfterRemovePlace);
        // 收益率
        futuresHoldPositionBo.setPositionMargin(reservedTwoVolStr);

        // Coupon type is 3 for a bonus position, 4 for a voucher whose expiry is still ahead, 2
        // when vouchers for the contract exist, else 0. The cases are checked in that order, and
        // the result is passed to setLeverage.
        int couponType = 0;
        if (!TextUtils.isEmpty(futuresHoldPositionBo.getDto().getBonusId())) {
            couponType = 3;
        } else if (!TextUtils.isEmpty(futuresHoldPositionBo.getDto().getVoucherId()) && System.currentTimeMillis() < futuresHoldPositionBo.getDto().getVoucherExpiredDate()) {
            couponType = 4;
        } else {
            List<VoucherListDto> mVoucherPageList
                    = getVouchersForContract(futuresHoldPositionBo.getDto().getSymbol());
            couponType = CollectionCheckUtils.isEmpty(mVoucherPageList)
                    ? 0 : 2;
        }
        futuresHoldPositionBo.setLeverage(couponType);

        //体验金和券抵扣收益
        futuresHoldPositionBo.setPriceText(futuresHoldPositionBo.getDto().getSavedByBonus());
        futuresHoldPositionBo.setQuantityText(futuresHoldPositionBo.getDto().getSavedByFeeRate());
        futuresHoldPositionBo.setAmountText(futuresHoldPositionBo.getDto().getSavedByLastBonus());
    }

    public static List<String> getSymbolNames() {
        return DataCenterDI.futuresSymbolRepo.getState().getSymbolKeys();
    }

    /**
     * Buying prices against the ask book and selling against the bid book, which is why
     * getDepthItems gets the negated flag. Missing detail or ticker gives an empty string.
     */
    public static String getMarketPrice(FuturesMarketSymbolDetailEntity detailItem, FuturesTickerEntity ticker
            , boolean isBuy) {
        if (detailItem == null || ticker == null) return "";
        //买入时取卖盘深度，卖出时取买盘深度
        List<FuturesDepthItemEntity> depthItems = getDepthItems(!isBuy);
        return isBuy ? calcAskMarketPrice(detailItem, ticker, depthItems) : calcBidMarketPrice(detailItem, ticker,
                depthItems);
    }

    /**
     * True only for a signed-in user with at least one asset entry and no entry whose equity is
     * above zero; signed out or no assets gives false.
     */
    public static boolean hasNoEquity() {
        if (!AppSession.hasUserToken()) return false;
        if (CollectionCheckUtils.isMapEmpty(assetsByCurrency)) return false;
        for (FuturesAssetsEntity item : assetsByCurrency.values()) {
            if (item != null && DecimalUtils.signum(item.getEquity()) > 0)
                return false;
        }
        return true;
    }

    /**
     * For the key "ob_contract", symbols come directly from the coin map in paper mode or the USDT
     * map otherwise, keeping active or suspended-stock symbols and stopping at limit. Any other
     * key is a plate category: its items are fetched with the limit and sorted by the current
     * market list index, then by market sort. They are then mapped to symbol entries, dropping
     * unknown or inactive ones, so the result can be shorter than limit.
     */
    private static List<FuturesMarketSymbolEntity> loadSymbolList(boolean isPaperTradingMode, String key, long limit) {
        List<FuturesMarketSymbolEntity> datas = new ArrayList<>();
        if (key.equals("ob_contract")) {
            for (FuturesMarketSymbolEntity item : (isPaperTradingMode
                    ? DataCenterDI.futuresSymbolRepo.getState().getCoinSymbols() :
                    DataCenterDI.futuresSymbolRepo.getState().getUsdtSymbols()).values()) {
                if (item != null && item.isActiveOrSuspendStockSymbol()) {
                    datas.add(item);
                    if (datas.size() >= limit) {
                        break;
                    }
                }
            }
            return datas;
        }
        // 获取分类下的行情并排序
        List<MarketItemEntity> items = PlateCategoryHelper.INSTANCE.queryCategoryItems(key, limit);
        MarketUtils.sortMarketItems(items, MarketListManager.getInstance().getCurrentIndex());
        MarketUtils.sortByMarketSort(items);
        for (MarketItemEntity item : items) {
            FuturesMarketSymbolEntity detail = getSymbol(item.getSymbol());
            // 仅展示交易中的数据
            if (detail != null && detail.isActiveOrSuspendStockSymbol()) {
                datas.add(detail);
            }
        }
        return datas;
    }

    /**
     * Converts a volume into the user's display unit at the given price, or at the last price when
     * price is null, then scales it to the symbol's quantity scale. Returns "" when the symbol or
     * its repository ticker is missing, even if a price was passed.
     */
    public static String convertVol(String symbols, String num, String price) {
        FuturesMarketSymbolEntity detailItem =
                getSymbol(symbols);
        FuturesTickerEntity tickerItem = getTicker(symbols);
        if (detailItem == null || tickerItem == null) return "";
        String priceReal = price == null ? tickerItem.getLastPrice() : price;
        String tempVol = FuturesCalculator.formatOrderVolume(detailItem, num, priceReal);
        return DecimalUtils.setScale(tempVol, detailItem.getQuantityScale());
    }

    /**
     * Describes the maximum risk limit with its unit. Limits not measured by volume are shown as
     * they are, in USDT. Volume limits are converted to the user's unit at the last price and take
     * that unit's name. Any unit type other than 0 (contracts) prefixes the text with "≈".
     */
    public static String getMaxRiskLimitText(@NonNull FuturesMarketSymbolEntity detailItem
            , @NonNull FuturesTickerEntity ticker) {
        String maxVol = detailItem.getMaxRiskLimitVol();
        String unit = "USDT";
        if (detailItem.isRiskLimitByVolume() == false) {
            unit = "USDT";
        } else {
            maxVol = FuturesCalculator.formatOrderVolume(detailItem,
                    maxVol,
                    ticker.getLastPrice());
            unit = getVolUnit(detailItem);
        }
        String current0Str = DecimalUtils.formatPlain(maxVol);
        String current0StrWithUnit = TextUtil.joinWithSpace(current0Str, unit);
        int uniqueMarginMode =
                getUnitType(detailItem.isReverseContract());
        if (uniqueMarginMode != 0) {
            current0StrWithUnit = TextUtil.concat("\u2248", current0StrWithUnit);
        }
        return current0StrWithUnit;
    }

    /**
     * A threshold of zero or below disables the check; otherwise a leverage equal to the threshold
     * already counts as high.
     */
    public static boolean isHighLeverage(int leverage) {
        return riskLevelThreshold > 0 && leverage >= riskLevelThreshold;
    }

    /**
     * Replaces all stop orders by id, without version checks; a null or empty list leaves none.
     */
    public static void setStopOrders(List<FuturesStopOrderEntity> list) {
        stopOrders.clear();
        if (!ListUtils.isEmpty(list)) {
            for (FuturesStopOrderEntity item :
                    list) {
                stopOrders.put(item.getId(), item);
            }
        }
    }

    /**
     * Returns null for a currency with no stored entry. When shouldOverrideAvailableBalance
     * applies, it returns the result of withAvailableBalance with the separately set balance
     * instead of the stored entry.
     */
    public static FuturesAssetsEntity getAssets(String currency) {
        FuturesAssetsEntity assetsEntity = assetsByCurrency.get(currency);
        if (assetsEntity == null) return null;
        if (!shouldOverrideAvailableBalance(currency))
            return assetsEntity;
        return assetsEntity.withAvailableBalance(availableBalance);
    }

    /**
     * Looks up the per-side leverage limit and returns "" when none is stored. When the symbol's
     * limits are not by volume, the contract count is turned into a value with calcPositionValue
     * mode 2 at the trigger price.
     */
    public static String getLeverageMaxVol(@NonNull FuturesMarketSymbolEntity detailItem, int positionSide, @NonNull String triggerPrice) {
        LeverageRiskLimitEntity leverageRiskLimitEntity = ContractDataCache.getLeverageRiskLimit(detailItem.getSymbol(), positionSide);
        if (leverageRiskLimitEntity == null) return "";
        String maxVol = leverageRiskLimitEntity.getMaxVol();
        if (detailItem.isRiskLimitByVolume() == false) {
            maxVol = FuturesCalculator.calcPositionValue(detailItem, maxVol, 2, triggerPrice);
        }
        return maxVol;
    }

    /**
     * Loads the preference once, true when never saved, and serves the cached Boolean after that.
     */
    public static boolean isShowRealizedPnl() {
        if (showRealizedPnl == null) {
            showRealizedPnl = PreferenceStore.getBoolean(AppSession.getAppContext(), "sf_contract_show_realized_pnl", true);
        }
        return showRealizedPnl;
    }

    public static void putAssets(FuturesAssetsEntity item) {
        assetsByCurrency.put(item.getCurrency(), item);
    }

    /**
     * A voucher supporting all contracts returns every active USDT-margined symbol, via
     * getSymbols(false). Otherwise each listed symbol the repository knows is kept in list order.
     */
    @NonNull
    public static List<FuturesMarketSymbolEntity> getVoucherSymbols(@Nullable VoucherListDto item) {
        List<FuturesMarketSymbolEntity> list = new ArrayList<>();
        if (item == null) return list;
        if (item.getSupportAll()) {
            list.addAll(getSymbols(false));
            return list;
        }
        List<String> symbols = item.getContractJson();
        if (ListUtils.isEmpty(symbols)) return list;
        for (String i : symbols) {
            FuturesMarketSymbolEntity symbolEntity = lookupSymbol(i);
            if (symbolEntity != null)
                list.add(symbolEntity);
        }
        return list;
    }

    /**
     * Takes the limit for this position type and margin mode from the symbol; when limits are not
     * by volume it is converted from contracts to a value at the trigger price.
     */
    public static String getMaxRiskLimitVol(@NonNull FuturesMarketSymbolEntity minContractDetail, int holdPositionType
            , @NonNull String triggerPrice, boolean isCrossMode) {
        String maxVol = minContractDetail.getMaxRiskLimitVol(holdPositionType, isCrossMode);
        if (!minContractDetail.isRiskLimitByVolume())
            maxVol = FuturesCalculator.calcPositionValue(minContractDetail, maxVol, 2, triggerPrice);//从张数转成价格
        return maxVol;
    }

    public static boolean isUsdtUnit(FuturesMarketSymbolEntity item) {
        if (item == null) {
            return false;
        }
        //合约单位信息
        boolean isReverse = item.isReverseContract();
        int unitType =
                getUnitType(isReverse);
        if (unitType == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces all assets keyed by currency; putAssets updates a single currency.
     */
    public static void setAssets(List<FuturesAssetsEntity> data) {
        assetsByCurrency.clear();
        if (!ListUtils.isEmpty(data)) {
            for (FuturesAssetsEntity item :
                    data) {
                assetsByCurrency.put(item.getCurrency(), item);
            }
        }
    }

    /**
     * Reads only the local map that putTicker fills, so a symbol never put gives null even when
     * the repository has a ticker for it.
     */
    public static FuturesTickerEntity getCachedTicker(String symbol) {
        return tickerBySymbol.get(symbol);
    }

    /**
     * Maps revoke reason codes to tip texts, built on first use or after clearTipMessages. Codes
     * not in the map, such as 1 to 4, get null from a plain get.
     */
    public static Map<Integer, String> getRevokeReasonTips() {
        if (revokeReasonTips == null) {
            revokeReasonTips = new HashMap<>();
        }
        if (revokeReasonTips.isEmpty()) {
            revokeReasonTips.put(0, ResourceStrings.getString("ob_contract_revoke_normal_tip"));
            revokeReasonTips.put(5, ResourceStrings.getString("ob_contract_revoke_position_liq_tip"));
            revokeReasonTips.put(6, ResourceStrings.getString("ob_contract_revoke_order_liq_tip"));
            revokeReasonTips.put(10, ResourceStrings.getString("ob_contract_revoke_reduce_only_liq_tip"));
            revokeReasonTips.put(12, ResourceStrings.getString("ob_contract_revoke_delivery_cancel_tip"));
            revokeReasonTips.put(13, ResourceStrings.getString("ob_contract_revoke_position_liq_cancel_tip"));
            revokeReasonTips.put(14, ResourceStrings.getString("ob_contract_revoke_adl_cancel_tip"));
            revokeReasonTips.put(15, ResourceStrings.getString("ob_contract_revoke_black_user_cancel_tip"));
            revokeReasonTips.put(16, ResourceStrings.getString("ob_contract_revoke_settle_funding_cancel_tip"));
            revokeReasonTips.put(17, ResourceStrings.getString("ob_contract_revoke_position_im_change_cancel_tip"));
            revokeReasonTips.put(18, ResourceStrings.getString("ob_contract_revoke_ioc_cancel_tip"));
            revokeReasonTips.put(19, ResourceStrings.getString("ob_contract_revoke_fok_cancel_tip"));
            revokeReasonTips.put(20, ResourceStrings.getString("ob_contract_revoke_post_only_cancel_tip"));
            revokeReasonTips.put(21, ResourceStrings.getString("ob_contract_revoke_market_cancel_tip"));
        }
        return revokeReasonTips;
    }

    /**
     * True only when the step text is one of the symbol's listed steps, compared as strings, so
     * "0.10" does not match "0.1".
     */
    public static boolean isValidDepthStep(String symbol, String committee) {
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(committee)) {
            return false;
        }
        FuturesMarketSymbolEntity entity = getSymbol(symbol);
        if (entity == null || ListUtils.isEmpty(entity.getDepthStepList())) {
            return false;
        }
        return entity.getDepthStepList().contains(committee);
    }

    public static void putTicker(@NonNull FuturesTickerEntity item) {
        tickerBySymbol.put(item.getSymbol(), item);
    }

    public static FuturesMarketSymbolDetailEntity getSymbolDetail() {
        return symbolDetail;
    }

    /**
     * Volume still free to close on this side: buying closes the short position, selling the long
     * one. It subtracts the unfilled volume of every active order in the same direction,
     * reduce-only or not, from the held volume and floors at 0. Worked: short hold 10 with active
     * buys unfilled by 3 and 4 gives 10 - 7 = 3. No position or a non-positive hold gives "0".
     */
    public static String calcClosableVol(String symbol, boolean isBuyer) {
        List<FuturesCurrentEntrustEntity> temp;
        String openNum = "0";
        // 持仓和新委托计算
        FuturesHoldPositionEntity currentHold = getHoldingPosition(symbol, !isBuyer);
        if (currentHold == null || DecimalUtils.compare(currentHold.getHoldVol(), DecimalUtils.ZERO) <= 0) {
            return openNum;
        }
        String holdVol = currentHold.getHoldVol();
        // 先计算已有委托单
        temp = getActiveEntrustsByDirection(symbol, isBuyer);
        for (FuturesCurrentEntrustEntity item : temp) {
            String remain = DecimalUtils.subtract(item.getVol(), item.getDealVol());
            openNum = DecimalUtils.add(openNum, remain);
        }
        // 算完的总委托单
        openNum = DecimalUtils.subtract(holdVol, openNum);
        openNum = DecimalUtils.max(DecimalUtils.ZERO, openNum);
        return openNum;
    }

    private static boolean isPositivePrice(String checkPrice) {
        if (TextUtils.isEmpty(checkPrice)) {
            return false;
        }
        if (!DecimalUtils.isNumeric(checkPrice)) {
            return false;
        }
        return DecimalUtils.compare(checkPrice, DecimalUtils.ZERO) > 0;
    }

    public static void setLastTicker(FuturesTickerEntity item) {
        lastTicker = item;
    }

    public static long getLastSyncTime() {
        return lastSyncTime;
    }

    public static synchronized String getCrossLiquidity(String currency) {
        return crossLiquidityByCoin.get(currency);
    }

    /**
     * Orders by position in shortSymbols. Every symbol getRankedSymbols passes is in that list, so
     * indexOf never returns -1 there.
     */
    private static int compareBySymbolOrder(List<String> shortSymbols,
                                            String symbol1,
                                            String symbol2) {
        return shortSymbols.indexOf(symbol1)
                - shortSymbols.indexOf(symbol2);
    }

    /**
     * Replaces the book with an HTTP snapshot and stores its two market-level prices; snapshot
     * levels go in unscaled, since the TreeMaps compare numerically. The snapshot version becomes
     * latestDepthVersion. When the parked range starts no later than that version + 1 and ends
     * after it, the parked levels are replayed and latestDepthVersion moves to their end. Worked:
     * parked 108..112 with snapshot 109 replays and sets 112; snapshot 115 discards them. Parked
     * data is always cleared afterwards.
     */
    public static void cacheHttpDepth(String symbol, FuturesStepDepthEntity result) {
        synchronized (depthLock) {
            AppLog.tag("ContractDepthVersion").debug("cacheHttpDepthData Version:" + result.getVersion());
            askDepth.clear();
            {
                HashMap<String, String> map = market80kLevelPrices;
                map.clear();
                map.put("key_ask_Market_Level_Price", result.getAskMarketLevelPrice());
                map.put("key_bid_market_level_price", result.getBidMarketLevelPrice());
            }
            for (List<String> each : result.getAsks()) {
                if (each.size() > 1) {
                    askDepth.put(each.get(0), each.get(1));
                }
            }
            bidDepth.clear();
            for (List<String> each : result.getBids()) {
                if (each.size() > 1) {
                    bidDepth.put(each.get(0), each.get(1));
                }
            }
            long snapshotVersion = Long.parseLong(result.getVersion());
            latestDepthVersion = snapshotVersion;
            // 暂存数据与快照连续时补齐到行情缓存
            if (depthEndVersion > snapshotVersion && depthStartVersion <= snapshotVersion + 1) {
                // Replay applies zero sizes as deletions and positive sizes as inserts that remove
                // crossed bids, the same rules as live websocket updates. Each price is replayed
                // once, with its latest parked size.
                for (Map.Entry<String, String> entry : askSnapshot.entrySet()) {
                    if (DecimalUtils.compare(entry.getValue(), DecimalUtils.ZERO) > 0) {
                        askDepth.put(entry.getKey(), entry.getValue());
                        removeCrossedBids(entry.getKey());
                    } else {
                        askDepth.remove(entry.getKey());
                    }
                }
                for (Map.Entry<String, String> entry : bidSnapshot.entrySet()) {
                    if (DecimalUtils.compare(entry.getValue(), DecimalUtils.ZERO) > 0) {
                        bidDepth.put(entry.getKey(), entry.getValue());
                        removeCrossedAsks(entry.getKey());
                    } else {
                        bidDepth.remove(entry.getKey());
                    }
                }
                latestDepthVersion = depthEndVersion;
            }
            askSnapshot.clear();
            bidSnapshot.clear();
            depthStartVersion = 0;
            depthEndVersion = 0;
            depthSymbol = symbol;
        }
    }

    public static FuturesTickerEntity getLastTicker() {
        return lastTicker;
    }

    /**
     * Raw maximum volume of the stored limit, without the conversion that getLeverageMaxVol
     * applies; "" when none is stored.
     */
    public static String getLeverageRiskLimitMaxVol(@NonNull FuturesMarketSymbolEntity detailItem, int positionSide) {
        LeverageRiskLimitEntity leverageRiskLimitEntity = ContractDataCache.getLeverageRiskLimit(detailItem.getSymbol(), positionSide);
        if (leverageRiskLimitEntity == null) return "";
        return leverageRiskLimitEntity.getMaxVol();
    }

    /**
     * Arguments reversed against DecimalUtils.compare, so the larger price sorts first.
     */
    private static int compareDescending(String a, String b) {
        return DecimalUtils.compare(b, a);
    }

    /**
     * Stores a position update only when its version is newer than the cached one; equal versions
     * are dropped. The incoming item takes the voucher id, bonus id and voucher expiry of the
     * cached entry, overwriting its own, and display name and quote coin from the symbol.
     * Cross-margin sums are rebuilt only for cross positions whose symbol and ticker are known, so
     * other updates leave them unchanged.
     */
    public static void putHoldPosition(FuturesHoldPositionEntity item) {
        FuturesHoldPositionEntity holdPositionEntity = holdPositions.get(item.getPositionId());
        if (holdPositionEntity != null && holdPositionEntity.getVersion() >= item.getVersion()) {
            return;
        }
        if (holdPositionEntity != null) {
            item.setVoucherId(holdPositionEntity.getVoucherId());
            item.setBonusId(holdPositionEntity.getBonusId());
            item.setVoucherExpiredDate(holdPositionEntity.getVoucherExpiredDate());
        }
        FuturesMarketSymbolEntity marketDetailItem =
                getSymbol(item.getSymbol());
        if (marketDetailItem != null) {
            item.setCoinDisplayName(marketDetailItem.getCoinDisplayName());
            item.setQuoteCoin(marketDetailItem.getQuoteCoin());
        }
        holdPositions.put(item.getPositionId(), item);
        //全仓时，刷新币种汇总数据
        FuturesTickerEntity ticker = getTicker(item.getSymbol());
        if (item.isCrossMargin() && marketDetailItem != null && ticker != null) {
            updateCrossMarginSummary();
        }
    }

    /**
     * Spaces in the display name become underscores; unknown symbols come back unchanged.
     */
    public static String getDisplaySymbol(String mSymbol) {
        FuturesMarketSymbolEntity item = getSymbol(mSymbol);
        return item != null ? item.getDisplayName().replace(" ", "_") : mSymbol;
    }

    public static int getPlaceOrderUnitType() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        String digitId = userInfoEntity != null ? userInfoEntity.getDigitalId() : "";
        return PreferenceStore.getInt(AppSession.getAppContext(), digitId + "sf_futures_place_order_type", 0);
    }

    /**
     * Keyed by symbol plus the limit's own position type, the same text key getLeverageRiskLimit
     * builds.
     */
    public static void putLeverageRiskLimit(String symbol, LeverageRiskLimitEntity item) {
        leverageRiskLimits.put(symbol + item.getPositionType(), item);
    }

    /**
     * Replaces all positions without version checks and fills display name and quote coin when the
     * symbol is known. It always rebuilds the cross-margin sums; an empty list leaves them empty.
     */
    public static void setHoldPositions(List<FuturesHoldPositionEntity> list) {
        ContractDataCache.holdPositions.clear();
        if (!ListUtils.isEmpty(list)) {
            for (FuturesHoldPositionEntity holdPositionEntity : list) {
                FuturesMarketSymbolEntity marketDetailItem =
                        getSymbol(holdPositionEntity.getSymbol());
                if (marketDetailItem != null) {
                    holdPositionEntity.setCoinDisplayName(marketDetailItem.getCoinDisplayName());
                    holdPositionEntity.setQuoteCoin(marketDetailItem.getQuoteCoin());
                }
                ContractDataCache.holdPositions.put(holdPositionEntity.getPositionId(), holdPositionEntity);
            }
        }
        //刷新全仓币种汇总数据
        updateCrossMarginSummary();
    }

    /**
     * Copies up to the 50 best levels of one side under depthLock, highest bids or lowest asks
     * first. Rows are never highlighted here, unlike buildDepthSnapshot.
     */
    public static List<FuturesDepthItemEntity> getDepthItems(boolean isBuy) {
        synchronized (depthLock) {
            TreeMap<String, String> depthMap = (isBuy) ? bidDepth : askDepth;

            List<FuturesDepthItemEntity> data = new ArrayList<>();
            int position = 0;
            for (Map.Entry<String, String> entry : depthMap.entrySet()) {
                if (position == 50) {
                    break;
                }
                if (entry == null) {
                    break;
                }
                data.add(new FuturesDepthItemEntity(entry.getKey(), entry.getValue(), false));
                position++;
            }
            return data;
        }
    }

    /**
     * The futures plate keys in the server's order, each only when it holds symbols of the given
     * kind (coin-margined when reverse, else USDT-margined). The list is a new, mutable copy.
     */
    public static List<String> getSortedDepthKeys(boolean reverse) {
        FuturesMarketState state = DataCenterDI.futuresSymbolRepo.getState();
        List<String> keys = new ArrayList<>();
        for (String plate : state.getPlateSortList()) {
            List<FuturesMarketSymbolEntity> symbols = reverse ? state.getCoinSymbolsByPlate(plate) : state.getUsdtSymbolsByPlate(plate);
            if (symbols != null && !symbols.isEmpty()) {
                keys.add(plate);
            }
        }
        return keys;
    }

    public static PlateEntity getPlate(String plate) {
        return DataCenterDI.futuresSymbolRepo.getState().getPlateInfoMap().get(plate);
    }

    /**
     * Keyed by the entity's own cache key, so a later item with the same key replaces the earlier
     * one.
     */
    public static void putRiskLimit(RiskLimitEntity item) {
        riskLimitByKey.put(item.getCacheKey(), item);
    }

    /**
     * Ignores orders of unknown symbols and updates whose version is not newer. The stored order
     * is then kept whatever its state, and the symbol's price highlight list is kept in step. An
     * active order adds its scaled price and side when absent; an inactive one removes a matching
     * entry when present. Matching relies on EntrustPriceEntity.equals.
     */
    public static void putEntrust(FuturesCurrentEntrustEntity item) {
        FuturesMarketSymbolEntity marketDetailItem =
                getSymbol(item.getSymbol());
        if (marketDetailItem == null) {
            return;
        }

        FuturesCurrentEntrustEntity currentEntrustEntity = currentEntrusts.get(item.getOrderId());
        if (currentEntrustEntity != null && currentEntrustEntity.getVersion() >= item.getVersion()) {
            return;
        }
        currentEntrusts.put(item.getOrderId(), item);

        String symbol = item.getSymbol();
        String price = DecimalUtils.setScale(item.getPrice(), marketDetailItem.getPriceScale());
        EntrustPriceEntity entrustPriceEntity = new EntrustPriceEntity(price, item.isBuy());
        List<EntrustPriceEntity> entities = entrustPricesBySymbol.get(symbol);
        if (entities != null) {
            boolean isContains = false;
            for (EntrustPriceEntity temp : entities) {
                if (temp.equals(entrustPriceEntity)) {
                    isContains = true;
                    break;
                }
            }

            if (item.isActiveEntrust()) {
                if (!isContains) {
                    entities.add(entrustPriceEntity);
                }
            } else {
                if (isContains) {
                    entities.remove(entrustPriceEntity);
                }
            }
        } else {
            if (item.isActiveEntrust()) {
                entities = new ArrayList<>();
                entities.add(entrustPriceEntity);
                entrustPricesBySymbol.put(symbol, entities);
            }
        }
    }

    public static Map<String, FuturesMarketSymbolEntity> getSymbolMap() {
        return DataCenterDI.futuresSymbolRepo.getState().getAllSymbols();
    }

    /**
     * Takes the keys of the coin map (true) or the USDT map (false) and keeps those found in the
     * repository's symbol key list that are not purely numeric. It then sorts them by their
     * position in that list. Worked: list [A, B, C] and kept keys C and A give [A, C].
     */
    public static List<String> getRankedSymbols(boolean longOrShort) {
        List<String> result = new ArrayList<>();
        FuturesMarketState fmm = DataCenterDI.futuresSymbolRepo.getState();
        Map<String, ?>
                tempMap = longOrShort?
                fmm.getCoinSymbols() : fmm.getUsdtSymbols();
        List<String> tempList = fmm.getSymbolKeys();
        List<String> symbols = new ArrayList<>(tempMap.keySet());
        for (String symbol : symbols) {

            if (!tempList.contains(symbol)
                    || DecimalUtils.isNumeric(symbol)
            ) {
                continue;
            }
            result.add(symbol);

        }

        // 按引擎给出的顺序排序
        Collections.sort(result, (o1, o2) -> compareBySymbolOrder(tempList, o1, o2));
        return result;
    }

    /**
     * True stores an entry and false removes it, so getFlag reports false both for a cleared and
     * for a never-set symbol.
     */
    public static void setFlag(String symbol, boolean flag) {
        if (flag) boolFlags.put(symbol, true);
        else boolFlags.remove(symbol);
    }

    /**
     * Replaces all orders and rebuilds the highlight lists; orders of unknown symbols are dropped
     * entirely. Each active order appends its price and side, so two orders at one price give two
     * equal entries, which isEntrustPriceMatched treats the same as one.
     */
    public static void setEntrusts(List<FuturesCurrentEntrustEntity> list) {
        currentEntrusts.clear();
        entrustPricesBySymbol.clear();

        if (!ListUtils.isEmpty(list)) {
            for (FuturesCurrentEntrustEntity item :
                    list) {
                FuturesMarketSymbolEntity marketDetailItem =
                        getSymbol(item.getSymbol());
                if (marketDetailItem == null) {
                    continue;
                }
                currentEntrusts.put(item.getOrderId(), item);
                String price = DecimalUtils.setScale(item.getPrice(), marketDetailItem.getPriceScale());
                EntrustPriceEntity entrustPriceEntity = new EntrustPriceEntity(price, item.isBuy());
                if (item.isActiveEntrust()) {
                    String symbol = item.getSymbol();
                    List<EntrustPriceEntity> entities = entrustPricesBySymbol.get(symbol);
                    if (entities == null) {
                        entities = new ArrayList<>();
                        entrustPricesBySymbol.put(symbol, entities);
                    }
                    entities.add(entrustPriceEntity);
                }
            }
        }
    }

    /**
     * A null symbol returns null before the repository is reached.
     */
    public static FuturesMarketSymbolEntity getSymbol(String symbol) {
        if (symbol == null) return null;
        return DataCenterDI.futuresSymbolRepo.getState().getSymbol(symbol);
    }

    // 计算持仓未实现盈亏，按资金精度截取
    @Nullable
    private static String calcPositionProfit(FuturesHoldPositionEntity item) {
        // Unrealized profit under the current basis type, scaled to the symbol's amount scale;
        // null when the symbol or ticker is missing.
        FuturesMarketSymbolEntity marketDetailItem = getSymbol(item.getSymbol());
        FuturesTickerEntity ticker = getTicker(item.getSymbol());
        if (marketDetailItem == null || ticker == null) {
            return null;
        }

        String initNum = FuturesCalculator.getRiskAmountAt(marketDetailItem, ticker, item,
                getPnlBasisPriceType());
        return DecimalUtils.setScale(initNum, marketDetailItem.getAmountScale());
    }

    public static void setFlagOverride(String symbol, boolean flag) {
        boolOverrides.put(symbol, flag);
    }

    /**
     * Copies the trend and price of both take-profit and stop-loss onto the cached order in place,
     * without a version check. Returns false for null input or an unknown order id.
     */
    public static boolean updateEntrustTpSl(FuturesEntrustTpSlEntity tpsl) {
        if (tpsl == null) {
            return false;
        }
        FuturesCurrentEntrustEntity entity = currentEntrusts.get(tpsl.getOrderId());
        if (entity == null) {
            return false;
        }
        entity.setLossTrend(tpsl.getLossTrend());
        entity.setStopLossPrice(tpsl.getStopLossPrice());
        entity.setProfitTrend(tpsl.getProfitTrend());
        entity.setTakeProfitPrice(tpsl.getTakeProfitPrice());
        return true;
    }

    /**
     * True reads the coin-margined map and false the USDT map.
     */
    public static FuturesMarketSymbolEntity
    getSymbolByType(boolean isContinuous, String symbol) {
        if (isContinuous)
            return
                    DataCenterDI.futuresSymbolRepo.getState().getCoinSymbol(symbol);
        return DataCenterDI.futuresSymbolRepo.getState().getUsdtSymbol(symbol);
    }

    public static boolean getFlag(String symbol) {
        Boolean flag = boolFlags.get(symbol);
        return flag != null ? flag : false;
    }

    /**
     * After a bid at key, deletes asks from the lowest upward while key is at or above them,
     * stopping at the first higher ask. Worked: bid 100 with asks 99, 100 and 101 removes 99 and
     * 100; 101 is read but kept.
     */
    private static void removeCrossedAsks(String key) {
        synchronized (depthLock) {
            Iterator<Map.Entry<String, String>> iterator = askDepth.entrySet().iterator();
            while (iterator.hasNext() && DecimalUtils.compare(key, iterator.next().getKey()) >= 0) {
                iterator.remove();
            }
        }
    }

    public static void putPlanOrder(FuturesUserPlanOrderEntity item) {
        planOrders.put(item.getId(), item);
    }

    public static List<FuturesMarketSymbolEntity> getSymbolsByType(boolean isContinuous, String symbol) {
        if (isContinuous)
            return
                    DataCenterDI.futuresSymbolRepo.getState().getCoinSymbolsByPlate(symbol);
        return
                DataCenterDI.futuresSymbolRepo.getState().getUsdtSymbolsByPlate(symbol);
    }

    /**
     * Returns "" when no step was saved for the symbol; buildDepthSnapshot applies its own default
     * instead.
     */
    public static String getDepthStep(String currentSymbol) {
        return CacheManager.getKeyValueCache().getString("tags_contract_depth_position_value"
                        + currentSymbol,
                "");
    }

    /**
     * After an ask at key, deletes bids from the highest downward while key is at or below them.
     * Worked: ask 100 with bids 101, 100 and 99 removes 101 and 100; 99 is read but kept.
     */
    private static void removeCrossedBids(String key) {
        synchronized (depthLock) {
            Iterator<Map.Entry<String, String>> iterator = bidDepth.entrySet().iterator();
            while (iterator.hasNext() && DecimalUtils.compare(key, iterator.next().getKey()) <= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Replaces all plan orders by id, without version checks; a null or empty list leaves none.
     */
    public static void setPlanOrders(List<FuturesUserPlanOrderEntity> list) {
        planOrders.clear();
        if (!ListUtils.isEmpty(list)) {
            for (FuturesUserPlanOrderEntity item :
                    list) {
                planOrders.put(item.getId(), item);
            }
        }
    }

    /**
     * Amount order mode always shows "USDT". Otherwise unit 0 shows the contracts label, 1 the
     * coin display name, 2 "USDT", and any other type an empty string. A null symbol gives "--".
     */
    public static String getVolUnit(FuturesMarketSymbolEntity item) {
        if (item == null) {
            return "--";
        }
        if (isAmountOrderType()) {
            return "USDT";
        }
        String name = "USDT";
        int uniqueMarginMode = getUnitType(item.isReverseContract());
        switch (uniqueMarginMode) {
            case 0:
                name = ResourceStrings.getString("ob_contarct_paper");
                break;
            case 1:
                name = item.getCoinDisplayName();
                break;
            case 2:
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static String getAutoAddImValue() {
        return isAutoAddIm() ? "1" :
                "0";
    }

    /**
     * Removing the saved step makes buildDepthSnapshot fall back to the first listed step.
     */
    public static void removeDepthStep(String currentSymbol) {
        if(!TextUtils.isEmpty(currentSymbol)){
            CacheManager.getKeyValueCache().remove("tags_contract_depth_position_value"+ currentSymbol);
        }
    }

    /**
     * Stores a stop order only when its version is newer than the cached one; equal versions are
     * dropped.
     */
    public static void putStopOrder(FuturesStopOrderEntity item) {
        FuturesStopOrderEntity orderEntity = stopOrders.get(item.getId());
        if (orderEntity != null && orderEntity.getVersion() >= item.getVersion()) {
            return;
        }
        stopOrders.put(item.getId(), item);
    }

    /**
     * Reads the user's chosen unit for coin-margined or linear contracts from separate keys
     * prefixed with the digital id, which is empty when signed out. Coin-margined contracts
     * default to 0. Callers here treat 0 as contracts, 1 as coin and 2 as USDT.
     */
    public static int getUnitType(boolean isReverse) {
        int defaultUnit = 0;
        if (!isReverse) {
            defaultUnit = 1;//正向默认为币
        }
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        String digitId = userInfoEntity != null ? userInfoEntity.getDigitalId() : "";
        if (isReverse) {
            return PreferenceStore.getInt(AppSession.getAppContext(),
                    digitId + "SP_REVERSE_CONTRACT_UNIT",
                    defaultUnit);
        } else {
            return PreferenceStore.getInt(AppSession.getAppContext()
                    , digitId + "SP_FORWARD_CONTRACT_UNIT"
                    , defaultUnit);
        }
    }

    /**
     * Falls back to 8 decimals for an unknown or null symbol.
     */
    public static int getPriceScale(String symbol) {
        FuturesMarketSymbolEntity entity = getSymbol(symbol);
        if (entity != null) {
            return entity.getPriceScale();
        }
        return 8;
    }

    public static void setLastSyncTime(long timeMill) {
        lastSyncTime = timeMill;
    }

    public static void setTriggerProtect(String type) {
        // Same rule as setConfirmEnabled: empty input keeps the setting, only "1" enables.
        if (TextUtils.isEmpty(type)) return;
        triggerProtect = "1".equals(type);
    }

    public static boolean isTriggerProtectEnabled() {
        return triggerProtect;
    }

    public static boolean isSimpleLeverageMode() {
        // Leverage mode 1 is simple, 2 (the initial value) advanced.
        return orderMode == 1;
    }
}
