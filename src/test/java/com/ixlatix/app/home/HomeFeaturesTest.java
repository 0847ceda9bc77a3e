/*
 * Drives the home tab's feature grid end to end under Robolectric. A signed-in user's home shows
 * the once-per-device features popup and a grid whose entries open a web page or the full feature
 * screen. The test opens MoreFunctionActivity from the intent the grid started, adds Markets in
 * edit mode and saves it, then waits for the home grid to show it. It reopens the screen to check
 * that the entries read back, then resets them through the warning dialog. Each started intent is
 * taken with started() after the main looper idles.
 */
package com.ixlatix.app.home;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.home.morefucntion.HomeFeaturesFragment;
import com.ixlatix.app.home.morefucntion.MoreFunctionActivity;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.ResetFeatureWarningDialog;
import com.ixlatix.app.webview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home feature grid, its "more" screen, the home entries saved and read back, a feature opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class HomeFeaturesTest {

    /** The feature grid module among the home's fragments. */
    private static HomeFeaturesFragment grid(FragmentManager fragments) {
        // Searches depth first, descending into the child manager of each added fragment, so a
        // grid nested at any depth is found.
        for (Fragment f : fragments.getFragments()) {
            HomeFeaturesFragment found = f instanceof HomeFeaturesFragment ? (HomeFeaturesFragment) f
                    : f.isAdded() ? grid(f.getChildFragmentManager()) : null;
            // A grid without a view is passed over so callers' requireView cannot throw, and the
            // search goes on to the next fragment.
            if (found != null && found.getView() != null) {
                return found;
            }
        }
        // Null keeps the callers' await polling until the grid appears.
        return null;
    }

    /**
     * Idles first so clicks that post their startActivity have run; each call consumes one
     * recorded intent, so successive calls follow the order of the taps.
     */
    private static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static MoreFunctionActivity open(Intent intent) throws Exception {
        // Fails at once if the tap started another screen; the same intent then builds the
        // activity so its extras arrive.
        assertEquals(MoreFunctionActivity.class.getName(), intent.getComponent().getClassName());
        MoreFunctionActivity more = Robolectric.buildActivity(MoreFunctionActivity.class, intent).setup().get();
        // The full list in its groups, with a tab for each group.
        await(() -> texts(more.findViewById(R.id.tab_func_group)).contains("Gifts and Campaigns|")
                && texts(more.findViewById(android.R.id.content)).contains("Trade|Spot|Futures|Transfer|Markets|"));
        // The dump of shown texts is the assertion message, so a failure shows what was on screen.
        String groups = texts(more.findViewById(android.R.id.content));
        assertTrue(groups, groups.contains("Trade|Gifts and Campaigns|") && groups.contains("Trade|Spot|Futures|Transfer|Markets|"));
        // Edit mode, from the edit button beside the home entries.
        more.findViewById(R.id.iv_entrust_cancel_other).performClick();
        // Lets the edit-mode switch finish before callers read the edit list.
        shadowOf(Looper.getMainLooper()).idle();
        return more;
    }

    @Test
    public void homeGridMoreScreenSavedEntriesAndAFeatureOpened() throws Exception {
        StartLauncher.Host.logIn("feat01@exam.test");
        // The popup shows once per device: as on a new one, none has shown yet.
        CacheManager.getKeyValueCache().remove("sf_show_home_features_info_id");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        FragmentManager home = main.getCurrentFragment().getChildFragmentManager();
        // The new-features popup (feature/popup/query) shows once for the signed-in user.
        await(() -> home.findFragmentByTag("HomeFeaturesInfoDialog") != null);
        // await gives up silently after 100 rounds, so this assertion is what fails the test when
        // the popup never shows.
        assertNotNull(home.findFragmentByTag("HomeFeaturesInfoDialog"));
        await(() -> grid(main.getSupportFragmentManager()) != null
                && texts(grid(main.getSupportFragmentManager()).requireView()).contains("Fee schedule"));
        // The same view is polled after saving on the other screen, so the home must update this
        // grid rather than replace it.
        View grid = grid(main.getSupportFragmentManager()).requireView();
        String shown = texts(grid);
        assertTrue(shown, shown.contains("Spot|") && shown.contains("Transfer|") && shown.contains("ob_spot_more|"));
        // Markets is absent by default, so its later appearance proves the save reached the home.
        assertFalse(shown, shown.contains("Markets|"));

        // row() climbs from the label to its RecyclerView child so the click lands on the whole
        // entry.
        row(find(grid, "Fee schedule")).performClick();
        Intent web = started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Searching the extras' string finds the URL whatever key carries it.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("https://example.invalid/fees"));

        row(find(grid, "ob_spot_more")).performClick();
        MoreFunctionActivity more = open(started());
        RecyclerView list = more.findViewById(R.id.rv_feature);
        // Markets (the fifth row: the group's title, then its features) put on the home entries and saved.
        await(() -> {
            // Repeated on each poll because rows exist only after a layout pass; the indices run 0
            // the Trade title, 1 Spot, 2 Futures, 3 Transfer, 4 Markets.
            list.scrollToPosition(4);
            return find(list, "Markets") != null;
        });
        row(find(list, "Markets")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(more.findViewById(R.id.rv_feature_edit)), texts(more.findViewById(R.id.rv_feature_edit)).contains("Markets|"));
        more.findViewById(R.id.save).performClick();
        await(() -> texts(grid).contains("Markets|"));
        assertTrue(texts(grid), texts(grid).contains("Markets|"));
        // Finishing forces the next open to build a fresh screen that must read the saved entries
        // back.
        more.finish();

        // Reopened, the screen reads the saved entries back from the stand-in.
        row(find(grid, "ob_spot_more")).performClick();
        MoreFunctionActivity again = open(started());
        View entries = again.findViewById(R.id.rv_feature_edit);
        await(() -> texts(entries).contains("Markets|"));
        // Fee schedule survives beside Markets, so the save appended to the existing entries
        // instead of replacing them.
        assertTrue(texts(entries), texts(entries).contains("Fee schedule|") && texts(entries).contains("Markets|"));

        // The add row asks to reset the home entries; confirmed, the stand-in's default comes back.
        RecyclerView edit = (RecyclerView) entries;
        // The add row is second to last; with 6 items that is position 4.
        int add = edit.getAdapter().getItemCount() - 2;
        // findViewHolderForAdapterPosition stays null until the row is laid out, so scrolling
        // repeats each poll.
        await(() -> {
            edit.scrollToPosition(add);
            return edit.findViewHolderForAdapterPosition(add) != null;
        });
        edit.findViewHolderForAdapterPosition(add).itemView.performClick();
        // Idles so the warning dialog is committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((ResetFeatureWarningDialog) again.getSupportFragmentManager().findFragmentByTag("ResetFeatureWaringDialog"))
                .getPositiveButton().performClick();
        // Markets leaving the home grid shows the default entries were restored there, not only on
        // this screen.
        await(() -> !texts(grid).contains("Markets|"));
        assertFalse(texts(grid), texts(grid).contains("Markets|"));
    }
}
