package com.ixlatix.app.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.api.Api;

import app.common.util.ContractDataCache;
import app.futures.adapter.FuturesKLineAdapter;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The futures chart screen, opened for a contract as the market list opens it, draws the backend
 * stand-in's contract candles and heads them with the last price.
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
        assertEquals(42850, ((KLineEntity) chart.R1(5)).getClosePriceD(), 0);
    }
}
