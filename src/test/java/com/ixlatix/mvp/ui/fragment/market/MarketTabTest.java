package com.ixlatix.mvp.ui.fragment.market;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.marketPage;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The market tab's coin page: the spot list, then the futures list under its plate tabs and slot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class MarketTabTest {

    @Test
    public void theCoinPageListsSpotAndFuturesWithThePlateTabs() throws Exception {
        // A phone's height: the futures list shares it with the tabs, the header, the sort row and the slot.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View market = marketPage(main, 1);
        await(() -> texts(market).contains("ETH"));
        assertTrue(texts(market), texts(market).contains("ETH"));

        View crypto = ((MarketXFragment) main.getCurrentFragment()).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MarketCryptoFragment).findFirst().get().requireView();
        ((TabLayout) crypto.findViewById(R.id.tab_layout_0751)).getTabAt(1).select();
        await(() -> find(market, "layer1") != null && market.findViewById(R.id.market_contract_list_viewpager).getHeight() > 0
                && texts(market.findViewById(R.id.market_contract_list_viewpager)).contains("BTC"));
        View list = market.findViewById(R.id.market_contract_list_viewpager);
        assertTrue(list.getHeight() > 0);
        assertTrue(texts(list), texts(list).contains("BTC"));
        // The plate tab and the category's promotion slot from the stand-in.
        assertNotNull(texts(market), find(market, "layer1"));
        assertNotNull(texts(market), find(market, "Zero maker fee"));
    }
}
