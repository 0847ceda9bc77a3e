/*
 * Part of the exchange backend stand-in (see ExchangeServer): home modules, markets, favourites, search and price-alert paths.
 * Banners, notices, letters, plates, quotes-page slots, recommended events, the home's trend pairs and the
 * fear-and-greed index come from home.json beside market.json, the K-line news from news.json; ranks, search, the sectors' changes and the
 * trends' mini lines answer from the market data; letters read, favourite groups, price alerts and the
 * features put on the home grid are kept per account in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

class HomeArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    private final JsonObject home;
    /** Each account's letters, copied from the data file on first use, with their read flags. */
    private final Map<ExchangeServer.Account, JsonArray> letters = new HashMap<>();
    /** Spot (price_notify) and futures (market_notice) price alerts of each account, by id. */
    private final Map<ExchangeServer.Account, Map<String, JsonObject>> spotAlerts = new HashMap<>();
    private final Map<ExchangeServer.Account, Map<String, JsonObject>> futuresAlerts = new HashMap<>();
    /** The feature ids each account put on the home grid, in order; without one, the data file's. */
    private final Map<ExchangeServer.Account, List<String>> homeFeatures = new HashMap<>();

    HomeArea(ExchangeServer s) {
        this.s = s;
        home = dataFile("home.json");
    }

    /** A data file beside market.json. */
    static JsonObject dataFile(String name) {
        try (InputStreamReader in = new InputStreamReader(
                HomeArea.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        if (path.startsWith("/platform/spot/market/symbols/")) {
            return spotRank(path.substring(path.lastIndexOf('/') + 1), ExchangeServer.num(p, "limit"), ExchangeServer.str(p, "group"));
        }
        switch (path) {
            case "/platform/site_info/banner": return home.get("banners");
            case "/platform/site_info/quotes_slot/front": {
                JsonArray slots = new JsonArray();
                home.getAsJsonArray("quotesSlots").forEach(slot -> {
                    if (slot.getAsJsonObject().get("slotType").getAsString().equals(ExchangeServer.str(p, "slotType"))) {
                        slots.add(slot);
                    }
                });
                return slots;
            }
            case "/platform/site_info/notice": {
                // NoticeEntity reads the list nested twice, as data.data.
                JsonObject notices = new JsonObject();
                notices.add("data", home.get("notices"));
                notices.addProperty("moreUrl", "");
                return notices;
            }
            case "/platform/spot/market/hot_search": return hotSearch();
            case "/platform/spot/market/recommend/events": return home.get("recommendEvents");
            case "/platform/spot/market/concept_plates": return plates();
            case "/api/v1/contract/concept_plates/list": return plates();
            case "/platform/spot/market/concept_plate_categorys": return plateCategories();
            case "/platform/site_info/index_host_categories": return sectors(ExchangeServer.num(p, "limit"));
            case "/platform/site_info/home_trend_symbol/list": return home.get("trends");
            case "/api/v1/contract/miniKlines": return miniLines(ExchangeServer.str(p, "symbols"));
            // The "main" module's path: /app comes once from the module and once from the service.
            case "/app/platform/fear-and-greed/latest": return home.get("fearAndGreed");
            // No symbol is hidden from trading.
            case "/platform/spot/market/v2/hidden/symbols": return new JsonArray();
            case "/api/v1/contract/ticker/leaderboard": return leaderboard(ExchangeServer.str(p, "type"), ExchangeServer.num(p, "limit"));
            case "/api/v1/contract/hotContracts": return hotContracts();
            case "/api/v1/contract/tradfi":
            case "/api/v1/contract/detailV2/conceptPlate": return s.contracts(null);
            case "/ucenter/api/station_letter/types_with_all": return home.get("letterTypes");
            case "/ucenter/api/station_letter/unread_count": return unreadCount(s.user(request));
            case "/ucenter/api/station_letter/page": return letterPage(s.user(request), p);
            case "/ucenter/api/station_letter/read":
            case "/ucenter/api/station_letter/read_all": {
                String id = ExchangeServer.str(p, "id");
                for (JsonElement e : letters(s.user(request))) {
                    if (id == null || id.equals(e.getAsJsonObject().get("id").getAsString())) {
                        e.getAsJsonObject().addProperty("read", "1");
                    }
                }
                return new JsonObject();
            }
            case "/ucenter/api/member_favorite/update_list_v2": return updateFavorites(s.user(request), p);
            case "/ucenter/api/member_favorite/update_all_group": return sortGroups(s.user(request), p);
            case "/ucenter/api/member_favorite/rename_group": return renameGroup(s.user(request), p);
            case "/ucenter/api/member_favorite/delete_group":
                s.user(request).groups.remove(group(ExchangeServer.str(p, "group")));
                return "";
            // The spot alert screen's observer counts code 200 as success.
            case "/platform/price_notify/list/v2": return new ExchangeServer.Ok200(alerts(spotAlerts, s.user(request)).values());
            case "/platform/price_notify/save/v2": return new ExchangeServer.Ok200(saveSpotAlert(s.user(request), p));
            case "/platform/price_notify": {
                String id = ExchangeServer.str(p, "id"), symbol = ExchangeServer.str(p, "symbol");
                alerts(spotAlerts, s.user(request)).values().removeIf(a -> (id == null || id.equals(a.get("id").getAsString()))
                        && (symbol == null || symbol.equals(a.get("symbol").getAsString())));
                return new ExchangeServer.Ok200("");
            }
            case "/api/v1/private/market_notice/list": {
                String symbol = ExchangeServer.str(p, "symbol");
                return alerts(futuresAlerts, s.user(request)).values().stream()
                        .filter(a -> symbol == null || symbol.equals(a.get("symbol").getAsString())).toArray();
            }
            case "/api/v1/private/market_notice/create": return createFuturesAlert(s.user(request), p);
            case "/api/v1/private/market_notice/remove": {
                String ids = ExchangeServer.str(p, "id");
                for (String id : String.valueOf(ids).split(",")) {
                    alerts(futuresAlerts, s.user(request)).remove(id);
                }
                return "";
            }
            case "/app/platform/site_info/index_host_categories": return features(request, p);
            case "/platform/site_info/feature/popup/query": return home.getAsJsonObject("features").get("popup");
            case "/ucenter/api/quick_link/custom/update": {
                // A list of feature ids saves the home grid; an empty body puts the default back.
                if (p.has("list")) {
                    List<String> ids = new ArrayList<>();
                    p.getAsJsonArray("list").forEach(id -> ids.add(id.getAsString()));
                    homeFeatures.put(s.user(request), ids);
                } else {
                    homeFeatures.remove(s.user(request));
                }
                return "";
            }
            case "/platform/news/list": return news(p);
            default: return ExchangeServer.UNSERVED;
        }
    }

    // ---- home features ----

    /**
     * HomePageFunctionWithGroupBean: the feature groups (those named in "groupNames" when sent) and,
     * as topLevelItems, the features on the signed-in account's home grid.
     */
    private JsonObject features(RecordedRequest request, JsonObject p) {
        JsonObject features = home.getAsJsonObject("features");
        ExchangeServer.Account a = s.sessions.get(String.valueOf(request.getHeader("Authorization")));
        List<String> names = new ArrayList<>();
        if (p.has("groupNames")) {
            p.getAsJsonArray("groupNames").forEach(g -> names.add(g.getAsString()));
        }
        JsonArray groups = new JsonArray();
        Map<String, JsonElement> byId = new HashMap<>();
        for (JsonElement g : features.getAsJsonArray("groups")) {
            g.getAsJsonObject().getAsJsonArray("items").forEach(f -> byId.put(f.getAsJsonObject().get("id").getAsString(), f));
            if (names.isEmpty() || names.contains(g.getAsJsonObject().get("groupName").getAsString())) {
                groups.add(g);
            }
        }
        JsonArray top = new JsonArray();
        if (a != null && homeFeatures.containsKey(a)) {
            homeFeatures.get(a).stream().filter(byId::containsKey).forEach(id -> top.add(byId.get(id)));
        } else {
            features.getAsJsonArray("home").forEach(id -> top.add(byId.get(id.getAsString())));
        }
        JsonObject out = new JsonObject();
        out.add("groups", groups);
        out.add("topLevelItems", top);
        return out;
    }

    // ---- ranks and search ----

    /** Spot symbols as HomeSpotItemDto rows, with their 24h tickers. */
    private List<JsonObject> spotItems() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.market.getAsJsonArray("symbols")) {
            JsonObject symbol = e.getAsJsonObject();
            JsonObject t = s.ticker(symbol);
            JsonObject item = new JsonObject();
            item.addProperty("symbol", t.get("symbol").getAsString());
            item.addProperty("priceScale", symbol.get("ps").getAsInt());
            item.addProperty("quantityScale", symbol.get("qs").getAsInt());
            item.add("r", t.get("rate"));
            item.add("c", t.get("closePrice"));
            item.add("o", t.get("openPrice"));
            item.add("q", t.get("quantity"));
            item.add("a", t.get("amt"));
            item.addProperty("etf", 0);
            item.add("vn", symbol.get("vn"));
            item.add("vnd", symbol.get("vn"));
            item.add("vna", symbol.get("vn"));
            item.add("slf", symbol.get("slf"));
            item.addProperty("id", Integer.parseInt(symbol.get("id").getAsString()));
            out.add(item);
        }
        return out;
    }

    /** One rank list of HomeSpotRecommendListDto under its type (gainers of a group under up_ranking): gainers, losers, turnover, newest. */
    private JsonObject spotRank(String type, Long limit, String group) {
        List<JsonObject> items = spotItems();
        Comparator<JsonObject> rate = Comparator.comparing(i -> i.get("r").getAsBigDecimal());
        Comparator<JsonObject> amount = Comparator.comparing(i -> i.get("a").getAsBigDecimal());
        switch (type) {
            case "up": case "up_ranking": items.sort(rate.reversed()); break;
            case "down": items.sort(rate); break;
            case "new": items.sort(Comparator.comparing((JsonObject i) -> i.get("id").getAsInt()).reversed()); break;
            default: items.sort(amount.reversed());
        }
        JsonArray list = new JsonArray();
        items.stream().limit(limit == null ? Long.MAX_VALUE : limit).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add(group != null && type.equals("up") ? "up_ranking" : type, list);
        return out;
    }

    /** Contract tickers by their type: gainers (rise), losers (fall) or turnover (deal). */
    private JsonArray leaderboard(String type, Long limit) {
        List<JsonObject> tickers = new ArrayList<>();
        s.contractTickers().forEach(t -> tickers.add(t.getAsJsonObject()));
        Comparator<JsonObject> order = Comparator.comparing(t -> t.get("deal".equals(type) ? "amount24" : "riseFallRate").getAsBigDecimal());
        tickers.sort("fall".equals(type) ? order : order.reversed());
        JsonArray out = new JsonArray();
        tickers.stream().limit(limit == null ? Long.MAX_VALUE : limit).forEach(out::add);
        return out;
    }

    /** The spot symbols by 24h turnover, as HotSearchEntity rows (businessType 1: spot). */
    private JsonArray hotSearch() {
        List<JsonObject> items = spotItems();
        items.sort(Comparator.comparing((JsonObject i) -> i.get("a").getAsBigDecimal()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject i : items) {
            JsonObject hot = new JsonObject();
            hot.add("currency", i.get("vn"));
            hot.add("currencyDisplay", i.get("vn"));
            hot.addProperty("market", i.get("symbol").getAsString().substring(i.get("vn").getAsString().length() + 1));
            hot.addProperty("businessType", 1);
            out.add(hot);
        }
        return out;
    }

    /** Contracts with their last price and 24h change, as HomeHotFutureDto rows. */
    private JsonArray hotContracts() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.market.getAsJsonArray("contracts")) {
            JsonObject c = e.getAsJsonObject();
            String symbol = c.get("symbol").getAsString();
            JsonObject spot = null;
            for (JsonElement m : s.market.getAsJsonArray("symbols")) {
                if (symbol.equals(ExchangeServer.symbolName(m.getAsJsonObject()))) {
                    spot = s.ticker(m.getAsJsonObject());
                }
            }
            JsonObject hot = new JsonObject();
            hot.addProperty("symbol", symbol);
            hot.add("baseCoin", c.get("bc"));
            hot.add("quoteCoin", c.get("qc"));
            hot.add("baseCoinName", c.get("bc"));
            hot.add("quoteCoinName", c.get("qc"));
            hot.add("futureType", c.get("ft"));
            hot.add("settleCoin", c.get("sc"));
            hot.add("priceScale", c.get("ps"));
            hot.add("contractSize", c.get("cs"));
            hot.addProperty("isNew", false);
            hot.addProperty("isHot", true);
            hot.addProperty("lastPrice", s.lastPrice(symbol));
            hot.add("riseFallRate", spot == null ? null : spot.get("rate"));
            hot.addProperty("tcd", 0);
            hot.add("maxLeverage", c.get("maxL"));
            out.add(hot);
        }
        return out;
    }

    /** The plates of the data file, as PlateEntity rows. */
    private JsonArray plates() {
        return home.getAsJsonArray("plates");
    }

    /** One category holding every plate, as MarketPlateCategory. */
    private JsonArray plateCategories() {
        JsonObject all = new JsonObject();
        all.addProperty("entryKey", "all");
        all.addProperty("sort", 1);
        all.add("conceptPlateList", plates());
        JsonArray out = new JsonArray();
        out.add(all);
        return out;
    }

    // ---- letters ----

    private JsonArray letters(ExchangeServer.Account a) {
        return letters.computeIfAbsent(a, k -> {
            JsonArray copy = home.getAsJsonArray("letters").deepCopy();
            copy.forEach(e -> {
                e.getAsJsonObject().addProperty("read", "0");
                e.getAsJsonObject().addProperty("publishTime", System.currentTimeMillis());
            });
            return copy;
        });
    }

    private JsonObject unreadCount(ExchangeServer.Account a) {
        JsonObject byType = new JsonObject();
        int total = 0;
        for (JsonElement e : letters(a)) {
            JsonObject letter = e.getAsJsonObject();
            if (!"1".equals(letter.get("read").getAsString())) {
                total++;
                String type = letter.get("type").getAsString();
                byType.addProperty(type, byType.has(type) ? byType.get(type).getAsInt() + 1 : 1);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", total);
        out.add("typeCountMap", byType);
        return out;
    }

    /** A page of the account's letters of one parent type (0: all), as StationLetterParentEntity. */
    private JsonObject letterPage(ExchangeServer.Account a, JsonObject p) {
        String type = ExchangeServer.str(p, "parentTypeId");
        JsonArray matching = new JsonArray();
        for (JsonElement e : letters(a)) {
            if (type == null || "0".equals(type) || type.equals(e.getAsJsonObject().get("type").getAsString())) {
                matching.add(e);
            }
        }
        long page = ExchangeServer.num(p, "pageNo") == null ? 1 : ExchangeServer.num(p, "pageNo");
        long size = ExchangeServer.num(p, "pageSize") == null ? 20 : ExchangeServer.num(p, "pageSize");
        JsonObject out = new JsonObject();
        out.addProperty("currentPage", page);
        out.addProperty("showCount", size);
        out.addProperty("totalPage", (matching.size() + size - 1) / size);
        out.addProperty("totalResult", matching.size());
        out.add("resultList", slice(matching.asList(), page, size));
        return out;
    }

    /** Page number page (from 1) of the items, size items a page. */
    private static JsonArray slice(List<? extends JsonElement> items, long page, long size) {
        JsonArray rows = new JsonArray();
        for (long i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            rows.add(items.get((int) i));
        }
        return rows;
    }

    // ---- favourite groups ----

    /** The default group is kept under "" (see ExchangeServer.Account.groups). */
    private static String group(String name) {
        return name == null ? "" : name;
    }

    /**
     * With "groups" (moving favourites between groups): the favourites sent are in each listed group
     * and the default group, and in no other. With "group" (reordering one group): that group's
     * favourites of the business type become the list sent, in its order.
     */
    private Object updateFavorites(ExchangeServer.Account a, JsonObject p) {
        String type = ExchangeServer.str(p, "businessType");
        List<JsonObject> favorites = ExchangeServer.collectFavorites(p.get("favoriteList"), new ArrayList<>());
        if (p.has("groups")) {
            List<String> names = new ArrayList<>();
            p.getAsJsonArray("groups").forEach(g -> names.add(g.getAsString()));
            names.forEach(name -> a.groups.computeIfAbsent(name, k -> new ArrayList<>()));
            a.groups.computeIfAbsent("", k -> new ArrayList<>());
            a.groups.forEach((name, list) -> {
                list.removeAll(favorites);
                if (name.isEmpty() || names.contains(name)) {
                    list.addAll(favorites);
                }
            });
        } else {
            List<JsonObject> list = a.groups.computeIfAbsent(group(ExchangeServer.str(p, "group")), k -> new ArrayList<>());
            list.removeIf(f -> type == null || type.equals(f.get("businessType").getAsString()));
            list.addAll(favorites);
        }
        return "";
    }

    /** Orders the groups as sent (FavoriteGroup rows with their names), the default group first. */
    private Object sortGroups(ExchangeServer.Account a, JsonObject p) {
        Map<String, List<JsonObject>> sorted = new LinkedHashMap<>();
        if (a.groups.containsKey("")) {
            sorted.put("", a.groups.get(""));
        }
        for (JsonElement g : p.getAsJsonArray("groups")) {
            // The "All" groups come with an empty name: the default group.
            String name = group(g.isJsonObject() ? ExchangeServer.str(g.getAsJsonObject(), "name") : g.getAsString());
            sorted.put(name, a.groups.getOrDefault(name, new ArrayList<>()));
        }
        a.groups.forEach(sorted::putIfAbsent);
        a.groups.clear();
        a.groups.putAll(sorted);
        return "";
    }

    private Object renameGroup(ExchangeServer.Account a, JsonObject p) {
        String from = group(ExchangeServer.str(p, "group")), to = ExchangeServer.str(p, "newGroup");
        if (to == null) {
            throw new ExchangeServer.Failure(3, "Group name required");
        }
        if (!a.groups.containsKey(from)) {
            throw new ExchangeServer.Failure(3, "No such group");
        }
        Map<String, List<JsonObject>> renamed = new LinkedHashMap<>();
        a.groups.forEach((name, list) -> renamed.put(name.equals(from) ? to : name, list));
        a.groups.clear();
        a.groups.putAll(renamed);
        return "";
    }

    // ---- sectors and trends ----

    /**
     * The plates of the data file as AlroVexZoneDto rows (at most limit): each one's change is the
     * mean 24h change of its pairs (the spot pairs that market.json tags with its key), in percent.
     */
    private JsonArray sectors(Long limit) {
        Map<String, BigDecimal> sums = new HashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        s.market.getAsJsonArray("symbols").forEach(e -> {
            BigDecimal rate = s.ticker(e.getAsJsonObject()).get("rate").getAsBigDecimal();
            e.getAsJsonObject().getAsJsonArray("cp").forEach(key -> {
                sums.merge(key.getAsString(), rate, BigDecimal::add);
                counts.merge(key.getAsString(), 1, Integer::sum);
            });
        });
        JsonArray out = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("plates")) {
            if (limit != null && out.size() >= limit) {
                break;
            }
            JsonObject plate = e.getAsJsonObject();
            String key = plate.get("entryKey").getAsString();
            JsonObject sector = new JsonObject();
            sector.addProperty("categoryId", plate.get("id").getAsString());
            sector.add("categoryName", plate.get("name"));
            sector.addProperty("marketCapChange", sums.get(key).multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(counts.get(key)), 2, RoundingMode.HALF_UP).toPlainString());
            out.add(sector);
        }
        return out;
    }

    /** Each contract asked (comma-separated) with the times and closes of its candles four hours apart (the last day), as MarketTrendsBelbeNex. */
    private JsonObject miniLines(String symbols) {
        JsonObject out = new JsonObject();
        for (String symbol : String.valueOf(symbols).split(",")) {
            JsonObject candles = s.contractCandles(symbol, "Hour4", null, null);
            JsonObject line = new JsonObject();
            line.add("time", candles.get("time"));
            line.add("close", candles.get("close"));
            out.add(symbol, line);
        }
        return out;
    }

    // ---- price alerts ----

    private static Map<String, JsonObject> alerts(Map<ExchangeServer.Account, Map<String, JsonObject>> all, ExchangeServer.Account a) {
        return all.computeIfAbsent(a, k -> new LinkedHashMap<>());
    }

    private static String price(String value) {
        try {
            return new BigDecimal(String.valueOf(value)).toPlainString();
        } catch (NumberFormatException e) {
            throw new ExchangeServer.Failure(3, "Price required");
        }
    }

    /** {"symbol", "priceNotifierTypes": [{"type", "price"}]}: one MarketPriceNotifyEntity each. */
    private Object saveSpotAlert(ExchangeServer.Account a, JsonObject p) {
        String symbol = ExchangeServer.str(p, "symbol");
        for (JsonElement e : p.getAsJsonArray("priceNotifierTypes")) {
            JsonObject alert = new JsonObject();
            alert.addProperty("id", String.valueOf(s.nextId++));
            alert.addProperty("symbol", symbol);
            alert.add("type", e.getAsJsonObject().get("type"));
            alert.addProperty("price", price(ExchangeServer.str(e.getAsJsonObject(), "price")));
            alerts(spotAlerts, a).put(alert.get("id").getAsString(), alert);
        }
        return "";
    }

    /** {"symbol", "ruleType", "value", "side"}: a MarketPriceAlertEntity. */
    private Object createFuturesAlert(ExchangeServer.Account a, JsonObject p) {
        JsonObject alert = new JsonObject();
        alert.addProperty("id", String.valueOf(s.nextId++));
        alert.addProperty("symbol", ExchangeServer.str(p, "symbol"));
        alert.addProperty("side", ExchangeServer.str(p, "side"));
        alert.addProperty("value", price(ExchangeServer.str(p, "value")));
        alert.addProperty("ruleType", Integer.parseInt(String.valueOf(ExchangeServer.str(p, "ruleType"))));
        alert.addProperty("createTime", System.currentTimeMillis());
        alerts(futuresAlerts, a).put(alert.get("id").getAsString(), alert);
        return "";
    }

    // ---- news ----

    /** The news that the backend publishes (news.json). */
    private final JsonArray news = dataFile("news.json").getAsJsonArray("news");

    /**
     * A page of the news, newest first: all of it (filterType ALL) or those that name the coin asked
     * among their currencys (CURRENCY); KLineNewsPageDto's result, total, page, pageSize, totalPage.
     */
    private JsonObject news(JsonObject p) {
        boolean all = !"CURRENCY".equals(ExchangeServer.str(p, "filterType"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : news) {
            for (String coin : e.getAsJsonObject().get("currencys").getAsString().split(",")) {
                if (all || coin.trim().equalsIgnoreCase(String.valueOf(ExchangeServer.str(p, "currency")))) {
                    items.add(e.getAsJsonObject());
                    break;
                }
            }
        }
        items.sort(Comparator.comparing((JsonObject i) -> i.get("publishTime").getAsLong()).reversed());
        long page = ExchangeServer.num(p, "page") == null ? 1 : ExchangeServer.num(p, "page");
        long size = ExchangeServer.num(p, "pageSize") == null ? 20 : ExchangeServer.num(p, "pageSize");
        JsonObject out = new JsonObject();
        out.add("result", slice(items, page, size));
        out.addProperty("total", items.size());
        out.addProperty("page", page);
        out.addProperty("pageSize", size);
        out.addProperty("totalPage", (items.size() + size - 1) / size);
        return out;
    }
}
