/*
 * Part of the exchange backend stand-in (see ExchangeServer): asset details, records, transfers, PnL analysis, earn and export paths.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

class AssetsArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** Each account's transfers between its accounts (TransferDetailEntity), newest first. */
    private final Map<ExchangeServer.Account, List<JsonObject>> transfers = new HashMap<>();
    /** The accounts whose holdings earn in the hold pool (auto earn on). */
    private final Set<ExchangeServer.Account> autoEarn = new HashSet<>();

    AssetsArea(ExchangeServer s) {
        this.s = s;
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            case "/platform/asset/api/asset/spot/currency/v4": return new ExchangeServer.Ok200(spotCurrency(s.user(request), ExchangeServer.str(p, "currency")));
            case "/platform/asset/transfer_history": return transferHistory(s.user(request), p);
            case "/platform/common/currency/deposit_withdraw/status": return depositWithdrawStates();
            case "/platform/asset/api/asset/overview/convert/v3": return new ExchangeServer.Ok200(overview(s.user(request)));
            case "/platform/asset/api/asset/trend": return new ExchangeServer.Ok200(trend(s.user(request), ExchangeServer.str(p, "type")));
            case "/assetbussiness/asset/spot/analysis/overview/v2": return distribution(s.user(request), false);
            case "/assetbussiness/asset/total/analysis/overview/v2": return distribution(s.user(request), true);
            case "/assetbussiness/asset/spot/analysis/summary/v2": return summary(s.user(request), false);
            case "/assetbussiness/asset/total/analysis/summary/v2": return summary(s.user(request), true);
            case "/assetbussiness/asset/spot/analysis/monthly/v2": return monthly(s.user(request), false);
            case "/assetbussiness/asset/total/analysis/monthly/v2": return monthly(s.user(request), true);
            case "/assetbussiness/asset/spot/analysis/detail/v2": return details(s.user(request), false, p);
            case "/assetbussiness/asset/total/analysis/detail/v2": return details(s.user(request), true, p);
            case "/assetbussiness/asset/analysis/today/v2": return today(s.user(request), !"SPOT".equals(ExchangeServer.str(p, "accountType")));
            case "/platform/asset/api/asset/otc/convert/v2": return new ExchangeServer.Ok200(otcAccount(s.user(request)));
            case "/platform/asset/api/asset/contract/convert/v2": return new ExchangeServer.Ok200(futuresAccount(s.user(request)));
            case "/api/v1/private/account/asset_book": return futuresFlows(s.user(request), p);
            case "/api/v1/private/account/asset/analysis/v3": return futuresPnl(s.user(request));
            case "/api/v1/private/account/asset/analysis/today_pnl": return futuresPnl(s.user(request));
            case "/api/v1/private/account/asset/analysis/recent/v3":
            case "/api/v1/private/account/asset/analysis/calendar/daily/v3":
            case "/api/v1/private/account/asset/analysis/calendar/monthly/v3": return new JsonObject();
            // Earn: no product is offered, so nobody joins one or earns from it; holdings earn only in
            // the hold pool, once auto earn is on, from the next settlement.
            case "/operateactivity/miner_pool/personal_profit_statistics": return earnProfit(s.user(request));
            case "/operateactivity/miner_pool/personal_processing_assets": return earnProcessing(s.user(request));
            case "/operateactivity/miner_pool/personal_profit_calendar":
            case "/operateactivity/miner_pool/profit_summary":
            case "/operateactivity/staking":
                s.user(request);
                return new JsonArray();
            case "/operateactivity/miner_pool/hold_pool_auto_earn_in":
                autoEarn.add(s.user(request));
                return "";
            case "/operateactivity/miner_pool/hold_pool_auto_earn_out":
                autoEarn.remove(s.user(request));
                return "";
            default:
                // FuturesInterceptor puts /api/v1 before the swap module's /private/account/asset/{currency}.
                if (path.matches("/api/v1/private/account/asset/[^/]+")) {
                    return futuresAsset(s.user(request), path.substring(path.lastIndexOf('/') + 1));
                }
                return ExchangeServer.UNSERVED;
        }
    }

    /** One spot currency as CurrencyInfoDetailEntity: its balance, USDT value and markets; deposit and withdrawal are off. */
    private JsonObject spotCurrency(ExchangeServer.Account a, String currency) {
        if (currency == null) {
            throw new ExchangeServer.Failure(3, "Currency required");
        }
        BigDecimal total = s.total(a, ExchangeServer.SPOT, currency);
        BigDecimal available = s.available(a, ExchangeServer.SPOT, currency);
        BigDecimal price = s.usdtPrice(currency);
        JsonObject out = ExchangeServer.balance(currency, total, available);
        out.addProperty("currencyDisplayName", currency);
        out.addProperty("currencyFullName", currency);
        out.addProperty("originUsdtTotal", total.multiply(price).toPlainString());
        out.addProperty("usdtAvailable", available.multiply(price).toPlainString());
        out.addProperty("usdtFrozen", total.subtract(available).multiply(price).toPlainString());
        JsonArray markets = new JsonArray();
        s.market.getAsJsonArray("symbols").forEach(e -> {
            if (currency.equals(e.getAsJsonObject().get("vn").getAsString())) {
                markets.add(e.getAsJsonObject().get("m"));
            }
        });
        out.add("markets", markets);
        out.add("chains", new JsonArray());
        return out;
    }

    /**
     * CurrencyDepositWithdrawState of each currency of the data file (its markets and the coins its
     * symbols trade): deposits and withdrawals open (state 0), with the coin's icon; no chain is listed.
     */
    private JsonArray depositWithdrawStates() {
        Map<String, String> icons = new LinkedHashMap<>();
        s.market.getAsJsonArray("markets").forEach(m -> icons.put(m.getAsString(), ""));
        s.market.getAsJsonArray("symbols").forEach(e -> icons.put(e.getAsJsonObject().get("vn").getAsString(),
                e.getAsJsonObject().get("in").getAsString()));
        JsonArray out = new JsonArray();
        icons.forEach((currency, icon) -> {
            JsonObject state = new JsonObject();
            state.addProperty("currency", currency);
            state.addProperty("depositState", 0);
            state.addProperty("withdrawState", 0);
            state.addProperty("icon", icon);
            state.add("chains", new JsonArray());
            out.add(state);
        });
        return out;
    }

    /** Called by ExchangeServer.transfer once the balance has moved. */
    void book(ExchangeServer.Account a, String from, String to, String currency, BigDecimal amount) {
        JsonObject record = new JsonObject();
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("currencyDisplay", currency);
        record.addProperty("fromSys", from);
        record.addProperty("toSys", to);
        transfers.computeIfAbsent(a, k -> new ArrayList<>()).add(0, record);
    }

    /** One page (page from 1, 20 a page) of the transfers, filtered by fromSys and toSys, or by sys on either side. */
    private JsonObject transferHistory(ExchangeServer.Account a, JsonObject p) {
        String from = ExchangeServer.str(p, "fromSys");
        String to = ExchangeServer.str(p, "toSys");
        String sys = ExchangeServer.str(p, "sys");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : transfers.getOrDefault(a, List.of())) {
            String tFrom = t.get("fromSys").getAsString();
            String tTo = t.get("toSys").getAsString();
            if ((from == null || from.equals(tFrom)) && (to == null || to.equals(tTo))
                    && (sys == null || sys.equals(tFrom) || sys.equals(tTo))) {
                hits.add(t);
            }
        }
        int page = ExchangeServer.num(p, "page") == null ? 1 : ExchangeServer.num(p, "page").intValue();
        JsonArray result = new JsonArray();
        hits.stream().skip((page - 1) * 20L).limit(20).forEach(result::add);
        JsonObject out = new JsonObject();
        out.add("result", result);
        out.addProperty("totalPage", (hits.size() + 19) / 20);
        return out;
    }

    // ---- PnL analysis: today's holdings valued on each of the market's daily candles ----

    /** The account types that a PnL counts: the spot account, or every account for the total. */
    private Iterable<String> types(ExchangeServer.Account a, boolean all) {
        return all ? a.balances.keySet() : List.of(ExchangeServer.SPOT);
    }

    /**
     * For each day of the data file's candles, oldest first (the last is today): the USDT value of
     * the holdings at the day's open and at its close. USDT counts at 1; a currency without a USDT
     * market counts at 0.
     */
    private BigDecimal[][] days(ExchangeServer.Account a, boolean all) {
        int n = s.market.getAsJsonObject("klines").getAsJsonArray("BTC_USDT").size();
        BigDecimal[][] out = new BigDecimal[n][];
        for (int d = 0; d < n; d++) {
            out[d] = new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO};
            for (String type : types(a, all)) {
                for (Map.Entry<String, BigDecimal> b : a.balances.get(type).entrySet()) {
                    JsonArray rows = s.market.getAsJsonObject("klines").getAsJsonArray(b.getKey() + "_USDT");
                    for (int side = 0; side < 2; side++) {
                        BigDecimal price = b.getKey().equals("USDT") ? BigDecimal.ONE : rows == null ? BigDecimal.ZERO
                                : rows.get(rows.size() - n + d).getAsJsonArray().get(side == 0 ? 0 : 3).getAsBigDecimal();
                        out[d][side] = out[d][side].add(b.getValue().multiply(price));
                    }
                }
            }
        }
        return out;
    }

    /** The epoch day of the candle at index d of n: the last is today (UTC), as the candles are served. */
    private static LocalDate day(int d, int n) {
        return LocalDate.ofEpochDay(System.currentTimeMillis() / 86400000L - (n - 1 - d));
    }

    private static String rate(BigDecimal profit, BigDecimal base) {
        return base.signum() == 0 ? "0" : profit.divide(base, 4, RoundingMode.HALF_UP).toPlainString();
    }

    /** SummaryDetailEntity over days from..to (inclusive): the last day's profit and the sum. */
    private static JsonObject period(BigDecimal[][] days, int from, int to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int d = from; d <= to; d++) {
            sum = sum.add(days[d][1].subtract(days[d][0]));
        }
        BigDecimal last = days[to][1].subtract(days[to][0]);
        JsonObject out = new JsonObject();
        out.addProperty("profit", last.toPlainString());
        out.addProperty("profitRate", rate(last, days[to][0]));
        out.addProperty("accumulatedProfit", sum.toPlainString());
        out.addProperty("accumulatedRate", rate(sum, days[from][0]));
        return out;
    }

    /** SpotPnlAnalysisTodayEntity: the last candle's change in value. */
    private JsonObject today(ExchangeServer.Account a, boolean all) {
        BigDecimal[][] days = days(a, all);
        JsonObject out = period(days, days.length - 1, days.length - 1);
        out.addProperty("statTime", System.currentTimeMillis());
        out.addProperty("accountType", all ? "TOTAL" : "SPOT");
        return out;
    }

    /** Yesterday, and week, month and 180 days up to yesterday (the data file holds fewer days). */
    private JsonObject summary(ExchangeServer.Account a, boolean all) {
        BigDecimal[][] days = days(a, all);
        int yesterday = days.length - 2;
        JsonObject out = new JsonObject();
        out.add("yesterday", period(days, yesterday, yesterday));
        out.add("week", period(days, Math.max(0, yesterday - 6), yesterday));
        out.add("month", period(days, Math.max(0, yesterday - 29), yesterday));
        out.add("cumulative180d", period(days, Math.max(0, yesterday - 179), yesterday));
        return out;
    }

    /** Each day between from and to (epoch millis) as SpotPnlAnalysisDetailV2Entity. */
    private JsonArray details(ExchangeServer.Account a, boolean all, JsonObject p) {
        BigDecimal[][] days = days(a, all);
        long from = ExchangeServer.num(p, "from") == null ? 0 : ExchangeServer.num(p, "from") / 86400000L;
        long to = ExchangeServer.num(p, "to") == null ? Long.MAX_VALUE : ExchangeServer.num(p, "to") / 86400000L;
        JsonArray out = new JsonArray();
        for (int d = 0; d < days.length; d++) {
            LocalDate date = day(d, days.length);
            if (date.toEpochDay() < from || date.toEpochDay() > to) {
                continue;
            }
            JsonObject row = period(days, 0, d);
            row.addProperty("time", date.toString());
            row.addProperty("totalBalance", days[d][1].toPlainString());
            out.add(row);
        }
        return out;
    }

    /** The overview's trend ranges (its tabs' tags), in days. */
    private static final Map<String, Integer> RANGES = Map.of("BEFORE_WEEK", 7, "BEFORE_MONTH", 30,
            "BEFORE_THREE_MONTH", 90, "BEFORE_SIX_MONTH", 180, "BEFORE_TWELVE_MONTH", 365);

    /**
     * OverViewAssetTrendEntity for each day of the range, oldest first: every account's holdings at
     * the day's close, so today's at the last price, as the overview values them. A day before the
     * data file's candles counts at the first candle's open.
     */
    private JsonArray trend(ExchangeServer.Account a, String range) {
        if (!RANGES.containsKey(String.valueOf(range))) {
            throw new ExchangeServer.Failure(3, "Unknown range " + range);
        }
        BigDecimal[][] days = days(a, true);
        JsonArray out = new JsonArray();
        for (int d = days.length - RANGES.get(range); d < days.length; d++) {
            JsonObject point = new JsonObject();
            point.addProperty("date", day(d, days.length).toString());
            point.addProperty("totalAmount", (d < 0 ? days[0][0] : days[d][1]).toPlainString());
            out.add(point);
        }
        return out;
    }

    /** Each month of the days, its profit summed (SpotPnlAnalysisMonthlyEntity, time as yyyy.MM). */
    private JsonArray monthly(ExchangeServer.Account a, boolean all) {
        BigDecimal[][] days = days(a, all);
        Map<String, BigDecimal> months = new java.util.TreeMap<>();
        for (int d = 0; d < days.length; d++) {
            String month = day(d, days.length).toString().substring(0, 7).replace('-', '.');
            months.merge(month, days[d][1].subtract(days[d][0]), BigDecimal::add);
        }
        JsonArray out = new JsonArray();
        months.forEach((month, profit) -> {
            JsonObject row = new JsonObject();
            row.addProperty("time", month);
            row.addProperty("accumulatedProfit", profit.toPlainString());
            out.add(row);
        });
        return out;
    }

    /** SpotPnlAnalysisOverviewV2Entity: the holdings now, each currency with its USDT value. */
    private JsonObject distribution(ExchangeServer.Account a, boolean all) {
        Map<String, BigDecimal> totals = new java.util.TreeMap<>();
        for (String type : types(a, all)) {
            a.balances.get(type).forEach((c, t) -> totals.merge(c, t, BigDecimal::add));
        }
        JsonArray assets = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> t : totals.entrySet()) {
            BigDecimal value = t.getValue().multiply(s.usdtPrice(t.getKey()));
            sum = sum.add(value);
            JsonObject asset = new JsonObject();
            asset.addProperty("currency", t.getKey());
            asset.addProperty("total", t.getValue().toPlainString());
            asset.addProperty("usdtTotal", value.toPlainString());
            assets.add(asset);
        }
        JsonObject out = new JsonObject();
        out.addProperty("usdtTotal", sum.toPlainString());
        out.addProperty("other", "0");
        out.add("assets", assets);
        return out;
    }

    /** OverviewInfoEntity for each pricing currency (USDT, BTC): the value of each account and of all. */
    private JsonArray overview(ExchangeServer.Account a) {
        JsonArray out = new JsonArray();
        for (String pricing : List.of("USDT", "BTC")) {
            BigDecimal price = s.usdtPrice(pricing);
            JsonObject entry = new JsonObject();
            entry.addProperty("currency", pricing);
            BigDecimal total = BigDecimal.ZERO;
            for (String[] account : new String[][] {{ExchangeServer.SPOT, "spot"}, {"SWAP", "contract"}, {"OTC", "otc"}}) {
                BigDecimal value = BigDecimal.ZERO;
                for (Map.Entry<String, BigDecimal> b : a.balances.getOrDefault(account[0], Map.of()).entrySet()) {
                    value = value.add(b.getValue().multiply(s.usdtPrice(b.getKey())));
                }
                value = value.divide(price, 8, RoundingMode.DOWN).stripTrailingZeros();
                total = total.add(value);
                entry.addProperty(account[1], value.toPlainString());
                entry.addProperty("origin" + Character.toUpperCase(account[1].charAt(0)) + account[1].substring(1), value.toPlainString());
            }
            entry.addProperty("earn", "0");
            entry.addProperty("total", total.toPlainString());
            entry.addProperty("originTotal", total.toPlainString());
            out.add(entry);
        }
        return out;
    }

    /** OtcAssetEntity: the fiat (OTC) account, each currency with its USDT value, and the account's USDT total. */
    private JsonObject otcAccount(ExchangeServer.Account a) {
        JsonArray assets = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (String c : a.balances.getOrDefault("OTC", Map.of()).keySet()) {
            BigDecimal total = s.total(a, "OTC", c);
            BigDecimal available = s.available(a, "OTC", c);
            BigDecimal price = s.usdtPrice(c);
            JsonObject item = ExchangeServer.balance(c, total, available);
            item.addProperty("currencyDisplay", c);
            item.addProperty("usdtTotal", total.multiply(price).toPlainString());
            item.addProperty("usdtAvailable", available.multiply(price).toPlainString());
            item.addProperty("usdtFrozen", total.subtract(available).multiply(price).toPlainString());
            assets.add(item);
            sum = sum.add(total.multiply(price));
        }
        JsonObject head = new JsonObject();
        head.addProperty("currency", "USDT");
        head.addProperty("total", sum.toPlainString());
        head.addProperty("available", sum.toPlainString());
        JsonArray balances = new JsonArray();
        balances.add(head);
        JsonObject out = new JsonObject();
        out.add("assets", assets);
        out.add("balances", balances);
        return out;
    }

    // ---- futures account: the SWAP balances; no position holds margin or makes a profit ----

    /** One futures currency as FuturesItemEntity. */
    private JsonObject futuresItem(ExchangeServer.Account a, String currency) {
        BigDecimal total = s.total(a, "SWAP", currency);
        BigDecimal value = total.multiply(s.usdtPrice(currency));
        JsonObject item = new JsonObject();
        item.addProperty("currency", currency);
        for (String[] field : new String[][] {{"walletBalance", "usdtWalletBalance"}, {"available", "usdtAvailable"},
                {"netValue", "usdtNetValue"}, {"netBalance", "usdtNetBalance"}}) {
            item.addProperty(field[0], total.toPlainString());
            item.addProperty(field[1], value.toPlainString());
        }
        item.addProperty("profit", "0");
        item.addProperty("usdtProfit", "0");
        item.addProperty("frozen", "0");
        item.addProperty("position", "0");
        return item;
    }

    /** FuturesAssetEntity: each futures currency, and the account's totals in USDT. */
    private JsonObject futuresAccount(ExchangeServer.Account a) {
        JsonArray assets = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (String c : a.balances.getOrDefault("SWAP", Map.of()).keySet()) {
            assets.add(futuresItem(a, c));
            sum = sum.add(s.total(a, "SWAP", c).multiply(s.usdtPrice(c)));
        }
        JsonObject head = new JsonObject();
        head.addProperty("currency", "USDT");
        for (String field : List.of("totalAvailable", "totalNetBalance", "totalNetValue", "totalWalletBalance")) {
            head.addProperty(field, sum.toPlainString());
        }
        head.addProperty("totalProfit", "0");
        JsonArray balances = new JsonArray();
        balances.add(head);
        JsonObject out = new JsonObject();
        out.add("balances", balances);
        out.add("assets", assets);
        return out;
    }

    /** FuturesAssetsEntity of one currency, as ExchangeServer's futures account lists it. */
    private Object futuresAsset(ExchangeServer.Account a, String currency) {
        for (com.google.gson.JsonElement e : (JsonArray) s.futuresAssets(a)) {
            if (currency.equals(e.getAsJsonObject().get("currency").getAsString())) {
                return e;
            }
        }
        throw new ExchangeServer.Failure(3, "No futures asset " + currency);
    }

    /** The futures account's book (FuturesAssetFlowEntity): its transfers in and out, a page at a time. */
    private JsonObject futuresFlows(ExchangeServer.Account a, JsonObject p) {
        String currency = ExchangeServer.str(p, "currency");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : transfers.getOrDefault(a, List.of())) {
            boolean in = "SWAP".equals(t.get("toSys").getAsString());
            if ((in || "SWAP".equals(t.get("fromSys").getAsString()))
                    && (currency == null || currency.equals(t.get("currencyDisplay").getAsString()))) {
                JsonObject flow = new JsonObject();
                flow.add("dateTime", t.get("createTime"));
                flow.add("currency", t.get("currencyDisplay"));
                flow.addProperty("amount", (in ? "" : "-") + t.get("amount").getAsString());
                flow.addProperty("type", "TRANSFER");
                flow.addProperty("direction", in ? "IN" : "OUT");
                hits.add(flow);
            }
        }
        int pageSize = ExchangeServer.num(p, "pageSize") == null ? 20 : ExchangeServer.num(p, "pageSize").intValue();
        int page = ExchangeServer.num(p, "currentPage") == null ? 1 : ExchangeServer.num(p, "currentPage").intValue();
        JsonArray result = new JsonArray();
        hits.stream().skip((long) (page - 1) * pageSize).limit(pageSize).forEach(result::add);
        JsonObject out = new JsonObject();
        out.add("resultList", result);
        out.addProperty("totalNum", hits.size());
        out.addProperty("currentPage", page);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalPage", (hits.size() + pageSize - 1) / pageSize);
        return out;
    }

    /**
     * PnlAnalysisDTO (and TodayPnlAnalysisDTO) of the futures account: its equity now, and a profit
     * of 0, as no position is ever held; the recent and calendar paths list no days.
     */
    private JsonObject futuresPnl(ExchangeServer.Account a) {
        BigDecimal equity = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> b : a.balances.getOrDefault("SWAP", Map.of()).entrySet()) {
            equity = equity.add(b.getValue().multiply(s.usdtPrice(b.getKey())));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalEquity", equity.toPlainString());
        out.addProperty("timestamp", System.currentTimeMillis());
        for (String field : List.of("todayPnl", "todayPnlRate", "yesterdayPnl", "yesterdayPnlRate", "recentPnl",
                "recentPnlRate", "recentPnl30", "recentPnlRate30", "cumulative180Pnl", "cumulative180PnlRate")) {
            out.addProperty(field, "0");
        }
        return out;
    }

    // ---- earn: the hold pool ----

    /** The USDT value of one account type's holdings. */
    private BigDecimal value(ExchangeServer.Account a, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> b : a.balances.getOrDefault(type, Map.of()).entrySet()) {
            sum = sum.add(b.getValue().multiply(s.usdtPrice(b.getKey())));
        }
        return sum;
    }

    /** AssetEarnPersonalProfit: auto earn on or off; nothing has been settled yet, so every profit is 0. */
    private JsonObject earnProfit(ExchangeServer.Account a) {
        JsonObject out = new JsonObject();
        out.addProperty("openHoldAutoEarn", autoEarn.contains(a));
        for (String field : List.of("fixedTermTotalProfitUsdt", "flexibleTotalProfitUsdt", "todayFixedTermProfitUsdt",
                "todayFlexibleProfitUsdt", "todayTotalProfitUsdt", "totalProfitUsdt", "holdingEarnTotalProfitUsdt",
                "todayHoldingEarnProfitUsdt", "spotHoldingEarnTotalProfitUsdt", "swapHoldingEarnTotalProfitUsdt")) {
            out.addProperty(field, "0");
        }
        return out;
    }

    /**
     * AssetEarnPersonalProcessing: with auto earn on, the spot and futures holdings earn in the hold
     * pool (USDT value); the total also in each pricing currency (USDT, BTC), as the overview prices it.
     */
    private JsonObject earnProcessing(ExchangeServer.Account a) {
        boolean on = autoEarn.contains(a);
        BigDecimal spot = on ? value(a, ExchangeServer.SPOT) : BigDecimal.ZERO;
        BigDecimal swap = on ? value(a, "SWAP") : BigDecimal.ZERO;
        BigDecimal total = spot.add(swap);
        JsonObject out = new JsonObject();
        out.addProperty("fixedTermProcessingTotal", "0");
        out.addProperty("flexibleProcessingTotal", "0");
        out.addProperty("spotHoldingEarnProcessingTotal", spot.toPlainString());
        out.addProperty("swapHoldingEarnProcessingTotal", swap.toPlainString());
        out.addProperty("holdingEarnProcessingTotal", total.toPlainString());
        JsonArray assets = new JsonArray();
        for (String pricing : List.of("USDT", "BTC")) {
            JsonObject asset = new JsonObject();
            asset.addProperty("currency", pricing);
            asset.addProperty("total", total.divide(s.usdtPrice(pricing), 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            assets.add(asset);
        }
        out.add("processingAssets", assets);
        return out;
    }
}
