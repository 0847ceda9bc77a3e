/*
 * Opens the main screen for a logged-in account and scrolls the home module list until the banner
 * view shows. It then checks the banner's page indicator and its layout against the pager, and
 * that tapping the current page starts the web screen with that banner's link. The waiting
 * condition does the scrolling itself, so each failed check moves the list further down before the
 * next try.
 */
package com.ixlatix.app.home;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.uicomponents.widget.autoplaybanner.AutoPlayBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home banners from the stand-in, with their page count; a banner opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class HomeBannersTest {

    @Test
    public void homeShowsBannersWithPageCountAndOpensOne() throws Exception {
        StartLauncher.Host.logIn("banner01@exam.tt");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        View screen = main.getCurrentFragment().requireView();
        // A one-element array lets the await lambda, which may only capture effectively final
        // variables, store the banner it finds for the lines after it.
        AutoPlayBannerView[] banner = new AutoPlayBannerView[1];
        RecyclerView modules = screen.findViewById(R.id.edit_list);
        // Scrolled down to the banner module, as a user does, when the modules above it fill the screen.
        await(() -> {
            banner[0] = screen.findViewById(R.id.banner);
            boolean shown = banner[0] != null && banner[0].isShown();
            // Scrolling happens only once the module list has items; before that, each round just
            // waits for the adapter to fill.
            if (!shown && modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0) {
                // Moves 200 px per check until the banner is shown, whatever the heights of the
                // modules above it.
                modules.scrollBy(0, 200);
            }
            return shown;
        });
        TextView count = banner[0].findViewById(R.id.tv_indicator);
        assertTrue(count.isShown());
        // Shows the first page of two.
        assertEquals("1/2", count.getText().toString());
        // The pager's first child is the RecyclerView that holds its pages, and its view holders
        // are what can be tapped.
        RecyclerView pages = (RecyclerView) banner[0].getViewPager().getChildAt(0);
        // findViewHolderForAdapterPosition returns null until pages are bound, so the test waits
        // for at least one child before using it.
        await(() -> pages.getChildCount() > 0);
        // The page and its count side by side, neither covering the other.
        assertTrue(banner[0].getViewPager().getHeight() > 0 && count.getBottom() <= banner[0].getViewPager().getTop());
        View page = pages.findViewHolderForAdapterPosition(banner[0].getViewPager().getCurrentItem()).itemView;
        page.performClick();
        // Runs the start posted by the page's click before the recorded intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.invalid/spot", web.getStringExtra("extra_url"));
    }
}
