/*
 * Opens the symbol search from the home tab's edit-tip view and checks what it lists, reusing
 * helpers from HomeScreenTest and FavoriteEditTest. openFromHome builds MainActivity, waits for
 * the editable home fragment, clicks the tip and builds SymbolSearchActivity from the intent that
 * click recorded. allTab types a keyword and returns the All results page. One test checks a match
 * and the return to recommendations when the box is emptied. The other checks a no-match row, pair
 * prices and a deposit row, and that tapping a pair opens its K-line.
 */
package com.ixlatix.app.search;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static com.ixlatix.app.market.edit.FavoriteEditTest.awaitText;
import static com.ixlatix.app.market.edit.FavoriteEditTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.kline.KLineActivity;
import com.ixlatix.mvp.ui.fragment.market.SearchRecommendFragment;
import com.ixlatix.uicomponents.input.InputTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The symbol search opened from the home tab's search box, answering from the stand-in's symbols. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SymbolSearchTest {

    private static SymbolSearchActivity openFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The home fragment is in place only after setup has returned, so the click waits for it.
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        main.getCurrentFragment().requireView().findViewById(R.id.ll_edit_tip).performClick();
        // The click only records the start in the application's shadow; the search screen is then
        // built by hand from that intent.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SymbolSearchActivity.class.getName(), search.getComponent().getClassName());
        return Robolectric.buildActivity(SymbolSearchActivity.class, search).setup().get();
    }

    @Test
    public void searchForEtFindsEthUsdtAndAnEmptySearchShowsRecommendations() throws Exception {
        SymbolSearchActivity search = openFromHome();
        View screen = search.getWindow().getDecorView();
        ((InputTextView) search.findViewById(R.id.input_text)).setText("ET");
        // Typing ET must bring ETH into the shown texts; those texts are also the assertion's
        // message, so a failure lists what was on screen.
        await(() -> texts(screen).contains("ETH"));
        assertTrue(texts(screen), texts(screen).contains("ETH"));
        // An empty search goes back to the recommendations.
        ((InputTextView) search.findViewById(R.id.input_text)).setText("");
        // The recommendations fragment can stay in the manager while results show, so it counts
        // only when it is not hidden.
        await(() -> search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SearchRecommendFragment && !f.isHidden()));
        assertTrue(search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SearchRecommendFragment && !f.isHidden()));
    }

    /** Types the keyword into the search box and returns the All tab's page. */
    public static View allTab(SymbolSearchActivity search, String keyword) throws Exception {
        ((InputTextView) search.findViewById(R.id.input_text)).setText(keyword);
        // The All tab's fragment exists only once results arrive, so it is awaited before its page
        // is returned.
        await(() -> fragment(search.getSupportFragmentManager(), SearchResultAllFragment.class) != null);
        return fragment(search.getSupportFragmentManager(), SearchResultAllFragment.class).requireView();
    }

    @Test
    public void twoSearchesListTheirSymbolsWithPricesAndADepositRowOnTheAllTabAndATapOpensTheSymbol() throws Exception {
        SymbolSearchActivity search = openFromHome();
        // No pair matches: the no-result row names the dex search.
        awaitText(allTab(search, "zzz"), "ob_cex_search_none");
        View all = null;
        for (String keyword : new String[] {"sol", "ada"}) {
            // Each keyword replaces the previous search; all keeps the page of the last one, ada,
            // for the deposit check below.
            all = allTab(search, keyword);
            // awaitText waits for the upper-cased pair, for example sol gives SOL/USDT. The row
            // holding that text must show a price made only of digits, dots and commas.
            TextView price = row(awaitText(all, keyword.toUpperCase() + "/USDT")).findViewById(R.id.txt_price);
            assertTrue(texts(all), price.getText().toString().matches("[0-9.,]+"));
        }
        // ADA is a coin code whose deposits are open: the list starts with its deposit row.
        assertEquals("ADA", row(awaitText(all, "ob_common_deposit_currency")).getTag());
        row(find(all, "ADA/USDT")).performClick();
        Intent kline = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), kline.getComponent().getClassName());
        // The tapped pair's coin reaches the K-line screen as its VcoinNameEn extra.
        assertEquals("ADA", kline.getStringExtra("VcoinNameEn"));
    }
}
