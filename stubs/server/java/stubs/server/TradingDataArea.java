/*
 * Part of the exchange backend stand-in (see ExchangeServer): a contract's trading data (open
 * interest, long/short ratio, liquidations, overview and history) and its liquidation map, computed
 * from every account's open positions as FuturesArea keeps them. The stand-in runs no risk engine
 * and liquidates nothing, so each liquidation figure is 0. Its price moves only by the console, so
 * values are taken at the present fair price. A history steps back from now by the interval asked,
 * as far as the oldest open position (30 points at most); a position counts from when it opened.
 */
package stubs.server;

import static stubs.server.FuturesArea.plain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

class TradingDataArea implements ExchangeServer.Area {
    private static final Pattern PATH = Pattern.compile(
            "/api/activity/contract/(tradingData/overview|tradingData/details|liquidation)/(\\w+)/([^/]+)(?:/(\\d+)h)?");
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    /** The overview's windows, in hours. */
    private static final int[] WINDOWS = {1, 4, 12, 24};
    private final ExchangeServer s;

    TradingDataArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) {
            return ExchangeServer.UNSERVED;
        }
        String symbol = m.group(3);
        s.futures.contract(symbol);
        Map<ExchangeServer.Account, JsonArray> held = s.futures.openPositions(symbol);
        long now = System.currentTimeMillis();
        switch (m.group(1) + "/" + m.group(2)) {
            case "tradingData/overview/holding": return wrap("overview", holdingOverview(symbol, held, now));
            case "tradingData/overview/longShortRatio": return wrap("overview", longShortOverview(symbol, held, now));
            case "tradingData/overview/liquidation": return wrap("overview", liquidationOverview(now));
            case "tradingData/details/holding":
            case "tradingData/details/longShortRatio":
            case "tradingData/details/liquidation":
                return details(m.group(2), symbol, held, now, m.group(4) == null ? 24 : Integer.parseInt(m.group(4)),
                        ExchangeServer.str(p, "scene"));
            case "liquidation/aggregated_map": return map(symbol, held, now);
            default: return ExchangeServer.UNSERVED;
        }
    }

    private static JsonObject wrap(String name, JsonObject value) {
        JsonObject out = new JsonObject();
        out.add(name, value);
        return out;
    }

    /** A position's size in the base coin: its contracts times the contract size. */
    private BigDecimal coins(String symbol, JsonObject position) {
        return new BigDecimal(ExchangeServer.str(position, "holdVol"))
                .multiply(new BigDecimal(ExchangeServer.str(s.futures.contract(symbol), "cs")));
    }

    /**
     * What is held at a time: {long coins, short coins, accounts holding a long, accounts holding a
     * short}.
     */
    private BigDecimal[] sides(String symbol, Map<ExchangeServer.Account, JsonArray> held, long time) {
        BigDecimal[] sides = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        held.forEach((account, positions) -> {
            Set<Integer> types = new HashSet<>();
            for (JsonElement e : positions) {
                JsonObject position = e.getAsJsonObject();
                if (position.get("createTime").getAsLong() <= time) {
                    int type = position.get("positionType").getAsInt();
                    sides[type - 1] = sides[type - 1].add(coins(symbol, position));
                    types.add(type);
                }
            }
            types.forEach(type -> sides[type + 1] = sides[type + 1].add(BigDecimal.ONE));
        });
        return sides;
    }

    /** The long and short parts of a whole, in percent, or null when there is no whole. */
    private static JsonObject percents(BigDecimal longSide, BigDecimal shortSide) {
        BigDecimal whole = longSide.add(shortSide);
        if (whole.signum() == 0) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("longSide", plain(longSide.multiply(HUNDRED).divide(whole, 2, RoundingMode.HALF_UP)));
        out.addProperty("shortSide", plain(shortSide.multiply(HUNDRED).divide(whole, 2, RoundingMode.HALF_UP)));
        return out;
    }

    /** The open interest, both sides, in coins and in USD, and its change over each window where it was held before. */
    private JsonObject holdingOverview(String symbol, Map<ExchangeServer.Account, JsonArray> held, long now) {
        BigDecimal[] sides = sides(symbol, held, now);
        BigDecimal coins = sides[0].add(sides[1]);
        JsonObject overview = new JsonObject();
        overview.addProperty("timestamp", String.valueOf(now));
        overview.addProperty("holdingCoin", plain(coins));
        overview.addProperty("holdingUSD", plain(coins.multiply(s.lastPrice(symbol))));
        for (int hours : WINDOWS) {
            BigDecimal[] before = sides(symbol, held, now - hours * 3600_000L);
            BigDecimal then = before[0].add(before[1]);
            if (then.signum() != 0) {
                overview.addProperty("changePercent" + hours + "h",
                        plain(coins.subtract(then).multiply(HUNDRED).divide(then, 2, RoundingMode.HALF_UP)));
            }
        }
        return overview;
    }

    /** The long and short sides' shares of what is held now: no closed position is kept, so each window shows them. */
    private JsonObject longShortOverview(String symbol, Map<ExchangeServer.Account, JsonArray> held, long now) {
        BigDecimal[] sides = sides(symbol, held, now);
        JsonObject overview = new JsonObject();
        overview.addProperty("timestamp", String.valueOf(now));
        for (int hours : WINDOWS) {
            overview.add("longPercent" + hours + "h", percents(sides[0], sides[1]));
        }
        return overview;
    }

    /** Nothing is liquidated: each window's liquidations are 0. */
    private static JsonObject liquidationOverview(long now) {
        JsonObject overview = new JsonObject();
        overview.addProperty("timestamp", String.valueOf(now));
        for (int hours : WINDOWS) {
            JsonObject none = new JsonObject();
            none.addProperty("longSide", "0");
            none.addProperty("shortSide", "0");
            none.addProperty("liquidateAmount", "0");
            overview.add("liquidation" + hours + "h", none);
        }
        return overview;
    }

    /**
     * A history at the interval's steps: open interest in USD with the price; the long and short
     * shares by coins held (topHoldingAccount) or by accounts (topAccount), with the long to short
     * ratio; or the liquidations, none.
     */
    private JsonObject details(String kind, String symbol, Map<ExchangeServer.Account, JsonArray> held, long now,
                               int hours, String scene) {
        long step = hours * 3600_000L;
        long oldest = now;
        for (JsonArray positions : held.values()) {
            for (JsonElement e : positions) {
                oldest = Math.min(oldest, e.getAsJsonObject().get("createTime").getAsLong());
            }
        }
        String price = plain(s.lastPrice(symbol));
        boolean byAccounts = "topAccount".equals(scene);
        JsonObject series = new JsonObject();
        long points = Math.min(30, (now - oldest) / step + 1);
        for (long t = now - (points - 1) * step; t <= now; t += step) {
            BigDecimal[] sides = sides(symbol, held, t);
            add(series, "times", String.valueOf(t / 1000));
            if (kind.equals("longShortRatio")) {
                BigDecimal longSide = sides[byAccounts ? 2 : 0], shortSide = sides[byAccounts ? 3 : 1];
                JsonObject shares = percents(longSide, shortSide);
                add(series, "longSide", shares == null ? "0" : shares.get("longSide").getAsString());
                add(series, "shortSide", shares == null ? "0" : shares.get("shortSide").getAsString());
                add(series, "longSideRatio", shortSide.signum() == 0 ? "" : plain(longSide.divide(shortSide, 4, RoundingMode.HALF_UP)));
            } else if (kind.equals("holding")) {
                add(series, "prices", price);
                add(series, "holdings", plain(sides[0].add(sides[1]).multiply(s.lastPrice(symbol))));
            } else {
                add(series, "prices", price);
                add(series, "longSide", "0");
                add(series, "shortSide", "0");
            }
        }
        return wrap(!kind.equals("longShortRatio") ? "details" : byAccounts ? "topAccountDetails" : "topHoldingAccountDetails", series);
    }

    private static void add(JsonObject series, String list, String value) {
        if (!series.has(list)) {
            series.add(list, new JsonArray());
        }
        series.getAsJsonArray(list).add(value);
    }

    /**
     * The liquidation map: each open position's liquidation price (x), with the USD value that
     * would be liquidated there, of longs (l) and of shorts (r), and the value liquidated on the
     * way there from the last price (y).
     */
    private JsonObject map(String symbol, Map<ExchangeServer.Account, JsonArray> held, long now) {
        BigDecimal last = s.lastPrice(symbol);
        // Liquidation price to {long value, short value}.
        TreeMap<BigDecimal, BigDecimal[]> levels = new TreeMap<>();
        for (JsonArray positions : held.values()) {
            for (JsonElement e : positions) {
                JsonObject position = e.getAsJsonObject();
                BigDecimal price = new BigDecimal(ExchangeServer.str(position, "liquidatePrice")).stripTrailingZeros();
                BigDecimal[] level = levels.computeIfAbsent(price, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                int side = position.get("positionType").getAsInt() - 1;
                level[side] = level[side].add(coins(symbol, position).multiply(price));
            }
        }
        JsonObject map = new JsonObject();
        map.addProperty("ts", now);
        map.addProperty("lp", last);
        for (String list : new String[]{"x", "y", "l", "r"}) {
            map.add(list, new JsonArray());
        }
        for (Map.Entry<BigDecimal, BigDecimal[]> level : levels.entrySet()) {
            BigDecimal price = level.getKey();
            boolean below = price.compareTo(last) < 0;
            BigDecimal onTheWay = BigDecimal.ZERO;
            for (Map.Entry<BigDecimal, BigDecimal[]> passed : (below ? levels.subMap(price, true, last, false)
                    : levels.subMap(last, true, price, true)).entrySet()) {
                onTheWay = onTheWay.add(passed.getValue()[below ? 0 : 1]);
            }
            map.getAsJsonArray("x").add(price);
            map.getAsJsonArray("y").add(new BigDecimal(plain(onTheWay)));
            map.getAsJsonArray("l").add(new BigDecimal(plain(level.getValue()[0])));
            map.getAsJsonArray("r").add(new BigDecimal(plain(level.getValue()[1])));
        }
        return map;
    }
}
