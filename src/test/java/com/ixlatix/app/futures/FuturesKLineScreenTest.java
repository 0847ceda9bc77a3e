package com.ixlatix.app.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.futures.tradingdata.TradingDataCardHelper;
import com.ixlatix.app.futures.tradingdata.chart.LiquidationMapChartView;
import com.ixlatix.app.futures.tradingdata.data.ContractTradingDataRepository;
import com.ixlatix.app.kline.view.FuturesTradingRules;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvvm.repo.FavoriteRepository;

import app.common.util.ContractDataCache;
import app.futures.adapter.FuturesKLineAdapter;
import app.kline.view.OrderBookItemView;
import app.market2.HoldingOverview;
import app.market2.LiquidationMap;
import app.market2.LongShortPercent;
import app.market2.LongShortRatioOverview;
import app.util.UiUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The futures chart screen, opened for a contract as the market list opens it, draws the backend
 * stand-in's contract candles and heads them with the last price and the day's figures; its tabs
 * show the contract's book, latest deals and trade rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FuturesKLineScreenTest {

    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The first view of the type under view that meets the condition, depth first. */
    private static <T extends View> T find(View view, Class<T> type, Predicate<T> condition) {
        if (type.isInstance(view) && condition.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, condition);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The candles the chart holds, none while it is not shown. */
    private static int candles(BaseKLineChartView chart) {
        try {
            Method count = BaseKLineChartView.class.getDeclaredMethod("getCount");
            count.setAccessible(true);
            return chart == null ? 0 : (int) count.invoke(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chartShowsTheContractsCandles() throws Exception {
        View screen = openChart();
        // The header's carousel shows the newest of BTC's headlines in the stand-in's news.
        await(() -> find(screen, TextView.class, v -> v.getText().toString().startsWith("Bitcoin holds")) != null);
        assertNotNull(find(screen, TextView.class, v -> v.getText().toString().startsWith("Bitcoin holds")));
        showsTheContractsCandles(screen);
    }

    /**
     * Outside debug mode, as a release build runs, the app asks the futures paths under the
     * futures module's path (/futures/v1/...): the chart shows the same candles.
     */
    @Test
    public void chartShowsTheContractsCandlesOutsideDebugMode() throws Exception {
        Api.DEBUG_MODE = false;
        try {
            showsTheContractsCandles(openChart());
        } finally {
            Api.DEBUG_MODE = true;
        }
    }

    /**
     * A long of 0.002 BTC held by one account and a short of 0.001 BTC by another: the chart's
     * trading-data and liquidation-map tabs show, open interest grows by their value and the long
     * side's share by the long's, liquidations are none, and the map holds both liquidation prices.
     * Earlier tests' accounts may hold positions too: what they hold is read first.
     */
    @Test
    public void tradingDataAndLiquidationMapShowTheHeldPositions() throws Exception {
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        ContractTradingDataRepository data = ContractTradingDataRepository.Companion.getInstance();
        HoldingOverview held = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> data.getHoldingOverview("BTC_USDT", c));
        LongShortRatioOverview ratio = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> data.getLongShortRatioOverview("BTC_USDT", c));
        LongShortPercent shares = ratio.getLongPercent1h();
        BigDecimal coins = new BigDecimal(held.getHoldingCoin());
        BigDecimal longCoins = shares == null ? BigDecimal.ZERO : new BigDecimal(shares.getLongSide()).multiply(coins).movePointLeft(2);
        String longLiquidation = hold("trdata01@ex.test", 1, "20");
        String shortLiquidation = hold("trdata02@ex.test", 3, "10");
        View screen = openChart();

        tab(screen, "ob_kline_trading_data").select();
        BigDecimal value = coins.add(new BigDecimal("0.003")).multiply(new BigDecimal("42850"));
        String interest = TradingDataCardHelper.INSTANCE.formatDollarAmount(value.stripTrailingZeros().toPlainString());
        await(() -> find(screen, TextView.class, v -> v.getText().toString().contains(interest)) != null);
        assertNotNull(find(screen, TextView.class, v -> v.getText().toString().contains(interest)));

        tab(screen, "ob_kline_futures_trading_data_tab_long_short_ratio").select();
        double share = longCoins.add(new BigDecimal("0.002")).divide(coins.add(new BigDecimal("0.003")), 8, RoundingMode.HALF_UP).doubleValue() * 100;
        Predicate<TextView> showsShare = v -> v.getId() == R.id.ratio_text_two && v.getText().toString().contains("%")
                && Math.abs(Double.parseDouble(v.getText().toString().replaceAll("[^0-9.]", "")) - share) < 0.02;
        await(() -> find(screen, TextView.class, showsShare) != null);
        assertNotNull(find(screen, TextView.class, showsShare));

        tab(screen, "ob_kline_futures_trading_data_tab_liquidation_data").select();
        String none = TradingDataCardHelper.INSTANCE.formatDollarAmount("0");
        await(() -> find(screen, TextView.class, v -> v.getId() == R.id.text_six && v.isShown()) != null);
        assertEquals(none, find(screen, TextView.class, v -> v.getId() == R.id.text_six && v.isShown()).getText().toString());

        tab(screen, "ob_kline_futures_liquidation_map_title").select();
        await(() -> mapPrices(screen).size() > 1);
        assertTrue(mapPrices(screen).contains(new BigDecimal(longLiquidation).stripTrailingZeros()));
        assertTrue(mapPrices(screen).contains(new BigDecimal(shortLiquidation).stripTrailingZeros()));
    }

    /** Logs the account in, funds its futures account and opens vol contracts at market (side 1 long, 3 short); the position's liquidation price. */
    private static String hold(String account, int side, String vol) throws Exception {
        StartLauncher.Host.logIn(account);
        fund("1000");
        order(side, 5, null, vol);
        return MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService.class)
                .getHoldPosition().blockingFirst().getData().get(0).getLiquidatePrice();
    }

    /** Moves the amount of USDT from the account's main account to its futures account. */
    private static void fund(String amount) {
        RequestMap fund = new RequestMap();
        fund.put("amount", amount);
        fund.put("currency", "USDT");
        fund.put("from", "MAIN");
        fund.put("to", "SWAP");
        MyApplication.getRepositoryManager().obtainRetrofitService(UserService.class)
                .submitTransfer(RequestBody.create(Api.JSON, new Gson().toJson(fund))).blockingFirst();
    }

    /** The shown tab, of the chart's pages or of a page's sections, whose text is the key, once it shows. */
    private static TabLayout.Tab tab(View screen, String key) throws InterruptedException {
        Predicate<TabLayout> holds = v -> v.isShown() && tabAt(v, key) != null;
        await(() -> find(screen, TabLayout.class, holds) != null);
        return tabAt(find(screen, TabLayout.class, holds), key);
    }

    private static TabLayout.Tab tabAt(TabLayout tabs, String key) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (key.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** The price levels the liquidation map draws, none while it is not shown. */
    private static List<BigDecimal> mapPrices(View screen) {
        LiquidationMapChartView chart = find(screen, LiquidationMapChartView.class, View::isShown);
        try {
            Field data = LiquidationMapChartView.class.getDeclaredField("data");
            data.setAccessible(true);
            LiquidationMap map = chart == null ? null : (LiquidationMap) data.get(chart);
            return map == null ? List.of() : map.getPrices().stream().map(p -> new BigDecimal(p).stripTrailingZeros()).toList();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The info tab shows BTC's facts from the stand-in's coins.json. */
    @Test
    public void theInfoTabShowsTheCoinsFacts() throws Exception {
        View screen = openChart();
        TabLayout tabs = find(screen, TabLayout.class, t -> t.getTabCount() > 1
                && "ob_spot_currency_info_detail".equals(String.valueOf(t.getTabAt(1).getText())));
        tabs.getTabAt(1).select();
        await(() -> screen.findViewById(R.id.infoItem6) != null && screen.findViewById(R.id.infoItem6).getVisibility() == View.VISIBLE);
        View info = screen.findViewById(R.id.scroll_view);
        assertEquals("BTC", ((TextView) info.findViewById(R.id.tv_symbols_name)).getText().toString());
        assertNotNull(find(info, TextView.class, v -> "No.1".equals(v.getText().toString())));
        assertNotNull(find(info, TextView.class, v -> "$839.86B".equals(v.getText().toString())));
    }

    /** The star in the chart's bar adds the contract to the account's favorites; a second tap removes it. */
    @Test
    public void theStarAddsAndRemovesTheFavorite() throws Exception {
        StartLauncher.Host.logIn("futstar1@ex.tst");
        View screen = openChart();
        View star = screen.findViewById(R.id.thirdImage);
        star.performClick();
        await(() -> FavoriteRepository.getInstance().isFavorite("SWAP", "BTC_USDT") && star.isSelected());
        assertTrue(FavoriteRepository.getInstance().isFavorite("SWAP", "BTC_USDT") && star.isSelected());

        // The star ignores a second tap within a second.
        Thread.sleep(1100);
        star.performClick();
        await(() -> !FavoriteRepository.getInstance().isFavorite("SWAP", "BTC_USDT") && !star.isSelected());
        assertFalse(FavoriteRepository.getInstance().isFavorite("SWAP", "BTC_USDT") || star.isSelected());
    }

    /** BTC_USDT's chart, opened as the market list opens it, once its header shows the last price. */
    private static View openChart() throws Exception {
        // The app loads the contract list at start; the market list opens a contract's chart.
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list.startActivity(FuturesKLineActivity.createIntent(list, "BTC_USDT", "ob_contract"));
        View screen = Robolectric.buildActivity(FuturesKLineActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();

        // The header row shows the last price, market.json's last BTC_USDT close.
        await(() -> screen.findViewById(R.id.tv_price) != null
                && "42,850".equals(((TextView) screen.findViewById(R.id.tv_price)).getText().toString()));
        assertEquals("42,850", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        return screen;
    }

    private static void showsTheContractsCandles(View screen) throws Exception {
        // Scrolled down to the chart row, the chart holds market.json's six BTC_USDT candles.
        RecyclerView rows = find(screen, RecyclerView.class, v -> v.getAdapter() instanceof FuturesKLineAdapter);
        rows.scrollToPosition(1);
        await(() -> candles(find(screen, BaseKLineChartView.class, v -> true)) > 0);
        BaseKLineChartView chart = find(screen, BaseKLineChartView.class, v -> true);
        assertEquals(6, candles(chart));
        assertEquals(42850, ((KLineEntity) chart.getItem(5)).getClosePriceD(), 0);
    }

    /** The texts of the TextViews under view, depth first. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The chart's row at the position (0 the header, 2 the period changes, 3 the tabs, 4 the tab's content), scrolled to and laid out; null while not bound. */
    private static View row(View screen, int position) {
        RecyclerView rows = find(screen, RecyclerView.class, v -> v.getAdapter() instanceof FuturesKLineAdapter);
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private static void order(int side, int type, String price, String vol) {
        RequestMap order = new RequestMap();
        order.put("symbol", "BTC_USDT");
        order.put("side", side);
        order.put("type", type);
        if (price != null) {
            order.put("price", price);
        }
        order.put("vol", vol);
        order.put("openType", 1);
        order.put("leverage", 20);
        MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService.class)
                .submitLimitEntrust(RequestBody.create(Api.JSON, new Gson().toJson(order))).blockingFirst();
    }

    /**
     * After an account's market long and a limit short below the fair price have filled, the latest
     * deals tab lists both, newest first, at the fair price with their sizes and side colours; the
     * order book lists the account's resting limit long at 41,000 with its size.
     */
    @Test
    public void chartListsTheFillsAndTheRestingOrder() throws Exception {
        StartLauncher.Host.logIn("futkline1@ex.tst");
        fund("1500");
        order(1, 5, null, "10");
        order(3, 1, "42000", "20");
        order(1, 1, "41000", "30");
        View screen = openChart();

        // The order book, the first tab: 30 contracts of 0.0001 BTC at 41,000.
        await(() -> texts(row(screen, 4)).contains("41,000"));
        assertTrue(texts(find(row(screen, 4), OrderBookItemView.class, v -> texts(v).contains("41,000"))).contains("0.003"));

        // The latest deals, newest first: the limit short (20 contracts), then the market long (10),
        // each at the fair price, with its time and its side's colour.
        find(row(screen, 3), TabLayout.class, v -> v.getTabCount() == 3).getTabAt(1).select();
        await(() -> texts(row(screen, 4)).contains("42,850.0"));
        View deals = row(screen, 4);
        String[] sizes = {"0.0020", "0.0010"};
        int[] sides = {R.attr.font_fall_color_attr, R.attr.font_rose_color_attr};
        for (int i = 0; i < sizes.length; i++) {
            View deal = UiUtils.findViewByName(deals.getContext(), deals, "trans_item" + (i + 1));
            assertTrue(texts(deal).toString(), texts(deal).contains(sizes[i]) && texts(deal).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d:\\d\\d")));
            TextView price = find(deal, TextView.class, v -> "42,850.0".equals(v.getText().toString()));
            assertEquals(UiUtils.getThemeAttrData(deals.getContext(), sides[i]), price.getCurrentTextColor());
        }
    }

    /**
     * The header shows the ticker's 24h change as the futures list does (+2.02%), the day's high,
     * low and volume from the candles and the change of each period (today from the last candle's
     * open, the longer ones from the first's); the trade rules show every rule.
     */
    @Test
    public void headerShowsTheDaysStatsAndTheTradeRules() throws Exception {
        View screen = openChart();
        await(() -> texts(row(screen, 0)).contains("+2.02%"));
        assertTrue(texts(row(screen, 0)).containsAll(List.of("+2.02%", "42,900.0", "41,880.0", "71.6000")));
        View changes = row(screen, 2);
        String[] periods = {"+0.92%", "+2.02%", "+2.02%", "+2.02%", "+2.02%", "+2.02%"};
        for (int i = 0; i < periods.length; i++) {
            assertEquals(periods[i], ((TextView) UiUtils.findViewByName(changes.getContext(), changes, "tv_value" + i)).getText().toString());
        }

        find(row(screen, 3), TabLayout.class, v -> v.getTabCount() == 3).getTabAt(2).select();
        await(() -> texts(row(screen, 4)).contains("200"));
        List<String> rules = texts(find(row(screen, 4), FuturesTradingRules.class, v -> true));
        assertTrue(rules.toString(), rules.contains("5% / 5%") && rules.stream().noneMatch(t -> t.contains("--")));
    }
}
