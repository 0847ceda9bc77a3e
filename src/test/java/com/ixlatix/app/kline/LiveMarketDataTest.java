package com.ixlatix.app.kline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Live market data over the spot socket: a last price set at the stand-in's console reaches the
 * market data the lists read, and the chart screen's header, with no REST request for it.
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
}
