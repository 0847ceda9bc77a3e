/*
 * Tests the favourites edit screen and provides fragment and text waits that other market tests
 * reuse. `fragment` walks a FragmentManager depth first, child managers included, and reports only
 * a fragment whose view is shown, so pages hidden in pagers or behind tabs are skipped;
 * `awaitFragment` and `awaitText` poll until such a fragment or text appears. The test opens the
 * edit screen three times, each time through a new main screen, and state moves between openings
 * only through the favourite repository and the server. The last checks reload favourites from the
 * server first, so they see what was saved rather than the local copy.
 */
package com.ixlatix.app.market.edit;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.marketPage;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.market.FavoriteGroupBottomDialog;
import com.ixlatix.app.market.MarketFavoriteContainerFragment;
import com.ixlatix.app.search.SearchResultAllFragment;
import com.ixlatix.app.search.SymbolSearchActivity;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.mvvm.repo.FavoriteRepository;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.input.InputTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Favourites through the market tab's edit screen: ETH_USDT added from the search, moved into a new
 * group, a second group put on top, the first renamed, the second deleted; read back from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FavoriteEditTest {

    /** The first fragment of the type shown under the manager, searched through the child managers. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Fragments are tried in the manager's order, each one before its own children, so the
        // first shown match wins; the result is null when none is shown.
        for (Fragment f : fm.getFragments()) {
            // isShown needs the view and all its ancestors to be visible and attached to a window,
            // which excludes off-screen pager pages and hidden tabs.
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                return type.cast(f);
            }
            // Only added fragments are searched inside, because getChildFragmentManager throws for
            // a fragment that is not attached to a host.
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static <T extends Fragment> T awaitFragment(FragmentActivity activity, Class<T> type) throws Exception {
        // Waits, then searches once more so the fragment itself can be returned.
        await(() -> fragment(activity.getSupportFragmentManager(), type) != null);
        return fragment(activity.getSupportFragmentManager(), type);
    }

    public static View awaitText(View root, String text) throws Exception {
        await(() -> find(root, text) != null);
        // The assertion's message is every text under the root, so a failed wait shows what was on
        // screen.
        assertNotNull(texts(root), find(root, text));
        return find(root, text);
    }

    private static FavoriteEditActivity openEdit() throws Exception {
        // Each opening builds a new main screen, so nothing is carried over from the last
        // opening's views.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivity main = controller.get();
        marketPage(main, 0);
        View favorites = awaitFragment(main, MarketFavoriteContainerFragment.class).requireView();
        ((TabLayout) favorites.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling lets the tab switch take effect before the edit button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        favorites.findViewById(R.id.image_view_05c4).performClick();
        // getNextStartedActivity takes the edit screen's intent off the queue, so every later
        // opening reads its own.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FavoriteEditActivity.class.getName(), edit.getComponent().getClassName());
        // The main screen goes to the back, where it lays out no more.
        controller.pause().stop();
        return Robolectric.buildActivity(FavoriteEditActivity.class, edit).setup().get();
    }

    /** Adds a group, or renames one from its row's rename button, in the group dialog. */
    private static void nameGroup(FavoriteEditActivity edit, View open, String name) throws Exception {
        // The view clicked is either the add-group entry or a group's rename button; both show
        // this dialog.
        open.performClick();
        FavoriteGroupBottomDialog dialog = awaitFragment(edit, FavoriteGroupBottomDialog.class);
        ((InputTextView) dialog.requireView().findViewById(R.id.input_text_view)).setText(name);
        // Clicking the title view submits the name, and waiting until the dialog is gone keeps a
        // later awaitFragment from returning it.
        dialog.getTitleView().performClick();
        await(() -> fragment(edit.getSupportFragmentManager(), FavoriteGroupBottomDialog.class) == null);
    }

    /** Shows the page (0 the symbols, 1 the groups) at once, as a swipe that has settled. */
    private static void page(FavoriteEditActivity edit, int page) {
        ((ViewPager2) edit.findViewById(R.id.viewPager)).setCurrentItem(page, false);
    }

    private static View groupRow(View groups, String name) throws Exception {
        // row gives the row that holds the group's name, whose buttons act on that group.
        return row(awaitText(groups, name));
    }

    @Test
    public void ethMovesIntoANewGroupThatIsRenamedSortedAndDeleted() throws Exception {
        StartLauncher.Host.logIn("favo01@exam.test");
        FavoriteEditActivity edit = openEdit();
        View screen = edit.getWindow().getDecorView();

        // ETH_USDT added from the search that the empty spot list opens.
        awaitText(screen, "ob_empty_no_favor").performClick();
        // Clicking the empty spot list's hint opens the symbol search.
        Intent searchIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SymbolSearchActivity search = Robolectric.buildActivity(SymbolSearchActivity.class, searchIntent).setup().get();
        ((InputTextView) search.findViewById(R.id.input_text)).setText("ET");
        // The results fragment shows once text is typed; "ET" is enough for ETH/USDT to be listed.
        View results = awaitFragment(search, SearchResultAllFragment.class).requireView();
        row(awaitText(results, "ETH/USDT")).findViewById(R.id.iv_icon_collect).performClick();
        // The repository is checked rather than the screen, because the add completes
        // asynchronously.
        await(() -> FavoriteRepository.getInstance().isFavorite("SPOT", "ETH_USDT"));
        search.finish();

        // Two new groups on the groups page.
        page(edit, 1);
        View newGroups = awaitFragment(edit, FavoriteEditGroupFragment.class).requireView();
        nameGroup(edit, awaitText(newGroups, "ob_collect_add_group"), "Layer");
        nameGroup(edit, awaitText(newGroups, "ob_collect_add_group"), "Second");
        // The second group must be listed before the screen closes.
        awaitText(newGroups, "Second");
        edit.finish();

        // Opened again: ETH_USDT selected in the spot list and moved into "Layer".
        FavoriteEditActivity again = openEdit();
        View symbols = awaitFragment(again, FavoriteEditSymbolsListFragment.class).requireView();
        // Clicking the row selects ETH; the secondary text then opens the move dialog for the
        // selection.
        row(awaitText(symbols, "ETH")).performClick();
        symbols.findViewById(R.id.symbols_secondary_text).performClick();
        MoveGroupBottomDialog move = awaitFragment(again, MoveGroupBottomDialog.class);
        row(awaitText(move.requireView(), "Layer")).performClick();
        // The move dialog's title view confirms the move into the checked group.
        move.getTitleView().performClick();

        // "Second" put on top, "Layer" renamed, "Second" deleted.
        page(again, 1);
        View groups = awaitFragment(again, FavoriteEditGroupFragment.class).requireView();
        // image_view3 puts its group on top; the wait ends once "Second" comes before "Layer" in
        // the joined texts.
        groupRow(groups, "Second").findViewById(R.id.image_view3_05df).performClick();
        await(() -> texts(groups).indexOf("Second") < texts(groups).indexOf("Layer"));
        // image_view2 is the rename button, so nameGroup renames "Layer" through the same dialog
        // used to add groups.
        nameGroup(again, groupRow(groups, "Layer").findViewById(R.id.image_view2_05de), "Layer 1");
        awaitText(groups, "Layer 1");
        // image_view1 deletes the group, after a confirmation dialog.
        groupRow(groups, "Second").findViewById(R.id.image_view1_05dd).performClick();
        SimpleCenterDialog confirm = awaitFragment(again, SimpleCenterDialog.class);
        awaitText(confirm.requireView(), "ob_common_delete").performClick();
        await(() -> find(groups, "Second") == null);

        // Read back: the local favourites replaced by the server's.
        FavoriteRepository.getInstance().loadUserFavorites(UserConfigManager.getCurrentUserId());
        // Closed so that the next opening builds its lists from the reloaded favourites.
        again.finish();
        FavoriteEditActivity reopened = openEdit();
        page(reopened, 1);
        View readBack = awaitFragment(reopened, FavoriteEditGroupFragment.class).requireView();
        // "Layer 1" holds ETH_USDT.
        assertEquals(texts(readBack), "1 ob_edit_group_unit_trading_pairs",
                ((android.widget.TextView) groupRow(readBack, "Layer 1").findViewById(R.id.tv_trade_pair_num)).getText().toString());
        // "Second" must still be gone after the reload from the server.
        assertNull(texts(readBack), find(readBack, "Second"));

        // Deleted from the symbols page's "Layer 1" tab, ETH_USDT leaves that group alone and stays a favourite.
        page(reopened, 0);
        Fragment symbolPages = awaitFragment(reopened, FavoriteEditSymbolsGroupListFragment.class);
        TabLayout groupTabs = symbolPages.requireView().findViewById(R.id.tab_layout_favorite);
        // The group tabs fill in later; the wait ends once the tab at index 1 reads "Layer 1".
        await(() -> groupTabs.getTabCount() > 1 && "Layer 1".contentEquals(groupTabs.getTabAt(1).getText()));
        groupTabs.getTabAt(1).select();
        // FragmentStateAdapter tags each page's fragment "f" followed by its item id, so the id at
        // position 1 finds that page's fragment.
        long layerId = ((ViewPager2) symbolPages.requireView().findViewById(R.id.viewPager)).getAdapter().getItemId(1);
        await(() -> symbolPages.getChildFragmentManager().findFragmentByTag("f" + layerId) != null);
        View layer = symbolPages.getChildFragmentManager().findFragmentByTag("f" + layerId).requireView();
        row(awaitText(layer, "ETH")).performClick();
        // With ETH selected, the primary text deletes the selection from this group, once it is
        // confirmed.
        layer.findViewById(R.id.symbols_primary_text).performClick();
        awaitText(awaitFragment(reopened, SimpleCenterDialog.class).requireView(), "ob_common_delete").performClick();
        await(() -> find(layer, "ETH") == null);
        assertNull(texts(layer), find(layer, "ETH"));
        // Removing a pair from a group keeps it a favourite.
        assertTrue(FavoriteRepository.getInstance().isFavorite("SPOT", "ETH_USDT"));
    }
}
