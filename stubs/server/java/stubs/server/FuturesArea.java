/*
 * Part of the exchange backend stand-in (see ExchangeServer): futures orders, fills, positions,
 * TP/SL, leverage, margin and position modes, close and history paths, the contracts' book and
 * latest deals, and an order's estimated liquidation price. A market order, or a limit
 * order that crosses the fair price, fills at placement at the fair price (the ticker's, from
 * market.json); a fill opens or adds to a position (side 1 long, 3 short) or reduces it (4 closes
 * a long, 2 a short), and the profit of a close is booked to the futures (SWAP) balance. Positions
 * hold their initial margin out of the available balance.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.RecordedRequest;

class FuturesArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** Each account's open positions, by position id. */
    private final Map<ExchangeServer.Account, Map<String, JsonObject>> positions = new HashMap<>();
    /** Each account's finished futures orders (filled or cancelled), newest last. */
    private final Map<ExchangeServer.Account, List<JsonObject>> history = new HashMap<>();
    /** Each account's closed positions, by position id, for their share poster. */
    private final Map<ExchangeServer.Account, Map<String, JsonObject>> closed = new HashMap<>();
    /** Each account's TP/SL orders on its positions, by id. */
    private final Map<ExchangeServer.Account, Map<String, JsonObject>> stopOrders = new HashMap<>();
    /** Each account's leverage and margin mode (openType) by symbol and side ("BTC_USDT1" long). */
    private final Map<ExchangeServer.Account, Map<String, int[]>> leverages = new HashMap<>();
    /** Position mode (1 one-way, 2 hedge) and leverage mode (1 simple, 2 advanced), by account. */
    private final Map<ExchangeServer.Account, Integer> positionModes = new HashMap<>();
    private final Map<ExchangeServer.Account, Integer> leverageModes = new HashMap<>();

    FuturesArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        if (path.startsWith("/api/v1/contract/funding_rate/")) {
            return fundingRate(path.substring(path.lastIndexOf('/') + 1));
        }
        if (path.startsWith("/api/v1/contract/depth_step/")) {
            return depthStep(path.substring(path.lastIndexOf('/') + 1), str(p, "step"));
        }
        if (path.startsWith("/api/v1/contract/deals/")) {
            return deals(path.substring(path.lastIndexOf('/') + 1));
        }
        switch (path) {
            // The stand-in runs no trading campaign: the trade marquee's config and rankings are empty.
            case "/api/activity/contract/stimulate_config/list":
            case "/api/activity/contract/stimulate_config/profits": return null;
            case "/api/activity/contract/coin/introduce/getJumpSymbol": return jumpSymbol(str(p, "baseCoin"));
            case "/api/v1/private/order/create": return place(s.user(request), p);
            case "/api/v1/private/order/list/open_orders": return s.user(request).futuresOrders.values();
            case "/api/v1/private/order/cancel": return cancel(s.user(request), p);
            case "/api/v1/private/order/list/history_orders": return history(s.user(request), p, false);
            case "/api/v1/private/order/list/close_orders": return history(s.user(request), p, true);
            // No bonus has saved any position.
            case "/api/v1/private/position/open_positions_saved": return new JsonArray();
            // The stand-in takes no track orders (trackorder/place is not served) and grants no
            // vouchers or task coupons: the user holds none.
            case "/api/v1/private/trackorder/list/orders": return new JsonArray();
            case "/api/v1/private/position/voucher/query": return none("resultList");
            case "/api/activity/contract/task_voucher/query_cnt": return 0;
            case "/api/activity/contract/task_voucher/query": return none("dataList");
            case "/api/v1/private/position/open_positions": return openPositions(s.user(request), str(p, "symbol"));
            case "/api/v1/private/position/close_all": return closeAll(s.user(request));
            // Close-all is always offered; the screen shows it where positions are held.
            case "/api/v1/private/position/close_all_enable": return true;
            case "/api/v1/private/position/leverage": return leverageLimits(s.user(request), str(p, "symbol"));
            case "/api/v1/private/position/change_leverage": return changeLeverage(s.user(request), p);
            case "/api/v1/private/position/position_mode": return positionModes.getOrDefault(s.user(request), 1);
            case "/api/v1/private/position/change_position_mode": return changePositionMode(s.user(request), p);
            // Leverage mode 1 is simple, 2 (the app's initial value) advanced.
            case "/api/v1/private/user_pref/leverage_mode": return leverageModes.getOrDefault(s.user(request), 2);
            case "/api/v1/private/user_pref/change_leverage_mode":
                leverageModes.put(s.user(request), Integer.valueOf(str(p, "leverageMode")));
                return "";
            case "/api/v1/private/account/assets": return assets(s.user(request));
            case "/api/v1/private/stoporder/place": return placeStop(s.user(request), p);
            case "/api/v1/private/stoporder/list/orders": return stopOrders(s.user(request), p);
            case "/api/v1/private/stoporder/change_plan_price": return changeStop(s.user(request), str(p, "stopPlanOrderId"), p);
            case "/api/v1/private/stoporder/change_plan_order": return changeStop(s.user(request), str(p, "orderId"), p);
            case "/api/v1/private/stoporder/cancel": return cancelStops(s.user(request), p);
            case "/api/v1/private/position/share_kline": return shareKline(s.user(request), p);
            case "/api/v1/private/position/order/calc_liquidate_price": return estimatedLiquidation(p);
            default: return ExchangeServer.UNSERVED;
        }
    }

    /** A page of a list that holds nothing. */
    private static JsonObject none(String list) {
        JsonObject page = new JsonObject();
        page.add(list, new JsonArray());
        return page;
    }

    private static String str(JsonObject p, String... names) {
        return ExchangeServer.str(p, names);
    }

    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static <V> V book(Map<ExchangeServer.Account, V> books, ExchangeServer.Account a) {
        @SuppressWarnings("unchecked")
        V book = books.computeIfAbsent(a, k -> (V) new LinkedHashMap<>());
        return book;
    }

    JsonObject contract(String symbol) {
        JsonArray found = s.contracts(symbol);
        if (symbol == null || found.size() == 0) {
            throw new ExchangeServer.Failure(2, "Unknown contract " + symbol);
        }
        return found.get(0).getAsJsonObject();
    }

    private BigDecimal fairPrice(String symbol) {
        return s.lastPrice(symbol);
    }

    private static BigDecimal num(JsonObject o, String name) {
        String v = str(o, name);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** The leverage and margin mode (1 isolated, 2 cross) set for a side, else the app's default 20x isolated. */
    private int[] leverage(ExchangeServer.Account a, String symbol, int positionType) {
        return book(leverages, a).getOrDefault(symbol + positionType, new int[]{20, 1});
    }

    // ---- orders and fills ----

    private Object place(ExchangeServer.Account a, JsonObject p) {
        String symbol = str(p, "symbol");
        JsonObject c = contract(symbol);
        int side = Integer.parseInt(String.valueOf(str(p, "side")));
        int type = Integer.parseInt(String.valueOf(str(p, "type", "orderType")));
        boolean buy = side == 1 || side == 2;
        BigDecimal fair = fairPrice(symbol);
        String price = str(p, "price");
        boolean fills = type == 5 || price == null
                || (buy ? new BigDecimal(price).compareTo(fair) >= 0 : new BigDecimal(price).compareTo(fair) <= 0);
        if (side == 1 || side == 3) {
            // An opening order needs its initial margin in the available balance.
            BigDecimal at = fills ? fair : new BigDecimal(price);
            BigDecimal lev = p.has("leverage") ? num(p, "leverage") : BigDecimal.valueOf(leverage(a, symbol, side == 1 ? 1 : 2)[0]);
            BigDecimal margin = num(p, "vol").multiply(num(c, "cs")).multiply(at).divide(lev, 8, RoundingMode.UP);
            if (margin.compareTo(available(a)) > 0) {
                throw new ExchangeServer.Failure(2005, "Insufficient balance");
            }
        }
        JsonObject placed = (JsonObject) s.placeFutures(a.futuresOrders, p, false);
        if (fills) {
            JsonObject order = a.futuresOrders.remove(placed.get("orderId").getAsString());
            fill(a, order, c, fair);
        }
        return placed;
    }

    /** Fills the whole order at the price: opens, adds to or reduces the side's position. */
    private void fill(ExchangeServer.Account a, JsonObject order, JsonObject c, BigDecimal price) {
        int side = order.get("side").getAsInt();
        int positionType = side == 1 || side == 4 ? 1 : 2;
        String symbol = str(order, "symbol");
        BigDecimal size = num(c, "cs");
        BigDecimal vol = num(order, "vol");
        Map<String, JsonObject> open = book(positions, a);
        JsonObject position = null;
        for (JsonObject held : open.values()) {
            if (symbol.equals(str(held, "symbol")) && held.get("positionType").getAsInt() == positionType
                    && (str(order, "positionId") == null || str(order, "positionId").equals(str(held, "positionId")))) {
                position = held;
            }
        }
        BigDecimal profit = BigDecimal.ZERO;
        if (side == 1 || side == 3) {
            int[] lev = leverage(a, symbol, positionType);
            if (position == null) {
                position = new JsonObject();
                String id = String.valueOf(s.nextId++);
                position.addProperty("positionId", id);
                position.addProperty("symbol", symbol);
                position.addProperty("positionType", positionType);
                position.addProperty("openType", order.has("openType") ? order.get("openType").getAsInt() : lev[1]);
                position.addProperty("leverage", order.has("leverage") ? str(order, "leverage") : String.valueOf(lev[0]));
                position.addProperty("state", 1);
                position.addProperty("holdVol", "0");
                position.addProperty("openAvgPrice", "0");
                position.addProperty("realised", "0");
                position.addProperty("createTime", System.currentTimeMillis());
                open.put(id, position);
            }
            BigDecimal held = num(position, "holdVol");
            BigDecimal avg = held.multiply(num(position, "openAvgPrice")).add(vol.multiply(price))
                    .divide(held.add(vol), 8, RoundingMode.HALF_UP);
            position.addProperty("holdVol", plain(held.add(vol)));
            position.addProperty("openAvgPrice", plain(avg));
            if (str(order, "takeProfitPrice") != null || str(order, "stopLossPrice") != null) {
                JsonObject stop = order.deepCopy();
                stop.addProperty("positionId", str(position, "positionId"));
                placeStop(a, stop);
            }
        } else {
            if (position == null) {
                throw new ExchangeServer.Failure(2009, "No position to close");
            }
            BigDecimal held = num(position, "holdVol");
            vol = vol.min(held);
            profit = price.subtract(num(position, "openAvgPrice")).multiply(vol).multiply(size);
            if (positionType == 2) {
                profit = profit.negate();
            }
            a.balances.computeIfAbsent("SWAP", k -> new HashMap<>()).merge(str(c, "sc"), profit, BigDecimal::add);
            position.addProperty("realised", plain(num(position, "realised").add(profit)));
            position.addProperty("closeAvgPrice", plain(price));
            position.addProperty("holdVol", plain(held.subtract(vol)));
            if (held.compareTo(vol) <= 0) {
                String id = str(position, "positionId");
                book(closed, a).put(id, open.remove(id));
                book(stopOrders, a).values().removeIf(o -> id.equals(str(o, "positionId")));
            }
        }
        position.addProperty("updateTime", System.currentTimeMillis());
        order.addProperty("positionId", Integer.parseInt(str(position, "positionId")));
        order.addProperty("state", 2);
        order.addProperty("dealVol", plain(vol));
        order.addProperty("remainVol", "0");
        order.addProperty("dealAvgPrice", plain(price));
        order.addProperty("profit", plain(profit));
        order.addProperty("updateTime", System.currentTimeMillis());
        history.computeIfAbsent(a, k -> new ArrayList<>()).add(order);
        // The account's contract socket hears the fill: the order, the position and the asset.
        JsonObject asset = new JsonObject();
        asset.addProperty("currency", str(c, "sc"));
        s.socketArea.personal(a, "push.personal.order", order);
        s.socketArea.personal(a, "push.personal.position", positionRow(position));
        s.socketArea.personal(a, "push.personal.asset", asset);
    }

    private Object cancel(ExchangeServer.Account a, JsonObject p) {
        List<JsonObject> cancelled = new ArrayList<>();
        for (JsonElement e : p.has("list") ? p.getAsJsonArray("list") : new JsonArray()) {
            JsonObject order = a.futuresOrders.get(e.isJsonObject() ? str(e.getAsJsonObject(), "orderId") : e.getAsString());
            if (order != null) {
                order.addProperty("state", 3);
                cancelled.add(order);
            }
        }
        Object answer = s.cancelFutures(a.futuresOrders, p);
        history.computeIfAbsent(a, k -> new ArrayList<>()).addAll(cancelled);
        return answer;
    }

    /** Finished orders, newest first, of a symbol where one is named; close_orders only the closing ones that filled. */
    private JsonArray history(ExchangeServer.Account a, JsonObject p, boolean closes) {
        JsonArray out = new JsonArray();
        List<JsonObject> done = new ArrayList<>(history.getOrDefault(a, List.of()));
        for (int i = done.size() - 1; i >= 0; i--) {
            JsonObject o = done.get(i);
            int side = o.get("side").getAsInt();
            if ((str(p, "symbol") == null || str(p, "symbol").equals(str(o, "symbol")))
                    && (!closes || (side == 2 || side == 4) && o.get("state").getAsInt() == 2)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- positions ----

    /** Each position with its margin, liquidation price and unrealised profit at the fair price. */
    private JsonArray openPositions(ExchangeServer.Account a, String symbol) {
        JsonArray out = new JsonArray();
        for (JsonObject position : book(positions, a).values()) {
            if (symbol != null && !symbol.equals(str(position, "symbol"))) {
                continue;
            }
            out.add(positionRow(position));
        }
        return out;
    }

    /** The position with its margin and liquidation price, as open_positions lists it and the fill pushes it. */
    private JsonObject positionRow(JsonObject position) {
        JsonObject c = contract(str(position, "symbol"));
        BigDecimal avg = num(position, "openAvgPrice");
        BigDecimal lev = num(position, "leverage");
        BigDecimal im = margin(position);
        BigDecimal rate = BigDecimal.ONE.divide(lev, 8, RoundingMode.HALF_UP).subtract(num(c, "mmr"));
        BigDecimal liquidate = position.get("positionType").getAsInt() == 1
                ? avg.multiply(BigDecimal.ONE.subtract(rate)) : avg.multiply(BigDecimal.ONE.add(rate));
        JsonObject row = position.deepCopy();
        row.addProperty("holdAvgPrice", plain(avg));
        row.addProperty("holdAvgPriceFullyScale", plain(avg));
        row.addProperty("openAvgPriceFullyScale", plain(avg));
        row.addProperty("frozenVol", "0");
        row.addProperty("closeVol", "0");
        row.addProperty("im", plain(im));
        row.addProperty("oim", plain(im));
        row.addProperty("holdFee", "0");
        row.addProperty("liquidatePrice", plain(liquidate.setScale(8, RoundingMode.HALF_UP)));
        row.addProperty("marginRatio", plain(num(c, "mmr")));
        row.addProperty("autoAddIm", false);
        return row;
    }

    /** The liquidation price of an order at its price and leverage, as positionRow works it out for a long (side 1) or a short. */
    private Map<String, String> estimatedLiquidation(JsonObject p) {
        BigDecimal rate = BigDecimal.ONE.divide(num(p, "leverage"), 8, RoundingMode.HALF_UP).subtract(num(contract(str(p, "symbol")), "mmr"));
        BigDecimal price = num(p, "price").multiply("1".equals(str(p, "side")) ? BigDecimal.ONE.subtract(rate) : BigDecimal.ONE.add(rate));
        return java.util.Collections.singletonMap("liquidatePrice", plain(price.setScale(8, RoundingMode.HALF_UP)));
    }

    /** Every account's open positions of a contract, as open_positions answers them, for the trading data. */
    Map<ExchangeServer.Account, JsonArray> openPositions(String symbol) {
        Map<ExchangeServer.Account, JsonArray> all = new HashMap<>();
        positions.keySet().forEach(a -> all.put(a, openPositions(a, symbol)));
        return all;
    }

    private BigDecimal margin(JsonObject position) {
        JsonObject c = contract(str(position, "symbol"));
        return num(position, "holdVol").multiply(num(c, "cs")).multiply(num(position, "openAvgPrice"))
                .divide(num(position, "leverage"), 8, RoundingMode.HALF_UP);
    }

    private BigDecimal unrealised(JsonObject position) {
        JsonObject c = contract(str(position, "symbol"));
        BigDecimal pnl = fairPrice(str(position, "symbol")).subtract(num(position, "openAvgPrice"))
                .multiply(num(position, "holdVol")).multiply(num(c, "cs"));
        return position.get("positionType").getAsInt() == 1 ? pnl : pnl.negate();
    }

    /** The USDT balance less the margin that positions hold. */
    private BigDecimal available(ExchangeServer.Account a) {
        BigDecimal held = BigDecimal.ZERO;
        for (JsonObject position : book(positions, a).values()) {
            held = held.add(margin(position));
        }
        return s.total(a, "SWAP", "USDT").subtract(held);
    }

    /** Closes every position at the fair price with a market order; the symbols it could not close: none. */
    private List<String> closeAll(ExchangeServer.Account a) {
        for (JsonObject position : new ArrayList<>(book(positions, a).values())) {
            JsonObject close = new JsonObject();
            close.addProperty("symbol", str(position, "symbol"));
            close.addProperty("side", position.get("positionType").getAsInt() == 1 ? 4 : 2);
            close.addProperty("type", 5);
            close.addProperty("vol", str(position, "holdVol"));
            close.addProperty("positionId", str(position, "positionId"));
            close.addProperty("openType", position.get("openType").getAsInt());
            close.addProperty("leverage", str(position, "leverage"));
            place(a, close);
        }
        return List.of();
    }

    /** The futures balances as FuturesAssetsEntity: positions hold their margin and carry their unrealised profit. */
    JsonArray assets(ExchangeServer.Account a) {
        JsonArray out = new JsonArray();
        a.balances.getOrDefault("SWAP", Map.of()).forEach((currency, total) -> {
            BigDecimal margin = BigDecimal.ZERO;
            BigDecimal unrealised = BigDecimal.ZERO;
            for (JsonObject position : book(positions, a).values()) {
                if (currency.equals(str(contract(str(position, "symbol")), "sc"))) {
                    margin = margin.add(margin(position));
                    unrealised = unrealised.add(unrealised(position));
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("currency", currency);
            b.addProperty("availableBalance", plain(total.subtract(margin)));
            b.addProperty("cashBalance", plain(total));
            b.addProperty("equity", plain(total.add(unrealised)));
            b.addProperty("frozenBalance", "0");
            b.addProperty("positionMargin", plain(margin));
            b.addProperty("unrealized", plain(unrealised));
            out.add(b);
        });
        return out;
    }

    // ---- leverage and modes ----

    /** Each side's risk limit at the leverage and margin mode the account set for it. */
    private JsonArray leverageLimits(ExchangeServer.Account a, String symbol) {
        JsonArray limits = s.leverageLimits(symbol);
        for (JsonElement e : limits) {
            JsonObject limit = e.getAsJsonObject();
            String key = symbol + limit.get("positionType").getAsInt();
            if (book(leverages, a).containsKey(key)) {
                limit.addProperty("leverage", book(leverages, a).get(key)[0]);
                limit.addProperty("openType", book(leverages, a).get(key)[1]);
            }
        }
        return limits;
    }

    /** Sets a side's leverage and margin mode, and a held position's on that side. */
    private Object changeLeverage(ExchangeServer.Account a, JsonObject p) {
        String symbol = str(p, "symbol");
        JsonObject c = contract(symbol);
        int lev = Integer.parseInt(String.valueOf(str(p, "leverage")));
        if (lev < c.get("minL").getAsInt() || lev > c.get("maxL").getAsInt()) {
            throw new ExchangeServer.Failure(2001, "Leverage out of range");
        }
        int positionType = Integer.parseInt(String.valueOf(str(p, "positionType")));
        int openType = Integer.parseInt(String.valueOf(str(p, "openType")));
        book(leverages, a).put(symbol + positionType, new int[]{lev, openType});
        for (JsonObject position : book(positions, a).values()) {
            if (symbol.equals(str(position, "symbol")) && position.get("positionType").getAsInt() == positionType) {
                position.addProperty("leverage", String.valueOf(lev));
                position.addProperty("openType", openType);
            }
        }
        return "";
    }

    /** The mode can't change while the account holds positions or open orders. */
    private Object changePositionMode(ExchangeServer.Account a, JsonObject p) {
        if (!book(positions, a).isEmpty() || !a.futuresOrders.isEmpty()) {
            throw new ExchangeServer.Failure(2006, "Positions or open orders exist");
        }
        positionModes.put(a, Integer.valueOf(str(p, "positionMode")));
        return "";
    }

    // ---- TP/SL on positions ----

    private Object placeStop(ExchangeServer.Account a, JsonObject p) {
        JsonObject position = book(positions, a).get(str(p, "positionId"));
        if (position == null || str(p, "takeProfitPrice", "stopLossPrice") == null) {
            throw new ExchangeServer.Failure(3, "Position and a take-profit or stop-loss price required");
        }
        String id = String.valueOf(s.nextId++);
        // As sent (prices, trends, volumes and volType, 2 for the whole position), in the shape of FuturesStopOrderEntity.
        JsonObject stop = p.deepCopy();
        stop.remove("nonce");
        stop.addProperty("id", id);
        stop.addProperty("positionId", str(position, "positionId"));
        stop.addProperty("symbol", str(position, "symbol"));
        stop.addProperty("positionType", position.get("positionType").getAsInt());
        if (str(stop, "vol") == null) {
            stop.addProperty("vol", str(position, "holdVol"));
        }
        stop.addProperty("state", 1);
        stop.addProperty("isFinished", 0);
        stop.addProperty("createTime", System.currentTimeMillis());
        stop.addProperty("updateTime", System.currentTimeMillis());
        book(stopOrders, a).put(id, stop);
        return id;
    }

    private JsonArray stopOrders(ExchangeServer.Account a, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject stop : book(stopOrders, a).values()) {
            if (str(p, "symbol") == null || str(p, "symbol").equals(str(stop, "symbol"))) {
                out.add(stop);
            }
        }
        return out;
    }

    /** New take-profit and stop-loss prices for a TP/SL order, or for those an open order carries. */
    private Object changeStop(ExchangeServer.Account a, String id, JsonObject p) {
        JsonObject target = id == null ? null : book(stopOrders, a).getOrDefault(id, a.futuresOrders.get(id));
        if (target == null) {
            throw new ExchangeServer.Failure(5, "Order not found");
        }
        for (String key : new String[]{"takeProfitPrice", "stopLossPrice", "profitTrend", "lossTrend"}) {
            if (p.has(key)) {
                target.add(key, p.get(key));
            }
        }
        target.addProperty("updateTime", System.currentTimeMillis());
        return "";
    }

    /** The body lists objects that carry stopPlanOrderId. */
    private Object cancelStops(ExchangeServer.Account a, JsonObject p) {
        for (JsonElement e : p.has("list") ? p.getAsJsonArray("list") : new JsonArray()) {
            book(stopOrders, a).remove(e.isJsonObject() ? str(e.getAsJsonObject(), "stopPlanOrderId") : e.getAsString());
        }
        return "";
    }

    // ---- market data ----

    /** The tickers' funding rate (none here), settled every 8 hours. */
    private JsonObject fundingRate(String symbol) {
        contract(symbol);
        long cycle = 8 * 3600_000L;
        JsonObject rate = new JsonObject();
        rate.addProperty("symbol", symbol);
        rate.addProperty("fundingRate", "0");
        rate.addProperty("maxFundingRate", "0");
        rate.addProperty("minFundingRate", "0");
        rate.addProperty("collectCycle", 8);
        rate.addProperty("nextSettleTime", (System.currentTimeMillis() / cycle + 1) * cycle);
        rate.addProperty("timestamp", System.currentTimeMillis());
        return rate;
    }

    /**
     * The book in steps: every account's resting futures orders on the contract, their remaining
     * volume summed by price rounded to the step if one is given (bids down, asks up), best first,
     * as [price, vol]; a side with no order takes the fair price as its best price.
     */
    JsonObject depthStep(String symbol, String step) {
        contract(symbol);
        TreeMap<BigDecimal, BigDecimal> asks = new TreeMap<>();
        TreeMap<BigDecimal, BigDecimal> bids = new TreeMap<>(Comparator.reverseOrder());
        for (ExchangeServer.Account a : s.accounts.values()) {
            for (JsonObject o : a.futuresOrders.values()) {
                if (symbol.equals(str(o, "symbol")) && str(o, "price") != null) {
                    int side = o.get("side").getAsInt();
                    BigDecimal price = num(o, "price");
                    if (step != null && !step.isEmpty()) {
                        BigDecimal unit = new BigDecimal(step);
                        price = price.divide(unit, 0, side == 1 || side == 2 ? RoundingMode.FLOOR : RoundingMode.CEILING).multiply(unit);
                    }
                    (side == 1 || side == 2 ? bids : asks).merge(price, num(o, "remainVol"), BigDecimal::add);
                }
            }
        }
        JsonObject depth = new JsonObject();
        depth.addProperty("symbol", symbol);
        depth.add("asks", levels(asks));
        depth.add("bids", levels(bids));
        depth.addProperty("askMarketLevelPrice", plain(asks.isEmpty() ? fairPrice(symbol) : asks.firstKey()));
        depth.addProperty("bidMarketLevelPrice", plain(bids.isEmpty() ? fairPrice(symbol) : bids.firstKey()));
        depth.addProperty("version", "1");
        return depth;
    }

    private static JsonArray levels(Map<BigDecimal, BigDecimal> book) {
        JsonArray out = new JsonArray();
        book.forEach((price, vol) -> {
            JsonArray level = new JsonArray();
            level.add(plain(price));
            level.add(plain(vol));
            out.add(level);
        });
        return out;
    }

    /** The contract's latest deals: every account's fills, newest first, as FuturesTradeEntity (T 1 buy, 2 sell). */
    private JsonArray deals(String symbol) {
        contract(symbol);
        List<JsonObject> fills = new ArrayList<>();
        history.values().forEach(done -> done.stream()
                .filter(o -> symbol.equals(str(o, "symbol")) && o.get("state").getAsInt() == 2).forEach(fills::add));
        fills.sort(Comparator.comparingLong((JsonObject o) -> o.get("updateTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : fills) {
            int side = o.get("side").getAsInt();
            JsonObject deal = new JsonObject();
            deal.add("t", o.get("updateTime"));
            deal.add("p", o.get("dealAvgPrice"));
            deal.add("v", o.get("dealVol"));
            deal.addProperty("T", side == 1 || side == 2 ? 1 : 2);
            out.add(deal);
        }
        return out;
    }

    /**
     * A contract ticker's 24h high, low and volume (in contracts) from its spot pair's ticker, and
     * its change over each period (today, 7, 30, 90, 180 and 365 days) from the daily candles, the
     * last one today: a period longer than the candles held starts at the first candle's open.
     */
    void dayStats(JsonObject t, JsonObject spot) {
        String symbol = str(t, "symbol");
        t.add("hp24", spot.get("highPrice"));
        t.add("lp24", spot.get("lowPrice"));
        t.addProperty("v24", plain(spot.get("quantity").getAsBigDecimal().divide(num(contract(symbol), "cs"), 0, RoundingMode.DOWN)));
        JsonArray rows = s.market.getAsJsonObject("klines").getAsJsonArray(symbol);
        BigDecimal close = s.lastPrice(symbol);
        String[] keys = {"r", "r7", "r30", "r90", "r180", "r365"};
        int[] days = {1, 7, 30, 90, 180, 365};
        JsonObject rates = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            BigDecimal open = rows.get(Math.max(0, rows.size() - days[i])).getAsJsonArray().get(0).getAsBigDecimal();
            rates.addProperty(keys[i], close.subtract(open).divide(open, 4, RoundingMode.HALF_UP).toPlainString());
        }
        t.add("riseFallRates", rates);
    }

    /** The hourly candles of a position's contract for its share poster, marked where it opened and closed. */
    private Object shareKline(ExchangeServer.Account a, JsonObject p) {
        JsonObject position = book(positions, a).getOrDefault(str(p, "positionId"), book(closed, a).get(str(p, "positionId")));
        if (position == null) {
            throw new ExchangeServer.Failure(5, "Position not found");
        }
        JsonObject candles = s.contractCandles(str(position, "symbol"), "Min60", null, null);
        JsonArray times = candles.getAsJsonArray("time");
        JsonObject series = new JsonObject();
        series.add("time", times);
        series.add("close", candles.getAsJsonArray("close"));
        JsonArray markers = new JsonArray();
        long opened = position.get("createTime").getAsLong() / 1000;
        markers.add(marker("OPEN", opened));
        if (book(closed, a).containsValue(position)) {
            markers.add(marker("CLOSE", position.get("updateTime").getAsLong() / 1000));
        }
        JsonObject out = new JsonObject();
        out.addProperty("interval", "Min60");
        out.addProperty("spanSeconds", System.currentTimeMillis() / 1000 - opened);
        out.addProperty("queryStart", times.get(0).getAsLong());
        out.addProperty("queryEnd", times.get(times.size() - 1).getAsLong());
        out.add("kline", series);
        out.add("markers", markers);
        return out;
    }

    private static JsonObject marker(String type, long seconds) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("time", seconds);
        m.addProperty("barTime", seconds / 3600 * 3600);
        return m;
    }

    /**
     * The contract that a spot chart links to: {matchResult, symbol} of the first contract of the
     * coin (the spot chart sends its pair, whose base coin comes before the "_").
     */
    private JsonObject jumpSymbol(String baseCoin) {
        String coin = String.valueOf(baseCoin).split("_")[0];
        JsonObject match = new JsonObject();
        match.addProperty("matchResult", false);
        match.addProperty("symbol", "");
        for (JsonElement e : s.contracts(null)) {
            if (coin.equalsIgnoreCase(str(e.getAsJsonObject(), "bc"))) {
                match.addProperty("matchResult", true);
                match.addProperty("symbol", str(e.getAsJsonObject(), "symbol"));
                break;
            }
        }
        return match;
    }
}
