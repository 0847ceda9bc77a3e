package com.ixlatix.app.home;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.reveal;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.home.rank.RankActivity;
import com.ixlatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rank lists of home and of RankActivity ("view more"), each kind with its spot and futures symbols from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class HomeRankTest {

    /** The first shown tab bar under the view, after the given one (null: the first). */
    private static TabLayout tabs(View view, TabLayout after) {
        TabLayout[] found = {null};
        boolean[] passed = {after == null};
        walk(view, v -> {
            if (found[0] == null && v instanceof TabLayout && onScreen(v)) {
                if (passed[0]) {
                    found[0] = (TabLayout) v;
                }
                passed[0] |= v == after;
            }
        });
        return found[0];
    }

    /** Shown, and not on a pager's page beside the current one (scrolled down past the screen counts). */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && at[0] >= 0 && at[0] < view.getRootView().getWidth();
    }

    /** The texts on screen under the view (a pager's pages beside the current one left out). */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        walk(view, v -> {
            if (v instanceof TextView && onScreen(v)) {
                out.append(((TextView) v).getText()).append('|');
            }
        });
        return out.toString();
    }

    private static void walk(View view, java.util.function.Consumer<View> visit) {
        visit.accept(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            walk(((ViewGroup) view).getChildAt(i), visit);
        }
    }

    /** Taps the bar's tab as a user does and waits until its pager (the next one under the screen) settles there. */
    private static void select(View screen, TabLayout bar, int tab) throws Exception {
        ViewPager2[] pager = {null};
        boolean[] passed = {false};
        walk(screen, v -> {
            passed[0] |= v == bar;
            if (passed[0] && pager[0] == null && v instanceof ViewPager2) {
                pager[0] = (ViewPager2) v;
            }
        });
        bar.getTabAt(tab).view.performClick();
        await(() -> pager[0].getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
    }

    /** Taps each rank tab and its spot and futures tabs: spot rows show pairs, futures rows the contract. */
    private static void eachKindLists(View screen, TabLayout kinds) throws Exception {
        for (int i = 0; i < kinds.getTabCount(); i++) {
            String kind = String.valueOf(kinds.getTabAt(i).getText());
            if (kind.contains("favorites")) {
                continue;
            }
            select(screen, kinds, i);
            TabLayout market = tabs(screen, kinds);
            select(screen, market, 0);
            await(() -> shown(screen).contains(" /USDT"));
            assertTrue(kind + ": " + shown(screen), shown(screen).contains(" /USDT"));
            select(screen, market, 1);
            await(() -> shown(screen).contains("BTC"));
            assertTrue(kind + ": " + shown(screen), !shown(screen).contains(" /USDT") && shown(screen).contains("BTC"));
        }
    }

    @Test
    public void homeRanksListSpotAndFuturesAndViewMoreOpensRankActivity() throws Exception {
        StartLauncher.Host.logIn("rank01@exam.test");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        View home = main.getCurrentFragment().requireView();
        reveal(home.findViewById(R.id.edit_list), "ob_rank_hot");
        eachKindLists(home, tabs(home, null));

        // Seven spot pairs, one more than home shows: the hot spot list ends with "view more".
        TabLayout kinds = tabs(home, null);
        select(home, kinds, 1);
        select(home, tabs(home, kinds), 0);
        RecyclerView[] list = {null};
        walk(home, v -> list[0] = list[0] == null && v.getId() == R.id.recycler_view && onScreen(v) ? (RecyclerView) v : list[0]);
        await(() -> {
            list[0].scrollToPosition(list[0].getAdapter().getItemCount() - 1);
            return find(list[0], "ob_common_view_more") != null;
        });
        find(list[0], "ob_common_view_more").performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), more.getComponent().getClassName());

        Activity rank = Robolectric.buildActivity(RankActivity.class, more).setup().get();
        View page = rank.getWindow().getDecorView();
        await(() -> find(page, "ob_rank_hot") != null);
        eachKindLists(page, tabs(page, null));
        // A futures row opens the contract's chart, as the app does.
        View[] btc = {null};
        walk(page, v -> btc[0] = btc[0] == null && v instanceof TextView && onScreen(v) && ((TextView) v).getText().toString().startsWith("BTC") ? v : btc[0]);
        row(btc[0]).performClick();
        Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(chart), chart.getComponent().getClassName().endsWith("FuturesKLineActivity"));
    }
}
