package com.ixlatix.app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.home.HomeScreenTest;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Live market data over the spot socket: a last price set at the stand-in's console reaches the
 * market data the lists read, the market tab's rows and the chart screen's header, with no REST
 * request for it; another account's resting order reaches the open chart's order book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class LiveMarketDataTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static String close(String symbol) {
        SpotTickersEntity ticker = MarketListManager.getInstance().getSpotTicker(symbol);
        return ticker == null ? null : ticker.getClosePrice();
    }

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
    public void anotherAccountsRestingOrderReachesTheOpenOrderBook() throws Exception {
        StartLauncher.Host.logIn("livebook1@ex.tst");
        String other = GlobalConfiguration.loadToken(AppSession.getAppContext());
        StartLauncher.Host.logIn("livebook2@ex.tst");
        // Opened as KLineScreenTest.openChart opens it, and closed at the end: its socket pushes stop with it.
        await(() -> MarketListManager.getInstance().getSymbolEntity("BTC_USDT") != null);
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppSession.openKLine(list, MarketListManager.getInstance().getSymbolEntity("BTC_USDT"));
        ActivityController<KLineActivity> chart = Robolectric.buildActivity(KLineActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        View screen = chart.get().getWindow().getDecorView();
        await(() -> screen.findViewById(R.id.kline) != null);
        // The depth tab's order book sits below the chart: scrolled to, as a user scrolls down.
        View row = screen.findViewById(R.id.kline);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView page = (RecyclerView) row.getParent();
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        await(() -> screen.findViewById(R.id.order_book_view) != null);

        // The other account's buy below the last price rests; its level reaches the book over the socket.
        String order = "{\"symbol\":\"BTC_USDT\",\"price\":\"42180\",\"quantity\":\"0.1\",\"tradeType\":\"1\"}";
        new OkHttpClient().newCall(new Request.Builder().url(StartLauncher.Host.server.url() + "/platform/spot/order/entrust")
                .header("Authorization", other).post(RequestBody.create(order, MediaType.get("application/json"))).build()).execute().close();
        await(() -> texts(screen.findViewById(R.id.order_book_view), new ArrayList<>()).contains("42,180.00"));
        assertTrue(texts(screen.findViewById(R.id.order_book_view), new ArrayList<>()).contains("42,180.00"));
        chart.pause().stop().destroy();
    }

    @Test
    public void aNewLastPriceReachesTheTickersAndTheChartHeader() throws Exception {
        View screen = KLineScreenTest.openChart("BTC_USDT").getWindow().getDecorView();
        TextView price = screen.findViewById(R.id.tv_price);
        await(() -> "42,850.00".equals(price.getText().toString()) && "42850".equals(close("BTC_USDT")));
        try {
            // Within the last candle's high and low, so the stand-in's candle keeps its range.
            StartLauncher.Host.server.command("price BTC_USDT 42700");
            await(() -> "42,700.00".equals(price.getText().toString()) && "42700".equals(close("BTC_USDT")));
            assertEquals("42700", close("BTC_USDT"));
            assertEquals("42,700.00", price.getText().toString());
        } finally {
            StartLauncher.Host.server.command("price BTC_USDT 42850");
        }
    }

    @Test
    public void aNewLastPriceShowsInTheMarketsListRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View market = HomeScreenTest.marketPage(main, 1);
        await(() -> HomeScreenTest.texts(market).contains("BTC /USDT|Bitcoin|42,850|"));
        try {
            StartLauncher.Host.server.command("price BTC_USDT 42700");
            // No pull-down: the market tab hears the pushed tickers over the event bus.
            await(() -> HomeScreenTest.texts(market).contains("BTC /USDT|Bitcoin|42,700|"));
            assertTrue(HomeScreenTest.texts(market), HomeScreenTest.texts(market).contains("BTC /USDT|Bitcoin|42,700|"));
        } finally {
            StartLauncher.Host.server.command("price BTC_USDT 42850");
        }
    }
}
