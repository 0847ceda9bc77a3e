package com.ixlatix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.ui.fragment.market.MarketXFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // The rank list's rows, at the top: the hot list.
        await(() -> find(screen, "ob_rank_hot") != null);
        View hot = find(screen, "ob_rank_hot");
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
}
