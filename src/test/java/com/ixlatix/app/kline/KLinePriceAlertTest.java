/*
 * Checks that the bell on each K-line screen opens the price-alert screen for the chart's symbol,
 * and that an alert created beforehand is listed there. Each test signs in and posts one alert
 * through the app's own Retrofit service, blocking until it answers so the alert exists before any
 * screen loads. It then walks from the main screen's market tab to a BTC row and builds the chart
 * from the intent that row started. Finally it taps the bell with real touch events via tapBell().
 * Controllers are torn down in reverse order of creation.
 */
package com.ixlatix.app.kline;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.marketPage;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static com.ixlatix.app.market.edit.FavoriteEditTest.awaitFragment;
import static com.ixlatix.app.market.edit.FavoriteEditTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.futures.FuturesKLineActivity;
import com.ixlatix.app.market.MarketPriceWarningActivity;
import com.ixlatix.app.market.PriceNotificationActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.ui.fragment.market.MarketContractListFragment;
import com.ixlatix.mvp.ui.fragment.market.MarketCryptoFragment;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The K-line screens' action bar opens the price alerts of the chart's symbol, listing the stand-in's alerts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class KLinePriceAlertTest {

    /** A user's tap at the middle of the view: it reaches whatever view lies on top there. */
    private static void tap(Activity screen, View view) {
        // The centre comes from the window position: a view at (100, 200) sized 40 by 20 gives x =
        // 120 and y = 210.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Down and up share one timestamp with no movement in between, so the pair reads as a
        // single tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Dispatching through the decor view lets hit-testing pick the topmost view at that
            // point, which performClick on the view would skip.
            screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        // Runs the click's posted work so the started intent is recorded before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the chart's bell and opens the alert screen it started, checked to be the given one, on BTC_USDT. */
    private static <T extends Activity> ActivityController<T> tapBell(Activity chart, int bell, Class<T> screen) throws Exception {
        // Polls until the bell's id resolves in the chart's layout.
        await(() -> chart.findViewById(bell) != null);
        tap(chart, chart.findViewById(bell));
        Intent alerts = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null here means the tap reached some other view and started nothing.
        assertNotNull(alerts);
        assertEquals(screen.getName(), alerts.getComponent().getClassName());
        // Both spot and futures charts must pass the symbol in its underscored form.
        assertEquals("BTC_USDT", alerts.getStringExtra("symbol"));
        // setup() runs the lifecycle up to resume; the controller is returned so the test can
        // destroy the screen.
        return Robolectric.buildActivity(screen, alerts).setup();
    }

    @Test
    public void theSpotChartsBellOpensTheSymbolsAlerts() throws Exception {
        // A phone's height: the alert list shares it with the settings above it.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        StartLauncher.Host.logIn("kbar01@exam.test");
        // blockingFirst waits for the reply, so the 45000 alert exists before the list asks for
        // it.
        MyApplication.getRepositoryManager().obtainRetrofitService(UserService.class).addPriceNotifier(RequestBody.create(
                "{\"symbol\":\"BTC_USDT\",\"priceNotifierTypes\":[{\"type\":1,\"price\":\"45000\"}]}", Api.JSON))
                .blockingFirst();

        // The market tab's spot list; its row opens the chart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivity main = controller.get();
        // Page 1 is the coins page, where the spot row sits.
        View market = marketPage(main, 1);
        await(() -> find(market, "Bitcoin") != null);
        row(find(market, "Bitcoin")).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), open.getComponent().getClassName());
        // Built from the started intent so the chart receives the symbol extra.
        ActivityController<KLineActivity> chartController = Robolectric.buildActivity(KLineActivity.class, open).setup();
        KLineActivity chart = chartController.get();

        // The bell (the action bar's fourth image) opens the spot alerts of BTC_USDT.
        ActivityController<MarketPriceWarningActivity> listController = tapBell(chart, R.id.fourthImage, MarketPriceWarningActivity.class);
        View list = listController.get().findViewById(R.id.recyclerView);
        await(() -> find(list, "45000") != null);
        assertNotNull(texts(listController.get().getWindow().getDecorView()), find(list, "45000"));
        // The whole row must match exactly: pair, condition with price, then delete, in that
        // order; any extra shown text fails it.
        assertEquals("BTC/USDT|ob_common_price_reach 45000|ob_common_delete|", texts(row(find(list, "45000"))));
        // Destroyed in reverse order of creation: alert list, chart, then main screen.
        listController.pause().stop().destroy();
        chartController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void theFuturesChartsBellOpensTheContractsAlerts() throws Exception {
        StartLauncher.Host.logIn("kbar02@exam.test");
        // A futures alert at 40000, which the list later shows grouped as 40,000.
        MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService.class).createPriceAlert(RequestBody.create(
                "{\"symbol\":\"BTC_USDT\",\"ruleType\":\"0\",\"value\":\"40000\",\"side\":\"1\"}", Api.JSON))
                .blockingFirst();

        // The market tab's futures list; its row opens the contract's chart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivity main = controller.get();
        marketPage(main, 1);
        // The coins page's own fragment is awaited, since the returned market view is not used
        // here.
        View coins = awaitFragment(main, MarketCryptoFragment.class).requireView();
        ((TabLayout) coins.findViewById(R.id.tab_layout_0751)).getTabAt(1).select();
        // The contract list shows the symbol without an underscore, while the chart's extra is
        // still BTC_USDT.
        row(awaitText(awaitFragment(main, MarketContractListFragment.class).requireView(), "BTCUSDT")).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FuturesKLineActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<FuturesKLineActivity> chartController = Robolectric.buildActivity(FuturesKLineActivity.class, open).setup();
        FuturesKLineActivity chart = chartController.get();

        // The bell (the action bar's first image) opens the futures alerts of BTC_USDT.
        ActivityController<PriceNotificationActivity> listController = tapBell(chart, R.id.firstImage, PriceNotificationActivity.class);
        // The whole window is searched, since this screen is checked without a list id.
        View list = listController.get().getWindow().getDecorView();
        // Waits for both the contract name and the formatted price, so the check runs only once
        // the row is complete.
        await(() -> find(list, "BTCUSDT") != null && texts(list).contains("40,000"));
        assertTrue(texts(list), texts(list).contains("40,000"));
        // Same teardown order as the spot test.
        listController.pause().stop().destroy();
        chartController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
