/*
 * Part of the exchange backend stand-in (see ExchangeServer): spot trading, order history, deals, the
 * coins' facts of the chart's info tab, the K-line's fund-flow analysis, recurring-buy strategy and
 * K-line settings paths.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

class SpotArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** Each account's spot fills, oldest first, in DealListEntity's keys. */
    private final Map<ExchangeServer.Account, List<JsonObject>> deals = new HashMap<>();
    /** Each account's K-line indicator config, as the app saved it. */
    private final Map<ExchangeServer.Account, String> chartConfigs = new HashMap<>();
    /** The facts each coin's info page shows, by coin, from coins.json. */
    private final JsonObject coins = HomeArea.dataFile("coins.json");

    SpotArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        // A coin that coins.json doesn't list has no facts: the info tab shows its "--" state.
        if (path.startsWith("/platform/spot/market/introduce/")) {
            return coins.get(path.substring(path.lastIndexOf('/') + 1));
        }
        switch (path) {
            case "/platform/spot/deal/deals": return deals(s.user(request), p);
            // The chart's trading-data tab reads both with code 200 as success.
            case "/platform/spot/market/analyse/24h/net/inflow":
                return new ExchangeServer.Ok200(netInflow(ExchangeServer.str(p, "symbol"), 3_600_000L, 24, "amount"));
            case "/platform/spot/market/analyse/5d/big/net/inflow": return new ExchangeServer.Ok200(fiveDayInflow(ExchangeServer.str(p, "symbol")));
            case "/platform/spot/market/analyse/fund/flow":
                return new ExchangeServer.Ok200(fundFlow(ExchangeServer.str(p, "symbol"), ExchangeServer.num(p, "range").intValue()));
            case "/platform/strategy/config/recurrings": return recurringConfigs();
            case "/platform/strategy/recurring/list":
                s.user(request);
                return recurringPlans(p);
            case "/platform/kine/config/info": return chartConfigs.getOrDefault(s.user(request), "");
            case "/platform/kine/config/save":
                chartConfigs.put(s.user(request), ExchangeServer.str(p, "config"));
                return "";
            default: return ExchangeServer.UNSERVED;
        }
    }

    /** Fills the order at the price: the quote currency goes one way and the base the other, and the deal is kept. */
    void fill(ExchangeServer.Account a, JsonObject order, BigDecimal price) {
        boolean buy = "1".equals(order.get("tradeType").getAsString());
        BigDecimal quantity = order.get("quantity").getAsBigDecimal().stripTrailingZeros();
        BigDecimal amount = price.multiply(quantity);
        Map<String, BigDecimal> spot = a.balances.computeIfAbsent(ExchangeServer.SPOT, k -> new HashMap<>());
        spot.merge(order.get("market").getAsString(), buy ? amount.negate() : amount, BigDecimal::add);
        spot.merge(order.get("currency").getAsString(), buy ? quantity : quantity.negate(), BigDecimal::add);
        order.addProperty("dealQuantity", quantity.toPlainString());
        order.addProperty("dealAmount", amount.toPlainString());
        order.addProperty("avgPrice", price.toPlainString());
        order.addProperty("state", "FILLED");
        JsonObject deal = new JsonObject();
        deal.add("symbol", order.get("symbol"));
        deal.add("orderNo", order.get("id"));
        deal.add("tradeType", order.get("tradeType"));
        deal.addProperty("quantity", quantity.toPlainString());
        deal.addProperty("price", price.toPlainString());
        deal.addProperty("amount", amount.toPlainString());
        deal.add("feeCurrency", order.get(buy ? "currency" : "market"));
        deal.addProperty("fee", "0");
        deal.add("createTime", order.get("createTime"));
        deal.addProperty("isTaker", 1);
        deals.computeIfAbsent(a, k -> new ArrayList<>()).add(deal);
        System.out.println("[stand-in] spot fill " + order.get("symbol").getAsString() + " " + quantity + " at " + price);
    }

    /** The fills of every account on the symbol, newest first, in MarketDealEntity's keys. */
    JsonArray trades(String symbol) {
        List<JsonObject> all = new ArrayList<>();
        deals.values().forEach(all::addAll);
        // Fills of one millisecond keep the order they were made in: the later order's id is higher.
        all.sort(Comparator.comparingLong((JsonObject d) -> d.get("createTime").getAsLong())
                .thenComparingLong(d -> d.get("orderNo").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject d : all) {
            if (symbol.equals(d.get("symbol").getAsString())) {
                JsonObject t = new JsonObject();
                t.add("p", d.get("price"));
                t.add("q", d.get("quantity"));
                t.add("t", d.get("createTime"));
                t.add("T", d.get("tradeType"));
                out.add(t);
            }
        }
        return out;
    }

    /**
     * The net inflow of the symbol's fills (amount bought less amount sold, every account's) in
     * each of the last n periods, the current one last, as {key, statDate} with statDate the
     * period's start in milliseconds.
     */
    private JsonArray netInflow(String symbol, long period, int n, String key) {
        long first = (System.currentTimeMillis() / period - n + 1) * period;
        BigDecimal[] sums = new BigDecimal[n];
        Arrays.fill(sums, BigDecimal.ZERO);
        for (List<JsonObject> account : deals.values()) {
            for (JsonObject d : account) {
                long time = d.get("createTime").getAsLong();
                if (d.get("symbol").getAsString().equals(symbol) && time >= first) {
                    BigDecimal amount = d.get("amount").getAsBigDecimal();
                    int i = (int) Math.min(n - 1, (time - first) / period);
                    sums[i] = sums[i].add("1".equals(d.get("tradeType").getAsString()) ? amount : amount.negate());
                }
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject o = new JsonObject();
            o.addProperty(key, sums[i].stripTrailingZeros().toPlainString());
            o.addProperty("statDate", first + i * period);
            out.add(o);
        }
        return out;
    }

    /** The last five days' net inflow of the symbol, a day each in detail, and their total. */
    private JsonObject fiveDayInflow(String symbol) {
        JsonArray days = netInflow(symbol, 86_400_000L, 5, "quantity");
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < days.size(); i++) {
            total = total.add(days.get(i).getAsJsonObject().get("quantity").getAsBigDecimal());
        }
        JsonObject out = new JsonObject();
        out.addProperty("netInflow", total.stripTrailingZeros().toPlainString());
        out.add("detail", days);
        return out;
    }

    /** Minutes of each fund-flow range that the chart's tabs ask, 1 to 6: 15m, 30m, 1h, 2h, 4h, 1d. */
    private static final long[] FUND_FLOW_MINUTES = {15, 30, 60, 120, 240, 1440};

    /**
     * The coin bought and sold in the symbol's fills (every account's) within the range asked, by
     * order size: big from 10,000 USDT of value, mid from 1,000, small below; each class's share of
     * all that traded; and the totals.
     */
    private JsonObject fundFlow(String symbol, int range) {
        long from = System.currentTimeMillis() - FUND_FLOW_MINUTES[range - 1] * 60_000L;
        BigDecimal quoteValue = s.usdtPrice(symbol.split("_")[1]);
        // [big, mid, small][buy, sell]
        BigDecimal[][] sums = new BigDecimal[3][2];
        Arrays.stream(sums).forEach(size -> Arrays.fill(size, BigDecimal.ZERO));
        for (List<JsonObject> account : deals.values()) {
            for (JsonObject d : account) {
                if (d.get("symbol").getAsString().equals(symbol) && d.get("createTime").getAsLong() >= from) {
                    BigDecimal value = d.get("amount").getAsBigDecimal().multiply(quoteValue);
                    int size = value.compareTo(BigDecimal.valueOf(10_000)) >= 0 ? 0 : value.compareTo(BigDecimal.valueOf(1_000)) >= 0 ? 1 : 2;
                    int side = "1".equals(d.get("tradeType").getAsString()) ? 0 : 1;
                    sums[size][side] = sums[size][side].add(d.get("quantity").getAsBigDecimal());
                }
            }
        }
        BigDecimal bought = sums[0][0].add(sums[1][0]).add(sums[2][0]);
        BigDecimal sold = sums[0][1].add(sums[1][1]).add(sums[2][1]);
        BigDecimal all = bought.add(sold);
        JsonObject out = new JsonObject();
        String[] sizes = {"big", "mid", "small"};
        for (int i = 0; i < 3; i++) {
            out.addProperty(sizes[i] + "OrderBuyAmount", sums[i][0].stripTrailingZeros().toPlainString());
            out.addProperty(sizes[i] + "OrderSellAmount", sums[i][1].stripTrailingZeros().toPlainString());
            out.addProperty(sizes[i] + "OrderNetInflow", sums[i][0].subtract(sums[i][1]).stripTrailingZeros().toPlainString());
            out.addProperty(sizes[i] + "OrderBuyPercent", share(sums[i][0], all));
            out.addProperty(sizes[i] + "OrderSellPercent", share(sums[i][1], all));
        }
        out.addProperty("buyTotalAmount", bought.stripTrailingZeros().toPlainString());
        out.addProperty("sellTotalAmount", sold.stripTrailingZeros().toPlainString());
        out.addProperty("netInflowAmount", bought.subtract(sold).stripTrailingZeros().toPlainString());
        return out;
    }

    /** The part's share of the whole, 0 to 1, or 0 when nothing traded. */
    private static String share(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0" : part.divide(whole, 6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The recurring-buy settings of the data file for each spot coin of its market, enabled. */
    private JsonArray recurringConfigs() {
        JsonObject settings = s.market.getAsJsonObject("recurring");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.market.getAsJsonArray("symbols")) {
            JsonObject symbol = e.getAsJsonObject();
            if (symbol.get("m").equals(settings.get("market"))) {
                JsonObject config = settings.deepCopy();
                config.add("currency", symbol.get("vn"));
                config.add("displayAlias", symbol.get("vn"));
                config.add("icon", symbol.get("in"));
                config.addProperty("status", 1);
                out.add(config);
            }
        }
        return out;
    }

    /** A page, as asked, of the signed-in account's recurring-buy plans: none is held, since plans are made on the host's page. */
    private JsonObject recurringPlans(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("result", new JsonArray());
        out.addProperty("total", 0);
        out.add("page", p.get("page"));
        out.add("pageSize", p.get("pageSize"));
        return out;
    }

    /** The account's deals, newest first, of one symbol when currency and market are given, within startTime and endTime. */
    private Object deals(ExchangeServer.Account a, JsonObject p) {
        String currency = ExchangeServer.str(p, "currency");
        String market = ExchangeServer.str(p, "market");
        Long start = ExchangeServer.num(p, "startTime");
        Long end = ExchangeServer.num(p, "endTime");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : deals.getOrDefault(a, List.of())) {
            long time = d.get("createTime").getAsLong();
            if ((currency == null || market == null || (currency + "_" + market).equals(d.get("symbol").getAsString()))
                    && (start == null || time >= start) && (end == null || time <= end)) {
                hits.add(0, d);
            }
        }
        int pageSize = ExchangeServer.num(p, "pageSize") == null ? 20 : ExchangeServer.num(p, "pageSize").intValue();
        int pageNum = ExchangeServer.num(p, "pageNum") == null ? 1 : ExchangeServer.num(p, "pageNum").intValue();
        JsonArray page = new JsonArray();
        hits.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).forEach(page::add);
        JsonObject out = new JsonObject();
        out.add("resultList", page);
        out.addProperty("totalCount", hits.size());
        out.addProperty("pageNum", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalPage", (hits.size() + pageSize - 1) / pageSize);
        return out;
    }
}
