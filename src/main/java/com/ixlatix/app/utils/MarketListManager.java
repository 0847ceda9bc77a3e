/*
 * Builds market-list rows, tabs, zone and market lists, and display names for spot and contract
 * markets, as a single shared instance obtained through getInstance. Spot methods read
 * DataCenterDI.spotSymbolRepo.currentState() again on each call, so each call works on the latest
 * snapshot; contract methods read ContractDataCache. Listing, search and filter methods pick
 * symbols and pass each one to buildSpotItem or buildContractMarketItem, which join symbol
 * metadata with the latest ticker, favorite status and formatted display text. The instance also
 * holds small UI state: the selected spot tab and sub-tab, named boolean tab flags, a current
 * index, and order types cached per symbol by cacheSymbol.
 */
package com.ixlatix.app.utils;

import app.common.util.ContractDataCache;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.context.AppContext;
import app.context.HasAppComponent;
import app.flutter.boost.FlutterBoostInit;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;
import com.ixlatix.app.R;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.app.marketdatacenter.spot.SpotSymbolRepo;
import com.ixlatix.app.search.SearchMatcher;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;
import com.ixlatix.mvp.model.entity.market.PlateEntity;
import com.ixlatix.mvp.model.entity.market.SpotSymbolDto;
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity;
import com.ixlatix.mvvm.repo.FavoriteRepository;
import com.ixlatix.utilslib.DecimalUtils;
import market.symbol.SpotSymbolInfo;
import kotlinx.collections.immutable.PersistentList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MarketListManager {

    /**
     * Selected spot tab id. getSpotTabKey always returns "Spot", so this map holds at most one
     * entry and works as a nullable single value.
     */
    private final Map<String, String> spotSelectedTab = new HashMap<>();
    /**
     * Selected spot sub-tab id, stored under the same single "Spot" key as spotSelectedTab.
     */
    private final Map<String, String> spotSelectedSub = new HashMap<>();
    /**
     * Named boolean flags such as "key_coin_tab" and "key_contract_tab". getTabFlag reports false
     * for any key never put here.
     */
    private final LinkedHashMap<String, Boolean> tabFlags = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> displayAliases = new LinkedHashMap<>();
    /**
     * Order types per symbol. Only cacheSymbol fills this map, so getOrderTypes returns null for a
     * symbol until it has been cached.
     */
    private final Map<String, List<MarketSymbolEntity.OrderTypeEntity>> orderTypesBySymbol = new HashMap<>();
    /**
     * Starts at -1 and stays there until setCurrentIndex is called. The class only stores this
     * value and never reads it for its own logic.
     */
    private int currentIndex = -1;

    private MarketListManager() {
        ((HasAppComponent) AppContext.getContext().getApplicationContext()).getAppComponent();
    }

    /**
     * Delegates to InstanceHolder, so the instance is created on the first call and every later
     * call returns that same object.
     */
    public static MarketListManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Constant key shared by the selected-tab and selected-sub maps.
     */
    private String getSpotTabKey() {
        return "Spot";
    }

    /**
     * Raw zone list from the current spot snapshot, kept in repository order. This list includes
     * plate and ETF zones, unlike getSortedZoneNames.
     */
    private List<String> getZoneNames() {
        return DataCenterDI.spotSymbolRepo.currentState().getZones();
    }

    // MAIN and NEW first, then the remaining zones; plate and ETF zones are left out.
    private List<String> getSortedZoneNames() {
        // Example: zones [X, NEW, ob_etf_zone, MAIN, Y] give [MAIN, NEW, X, Y]. An empty or null
        // zone list returns an empty list.
        List<String> zones = DataCenterDI.spotSymbolRepo.currentState().getZones();
        List<String> zonesSort = new ArrayList<>();
        if (ListUtils.isEmpty(zones)) {
            return zonesSort;
        }
        List<String> otherZones = new ArrayList<>();
        for (String zone : zones) {
            if (TextUtils.isEmpty(zone)) {
                continue;
            }
            if (!"ob_plate_zone".equals(zone)
                    && !"ob_etf_zone".equals(zone)
                    && !"MAIN".equalsIgnoreCase(zone)
                    && !"NEW".equalsIgnoreCase(zone)) {
                otherZones.add(zone);
            }
        }
        if (zones.contains("MAIN")) {
            zonesSort.add("MAIN");
        }
        if (zones.contains("NEW")) {
            zonesSort.add("NEW");
        }
        zonesSort.addAll(otherZones);
        return zonesSort;
    }

    /**
     * Summarizes the snapshot into a loosely typed map with four keys. "ready" is true once at
     * least one symbol has a non-empty coin name. "aliases" maps a coin to its display alias only
     * when the alias differs from the coin. "st" marks symbols whose ST label switch equals 1.
     * "displayNames" is always an empty map.
     */
    private Map<String, Object> buildSpotState(SpotSymbolInfo symbolInfo) {
        Map<String, String> aliases = new LinkedHashMap<>();
        Map<String, Object> stMap = new LinkedHashMap<>();
        boolean ready = false;
        for (SpotSymbolDto dto : symbolInfo.getSymbolValues()) {
            String coin = dto.getVCoinName();
            if (TextUtils.isEmpty(coin)) {
                continue;
            }
            String alias = dto.getDisplayAlias();
            if (!TextUtils.isEmpty(alias) && !alias.equals(coin)) {
                aliases.put(coin, alias);
            }
            if (dto.getStLabelSwitch() == 1 && !TextUtils.isEmpty(dto.getSymbol())) {
                stMap.put(dto.getSymbol(), true);
            }
            ready = true;
        }
        Map<String, Object> state = new HashMap<>();
        state.put("ready", ready);
        state.put("displayNames", new HashMap<String, String>());
        state.put("aliases", aliases);
        state.put("st", stMap);
        return state;
    }

    private void sortByQuoteOrder(List<String> quotes) {
        if (ListUtils.isEmpty(quotes)) {
            return;
        }
        // Collections.sort is stable, so quotes with equal priority and equal case-insensitive
        // text keep their input order.
        Collections.sort(quotes, (left, right) -> compareQuote(left, right));
    }

    /**
     * Sorts first by fixed priority and then case-insensitively by text. For example, [BTC, USDC,
     * eth, USDT] becomes [USDT, USDC, BTC, eth].
     */
    private int compareQuote(String left, String right) {
        int leftPriority = quotePriority(left);
        int rightPriority = quotePriority(right);
        if (leftPriority != rightPriority) {
            return leftPriority - rightPriority;
        }
        return left.compareToIgnoreCase(right);
    }

    /**
     * Matching ignores case. Any quote outside the four listed values gets 100, which places it
     * after all of them.
     */
    private int quotePriority(String quote) {
        if ("USDT".equalsIgnoreCase(quote)) {
            return 0;
        }
        if ("USDC".equalsIgnoreCase(quote)) {
            return 1;
        }
        if ("USDG".equalsIgnoreCase(quote)) {
            return 2;
        }
        if ("USD1".equalsIgnoreCase(quote)) {
            return 3;
        }
        return 100;
    }

    // Plates with a sort value come first, then those with an API order, then by name.
    private int comparePlateSort(String left, String right) {
        // Example: plate A with sort 2, plate B with no sort and apiOrder 1, and plate C with no
        // sort and no apiOrder are ordered A, B, C. Two plates with equal sort values fall through
        // to apiOrder. A plate missing from the info map is treated as having neither value.
        Map<String, PlateEntity> plateInfoMap = DataCenterDI.spotSymbolRepo.currentState().getPlateInfoMap();
        PlateEntity a = plateInfoMap.get(left);
        PlateEntity b = plateInfoMap.get(right);
        Integer as = a == null ? null : a.getSort();
        Integer bs = b == null ? null : b.getSort();
        if (as == null || bs == null) {
            if (as != null) {
                return -1;
            } else if (bs != null) {
                return 1;
            }
        } else {
            int diff = as.intValue() - bs.intValue();
            if (diff != 0) {
                return diff;
            }
        }
        Integer an = a == null ? null : a.apiOrder;
        Integer bn = b == null ? null : b.apiOrder;
        if (an == null || bn == null) {
            if (an != null) {
                return -1;
            } else if (bn != null) {
                return 1;
            }
        } else {
            return an - bn;
        }
        return left.compareTo(right);
    }

    /**
     * Builds at most one tab, because getContractTabs yields at most one entry. A non-empty name
     * from SpotPositionUtils.getContractTypeName replaces the raw id as the display name.
     */
    public List<MarketTabEntity> getTabs(Context context, boolean highlight) {
        List<MarketTabEntity> result = new ArrayList<>();
        Map<String, String> tabs = getContractTabs(highlight);
        for (Map.Entry<String, String> e : tabs.entrySet()) {
            String id = e.getKey();
            String name = e.getValue();
            String display = SpotPositionUtils.getContractTypeName(id);
            if (!TextUtils.isEmpty(display)) {
                name = display;
            }
            result.add(buildTab(context, id, name));
        }
        return result;
    }

    /**
     * Builds one tab per repository zone, in repository order. The ETF zone is skipped unless
     * isSelected is true. The tab name is the localized type key when the map has one, else the
     * zone id, and that key is then resolved through ResourceStrings.
     */
    public List<MarketTabEntity> getTabsFor(Context context, boolean isSelected) {
        Map<String, String> localMap = DataCenterDI.spotSymbolRepo.currentState().getTypeLocalizedMap();
        List<String> ids = getZoneNames();
        List<MarketTabEntity> result = new ArrayList<>();
        for (String id : ids) {
            if (!isSelected && "ob_etf_zone".equals(id)) {
                continue;
            }
            String name = localMap.containsKey(id) ? localMap.get(id) : id;
            result.add(buildTab(context, id, ResourceStrings.getString(name)));
        }
        return result;
    }

    public void selectCoinTab() {
        putTabFlag("key_coin_tab", true);
    }

    /**
     * Checks each zone tab in order, with the ETF zone excluded, against the key list from
     * getZoneSymbols. It returns the first zone whose list contains the argument, or null when
     * none does, including zones whose list is null.
     */
    public String findTabOf(String symbol) {
        for (MarketTabEntity tab : getTabsFor(AppContext.getContext(), false)) {
            List<String> symbols = getZoneSymbols(tab.getId());
            if (symbols != null && symbols.contains(symbol)) {
                return tab.getId();
            }
        }
        return null;
    }

    /**
     * Always starts with "ob_common_all". Each sorted zone, and then each group key of the plate
     * zone, is added only if getMarketItems finds at least one row for it. The count of 1 means
     * each probe only checks whether a row exists.
     */
    public List<String> getAvailableZones(String plateId) {
        List<String> zones = new ArrayList<>();
        zones.add("ob_common_all");
        for (String zone : getSortedZoneNames()) {
            List<MarketItemEntity> items = getMarketItems(zone, plateId, 1);
            if (!ListUtils.isEmpty(items)) {
                zones.add(zone);
            }
        }
        List<String> plateList = getZoneSymbols("ob_plate_zone");
        if (!ListUtils.isEmpty(plateList)) {
            for (String zone : plateList) {
                List<MarketItemEntity> items = getMarketItems(zone, plateId, 1);
                if (!ListUtils.isEmpty(items)) {
                    zones.add(zone);
                }
            }
        }
        return zones;
    }

    /**
     * Stored under the constant "Spot" key, so a later call replaces the earlier value.
     */
    public void setSpotSelectedSub(String tabId) {
        spotSelectedSub.put(getSpotTabKey(), tabId);
    }

    /**
     * "BTC_USDT" gives "BTC". Input with no underscore, or empty input, gives "". Parts are
     * trimmed, so "BTC _USDT" also gives "BTC".
     */
    public String getBaseCoinOf(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        if (symbol.contains("_")) {
            List<String> split = Splitter.on("_").trimResults().splitToList(symbol);
            if (!CollectionUtils.isEmpty(split)) {
                return split.get(0);
            }
        } else {
            return "";
        }
        return "";
    }

    /**
     * "BTC_USDT" gives "USDT", the second trimmed part. For "A_B_C" only "B" is returned.
     */
    public String getQuoteOf(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        if (symbol.contains("_")) {
            List<String> split = Splitter.on("_").trimResults().splitToList(symbol);
            if (!CollectionUtils.isEmpty(split)) {
                return split.get(1);
            }
        } else {
            return "";
        }
        return "";
    }

    /**
     * The plate is upper-cased once. In the "ob_common_all" branch it is compared with each
     * symbol's market while ignoring case; the other branches pass it on to collectItems, which
     * compares exactly. Symbols with status 4 are always excluded. The size check runs after each
     * add, so a count of 0 or less still returns one row when any symbol matches.
     */
    public List<MarketItemEntity> getMarketItems(String zone, String plate, long count) {
        String plateUpper = TextUtils.isEmpty(plate) ? "" : plate.toUpperCase(Locale.ENGLISH);
        SpotSymbolInfo symbolInfo = DataCenterDI.spotSymbolRepo.currentState();
        Collection<SpotSymbolDto> symbols = symbolInfo.getSymbolValues();
        List<String> zoneNames = symbolInfo.getZones();
        // The all-zone branch walks every symbol in the snapshot directly instead of going through
        // the zone groups.
        if ("ob_common_all".equals(zone)) {
            List<MarketItemEntity> result = new ArrayList<>();
            for (SpotSymbolDto dto : symbols) {
                if (dto == null) {
                    continue;
                }
                if (dto.getStatus() == 4) {
                    continue;
                }
                if (TextUtils.isEmpty(plateUpper) || plateUpper.equalsIgnoreCase(dto.getMarket())) {
                    result.add(buildSpotItem(dto));
                    if (result.size() >= count) {
                        break;
                    }
                }

            }
            return result;
        }
        // A known zone name lists all of its groups; an empty filter means no group restriction.
        if (zoneNames.contains(zone)) {
            return collectItems(zone, "", plateUpper, count);
        }
        // A name that is a group key inside the plate zone lists only that group. A name that
        // matches nothing returns an empty list.
        List<String> plateList = getZoneSymbols("ob_plate_zone");
        if (!ListUtils.isEmpty(plateList) && plateList.contains(zone)) {
            return collectItems("ob_plate_zone", zone, plateUpper, count);
        }

        return new ArrayList<>();
    }

    /**
     * "COLLECTED" and unknown zones give an empty list. A filter that is blank or "ob_common_all"
     * takes every group of the zone, in the map's key order; otherwise only the group whose key
     * equals the filter is used. Status-4 symbols, and symbols missing from the snapshot, are
     * skipped. The method returns as soon as max rows are built, so a max of 0 still yields one
     * row.
     */
    public List<MarketItemEntity> collectItems(String zone, String filter, String plate, long max) {
        if ("COLLECTED".equals(zone)) {
            return new ArrayList<>();
        }
        List<MarketItemEntity> result = new ArrayList<>();
        SpotSymbolInfo symbolInfo = DataCenterDI.spotSymbolRepo.currentState();
        if (symbolInfo.getZones().indexOf(zone) == -1) {
            return result;
        }
        Map<String, PersistentList<String>> byZone = symbolInfo.getZoneSymbols(zone);
        if (byZone == null) {
            return result;
        }
        for (String key : byZone.keySet()) {
            if ("ob_common_all".equals(filter) || TextUtil.isBlankOrNull(filter) || key.equals(filter)) {
                List<String> symbols = byZone.get(key);
                if (CollectionCheckUtils.isEmpty(symbols)) {
                    continue;
                }
                for (String value : symbols) {
                    SpotSymbolDto dto = symbolInfo.getSymbol(value);
                    if (dto == null) {
                        continue;
                    }
                    // The plate match here is exact, so mixed-case market names only match when
                    // the caller passes the same casing; getMarketItems always passes an
                    // upper-cased plate.
                    boolean plateOk = "ob_common_all".equals(plate)
                            || TextUtil.isBlankOrNull(plate)
                            || plate.equals(dto.getMarket());
                    if (4 != dto.getStatus() && plateOk) {
                        result.add(buildSpotItem(dto));
                        if (result.size() >= max) {
                            return result;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * The underscore is appended to the prefix so that "BTC" matches "BTC_USDT" but not
     * "BTCUP_USDT". Hidden symbols and names missing from the snapshot are skipped, and rows
     * follow the order of the repository's symbol names.
     */
    public List<MarketItemEntity> getItemsByPrefix(String start) {
        String prefix = start + "_";
        List<MarketItemEntity> itemEntityList = new ArrayList<>();
        List<String> symbols = DataCenterDI.spotSymbolRepo.currentState().getSymbolNames();
        for (String symbol : symbols) {
            if (symbol.startsWith(prefix)) {
                SpotSymbolDto symbolDto = findSpotSymbol(symbol);
                if (symbolDto != null && !symbolDto.isHidden()) {
                    MarketItemEntity itemEntity = buildSpotItem(symbolDto);
                    itemEntityList.add(itemEntity);
                }
            }
        }
        return itemEntityList;
    }

    /**
     * Returns null both for unknown symbols and for hidden ones, so callers cannot tell these two
     * cases apart.
     */
    public MarketItemEntity getItemBySymbol(String symbol) {
        SpotSymbolDto symbolDto = findSpotSymbol(symbol);
        if (symbolDto != null && !symbolDto.isHidden()) {
            return buildSpotItem(symbolDto);
        }
        return null;
    }

    /**
     * Prefers the coin name from the snapshot. For an unknown symbol it falls back to the first
     * underscore-separated part, so "XYZ_USDT" gives "XYZ" even when that symbol is not loaded.
     */
    public String getCoinName(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        SpotSymbolDto symbolDto = findSpotSymbol(symbol);
        if (symbolDto != null) {
            return symbolDto.getVCoinName();
        }
        List<String> split = Splitter.on("_").trimResults().splitToList(symbol);
        if (!CollectionUtils.isEmpty(split)) {
            return split.get(0);
        }
        return "";
    }

    /**
     * Returns "" when the symbol is unknown or has no alias; it never falls back to the coin name.
     */
    public String getAliasOf(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        SpotSymbolDto symbolDto = findSpotSymbol(symbol);
        if (symbolDto != null && !TextUtils.isEmpty(symbolDto.getDisplayAlias())) {
            return symbolDto.getDisplayAlias();
        }
        return "";
    }

    /**
     * Same lookup chain as tab names in getTabsFor: the localized key if the map has one,
     * otherwise the type itself, passed through ResourceStrings.
     */
    public String getFormattedName(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        Map<String, String> localMap = DataCenterDI.spotSymbolRepo.currentState().getTypeLocalizedMap();
        String key = localMap.containsKey(type) ? localMap.get(type) : type;
        return ResourceStrings.getString(key);
    }

    /**
     * Reads the local displayAliases map, not the repository. A missing or empty alias returns the
     * symbol itself.
     */
    public String getDisplayAlias(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        String alias = displayAliases.get(symbol);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        return symbol;
    }

    /**
     * Accepts both "BTC/USDT" and "BTC_USDT". The lookup uses the underscore form, and an unknown
     * symbol comes back in slash form, such as "BTC/USDT".
     */
    public String getDisplayName(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        String value = symbol.replace("/", "_");
        SpotSymbolDto symbolDto = findSpotSymbol(value);
        if (symbolDto != null) {
            return symbolDto.getDisplayName();
        }
        return value.replace("_", "/");
    }

    /**
     * Same normalization and fallback as getDisplayName, but a known symbol returns its
     * alias-based name instead of its display name.
     */
    public String getSlashName(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        String value = symbol.replace("/", "_");
        SpotSymbolDto symbolDto = findSpotSymbol(value);
        if (symbolDto != null) {
            return symbolDto.getDisplayAliasName();
        }
        return value.replace("_", "/");
    }

    /**
     * Joins base and quote as "base_quote" for the lookup. An empty or null base is returned
     * unchanged, and an unknown pair or a missing alias returns the base.
     */
    public String getAliasFor(String base, String quote) {
        if (TextUtils.isEmpty(base)) {
            return base;
        }
        String key = String.format("%s_%s", base, quote);
        SpotSymbolDto symbolDto = findSpotSymbol(key);
        if (symbolDto != null && !TextUtils.isEmpty(symbolDto.getDisplayAlias())) {
            return symbolDto.getDisplayAlias();
        }
        return base;
    }

    /**
     * Returns "" for an unknown symbol; only a known symbol gets the alias-or-coin value.
     */
    public String getDisplayAliasOrCoin(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        SpotSymbolDto symbolDto = findSpotSymbol(symbol);
        if (symbolDto != null) {
            return symbolDto.getDisplayAliasOrCoinName();
        }
        return "";
    }

    public void setCurrentIndex(int idx) {
        currentIndex = idx;
    }

    /**
     * symbolEntity must be non-null because it is read before any check. Order types are cached
     * only when the list is non-null, so a null list leaves an earlier cached value in place. Fees
     * are pushed to the repository only when the symbol is non-null.
     */
    public void cacheSymbol(String symbol, MarketSymbolEntity symbolEntity) {
        if (symbolEntity.getAvailableOrderTypeList() != null) {
            orderTypesBySymbol.put(symbol, symbolEntity.getAvailableOrderTypeList());
        }
        if (symbol != null) {
            DataCenterDI.spotSymbolRepo.updateSymbolFees(symbol, symbolEntity);

        }

    }

    public void selectContractTab() {
        putTabFlag("key_contract_tab", true);
    }

    public void setSpotSelectedTab(String tabId) {
        spotSelectedTab.put(getSpotTabKey(), tabId);
    }

    /**
     * Returns "" rather than null when no tab has been selected yet.
     */
    public String getSpotSelectedTab() {
        String key = getSpotTabKey();
        if (spotSelectedTab.containsKey(key)) {
            return spotSelectedTab.get(key);
        }
        return "";
    }

    /**
     * Returns "" rather than null when no sub-tab has been selected yet.
     */
    public String getSpotSelectedSub() {
        String key = getSpotTabKey();
        if (spotSelectedSub.containsKey(key)) {
            return spotSelectedSub.get(key);
        }
        return "";
    }

    public void putTabFlag(String key, boolean now) {
        tabFlags.put(key, now);
    }

    /**
     * Unknown keys report false. A key explicitly set to false is indistinguishable from one never
     * set.
     */
    public Boolean getTabFlag(String key) {
        if (tabFlags.containsKey(key)) {
            return tabFlags.get(key);
        }
        return false;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Rebuilt from the current snapshot on every call, so the returned map is not tied to later
     * repository changes.
     */
    public Map<String, Object> getSpotState() {
        return buildSpotState(DataCenterDI.spotSymbolRepo.currentState());
    }

    public SpotSymbolDto findSpotSymbol(String symbol) {
        return DataCenterDI.spotSymbolRepo.currentState().getSymbol(symbol);
    }

    public FuturesMarketSymbolEntity getFuturesSymbol(String symbol) {
        return ContractDataCache.getSymbol(symbol);
    }

    public SpotTickersEntity getSpotTicker(String symbol) {
        return DataCenterDI.spotTickerRepo.getTickerBySymbol(symbol);
    }

    /**
     * Builds a new entity with ticker fields filled on each call; returns null for unknown
     * symbols.
     */
    public MarketSymbolEntity getSymbolEntity(String symbol) {
        SpotSymbolDto symbolDto = DataCenterDI.spotSymbolRepo.currentState().getSymbol(symbol);
        if (symbolDto != null) {
            return buildSymbolEntity(symbolDto);
        }
        return null;
    }

    /**
     * Returns "" for an unknown symbol, the same as getCurrency below.
     */
    public String getMarket(String symbol) {
        MarketSymbolEntity entity = getSymbolEntity(symbol);
        return entity == null ? "" : entity.getMarket();
    }

    public String getCurrency(String symbol) {
        MarketSymbolEntity entity = getSymbolEntity(symbol);
        return entity == null ? "" : entity.getCurrency();
    }

    public List<String> getSpotSymbolList() {
        return DataCenterDI.spotSymbolRepo.currentState().getSymbolNames();
    }

    /**
     * Only "ob_plate_zone" is accepted; any other name gives an empty list. The currency selects
     * one group of the plate zone, and its distinct symbol markets are collected in first-seen
     * order.
     */
    public List<String> getMarketsOfPlate(String plateName, String currency) {
        List<String> markets = new ArrayList<>();
        if (!"ob_plate_zone".equals(plateName)) {
            return markets;
        }
        SpotSymbolInfo symbolInfo = DataCenterDI.spotSymbolRepo.currentState();
        Map<String, PersistentList<String>> byZone = symbolInfo.getZoneSymbols(plateName);
        if (byZone == null) {
            return markets;
        }
        List<String> symbols = byZone.get(currency);
        if (CollectionCheckUtils.isEmpty(symbols)) {
            return markets;
        }
        for (String value : symbols) {
            SpotSymbolDto dto = symbolInfo.getSymbol(value);
            if (dto != null && !markets.contains(dto.getMarket())) {
                markets.add(dto.getMarket());
            }
        }
        PersistentList<String> marketSortList = symbolInfo.getMarketSortList();
        // Markets missing from the snapshot's market sort list are placed before listed ones, and
        // listed markets follow their index in that list. For example, with sort list [USDT, BTC],
        // the markets [BTC, X, USDT] become [X, USDT, BTC].
        Collections.sort(markets, new Comparator<String>() {
            @Override
            public int compare(String left, String right) {
                if (!marketSortList.contains(right)) {
                    return marketSortList.contains(left) ? 1 : 0;
                } else if (!marketSortList.contains(left)) {
                    return -1;
                } else {
                    int leftIndex = marketSortList.indexOf(left);
                    int rightIndex = marketSortList.indexOf(right);
                    return leftIndex - rightIndex;
                }
            }
        });
        return markets;
    }

    /**
     * Collects the distinct upper-cased markets of symbols that are non-null, not status 4, and
     * have a market. The LinkedHashSet keeps first-seen order before the final sort.
     */
    public List<String> getSpotMarkets() {
        Set<String> markets = new LinkedHashSet<>();
        for (SpotSymbolDto dto : DataCenterDI.spotSymbolRepo.currentState().getSymbolValues()) {
            if (dto == null || dto.getStatus() == 4) {
                continue;
            }
            String market = dto.getMarket();
            if (TextUtils.isEmpty(market)) {
                continue;
            }
            markets.add(market.toUpperCase(Locale.ENGLISH));
        }
        List<String> sorted = new ArrayList<>(markets);
        sortByPlateOrder(sorted);
        return sorted;
    }

    /**
     * Uses the repository's market sort list when it has one; otherwise it falls back to the fixed
     * stablecoin priority.
     */
    private void sortByPlateOrder(List<String> markets) {
        if (ListUtils.isEmpty(markets)) {
            return;
        }
        List<String> order = DataCenterDI.spotSymbolRepo.currentState().getMarketSortList();
        if (ListUtils.isEmpty(order)) {
            sortByQuoteOrder(markets);
            return;
        }
        // First position of each upper-cased market in the configured order.
        Map<String, Integer> indexMap = new ArrayMap<>();
        for (int i = 0; i < order.size(); i++) {
            String value = order.get(i);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            String key = value.toUpperCase(Locale.ENGLISH);
            if (!indexMap.containsKey(key)) {
                indexMap.put(key, i);
            }
        }
        // Example: order [usdt, BTC, USDT] maps USDT to 0 and BTC to 1, so [ETH, BTC, USDT]
        // becomes [USDT, BTC, ETH].
        Collections.sort(markets, (left, right) -> comparePlateIndex(indexMap, left, right));
    }

    /**
     * Indexed markets come first, ordered by index. Unindexed markets come after them in
     * case-insensitive alphabetical order. Lookups are by exact key, so the markets passed in must
     * already be upper-cased, as they are in getSpotMarkets.
     */
    private static int comparePlateIndex(Map<String, Integer> indexMap, String left, String right) {
        Integer a = indexMap.get(left);
        Integer b = indexMap.get(right);
        if (a != null && b != null) {
            int diff = Integer.compare(a, b);
            if (diff != 0) {
                return diff;
            }
        } else if (a != null) {
            return -1;
        } else if (b != null) {
            return 1;
        }
        return left.compareToIgnoreCase(right);
    }

    /**
     * "SPOT" and "SWAP" are the favorite namespaces, so the same symbol text can be a favorite in
     * one namespace and not the other.
     */
    public boolean isSpotCollected(String symbol) {
        return FavoriteRepository.getInstance().isFavorite("SPOT", symbol);
    }

    public boolean isSwapCollected(String symbol) {
        return FavoriteRepository.getInstance().isFavorite("SWAP", symbol);
    }

    /**
     * Returns the group keys of a zone, not its symbols. An unknown zone gives null, while a known
     * zone with no groups gives an empty list. A zone other than the plate zone that has only one
     * group also gives an empty list, because the single key is cleared.
     */
    public List<String> getZoneSymbols(String zone) {
        SpotSymbolInfo symbolInfo = DataCenterDI.spotSymbolRepo.currentState();
        List<String> values = null;
        if (symbolInfo.getZones().contains(zone)) {
            Map<String, PersistentList<String>> byZone = symbolInfo.getZoneSymbols(zone);
            if (byZone == null) {
                byZone = new HashMap<>();
            }
            values = new ArrayList<>(byZone.keySet());
            if (!zone.equals("ob_plate_zone") && values.size() <= 1) {
                values.clear();
            }
        }

        if (!ListUtils.isEmpty(values)) {
            if (zone.equals("ob_plate_zone")) {
                // Plate group keys use the plate sort, apiOrder and name ordering from
                // comparePlateSort.
                Collections.sort(values, (left, right) -> comparePlateSort(left, right));
            } else {
                PersistentList<String> marketSortList = symbolInfo.getMarketSortList();
                // Other zones use the same order as getMarketsOfPlate: keys absent from the market
                // sort list come first, then listed keys by their index.
                Collections.sort(values, new Comparator<String>() {
                    @Override
                    public int compare(String left, String right) {
                        if (!marketSortList.contains(right)) {
                            return marketSortList.contains(left) ? 1 : 0;
                        } else if (!marketSortList.contains(left)) {
                            return -1;
                        } else {
                            int leftIndex = marketSortList.indexOf(left);
                            int rightIndex = marketSortList.indexOf(right);
                            return leftIndex - rightIndex;
                        }
                    }
                });
            }
        }
        return values;
    }

    /**
     * Returns null until cacheSymbol has stored a non-null list for this symbol.
     */
    public List<MarketSymbolEntity.OrderTypeEntity> getOrderTypes(String symbol) {
        return orderTypesBySymbol.get(symbol);
    }

    public boolean hasSpotSymbol(String symbol) {
        return DataCenterDI.spotSymbolRepo.currentState().containsSymbol(symbol);
    }

    /**
     * True once the current snapshot holds any symbols; it goes by the snapshot's own isEmpty.
     */
    public boolean isSpotSymbolsLoaded() {
        return !DataCenterDI.spotSymbolRepo.currentState().isEmpty();
    }

    /**
     * Settle coins of visible contracts, upper-cased and de-duplicated, ordered with USDT, USDC,
     * USDG and USD1 first and the rest alphabetically.
     */
    public List<String> getSettleCoins() {
        Set<String> coins = new LinkedHashSet<>();
        List<FuturesMarketSymbolEntity> entities = ContractDataCache.getAllSymbols();
        for (FuturesMarketSymbolEntity entity : entities) {
            if (entity == null || entity.isHidden()) {
                continue;
            }
            String settleCoin = entity.getSettleCoin();
            if (TextUtils.isEmpty(settleCoin)) {
                continue;
            }
            coins.add(settleCoin.toUpperCase(Locale.ENGLISH));
        }
        List<String> sorted = new ArrayList<>(coins);
        sortByQuoteOrder(sorted);
        return sorted;
    }

    /**
     * The keyword must be non-null because it is upper-cased directly. A rank of -1 means no
     * match. The rank is written onto the repository's dto so that buildSpotItem copies it into
     * the row's weight. The stable ascending sort puts lower ranks first and keeps repository
     * order among equal ranks.
     */
    public List<MarketItemEntity> searchSpot(String keyword) {
        List<MarketItemEntity> results = new ArrayList<>();
        String query = keyword.toUpperCase(Locale.ENGLISH);
        for (SpotSymbolDto dto : DataCenterDI.spotSymbolRepo.currentState().getSymbolValues()) {
            int score = SearchMatcher.spotMatchRank(dto, query);
            if (score == -1) {
                continue;
            }
            dto.setWeight(score);
            MarketItemEntity item = buildSpotItem(dto);
            item.setModuleType(0);
            item.setGroupId(1);
            results.add(item);
        }
        Collections.sort(results, Comparator.comparingInt(MarketListManager::spotWeightOf));
        return results;
    }

    public List<String> getContractSymbolList(boolean reverse) {
        return ContractDataCache.getSortedDepthKeys(reverse);
    }

    /**
     * Passes an empty quote, so no settle-coin filter is applied.
     */
    public List<MarketItemEntity> getContractItems(String mode, boolean reverse, String market, long count) {
        return getMappedContractItems(mode, reverse, market, "", count);
    }

    /**
     * The arguments shift when passed on: market becomes filterContracts' quote, which is used as
     * the type for CONTRACT_PLATE, and quote becomes its coin, which filters settle coins. Each
     * symbol is mapped to a row through buildContractItem.
     */
    public List<MarketItemEntity> getMappedContractItems(String mode, boolean reverse, String market, String quote, long count) {
        return filterContracts(
                mode,
                reverse,
                market,
                quote,
                count,
                (entity, sort) -> buildContractItem(entity, sort)
        );
    }

    /**
     * Always posts to the main looper, so the event is sent later even when the caller is already
     * on the main thread.
     */
    public void postClearCache() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
                    clearMarketCache();
                }
        );
    }

    /**
     * Sends the "ntfMarketSymbolData" event through FlutterBoost with an empty payload.
     */
    private static void clearMarketCache() {
        FlutterBoostInit.INSTANCE.sendEvent("ntfMarketSymbolData", new HashMap<>());
    }

    /**
     * Same flow as searchSpot but over the contracts for the reverse flag: a rank of -1 is
     * skipped, and rows are marked module type 3 and sorted by ascending rank. The keyword must be
     * non-null.
     */
    public List<MarketItemEntity> searchContracts(String keyword, boolean reverse) {
        List<MarketItemEntity> results = new ArrayList<>();
        String query = keyword.toUpperCase(Locale.ENGLISH);
        List<FuturesMarketSymbolEntity> symbols = ContractDataCache.getSymbols(reverse);
        for (FuturesMarketSymbolEntity entity : symbols) {
            int score = SearchMatcher.futuresMatchRank(entity, query);
            if (score == -1) {
                continue;
            }
            FuturesTickerEntity ticker = ContractDataCache.getTicker(entity.getSymbol());
            MarketItemEntity item = buildContractMarketItem(entity, ticker);
            item.setModuleType(3);
            item.weight = score;
            results.add(item);
        }
        Collections.sort(results, Comparator.comparingInt(MarketListManager::contractWeightOf));
        return results;
    }

    private static int contractWeightOf(MarketItemEntity entity) {
        return entity.weight;
    }

    private static int spotWeightOf(MarketItemEntity entity) {
        return entity.weight;
    }

    /**
     * With no positions, it returns a single BTC_USDT row when that contract is cached, or an
     * empty list. Otherwise it builds rows for positions whose settle coin equals the quote
     * exactly. ImmutableSet.copyOf drops rows that are equal under MarketItemEntity.equals,
     * keeping first-seen order. The result is immutable in this branch but a mutable ArrayList in
     * the empty branch.
     */
    public List<MarketItemEntity> getHoldingItems(List<FuturesHoldPositionEntity> positions, String quote) {
        List<MarketItemEntity> results = new ArrayList<>();
        if (ListUtils.isEmpty(positions)) {
            FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol("BTC_USDT");
            FuturesTickerEntity ticker = ContractDataCache.getTicker("BTC_USDT");
            if (symbol != null) {
                results.add(buildContractMarketItem(symbol, ticker));
            }
            return results;
        }
        for (FuturesHoldPositionEntity position : positions) {
            FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(position.getSymbol());
            FuturesTickerEntity ticker = ContractDataCache.getTicker(position.getSymbol());
            if (symbol != null && symbol.getSettleCoin().equals(quote)) {
                results.add(buildContractMarketItem(symbol, ticker));
            }
        }
        return ImmutableSet.copyOf(results).asList();
    }

    /**
     * The coin is upper-cased but each symbol's coin name is compared exactly. The first match in
     * snapshot order wins, with no status or hidden check; null means no match.
     */
    public MarketItemEntity findSpotByCoin(String coin) {
        coin = coin.toUpperCase(Locale.ENGLISH);
        SpotSymbolInfo symbolInfo = DataCenterDI.spotSymbolRepo.currentState();
        for (SpotSymbolDto dto : symbolInfo.getSymbolValues()) {
            String vCoin = dto.getVCoinName();
            if (!vCoin.equals(coin)) {
                continue;
            }
            return buildSpotItem(dto);
        }
        return null;
    }

    /**
     * Keeps reverse contracts whose base coin equals the currency exactly. Hidden ones are dropped
     * only when filterHidden is true. Each row carries the latest cached ticker.
     */
    public List<MarketItemEntity> getReverseContracts(String currency, boolean filterHidden) {
        List<MarketItemEntity> results = new ArrayList<>();
        List<FuturesMarketSymbolEntity> all = ContractDataCache.getAllSymbols();
        for (FuturesMarketSymbolEntity symbol : all) {
            if (symbol == null || !symbol.isReverseContract()) {
                continue;
            }
            if (!currency.equals(symbol.getBaseCoin())) {
                continue;
            }
            if (filterHidden && symbol.isHidden()) {
                continue;
            }
            FuturesTickerEntity ticker = ContractDataCache.getTicker(symbol.getSymbol());
            results.add(buildContractMarketItem(symbol, ticker));
        }
        return results;
    }

    /**
     * Uses group 1, the same group id as spot search rows. Price and rate come from the entity's
     * own fields, not from a fresh ticker.
     */
    public MarketItemEntity toMarketItem(MarketSymbolEntity entity) {
        MarketItemEntity item = new MarketItemEntity();
        item.setSymbol(entity.getSymbol());
        item.setCurrency(entity.getCurrencyDisplayName());
        item.setMarket(entity.getMarket());
        item.setPrice(entity.getClosePrice());
        item.setUpDownRate(entity.getRate());
        item.setGroupId(1);
        item.setDisplayAlias(entity.getDisplayAlias());
        item.setIcon(entity.getIcon());
        return item;
    }

    /**
     * Copies static metadata and then the ticker's price, high, low, amount and rate. When no
     * ticker exists these become "", so callers see empty strings rather than null.
     */
    private MarketSymbolEntity buildSymbolEntity(SpotSymbolDto symbolDto) {
        MarketSymbolEntity view = new MarketSymbolEntity();
        view.setSymbol(symbolDto.getSymbol());
        view.setCurrency(symbolDto.getVCoinName());
        view.setMarket(symbolDto.getMarket());
        view.setPriceScale(symbolDto.getPriceScale());
        view.setQuantityScale(symbolDto.getQuantityScale());
        view.setStatus(symbolDto.getStatus());
        view.setSort(symbolDto.getSort());
        view.setType(symbolDto.getType());
        view.setAvailableOrderTypeList(symbolDto.getAvailableOrderTypeList());
        view.setMakerFeeRate(symbolDto.getMakerFeeRate());
        view.setTakerFeeRate(symbolDto.getTakerFeeRate());
        view.setStLabelSwitch(symbolDto.getStLabelSwitch());
        view.setDisplayAlias(symbolDto.getDisplayAlias());
        view.setContractAddress(symbolDto.getContractAddress());
        view.setFullName(symbolDto.getFullName());
        view.setIcon(symbolDto.getIcon());
        SpotTickersEntity tickersEntity = DataCenterDI.spotTickerRepo.getTickerBySymbol(symbolDto.getSymbol());
        if (tickersEntity != null) {
            view.setC(tickersEntity.getClosePrice());
            view.setHigh(tickersEntity.getHighPrice());
            view.setLow(tickersEntity.getLowPrice());
            view.setAmount(tickersEntity.getAmt());
            view.setRate(tickersEntity.getRate());
        } else {
            view.setC("");
            view.setHigh("");
            view.setLow("");
            view.setAmount("");
            view.setRate("");
        }
        return view;
    }

    // Registers an unknown market in the repository before returning its position.
    public int getMarketSortIndex(String market) {
        // Because this runs for every spot row that is built, building rows can add new markets to
        // the repository's sort list.
        SpotSymbolRepo repo = DataCenterDI.spotSymbolRepo;
        if (!repo.currentState().getMarketSortList().contains(market)) {
            repo.addMarket(market);
        }
        return repo.currentState().getMarketSortList().indexOf(market);
    }

    /**
     * Price, rate and volume start as "" and are replaced only when a ticker exists. The compact
     * volume and amount texts are set only in that case. The 24h amount is scaled to three
     * decimals before compact formatting. Valuation price is computed only for a non-blank price.
     */
    private MarketItemEntity buildSpotItem(SpotSymbolDto symbolDto) {
        int plateSort = getMarketSortIndex(symbolDto.getMarket());
        MarketItemEntity itemEntity = new MarketItemEntity();
        itemEntity.setSort(symbolDto.getSort());
        itemEntity.setMarketSort(plateSort);
        itemEntity.setSymbol(symbolDto.getSymbol());
        itemEntity.setCurrency(symbolDto.getVCoinName());
        itemEntity.setMarket(symbolDto.getMarket());
        itemEntity.setPrice("");
        itemEntity.setUpDownRate("");
        itemEntity.setVol24("");
        itemEntity.setCollected(isSpotCollected(symbolDto.getSymbol()));
        itemEntity.setShowStLabel(symbolDto.getStLabelSwitch() == 1);
        itemEntity.setDisplayAlias(symbolDto.getDisplayAlias());
        itemEntity.setContractAddress(symbolDto.getContractAddress());
        itemEntity.setFullName(symbolDto.getFullName());
        itemEntity.weight = symbolDto.getWeight();
        itemEntity.setIcon(symbolDto.getIcon());
        SpotTickersEntity tickersEntity = DataCenterDI.spotTickerRepo.getTickerBySymbol(itemEntity.getSymbol());
        if (tickersEntity != null) {
            itemEntity.setPrice(tickersEntity.getClosePrice());
            itemEntity.setUpDownRate(tickersEntity.getRate());
            itemEntity.setVol24(tickersEntity.getQuantity());
            itemEntity.setVol24Text(DecimalUtils.formatCompact(tickersEntity.getQuantity(), 3));
            String amount = tickersEntity.getAmt();
            itemEntity.setAmount24(amount);
            if (!TextUtils.isEmpty(amount)) {
                itemEntity.setAmount24ShowText(DecimalUtils.formatCompact(DecimalUtils.scale(amount, 3), 3));
            } else {
                itemEntity.setAmount24ShowText(amount);
            }
        }
        if (!TextUtil.isBlankOrNull(itemEntity.getPrice())) {
            itemEntity.setPriceCny(TextUtil.formatValuationAmount(itemEntity.getPrice(), itemEntity.getMarket()));
        } else {
            itemEntity.setPriceCny("");
        }
        itemEntity.priceShowText = AmountFormatter.formatDefault(itemEntity.getPrice());
        itemEntity.upDownRateText = MarketUtils.formatUpDownRateSigned(itemEntity.getUpDownRate(), true);
        // A rate of zero or more gets the first tint and a negative rate gets the second, so an
        // unchanged price uses the same tint as a rise.
        if (DecimalUtils.toDouble(itemEntity.getUpDownRate()) >= 0) {
            itemEntity.upDownRateBackgroundTintRes = R.color.color_B6E6981A;
        } else {
            itemEntity.upDownRateBackgroundTintRes = R.color.color_FDEDEDF5F5F5;
        }
        return itemEntity;
    }

    /**
     * Contract rows always use market sort 1 and group 2, and the market field holds the future
     * type text. Hot and new flags are set only when a ticker is present.
     */
    public MarketItemEntity buildContractMarketItem(FuturesMarketSymbolEntity symbol, FuturesTickerEntity tickerEntity) {
        MarketItemEntity itemEntity = new MarketItemEntity();
        itemEntity.setMarketSort(1);
        itemEntity.setGroupId(2);
        itemEntity.setSymbol(symbol.getSymbol());
        itemEntity.setCurrency(symbol.getBaseCoin());
        itemEntity.setContractDisplayName(symbol.getDisplayName());
        itemEntity.setFutureTypeString(symbol.getFutureTypeString());
        itemEntity.setMarket(symbol.getFutureTypeString());
        itemEntity.setMaxLeverage(symbol.getMaxLeverage());
        itemEntity.setFullName(symbol.getFullName());
        itemEntity.setCollected(FavoriteRepository.getInstance().isFavorite("SWAP", symbol.getSymbol()));
        itemEntity.priceScale = symbol.getPriceScale();
        itemEntity.icon = symbol.icon;
        itemEntity.tradeCountDown = symbol.getTradeCountDown();
        itemEntity.setFullName(symbol.getFullName());
        itemEntity.zeroFees = symbol.zeroFees;
        itemEntity.h7x24 = symbol.h7x24;
        if (tickerEntity != null) {
            itemEntity.setPrice(tickerEntity.getLastPrice());
            itemEntity.setUpDownRate(tickerEntity.getRiseFallRate());
            itemEntity.setVol24(tickerEntity.getVolume24());
            itemEntity.setVol24Text(DecimalUtils.formatCompact(tickerEntity.getVolume24(), 3));
            itemEntity.setHot(symbol.isHot());
            itemEntity.setNew(symbol.isNew());
            // Replaces the raw last price just set with one fixed to the symbol's price scale; the
            // valuation below multiplies this formatted value.
            itemEntity.setPrice(BigDecimalUtils.formatFixed(tickerEntity.getLastPrice(), symbol.getPriceScale()));
            String rate = ValuationHelper.getInstance().getRateToCny(symbol.getQuoteCoin());
            String amount24 = tickerEntity.getAmount24();
            // For reverse contracts, the valuation rate comes from divideRates, and the 24h amount
            // is computed as volume times contract size instead of the ticker's amount. Example: a
            // volume of 200 with a contract size of 100 gives an amount of 20000.
            if (symbol.isReverseContract()) {
                rate = ValuationHelper.getInstance().divideRates(symbol.getQuoteCoin());
                amount24 = DecimalUtils.multiply(tickerEntity.getVolume24(), symbol.getContractSize());
            }
            itemEntity.setAmount24(amount24);
            itemEntity.setAmount24ShowText(DecimalUtils.formatCompact(DecimalUtils.scale(amount24, 3), 3));
            // The valuation price is the formatted price times the rate, rounded to two places and
            // then inserted into the approximate-symbol format.
            String priceDouble = DecimalUtils.multiply(itemEntity.getPrice(), rate);
            priceDouble = DecimalUtils.round(priceDouble, 2);
            String priceCny = String.format(ValuationHelper.getInstance().getApproxSymbolFormat(), AmountFormatter.formatDefault(priceDouble));
            itemEntity.setPriceCny(priceCny);
        } else {
            itemEntity.setPrice("");
            itemEntity.setUpDownRate("");
            itemEntity.setVol24("");
            itemEntity.setPriceCny("");
            itemEntity.setAmount24("");
        }
        itemEntity.priceShowText = AmountFormatter.formatDefault(itemEntity.getPrice());
        // Suspended symbols show the market-closed text and their own color and tint in place of
        // the rise and fall rate, whatever the ticker says.
        if (symbol.isSuspendStockSymbol()) {
            itemEntity.isSuspendStockSymbol = true;
            itemEntity.setUpDownRateColorResId(R.color.color_FE3C4354);
            itemEntity.upDownRateText = ResourceStrings.getString("ob_futures_market_closed");
            itemEntity.upDownRateBackgroundTintRes = R.color.color_33FE3C43;
        }
        else {
            itemEntity.upDownRateText = MarketUtils.formatUpDownRateSigned(itemEntity.getUpDownRate(), true);
            if (DecimalUtils.toDouble(itemEntity.getUpDownRate()) >= 0) {
                itemEntity.upDownRateBackgroundTintRes = R.color.color_B6E6981A;
            } else {
                itemEntity.upDownRateBackgroundTintRes = R.color.color_FDEDEDF5F5F5;
            }
        }
        return itemEntity;
    }

    /**
     * Wraps buildContractMarketItem with the latest cached ticker, then overwrites the sort with
     * the value supplied by filterContracts.
     */
    private MarketItemEntity buildContractItem(FuturesMarketSymbolEntity symbol, int sort) {
        MarketItemEntity view = buildContractMarketItem(symbol, ContractDataCache.getTicker(symbol.getSymbol()));
        view.setSort(sort);
        return view;
    }

    /**
     * The context is not read; a tab holds only its id and name.
     */
    private MarketTabEntity buildTab(Context context, String id, String name) {
        MarketTabEntity tab = new MarketTabEntity();
        tab.setId(id);
        tab.setName(name);
        return tab;
    }

    /**
     * Yields at most one entry: "reverse_contract" when isSelected is true, otherwise
     * "normal_contract", and only when the cache has contracts for that flag. The key also serves
     * as the value.
     */
    public Map<String, String> getContractTabs(boolean isSelected) {
        Map<String, String> tabs = new LinkedHashMap<>();
        String key;
        List<FuturesMarketSymbolEntity> normalContract = ContractDataCache.getSymbols(isSelected);
        if (!ListUtils.isEmpty(normalContract)) {
            if (isSelected) {
                key = "reverse_contract";
            } else {
                key = "normal_contract";
            }
            if(!tabs.containsKey(key)){
                tabs.put(key,key);
            }
        }
        return tabs;
    }

    /**
     * Hidden contracts are always skipped. An empty coin accepts every settle coin; otherwise
     * matching ignores case. The normal and reverse modes list all symbols for the reverse flag.
     * CONTRACT_PLATE lists the symbols of the given type that are active or suspended.
     * CONTRACT_ASSESSMENT keeps only symbols with appraisal 1. Any other mode returns an empty
     * list. The count is checked after each add, so a count of 0 still yields one item.
     */
    public <T> List<T> filterContracts(String mode, boolean reverse, String quote, String coin, long count, EntityMapper<T> mapper) {
        List<T> results = new ArrayList<>();
        String filterCoinUpper = TextUtils.isEmpty(coin) ? "" : coin.toUpperCase(Locale.ENGLISH);
        if ("reverse_contract".equals(mode) || "normal_contract".equals(mode)) {
            List<FuturesMarketSymbolEntity> contracts = ContractDataCache.getSymbols(reverse);
            for (int i = 0; i < contracts.size(); i++) {
                FuturesMarketSymbolEntity symbol = contracts.get(i);
                if (symbol.isHidden()) {
                    continue;
                }
                if (TextUtils.isEmpty(filterCoinUpper) || filterCoinUpper.equalsIgnoreCase(symbol.getSettleCoin())) {
                    results.add(mapper.map(symbol, symbol.sort));
                    if (results.size() >= count) {
                        break;
                    }
                }
            }
        } else if ("CONTRACT_PLATE".equals(mode)) {
            List<FuturesMarketSymbolEntity> contracts = ContractDataCache.getSymbolsByType(reverse, quote);
            if (!ListUtils.isEmpty(contracts)) {
                for (int i = 0; i < contracts.size(); i++) {
                    FuturesMarketSymbolEntity symbol = contracts.get(i);
                    if (symbol.isHidden()) {
                        continue;
                    }
                    if (!symbol.isActiveOrSuspendStockSymbol()) {
                        continue;
                    }
                    if (TextUtils.isEmpty(filterCoinUpper) || filterCoinUpper.equalsIgnoreCase(symbol.getSettleCoin())) {
                        results.add(mapper.map(symbol, symbol.sort));
                        if (results.size() >= count) {
                            break;
                        }
                    }
                }
            }
        } else if ("CONTRACT_ASSESSMENT".equals(mode)) {
            List<FuturesMarketSymbolEntity> symbols = ContractDataCache.getSymbols(reverse);
            for (int i = 0; i < symbols.size(); i++) {
                FuturesMarketSymbolEntity symbol = symbols.get(i);
                if (symbol.isHidden()) {
                    continue;
                }
                if (!(TextUtils.isEmpty(filterCoinUpper) || filterCoinUpper.equalsIgnoreCase(symbol.getSettleCoin()))) {
                    continue;
                }
                if (symbol.getAppraisal() != 1) {
                    continue;
                }
                results.add(mapper.map(symbol, symbol.sort));
                if (results.size() >= count) {
                    break;
                }
            }
        }
        return results;
    }

    /**
     * Turns a contract symbol and its sort value into the caller's row type, so the same filtering
     * can produce different outputs.
     */
    public interface EntityMapper<T> {
        T map(FuturesMarketSymbolEntity symbol, int sort);
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which happens on the
     * first getInstance call. The JVM runs class initialization once.
     */
    private static class InstanceHolder {
        private static final MarketListManager INSTANCE = new MarketListManager();

        static MarketListManager getInstance() {
            return INSTANCE;
        }
    }
}
