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

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.webview.WebActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tab's modules with the stand-in's banners, notices and ranks; a notice and a letter opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class HomeScreenTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("home%02d@exam.test", ++accounts);

    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts shown under the view. */
    static String texts(View view) {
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
    static View find(View view, String text) {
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
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private MainActivity home() throws Exception {
        RuntimeEnvironment.setQualifiers("+h2000dp");
        StartLauncher.Host.logIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment
                && texts(main.getCurrentFragment().requireView()).contains("ETH_USDT futures listed"));
        return main;
    }

    @Test
    public void homeShowsBannersNoticesAndRanksAndOpensANotice() throws Exception {
        MainActivity main = home();
        View screen = main.getCurrentFragment().requireView();
        String shown = texts(screen);
        assertTrue(shown, shown.contains("1/2"));
        assertTrue(shown, shown.contains("ETH_USDT futures listed"));
        assertTrue(shown, shown.contains("ETH"));
        row(find(screen, "ETH_USDT futures listed")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("https://example.invalid/notice/101"));
    }
}
