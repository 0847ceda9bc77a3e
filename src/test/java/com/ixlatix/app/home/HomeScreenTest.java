package com.ixlatix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import com.google.android.material.tabs.TabLayout;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.alrovex.BubbleChartView;
import com.ixlatix.app.home.alrovex.BubbleSector;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.mvp.ui.fragment.market.MarketXFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home tab's modules with the stand-in's notices and ranks; a notice opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class HomeScreenTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("home%02d@exam.test", ++accounts);

    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts shown under the view. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first shown view under the root whose text contains the given text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the main screen's market tab on its page (0 favourites, 1 coins) and returns the tab's view. */
    public static View marketPage(MainActivity main, int page) throws InterruptedException {
        await(() -> main.getCurrentFragment() != null);
        main.getTabBar().getChildAt(1).performClick();
        await(() -> main.getCurrentFragment() instanceof MarketXFragment && main.getCurrentFragment().getView() != null);
        View market = main.getCurrentFragment().requireView();
        TabLayout pages = market.findViewById(R.id.main_tabLayout);
        await(() -> pages.getTabCount() > 1);
        pages.getTabAt(page).select();
        return market;
    }

    private MainActivity home() throws Exception {
        StartLauncher.Host.logIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        return main;
    }

    /** Scrolls the home modules to the last one (the notices), as a user does. */
    private static View scrollToNotices(MainActivity main) throws Exception {
        RecyclerView modules = main.getCurrentFragment().requireView().findViewById(R.id.edit_list);
        await(() -> {
            modules.scrollToPosition(modules.getAdapter().getItemCount() - 1);
            return texts(modules).contains("ETH_USDT futures listed");
        });
        return modules;
    }

    @Test
    public void homeShowsNoticesAndRanksAndOpensANotice() throws Exception {
        MainActivity main = home();
        View screen = main.getCurrentFragment().requireView();
        // The rank list's rows: the hot list.
        View hot = reveal(screen.findViewById(R.id.edit_list), "ob_rank_hot");
        while (!hot.isClickable()) {
            hot = (View) hot.getParent();
        }
        hot.performClick();
        await(() -> texts(screen).contains("BTC"));
        assertTrue(texts(screen), texts(screen).contains("BTC"));
        View modules = scrollToNotices(main);
        String shown = texts(modules);
        assertTrue(shown, shown.contains("ETH_USDT futures listed"));
        row(find(modules, "ETH_USDT futures listed")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("https://example.invalid/notice/101"));
    }

    /** Scrolls the list row by row, as a user does, until a view with the text shows, and returns that view. */
    public static View reveal(RecyclerView list, String text) throws Exception {
        int[] next = {0};
        await(() -> {
            if (find(list, text) != null) {
                return true;
            }
            list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            return false;
        });
        return find(list, text);
    }

    /** Adds a card from the home's "+" tile: its row in the sheet, then the confirmation of its size. */
    private static void addCard(MainActivity main, RecyclerView modules, String title) throws Exception {
        FragmentManager home = main.getCurrentFragment().getChildFragmentManager();
        View add = reveal(modules, "ob_home_module_edit_add_widget");
        while (!add.isClickable()) {
            add = (View) add.getParent();
        }
        add.performClick();
        await(() -> home.findFragmentByTag("AddWidgetDialog") != null
                && find(((DialogFragment) home.findFragmentByTag("AddWidgetDialog")).requireView(), title) != null);
        row(find(((DialogFragment) home.findFragmentByTag("AddWidgetDialog")).requireView(), title))
                .findViewById(R.id.btnAdd).performClick();
        await(() -> home.findFragmentByTag("WidgetDescriptionDialog") != null);
        // The sheet names the card in its title, not in its description.
        TextView heading = ((DialogFragment) home.findFragmentByTag("WidgetDescriptionDialog")).requireDialog().findViewById(R.id.home_widget_title_text);
        assertEquals(title, heading.getText().toString());
        ((BaseBottomDialogV2) home.findFragmentByTag("WidgetDescriptionDialog")).getTitleView().performClick();
        await(() -> home.findFragmentByTag("AddWidgetDialog") == null);
    }

    @Test
    public void homeShowsMarketTrendsAndTheFearGreedAndSectorCardsAddedFromThePlusTile() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        StartLauncher.Host.logIn(account);
        MainActivity main = controller.setup().get();
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        RecyclerView modules = main.getCurrentFragment().requireView().findViewById(R.id.edit_list);
        addCard(main, modules, "ob_market_fear_greed_title");
        addCard(main, modules, "ob_home_module_edit_popular_sectors_title");
        // The home builds its modules again when it comes back (here from the background); the trend list has come by then.
        controller.pause().stop();
        controller.restart().resume();
        // The trend pairs with their 24h changes; the futures pairs with their mini lines from the contract candles.
        View btc = row(reveal(modules, "ob_home_trend_btc_perpetual"));
        assertTrue(texts(btc), texts(btc).contains("|+2.02%|"));
        LineChart line = btc.findViewById(R.id.line_chart);
        await(() -> line.getData().getEntryCount() == 6);
        assertEquals(6, line.getData().getEntryCount());
        View ada = row(reveal(modules, "ob_home_trend_ada_spot"));
        assertTrue(texts(ada), texts(ada).contains("|-3.06%|"));
        // The fear and greed card: today's value on the gauge, and the levels of yesterday, last week and last month.
        View fearGreed = row(reveal(modules, "ob_market_fear_greed_title"));
        await(() -> texts(fearGreed).contains("|64|"));
        assertTrue(texts(fearGreed), texts(fearGreed).contains("|64|ob_market_fear_greed_level_greed|"
                + "ob_market_fear_greed_filter_yesterday|ob_market_fear_greed_level_neutral|"
                + "ob_market_fear_greed_filter_last_week|ob_market_fear_greed_level_fear|"
                + "ob_market_fear_greed_filter_last_month|ob_market_fear_greed_level_extreme_fear|"));
        // The sectors card draws a bubble for each sector, with the mean 24h change of its pairs.
        View sectors = row(reveal(modules, "ob_home_module_edit_popular_sectors_title"));
        BubbleChartView bubbles = sectors.findViewById(R.id.bubble_chart_view);
        await(bubbles::isShown);
        Field shown = BubbleChartView.class.getDeclaredField("sectors");
        shown.setAccessible(true);
        List<?> drawn = (List<?>) shown.get(bubbles);
        assertEquals(2, drawn.size());
        assertEquals("Layer 1", ((BubbleSector) drawn.get(0)).getName());
        assertEquals(0.0142, ((BubbleSector) drawn.get(0)).getChangeRate(), 1e-9);
        assertEquals("Smart contracts", ((BubbleSector) drawn.get(1)).getName());
        assertEquals(0.0112, ((BubbleSector) drawn.get(1)).getChangeRate(), 1e-9);
    }
}
