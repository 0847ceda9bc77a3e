/*
 * Drives MainActivity under Robolectric and checks the market tab by reading the text its views
 * show. The first test opens the coin page and switches its inner tab to the futures list. It then
 * opens the third top tab, a sector page, and filters its spot and futures lists by plate tab and
 * by quote basis. The second test logs in and stars two pairs in the symbol search while
 * MainActivity is paused behind it. It then resumes MainActivity, checks both favourites pages and
 * removes one pair through a row's long-press menu and a confirmation dialog. Each check that
 * depends on loaded data is preceded by an await on the same condition.
 */
package com.ixlatix.mvp.ui.fragment.market;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.marketPage;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static com.ixlatix.app.market.edit.FavoriteEditTest.awaitFragment;
import static com.ixlatix.app.market.edit.FavoriteEditTest.awaitText;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.market.MarketFavoriteContainerFragment;
import com.ixlatix.app.search.SymbolSearchActivity;
import com.ixlatix.app.search.SymbolSearchTest;
import com.ixlatix.app.view.MarketPlateTabAndBasisView;
import com.ixlatix.mvvm.repo.FavoriteRepository;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The market tab's coin page: the spot list, then the futures list under its plate tabs and slot; a sector tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class MarketTabTest {

    /**
     * Every assertion passes texts(...) as its message, so a failure reports the text that was on
     * screen at that moment.
     */
    @Test
    public void theCoinPageListsSpotAndFuturesWithThePlateTabs() throws Exception {
        // A phone's height: the futures list shares it with the tabs, the header, the sort row and the slot.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // fragments are attached before the market page is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View market = marketPage(main, 1);
        // The list loads asynchronously, so the test polls until ETH appears and only then
        // asserts, which keeps the assertion from racing the first load.
        await(() -> texts(market).contains("ETH"));
        assertTrue(texts(market), texts(market).contains("ETH"));

        // The cast fails unless the current fragment is the MarketXFragment, and get() throws if
        // no MarketCryptoFragment child exists. Both therefore depend on the market page having
        // been reached above.
        View crypto = ((MarketXFragment) main.getCurrentFragment()).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MarketCryptoFragment).findFirst().get().requireView();
        ((TabLayout) crypto.findViewById(R.id.tab_layout_0751)).getTabAt(1).select();
        // The spot list shows its plate tabs too: the futures list is awaited first.
        await(() -> market.findViewById(R.id.market_contract_list_viewpager) != null && find(market, "layer1") != null
                && market.findViewById(R.id.market_contract_list_viewpager).getHeight() > 0
                && texts(market.findViewById(R.id.market_contract_list_viewpager)).contains("BTC"));
        // The await above checked for null before reading the height, so this lookup now finds a
        // laid-out list; a height of 0 would mean the futures list got no room beside the tabs,
        // header, sort row and slot.
        View list = market.findViewById(R.id.market_contract_list_viewpager);
        assertTrue(list.getHeight() > 0);
        assertTrue(texts(list), texts(list).contains("BTC"));
        // The plate tab and the category's promotion slot from the stand-in.
        assertNotNull(texts(market), find(market, "layer1"));
        assertNotNull(texts(market), find(market, "Zero maker fee"));

        // The sector tab of the stand-in's plate category: a spot and a futures page, each with both plates' tabs.
        TabLayout pages = market.findViewById(R.id.main_tabLayout);
        // Tabs are added once their categories load; getTabAt(2) would return null and the next
        // line would throw if fewer than three existed.
        await(() -> pages.getTabCount() > 2);
        assertEquals("all", pages.getTabAt(2).getText().toString());
        pages.getTabAt(2).select();
        // sector(main) is null until a sector page is shown, so the null check has to come first
        // in the lambda.
        await(() -> sector(main) != null && texts(sector(main)).contains("ETH /USDT|"));
        View sector = sector(main);
        // The spot page: each plate's pairs quoted in USDT, then layer1's in BTC once that basis is picked.
        MarketPlateTabAndBasisView spot = sector.findViewById(R.id.top_right_plate_view);
        // Tab 2 (smart) lists only ETH: selecting it must drop the BTC pair and keep ETH, as the
        // next two lines wait for and assert.
        assertEquals("smart", spot.getBinding().tabLayout.getTabAt(2).getText().toString());
        spot.getBinding().tabLayout.getTabAt(2).select();
        await(() -> !texts(sector).contains("BTC /USDT|"));
        assertTrue(texts(sector), texts(sector).contains("ETH /USDT|") && !texts(sector).contains("BTC /USDT|"));
        // Tab 1 (layer1) holds both pairs, so BTC has to come back after it is selected.
        assertEquals("layer1", spot.getBinding().tabLayout.getTabAt(1).getText().toString());
        spot.getBinding().tabLayout.getTabAt(1).select();
        await(() -> texts(sector).contains("BTC /USDT|"));
        assertTrue(texts(sector), texts(sector).contains("BTC /USDT|") && texts(sector).contains("ETH /USDT|"));
        // Tapping the title opens the quote-basis list as a SimpleBottomListDialogV2 child of the
        // sector fragment.
        spot.getBinding().titleText.performClick();
        // A one-element array lets the polling lambda keep the dialog it found, since a lambda
        // cannot assign a local variable.
        SimpleBottomListDialogV2[] bases = new SimpleBottomListDialogV2[1];
        await(() -> (bases[0] = sectorFragment(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SimpleBottomListDialogV2 && f.getView() != null)
                .map(f -> (SimpleBottomListDialogV2) f).findFirst().orElse(null)) != null
                && find(bases[0].requireView(), "BTC") != null);
        ((View) find(bases[0].requireView(), "BTC").getParent()).performClick();
        // After BTC is picked as the basis, the pairs are quoted as ETH /BTC.
        await(() -> texts(sector).contains("ETH /BTC|"));
        assertTrue(texts(sector), texts(sector).contains("ETH /BTC|"));

        // The futures page: layer1 holds both contracts, smart only ETHUSDT.
        ((TabLayout) sector.findViewById(R.id.stockTabLayout)).getTabAt(1).select();
        // The futures page has its own plate view (top_plate_view), separate from the spot page's
        // top_right_plate_view.
        TabLayout futures = ((MarketPlateTabAndBasisView) sector.findViewById(R.id.top_plate_view)).getBinding().tabLayout;
        // The futures tabs also load asynchronously, so selecting tab 1 or 2 waits until there are
        // more than two tabs and a contract row is shown.
        await(() -> futures.getTabCount() > 2 && texts(sector).contains("|BTCUSDT|"));
        futures.getTabAt(1).select();
        await(() -> texts(sector).contains("|BTCUSDT|") && texts(sector).contains("|ETHUSDT|"));
        assertTrue(texts(sector), texts(sector).contains("|BTCUSDT|") && texts(sector).contains("|ETHUSDT|"));
        // Tab 2 (smart) holds only ETHUSDT, so BTCUSDT has to disappear.
        futures.getTabAt(2).select();
        await(() -> !texts(sector).contains("|BTCUSDT|"));
        assertTrue(texts(sector), texts(sector).contains("|ETHUSDT|") && !texts(sector).contains("|BTCUSDT|"));
    }

    /** The fragment of the shown sector page. */
    private static MarketStockMarketFragment sectorFragment(MainActivity main) {
        // Only fragments whose view exists and is shown are kept, so a sector page created but not
        // visible is skipped; the result is null until one is shown.
        return (MarketStockMarketFragment) ((MarketXFragment) main.getCurrentFragment()).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MarketStockMarketFragment && f.getView() != null && f.getView().isShown())
                .findFirst().orElse(null);
    }

    /** The shown page of a sector tab. */
    private static View sector(MainActivity main) {
        // A null result lets the await lambdas poll safely before the sector page exists.
        return sectorFragment(main) == null ? null : sectorFragment(main).getView();
    }

    /**
     * The favourites start empty for this account, which is what makes the add-more-pairs row
     * available.
     */
    @Test
    public void twoSymbolsStarredInTheSearchShowOnTheFavouritesPageWithTheirPricesAndOneIsCancelledFromItsRow() throws Exception {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        // The login happens before the activity is built, so MainActivity starts with this
        // account.
        StartLauncher.Host.logIn("favlist1@ex.test");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        View favorites = marketPage(controller.get(), 0);
        // The empty page's "add more pairs" row opens the search, where each pair is starred from its row.
        awaitText(favorites, "ob_add_more_pairs").performClick();
        // Robolectric records the search intent without launching the activity, so the search is
        // built by hand from this intent.
        Intent searchIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Pausing and stopping MainActivity puts it behind the search, as on a device; the restart
        // and resume on the later line then bring it back to the front.
        controller.pause().stop();
        SymbolSearchActivity search = Robolectric.buildActivity(SymbolSearchActivity.class, searchIntent).setup().get();
        for (String coin : new String[] {"LTC", "XRP"}) {
            View all = SymbolSearchTest.allTab(search, coin);
            row(awaitText(all, coin + "/USDT")).findViewById(R.id.iv_icon_collect).performClick();
            // The star is stored under market SPOT with the key coin_USDT, for example LTC_USDT,
            // and the loop moves to the next coin only once the repository reports it.
            await(() -> FavoriteRepository.getInstance().isFavorite("SPOT", coin + "_USDT"));
        }
        search.finish();
        controller.restart().resume();
        for (String coin : new String[] {"LTC", "XRP"}) {
            // On the favourites page a pair reads "LTC /USDT", with a space, unlike "LTC/USDT" in
            // the search rows.
            TextView price = row(awaitText(favorites, coin + " /USDT")).findViewById(R.id.tv_price);
            // The price must be one or more digits, dots or commas, so any other text in the price
            // view fails the test.
            assertTrue(texts(favorites), price.getText().toString().matches("[0-9.,]+"));
        }
        // The spot tab's page lists them too.
        MarketFavoriteContainerFragment container = awaitFragment(controller.get(), MarketFavoriteContainerFragment.class);
        ((TabLayout) container.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The spot page's fragment, tagged f1, is attached after the tab is selected, so the test
        // waits for it before calling requireView.
        await(() -> container.getChildFragmentManager().findFragmentByTag("f1") != null);
        View spot = container.getChildFragmentManager().findFragmentByTag("f1").requireView();
        // Cancelled from its row's menu there, after the confirmation, XRP leaves the page.
        row(awaitText(spot, "XRP /USDT")).performLongClick();
        // The long press opens a popup menu; its collectionAlertName item starts the removal.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.collectionAlertName).performClick();
        // The removal only happens after the confirmation dialog's delete button is pressed.
        awaitText(awaitFragment(controller.get(), SimpleCenterDialog.class).requireView(), "ob_common_delete").performClick();
        // XRP leaves the page once the removal completes, while LTC has to stay.
        await(() -> find(spot, "XRP /USDT") == null);
        assertNull(texts(spot), find(spot, "XRP /USDT"));
        assertNotNull(texts(spot), find(spot, "LTC /USDT"));
    }
}
