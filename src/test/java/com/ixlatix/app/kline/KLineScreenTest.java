package com.ixlatix.app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.github.jalvitra.klinechart.KLineEntity;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.spot.SpotKLineViewModel;
import com.ixlatix.app.spot.SpotTradeTest;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.kline.settings.activity.CandleStyleActivity;
import com.ixlatix.app.market.IndicatorsListActivity;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvvm.kline.indicator.BOLLSettingsActivity;
import com.ixlatix.mvvm.kline.indicator.MASettingActivity;
import com.ixlatix.mvvm.kline.indicator.SARSettingActivity;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.edit.v2.NumberInputView4V2;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.ui.widget.announceview.AnnouncementView;

import app.util.UiUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;

/**
 * The spot chart screen, opened for a market-list row as the list opens it, draws the backend
 * stand-in's candles and heads them with the last price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class KLineScreenTest {

    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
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

    /** The chart screen of the symbol, opened as a market-list row opens it. */
    static KLineActivity openChart(String symbol) throws InterruptedException {
        return chart(symbol).get();
    }

    private static ActivityController<KLineActivity> chart(String symbol) throws InterruptedException {
        // The app loads the symbol list at start; the market list opens a row's chart from it.
        await(() -> MarketListManager.getInstance().getSymbolEntity(symbol) != null);
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppSession.openKLine(list, MarketListManager.getInstance().getSymbolEntity(symbol));
        return Robolectric.buildActivity(KLineActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** Milliseconds between the chart's last two candles. */
    private static long step(BaseKLineChartView chart) {
        int n = candles(chart);
        return ((KLineEntity) chart.getItem(n - 1)).getLongDate() - ((KLineEntity) chart.getItem(n - 2)).getLongDate();
    }

    @Test
    public void chartShowsTheSymbolsCandles() throws Exception {
        View screen = openChart("BTC_USDT").getWindow().getDecorView();

        // market.json holds six BTC_USDT candles, the last closing at 42850.
        await(() -> candles(screen.findViewById(R.id.kline)) > 0);
        BaseKLineChartView chart = screen.findViewById(R.id.kline);
        assertEquals(6, candles(chart));
        assertEquals(42850, ((KLineEntity) chart.getItem(5)).getClosePriceD(), 0);
        TextView price = screen.findViewById(R.id.tv_price);
        await(() -> "42,850.00".equals(price.getText().toString()));
        assertEquals("42,850.00", price.getText().toString());
    }

    /**
     * A login and a logout with the chart open recreate it, as a token change recreates every
     * screen: each time the chart comes back on its own symbol, with its candles and last price.
     */
    @Test
    public void theChartKeepsItsSymbolAcrossALoginAndALogout() throws Exception {
        ActivityController<KLineActivity> chart = chart("ETH_USDT");
        for (int step = 0; step < 2; step++) {
            KLineActivity before = chart.get();
            if (step == 0) {
                StartLauncher.Host.logIn("klinechart@ex.t1");
            } else {
                AppSession.logout(RuntimeEnvironment.getApplication());
            }
            await(() -> chart.get() != before);
            assertNotSame(before, chart.get());
            View screen = chart.get().getWindow().getDecorView();
            await(() -> candles(screen.findViewById(R.id.kline)) > 0);
            assertEquals(2298, ((KLineEntity) ((BaseKLineChartView) screen.findViewById(R.id.kline)).getItem(5)).getClosePriceD(), 0);
            TextView price = screen.findViewById(R.id.tv_price);
            await(() -> "2,298.00".equals(price.getText().toString()));
            assertEquals("2,298.00", price.getText().toString());
        }
    }

    @Test
    public void anotherIntervalTabShowsItsCandles() throws Exception {
        View screen = openChart("BTC_USDT").getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 1);
        // The quick tabs are 1m, 15m (the first choice), 1h, 4h, 1D, 1W: the third is an hour.
        ((View) UiUtils.findViewByName(screen.getContext(), screen, "tab2").getParent()).performClick();
        BaseKLineChartView chart = screen.findViewById(R.id.kline);
        await(() -> candles(chart) > 1 && step(chart) == 3_600_000);
        assertEquals(KLineIntervals.getIntervalItems(false, "BTC_USDT").get(2).getValue(), KLineIntervals.getSelectedInterval());
        assertEquals(3_600_000, step(chart));
    }

    @Test
    public void anIntervalChosenInTheMoreDialogShowsItsCandles() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        View screen = chart.getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 1);
        screen.findViewById(R.id.tab_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog lists the intervals the quick tabs leave out, 30 minutes among them.
        List<String> more = new ArrayList<>();
        KLineIntervals.getAvailableIntervals(false, "BTC_USDT").forEach(i -> more.add(i.getValue()));
        RecyclerView list = find(chart.getSupportFragmentManager(), "KChartIntervalBottomDialog").requireView().findViewById(R.id.interval_list);
        list.scrollToPosition(more.indexOf("Min30"));
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(more.indexOf("Min30")).itemView.findViewById(R.id.nameText).performClick();
        BaseKLineChartView view = screen.findViewById(R.id.kline);
        await(() -> candles(view) > 1 && step(view) == 1_800_000);
        assertEquals("Min30", KLineIntervals.getSelectedInterval());
        assertEquals(1_800_000, step(view));
    }

    @Test
    public void theMoreDialogsSettingsPutAnIntervalOnTheQuickTabs() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        View screen = chart.getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 0);
        screen.findViewById(R.id.tab_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(chart.getSupportFragmentManager(), "KChartIntervalBottomDialog").requireView().findViewById(R.id.button_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KLineIntervalSettingActivity settings = Robolectric.buildActivity(KLineIntervalSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView grid = settings.findViewById(R.id.rv_list);
        List<KLineIntervalSettingActivity.IntervalItem> items = ((KLineIntervalSettingActivity.ListAdapter) grid.getAdapter()).getData();
        // The weekly tab off, 30 minutes on: six tabs at most.
        for (String value : new String[] {"Week1", "Min30"}) {
            int at = 0;
            while (items.get(at).interval == null || !value.equals(items.get(at).interval.getValue())) {
                at++;
            }
            grid.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle();
            grid.findViewHolderForAdapterPosition(at).itemView.performClick();
        }
        settings.findViewById(R.id.btn_confirm).performClick();
        List<String> tabs = KLineIntervals.getIntervalSettings(false, "BTC_USDT");
        assertTrue(tabs.toString(), tabs.contains("Min30") && !tabs.contains("Week1"));
    }

    /** The pair in the chart's bar opens the pair switcher; its ETH_USDT row turns the chart to that pair's candles and facts. */
    @Test
    public void theSwitcherTurnsTheChartToAnotherPair() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        BaseKLineChartView view = chart.findViewById(R.id.kline);
        await(() -> candles(view) > 0);
        chart.findViewById(R.id.topAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpotTradeTest.switchTo(find(chart.getSupportFragmentManager(), "SwitchSymbolBottomDialog"), "ETH_USDT");
        // market.json's last ETH_USDT candle closes at 2298.
        await(() -> candles(view) > 0 && ((KLineEntity) view.getItem(candles(view) - 1)).getClosePriceD() == 2298);
        assertEquals(2298, ((KLineEntity) view.getItem(candles(view) - 1)).getClosePriceD(), 0);
        // The new pair's market facts are loaded too (the requests of the old pair are dropped, not the later ones).
        SpotKLineViewModel model = new ViewModelProvider(chart).get(SpotKLineViewModel.class);
        await(() -> model.getMarketSymbolFlow().getValue() != null && "ETH".equals(model.getMarketSymbolFlow().getValue().getCurrency()));
        assertEquals("ETH", model.getMarketSymbolFlow().getValue().getCurrency());
    }

    /**
     * The header's carousel shows the newest of the coin's headlines in the stand-in's news; a tap
     * on it opens the News tab on the coin's list, and the tab's "All" list holds every item, newest
     * first. A coin without news shows the list's empty state.
     */
    @Test
    public void theNewsTabListsTheCoinsNewsAndTheCarouselItsHeadlines() throws Exception {
        String newest = "Bitcoin holds above 42,000 as spot volumes rise";
        KLineActivity chart = openChart("BTC_USDT");
        await(() -> chart.findViewById(R.id.marquee_news) != null
                && texts(chart.findViewById(R.id.marquee_news), new ArrayList<>()).contains(newest));
        TextView headline = (TextView) ((AnnouncementView) chart.findViewById(R.id.marquee_news)).getCurrentView();
        assertEquals(newest, headline.getText().toString());
        headline.performClick();
        await(() -> newsTitles(newsPage(chart, 1)).size() == 3);
        assertEquals(2, ((TabLayout) chart.findViewById(R.id.kLineTabLayout)).getSelectedTabPosition());
        assertEquals(Arrays.asList(newest, "Ether and Bitcoin futures open interest climbs", "Bitcoin network hash rate reaches a new high"),
                newsTitles(newsPage(chart, 1)));
        ((TabLayout) chart.findViewById(R.id.newsTabLayout)).getTabAt(0).select();
        await(() -> newsTitles(newsPage(chart, 0)).size() == 5);
        List<String> all = newsTitles(newsPage(chart, 0));
        assertEquals(Arrays.asList(newest, "Solana transaction fees fall after a client update"), Arrays.asList(all.get(0), all.get(4)));

        // XRP has no news: its list, from the chart's News tab, shows the empty state.
        KLineActivity xrp = openChart("XRP_USDT");
        ((TabLayout) xrp.findViewById(R.id.kLineTabLayout)).getTabAt(2).select();
        await(() -> xrp.findViewById(R.id.newsTabLayout) != null);
        ((TabLayout) xrp.findViewById(R.id.newsTabLayout)).getTabAt(1).select();
        await(() -> newsPage(xrp, 1) != null && newsPage(xrp, 1).findViewById(R.id.loadingView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, newsPage(xrp, 1).findViewById(R.id.loadingView).getVisibility());
        assertEquals(Arrays.asList(), newsTitles(newsPage(xrp, 1)));
    }

    /**
     * A tap on a row of the coin's news opens its story page with the coin, the list's filter and
     * the chart's theme, the app's own where the chart follows it.
     */
    @Test
    public void aNewsRowOpensItsStoryPage() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        ((TabLayout) chart.findViewById(R.id.kLineTabLayout)).getTabAt(2).select();
        await(() -> chart.findViewById(R.id.newsTabLayout) != null);
        ((TabLayout) chart.findViewById(R.id.newsTabLayout)).getTabAt(1).select();
        await(() -> newsTitles(newsPage(chart, 1)).size() == 3);
        RecyclerView list = newsPage(chart, 1).findViewById(R.id.recyclerView);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.textFourth);
            if (title != null && title.getText().toString().startsWith("Bitcoin holds")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent story = shadowOf(chart).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), story.getComponent().getClassName());
        assertTrue(story.getStringExtra("extra_url"), story.getStringExtra("extra_url")
                .endsWith("/9001?currencyType=SPOT&currency=BTC&filterType=CURRENCY&theme=light"));
    }

    /**
     * The chart's title links a coin that has a contract to it: a tap opens the main screen's
     * futures tab on BTC_USDT. SOL has no contract, and its chart shows no link.
     */
    @Test
    public void theTitleLinksACoinWithAContractToItsFuturesTab() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        View link = chart.findViewById(R.id.titleText);
        await(() -> "BTC_USDT".equals(link.getTag()));
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent futures = shadowOf(chart).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), futures.getComponent().getClassName());
        assertEquals(Arrays.asList("contract", "BTC_USDT"),
                Arrays.asList(futures.getStringExtra("extra_launch_tab_key"), futures.getStringExtra("extra_symbol")));

        View none = openChart("SOL_USDT").findViewById(R.id.titleText);
        await(() -> "".equals(none.getTag()));
        assertEquals(View.GONE, none.getVisibility());
    }

    /**
     * The info tab shows the coin's facts from the stand-in's coins.json; XRP, which it doesn't
     * list, shows "--" and no facts.
     */
    @Test
    public void theInfoTabShowsTheCoinsFactsAndACoinWithoutThemDashes() throws Exception {
        KLineActivity xrp = openChart("XRP_USDT");
        ((TabLayout) xrp.findViewById(R.id.kLineTabLayout)).getTabAt(1).select();
        SpotKLineViewModel xrpModel = new ViewModelProvider(xrp).get(SpotKLineViewModel.class);
        await(() -> xrp.findViewById(R.id.scroll_view) != null && xrpModel.getMarketSymbolFlow().getValue() != null);
        KLineActivity chart = openChart("BTC_USDT");
        ((TabLayout) chart.findViewById(R.id.kLineTabLayout)).getTabAt(1).select();
        await(() -> chart.findViewById(R.id.infoItem6) != null && chart.findViewById(R.id.infoItem6).getVisibility() == View.VISIBLE);
        List<String> facts = texts(chart.findViewById(R.id.scroll_view), new ArrayList<>());
        assertTrue(facts.toString(), facts.containsAll(List.of("BTC", "No.1", "$839.86B", "21.000M BTC", "2009-01-03",
                "0x7130d2a12b9bcbfae4f2634d864a1ee1ce3ead9c")));
        // The all-time high passes through the app-wide value transformer (DataGuard): with or without cents, by what the run set before.
        assertTrue(facts.toString(), facts.stream().anyMatch(fact -> fact.startsWith("$69,000")));

        // XRP's facts were asked before BTC's were shown.
        assertEquals("--", ((TextView) xrp.findViewById(R.id.scroll_view).findViewById(R.id.tv_symbols_name)).getText().toString());
        assertEquals(View.GONE, xrp.findViewById(R.id.infoItem6).getVisibility());
    }

    /** The page of the chart's News tab, 0 all news and 1 the coin's, once it is shown. */
    private static View newsPage(KLineActivity chart, int page) {
        Fragment news = find(chart.getSupportFragmentManager(), "f2");
        Fragment list = news == null ? null : news.getChildFragmentManager().findFragmentByTag("f" + page);
        return list == null ? null : list.getView();
    }

    /** The titles of the page's news rows, read row by row as a user scrolls through them. */
    private static List<String> newsTitles(View page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page == null ? null : page.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView title = row == null ? null : row.itemView.findViewById(R.id.textFourth);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The fragment under the tag anywhere in the activity's fragments. */
    static Fragment find(FragmentManager fm, String tag) {
        Fragment hit = fm.findFragmentByTag(tag);
        for (int i = 0; hit == null && i < fm.getFragments().size(); i++) {
            hit = find(fm.getFragments().get(i).getChildFragmentManager(), tag);
        }
        return hit;
    }

    @SuppressWarnings("unchecked")
    private static List<String> mainIndicators(BaseKLineChartView chart) throws ReflectiveOperationException {
        Field names = BaseKLineChartView.class.getDeclaredField("mainChartNames");
        names.setAccessible(true);
        return (List<String>) names.get(chart);
    }

    @Test
    public void anIndicatorSwitchedOnIsKeptAfterReopening() throws Exception {
        KLineActivity activity = openChart("ETH_USDT");
        View screen = activity.getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 0);
        screen.findViewById(R.id.btn_indicator_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = find(activity.getSupportFragmentManager(), "KLineIndicatorSelectDialog");
        // The main-chart grid holds MA, EMA, BOLL and SAR in that order.
        ViewGroup mainGrid = dialog.requireView().findViewById(2131428391);
        mainGrid.getChildAt(2).findViewById(R.id.content_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mainIndicators(screen.findViewById(R.id.kline)).contains("BOLL"));

        View reopened = openChart("ETH_USDT").getWindow().getDecorView();
        await(() -> candles(reopened.findViewById(R.id.kline)) > 0);
        assertTrue(mainIndicators(reopened.findViewById(R.id.kline)).contains("BOLL"));
    }

    /** The texts shown under the view, in layout order. */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void theDepthTabShowsARestingOrdersLevel() throws Exception {
        StartLauncher.Host.logIn("kline001@ex.test");
        MarketService market = MyApplication.getRepositoryManager().obtainRetrofitService(MarketService.class);
        market.submitTransactRequest(RequestBody.create("{\"symbol\":\"BTC_USDT\",\"price\":\"42100\",\"quantity\":\"0.2\",\"tradeType\":\"1\"}",
                Api.JSON)).blockingFirst().close();
        View screen = openChart("BTC_USDT").getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 0);
        // The depth tab's order book sits below the chart: scrolled to, as a user scrolls down.
        View row = screen.findViewById(R.id.kline);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView page = (RecyclerView) row.getParent();
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        await(() -> screen.findViewById(R.id.order_book_view) != null
                && texts(screen.findViewById(R.id.order_book_view), new ArrayList<>()).contains("42,100.00"));
        List<String> book = texts(screen.findViewById(R.id.order_book_view), new ArrayList<>());
        assertTrue(book.toString(), book.contains("42,100.00"));
        // The level's quantity: to BTC_USDT's 6 places from the REST book, as sent from the socket's.
        assertTrue(book.toString(), book.contains("0.200000") || book.contains("0.2"));
    }

    @Test
    public void theTradingDataTabShowsTheFundFlowAndNetInflowOfTodaysFills() throws Exception {
        StartLauncher.Host.logIn("inflow01@ex.test");
        MarketService market = MyApplication.getRepositoryManager().obtainRetrofitService(MarketService.class);
        // Market orders of a pair with analysis (no other test trades it) fill at the last 100.6:
        // a buy of 60 (6,036 USDT, a mid order) and a sell of 5 (503 USDT, a small one).
        market.submitTransactRequest(RequestBody.create("{\"symbol\":\"SOL_USDT\",\"quantity\":\"60\",\"tradeType\":\"1\"}",
                Api.JSON)).blockingFirst().close();
        market.submitTransactRequest(RequestBody.create("{\"symbol\":\"SOL_USDT\",\"quantity\":\"5\",\"tradeType\":\"2\"}",
                Api.JSON)).blockingFirst().close();
        View screen = openChart("SOL_USDT").getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 0);
        View row = screen.findViewById(R.id.kline);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView page = (RecyclerView) row.getParent();
        page.scrollToPosition(2);
        await(() -> tab(screen, "trading_data") != null);
        tab(screen, "trading_data").select();
        // The tab's charts come below the tabs, as a user scrolls down to them.
        await(() -> {
            page.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return screen.findViewById(R.id.large_inflow_bar_chart) != null
                    && ((BarChart) screen.findViewById(R.id.large_inflow_bar_chart)).getData() != null
                    && ((LineChart) screen.findViewById(R.id.line_chart).findViewById(R.id.chart)).getData() != null;
        });
        // Five days' bars, today's last: the buy made it an inflow, the days before had none.
        BarDataSet days = ((BarChart) screen.findViewById(R.id.large_inflow_bar_chart)).getData().getDataSetByIndex(0);
        assertEquals(5, days.getEntryCount());
        assertTrue(days.getEntryForIndex(4).getY() > 0);
        assertEquals(0f, days.getEntryForIndex(0).getY(), 0f);
        // The last 24 hours, their running total last: the buy made it an inflow.
        LineChart hours = screen.findViewById(R.id.line_chart).findViewById(R.id.chart);
        assertEquals(24, hours.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(hours.getData().getDataSetByIndex(0).getEntryForIndex(23).getY() > 0);
        // The day's fund flow: the pie has the mid buy's and the small sell's slices, the table their SOL.
        View flow = screen.findViewById(R.id.pie_chart);
        PieChart pie = flow.findViewById(R.id.fund_flow_analysis_pie_chart);
        await(() -> pie.getData() != null);
        assertEquals(2, pie.getData().getDataSet().getEntryCount());
        assertEquals(60 / 65f * 100, pie.getData().getDataSet().getEntryForIndex(0).getY(), 0.01f);
        List<String> table = new ArrayList<>();
        for (String cell : new String[] {"tv_value0", "tv_value1", "tv_value2", "tv_value6", "tv_value7", "tv_value11"}) {
            table.add(((TextView) UiUtils.findViewByName(screen.getContext(), flow, cell)).getText().toString());
        }
        assertEquals(List.of("0.000", "60.000", "0.000", "5.000", "5.000", "55.000"), table);
    }

    /** The chart's tab of the tag (depth, deal, trading_data once the symbol's analysis flag has added it). */
    private static TabLayout.Tab tab(View view, String tag) {
        if (view instanceof TabLayout) {
            for (int i = 0; i < ((TabLayout) view).getTabCount(); i++) {
                if (tag.equals(((TabLayout) view).getTabAt(i).getTag())) {
                    return ((TabLayout) view).getTabAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout.Tab tab = tab(((ViewGroup) view).getChildAt(i), tag);
                if (tab != null) {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * The settings screen of the indicator list's row, reached as a user goes: the chart settings
     * dialog's indicators row opens the list, whose rows are the main-chart header, MA, EMA, BOLL, SAR.
     */
    private static <T extends Activity> T indicatorScreen(String account, int row, Class<T> screen) throws Exception {
        StartLauncher.Host.logIn(account);
        KLineActivity chart = openChart("BTC_USDT");
        await(() -> candles(chart.findViewById(R.id.kline)) > 0);
        chartSettings(chart).requireView().findViewById(R.id.feature_item_four).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IndicatorsListActivity list = Robolectric.buildActivity(IndicatorsListActivity.class, shadowOf(chart).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        return Robolectric.buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The indicator config the stand-in keeps for the logged-in account, as the app loads it. */
    private static String savedConfig(String part) throws InterruptedException {
        MarketService market = MyApplication.getRepositoryManager().obtainRetrofitService(MarketService.class);
        await(() -> market.getKChartIndicatorsConfig().blockingFirst().getData().contains(part));
        return market.getKChartIndicatorsConfig().blockingFirst().getData();
    }

    @Test
    public void anIndicatorsSettingIsSavedAtTheStandInAndLoadedBack() throws Exception {
        BOLLSettingsActivity boll = indicatorScreen("kline002@ex.test", 3, BOLLSettingsActivity.class);
        RecyclerView params = boll.findViewById(2131429541);
        await(() -> params.getChildCount() > 0);
        ((NumberInputView4V2) params.getChildAt(0).findViewById(2131428124)).setText("26");
        boll.findViewById(2131427619).performClick();
        await(() -> KChartIndicatorManager.getInstance().getNewIndicatorDto().getBoll().getLength() == 26);
        assertEquals(26, KChartIndicatorManager.getInstance().getNewIndicatorDto().getBoll().getLength());
        // The stand-in keeps the config the screen saved and answers it to the app's next load.
        assertTrue(savedConfig("\"length\":26").contains("\"length\":26"));
    }

    @Test
    public void aMovingAveragesPeriodIsSaved() throws Exception {
        MASettingActivity ma = indicatorScreen("kline004@ex.test", 1, MASettingActivity.class);
        RecyclerView rows = ma.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        ((InputTextView) rows.getChildAt(0).findViewById(R.id.periodInput)).setText("8");
        ma.findViewById(R.id.firstButton).performClick();
        assertEquals("8", KChartIndicatorManager.getInstance().getIndicatorsConfig("MA").getItems().get(0).getValue());
        assertTrue(savedConfig("\"value\":\"8\"").contains("\"value\":\"8\""));
    }

    @Test
    public void aMovingAveragesPeriodStaysWithItsRowWhenTheListScrolls() throws Exception {
        MASettingActivity ma = indicatorScreen("kline006@ex.test", 1, MASettingActivity.class);
        RecyclerView rows = ma.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        String first = ((InputTextView) rows.getChildAt(0).findViewById(R.id.periodInput)).getInputText();
        // Scrolled row by row to the last row and back: the views of rows gone off screen are
        // bound to the rows coming on.
        int last = rows.getAdapter().getItemCount() - 1;
        for (int i = 1; i <= 2 * last; i++) {
            rows.scrollToPosition(i <= last ? i : 2 * last - i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ma.findViewById(R.id.firstButton).performClick();
        assertEquals(first, KChartIndicatorManager.getInstance().getIndicatorsConfig("MA").getItems().get(0).getValue());
    }

    @Test
    public void theIndicatorTipsLeaveNoPagesInTheScreenWhenClosed() throws Exception {
        MASettingActivity ma = indicatorScreen("kline007@ex.test", 1, MASettingActivity.class);
        for (int i = 0; i < 2; i++) {
            shadowOf(ma).clickMenuItem(R.id.item_menu_tips);
            await(() -> ma.getSupportFragmentManager().findFragmentByTag("IndicatorsTipsDialog") != null);
            ((DialogFragment) ma.getSupportFragmentManager().findFragmentByTag("IndicatorsTipsDialog")).dismiss();
            await(() -> ma.getSupportFragmentManager().findFragmentByTag("IndicatorsTipsDialog") == null);
        }
        assertEquals(Collections.emptyList(), ma.getSupportFragmentManager().getFragments());
    }

    @Test
    public void aSarFactorIsSaved() throws Exception {
        SARSettingActivity sar = indicatorScreen("kline005@ex.test", 4, SARSettingActivity.class);
        ((NumberInputView) sar.findViewById(R.id.number_input_first)).getEditText().setText("0.03");
        sar.findViewById(2131427619).performClick();
        assertEquals("0.03", KChartIndicatorManager.getInstance().getNewIndicatorDto().getSar().getAccelerationFactor());
        assertTrue(savedConfig("0.03").contains("0.03"));
    }

    @Test
    public void aCandleStyleChosenFromTheChartSettingsIsDrawnOnReturn() throws Exception {
        await(() -> MarketListManager.getInstance().getSymbolEntity("BTC_USDT") != null);
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppSession.openKLine(list, MarketListManager.getInstance().getSymbolEntity("BTC_USDT"));
        ActivityController<KLineActivity> controller = Robolectric.buildActivity(KLineActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        KLineActivity chart = controller.get();
        await(() -> candles(chart.findViewById(R.id.kline)) > 0);
        chartSettings(chart).requireView().findViewById(R.id.feature_item_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        CandleStyleActivity style = Robolectric.buildActivity(CandleStyleActivity.class, shadowOf(chart).getNextStartedActivity()).setup().get();
        // Hollow candles (style 1) draw rising candles as outlines.
        style.findViewById(R.id.rb_xk).performClick();
        style.finish();
        controller.resume();
        Field candleStyle = BaseKLineChartView.class.getDeclaredField("candleStyle");
        candleStyle.setAccessible(true);
        await(() -> {
            try {
                return candleStyle.getInt(chart.findViewById(R.id.kline)) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1, candleStyle.getInt(chart.findViewById(R.id.kline)));
    }

    @Test
    public void thePopupStyleChosenFromTheChartSettingsReachesTheChart() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        await(() -> candles(chart.findViewById(R.id.kline)) > 0);
        chartSettings(chart).requireView().findViewById(R.id.feature_item_five).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(chart).getNextStartedActivityForResult();
        KChartSettingActivity settings = Robolectric.buildActivity(KChartSettingActivity.class, request.intent).setup().get();
        settings.findViewById(R.id.rgv_no_popup).performClick();
        settings.finish();
        shadowOf(chart).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        Field style = com.github.jalvitra.klinechart.KLineChartView.class.getDeclaredField("selectorStyle");
        style.setAccessible(true);
        assertEquals("NO_POPUP", style.get(chart.findViewById(R.id.kline)));
    }

    @Test
    public void openOrdersSwitchedOnInTheChartSettingsAreDrawnAtTheirPrice() throws Exception {
        StartLauncher.Host.logIn("kline003@ex.test");
        MarketService market = MyApplication.getRepositoryManager().obtainRetrofitService(MarketService.class);
        market.submitTransactRequest(RequestBody.create("{\"symbol\":\"BTC_USDT\",\"price\":\"41500\",\"quantity\":\"0.1\",\"tradeType\":\"1\"}",
                Api.JSON)).blockingFirst().close();
        KLineActivity chart = openChart("BTC_USDT");
        BaseKLineChartView view = chart.findViewById(R.id.kline);
        await(() -> candles(view) > 0);
        DialogFragment settings = chartSettings(chart);
        settings.requireView().findViewById(R.id.spot_open_order_checkbox).findViewById(R.id.content_view).performClick();
        settings.dismiss();
        await(() -> drawnTexts(view).stream().anyMatch(t -> t.contains("41500.00")));
        assertTrue(drawnTexts(view).toString(), drawnTexts(view).stream().anyMatch(t -> t.contains("41500.00")));
    }

    @Test
    public void theCountdownSwitchedOnInTheChartSettingsIsDrawn() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        BaseKLineChartView view = chart.findViewById(R.id.kline);
        await(() -> candles(view) > 0);
        DialogFragment settings = chartSettings(chart);
        settings.requireView().findViewById(R.id.candlestick_toggle).findViewById(R.id.content_view).performClick();
        settings.dismiss();
        // The time left in the latest candle, mm:ss.
        await(() -> drawnTexts(view).stream().anyMatch(t -> t.matches("\\d{2}:\\d{2}")));
        assertTrue(drawnTexts(view).toString(), drawnTexts(view).stream().anyMatch(t -> t.matches("\\d{2}:\\d{2}")));
    }

    /** The settings' theme option labelled dark stores the dark theme. */
    @Test
    public void theThemeOptionLabelledDarkStoresTheDarkTheme() throws Exception {
        KLineActivity chart = openChart("BTC_USDT");
        View option = com.ixlatix.app.market.edit.FavoriteEditTest.awaitText(chartSettings(chart).requireView(), "ob_kline_theme_dark");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        option.performClick();
        assertEquals("dark", com.ixlatix.app.utils.CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app"));
    }

    /** A candle held selected when fewer candles replace the chart's leaves the panes drawn with their labels. */
    @Test
    public void fewerCandlesUnderASelectionStillDraw() throws Exception {
        BaseKLineChartView view = openChart("BTC_USDT").findViewById(R.id.kline);
        await(() -> candles(view) > 5);
        Method select = BaseKLineChartView.class.getDeclaredMethod("select", int.class);
        select.setAccessible(true);
        select.invoke(view, 5);
        Field adapter = BaseKLineChartView.class.getDeclaredField("adapter");
        adapter.setAccessible(true);
        KLineChartAdapter candles = (KLineChartAdapter) adapter.get(view);
        candles.setData(new ArrayList<>(candles.getItems().subList(0, 2)));
        assertTrue(drawnTexts(view).stream().anyMatch(t -> t.startsWith("VOL:")));
    }

    /** Opens the chart's settings dialog from its settings button. */
    private static DialogFragment chartSettings(KLineActivity chart) {
        chart.findViewById(R.id.btn_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) find(chart.getSupportFragmentManager(), "KLineSettingsDialog");
    }

    /** The texts the chart draws. */
    private static List<String> drawnTexts(View chart) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** The chart's page, scrolled to its end (the book or the deals below the tabs), as a user scrolls down. */
    private static RecyclerView scrolledPage(View screen) {
        View row = screen.findViewById(R.id.kline);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView page = (RecyclerView) row.getParent();
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        return page;
    }

    /** The book's levels as its rows show them, price to quantity, buys and sells. */
    private static Map<String, String> levels(View book) {
        Map<String, String> levels = new HashMap<>();
        for (int i = 0; book != null && i < ((ViewGroup) book).getChildCount(); i++) {
            View row = ((ViewGroup) book).getChildAt(i);
            if (row.findViewById(R.id.textFirst) != null) {
                levels.put(((TextView) row.findViewById(R.id.textFirst)).getText().toString(), ((TextView) row.findViewById(R.id.textSecond)).getText().toString());
                levels.put(((TextView) row.findViewById(R.id.textThird)).getText().toString(), ((TextView) row.findViewById(R.id.textFourth)).getText().toString());
            }
        }
        return levels;
    }

    /** A resting buy at 41,500 and sell at 44,000: the chart opens on them, its book shows both and the depth chart draws. */
    @Test
    public void theBookShowsRestingBuysAndSellsAndTheDepthChartDraws() throws Exception {
        StartLauncher.Host.logIn("klbook01@ex.test");
        MarketService market = MyApplication.getRepositoryManager().obtainRetrofitService(MarketService.class);
        market.submitTransactRequest(RequestBody.create("{\"symbol\":\"BTC_USDT\",\"price\":\"41500\",\"quantity\":\"0.2\",\"tradeType\":\"1\"}",
                Api.JSON)).blockingFirst().close();
        market.submitTransactRequest(RequestBody.create("{\"symbol\":\"BTC_USDT\",\"price\":\"44000\",\"quantity\":\"0.15\",\"tradeType\":\"2\"}",
                Api.JSON)).blockingFirst().close();
        View screen = openChart("BTC_USDT").getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 0);
        scrolledPage(screen);
        await(() -> levels(screen.findViewById(R.id.order_book_view)).containsKey("41,500.00")
                && levels(screen.findViewById(R.id.order_book_view)).containsKey("44,000.00"));
        Map<String, String> book = levels(screen.findViewById(R.id.order_book_view));
        assertEquals(book.toString(), 0, new BigDecimal(book.get("44,000.00")).compareTo(new BigDecimal("0.15")));
        // Other accounts' buys may rest at 41,500 too: the level holds at least this one.
        assertTrue(book.toString(), new BigDecimal(book.get("41,500.00")).compareTo(new BigDecimal("0.2")) >= 0);
        // The depth chart draws both sides, labelled at the middle with the book's first row: the best bid and ask.
        View first = ((ViewGroup) screen.findViewById(R.id.order_book_view)).findViewById(R.id.textFirst);
        List<String> best = Arrays.asList(((TextView) first).getText().toString(),
                ((TextView) ((View) first.getParent()).findViewById(R.id.textThird)).getText().toString());
        await(() -> drawnTexts(screen.findViewById(R.id.depth_chart)).containsAll(best));
        assertTrue(drawnTexts(screen.findViewById(R.id.depth_chart)).toString(), drawnTexts(screen.findViewById(R.id.depth_chart)).containsAll(best));
    }

    /** The quantities of the latest-deals rows, top first, read row by row as a user scrolls through them. */
    private static List<String> dealQuantities(RecyclerView page) {
        List<String> quantities = new ArrayList<>();
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            page.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = page.findViewHolderForAdapterPosition(i);
            if (row != null && page.getAdapter().getItemViewType(i) == 6) {
                quantities.add(((TextView) row.itemView.findViewById(R.id.deal_item_num)).getText().toString());
            }
        }
        return quantities;
    }

    /** Two fills show as two rows of the latest deals, each once; a third made with the chart open comes on top. */
    @Test
    public void theLatestDealsShowEachFillOnceAndANewFillOnTop() throws Exception {
        StartLauncher.Host.logIn("kldeal01@ex.test");
        MarketService market = MyApplication.getRepositoryManager().obtainRetrofitService(MarketService.class);
        for (String fill : new String[] {"{\"symbol\":\"BTC_USDT\",\"quantity\":\"0.0123\",\"tradeType\":\"1\"}",
                "{\"symbol\":\"BTC_USDT\",\"quantity\":\"0.0234\",\"tradeType\":\"2\"}"}) {
            market.submitTransactRequest(RequestBody.create(fill, Api.JSON)).blockingFirst().close();
        }
        View screen = openChart("BTC_USDT").getWindow().getDecorView();
        await(() -> candles(screen.findViewById(R.id.kline)) > 0);
        RecyclerView page = scrolledPage(screen);
        // The rows the page's notices add up to: a tab's rows replacing another's are removed and inserted.
        int[] rows = {page.getAdapter().getItemCount()};
        page.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                rows[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                rows[0] -= count;
            }
        });
        page.scrollToPosition(2);
        await(() -> tab(screen, "deal") != null);
        tab(screen, "deal").select();
        await(() -> dealQuantities(page).size() > 1 && "0.023400".equals(dealQuantities(page).get(0)));
        market.submitTransactRequest(RequestBody.create("{\"symbol\":\"BTC_USDT\",\"quantity\":\"0.0345\",\"tradeType\":\"1\"}",
                Api.JSON)).blockingFirst().close();
        await(() -> "0.034500".equals(dealQuantities(page).get(0)));
        List<String> deals = dealQuantities(page);
        assertEquals(deals.toString(), Arrays.asList("0.034500", "0.023400", "0.012300"), deals.subList(0, 3));
        for (String quantity : deals.subList(0, 3)) {
            assertEquals(deals.toString(), 1, Collections.frequency(deals, quantity));
        }
        assertEquals(page.getAdapter().getItemCount(), rows[0]);
        // Back on the depth tab, its one book row takes the place of the deals' rows.
        page.scrollToPosition(2);
        await(() -> tab(screen, "depth") != null);
        tab(screen, "depth").select();
        await(() -> page.getAdapter().getItemCount() == 4);
        page.scrollToPosition(3);
        await(() -> screen.findViewById(R.id.order_book_view) != null);
        assertEquals(4, rows[0]);
    }
}
