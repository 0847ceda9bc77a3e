/*
 * Robolectric tests drive the main screen under the StartLauncher host app and read the selected
 * page from its view pager. Each test starts the screen a different way (the launcher, a
 * trade-result intent, or a plain intent) and then checks which of the five pages is shown. The
 * third test also walks the window's view tree to read the futures screen's side.
 */
package com.ixlatix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixlatix.app.home.HomeMarker;
import com.ixlatix.app.utils.SchemeNavigator;
import com.ixlatix.app.view.FuturesTradeContainer;
import com.jpeng.jptabbar.JPTabBar;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The start reaches the main screen, whose tabs and trade and deeplink intents pick the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class StartTest {

    @Test
    public void startReachesMainScreenWithItsTabs() throws Exception {
        // StartLauncher decides how the main screen is reached, so this test covers the real start
        // path rather than a direct build.
        MainActivity main = StartLauncher.startMain();
        JPTabBar tabBar = main.getTabBar();
        assertEquals(5, main.getViewPager().getAdapter().getItemCount());
        assertEquals(5, tabBar.getChildCount());
        assertTrue(main.getCurrentFragment() instanceof HomeMarker);
        assertTrue(tabBar.getChildAt(0).isSelected());

        tabBar.getChildAt(3).performClick();
        // Runs work queued on the main looper by the click, so the page and selection checks see
        // its result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.getViewPager().getCurrentItem());
        assertTrue(tabBar.getChildAt(3).isSelected());
    }

    @Test
    public void tradeAndDeeplinkIntentsOpenTheirTabs() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so the intent is already
        // handled when get() returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createTradeResultIntent(app, "normal", 1, "BTC_USDT")).setup().get();
        assertEquals(2, main.getViewPager().getCurrentItem());

        // Called on the live activity to stand for a second intent reaching it, so the switch from
        // page 2 to page 3 is checked without rebuilding the screen.
        main.onNewIntent(MainActivity.createFuturesTradeIntent(app, 0, "BTC_USDT", null));
        assertEquals(3, main.getViewPager().getCurrentItem());

        // A trade_pair deeplink leads back to page 2, the page the trade-result intent opened.
        main.openDeeplink("obappscheme://polka?trade_pair=ETH_USDT", null, null);
        assertEquals(2, main.getViewPager().getCurrentItem());
    }

    /** The futures link's trade_type is the side the futures screen opens on: 1 (long) in one-way mode. */
    @Test
    public void futuresLinkOpensTheTradeScreenOnTheLongSide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        SchemeNavigator.openTradePage(main, "BTC_USDT");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.getViewPager().getCurrentItem());
        assertFalse(MyApplication.getApp().isHedgeModeEnabled());
        // If no container is found, the null makes getData() throw and the test fails.
        assertEquals(1, findTradeContainer(main.getWindow().getDecorView()).getData().getOneWayLongOrShort());
    }

    /**
     * Depth-first search in child order returns the first match, or null. The instanceof test in
     * the loop condition skips the loop for leaf views.
     */
    private static FuturesTradeContainer findTradeContainer(View view) {
        if (view instanceof FuturesTradeContainer) {
            return (FuturesTradeContainer) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FuturesTradeContainer found = findTradeContainer(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
