/*
 * Exercises the letters screens in Robolectric against the test host's server. A helper starts
 * MainActivity, waits for the editable home fragment, and fires the toolbar's message item. It
 * then builds the letters activity from the intent that item started. One test opens an unread
 * letter and checks its body, then reopens the list to see that letter come back read while
 * another stays unread. The other test turns notifications off and checks that the reminder
 * dialog's positive button is enabled. Each test logs in its own account before opening the list.
 */
package com.ixlatix.app.letter;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The letters from the home toolbar's message action: listed, one opened and marked read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class LetterScreensTest {

    /**
     * Returns only once the welcome letter's text is on screen, so callers can look up rows at
     * once. Each call builds a fresh MainActivity and letters activity.
     */
    private static InternalMessagingActivity openLetters() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The home fragment attaches asynchronously; reading its toolbar earlier would find no
        // current fragment or the wrong one.
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        Toolbar toolbar = main.getCurrentFragment().requireView().findViewById(R.id.toolbar);
        // Runs the message item's handler as a tap would; flag 0 asks for no special menu
        // behaviour.
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_message, 0);
        Intent letters = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records the start, so the intent's target is checked here and then
        // built into a live activity.
        assertEquals(InternalMessagingActivity.class.getName(), letters.getComponent().getClassName());
        InternalMessagingActivity screen = Robolectric.buildActivity(InternalMessagingActivity.class, letters).setup().get();
        await(() -> find(screen.getWindow().getDecorView(), "Welcome to the exchange") != null);
        return screen;
    }

    @Test
    public void aLetterOpensAndStaysReadAfterReopening() throws Exception {
        StartLauncher.Host.logIn("lett01@exam.test");
        InternalMessagingActivity letters = openLetters();
        View welcome = row(find(letters.getWindow().getDecorView(), "Welcome to the exchange"));
        // An unread letter shows its badge; a badge of GONE is what the test reads as read.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.badgeView).getVisibility());
        // Clicking the row starts the detail screen, and building that screen is what loads the
        // letter's body.
        welcome.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InternalMessagingDetailActivity.class.getName(), detail.getComponent().getClassName());
        InternalMessagingDetailActivity opened = Robolectric.buildActivity(InternalMessagingDetailActivity.class, detail).setup().get();
        await(() -> texts(opened.getWindow().getDecorView()).contains("Your account is ready."));
        assertTrue(texts(opened.getWindow().getDecorView()), texts(opened.getWindow().getDecorView()).contains("Your account is ready."));

        // Reopened, the list reads the letter back from the server as read; the other stays unread.
        View screen = openLetters().getWindow().getDecorView();
        // The reopened list loads from the server asynchronously. The wait therefore targets the
        // badge hiding rather than the row appearing, which openLetters has already waited for.
        await(() -> row(find(screen, "Welcome to the exchange")).findViewById(R.id.badgeView).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(find(screen, "Welcome to the exchange")).findViewById(R.id.badgeView).getVisibility());
        // The second letter keeps its badge, showing that opening one letter marks only that one
        // read.
        assertEquals(View.VISIBLE, row(find(screen, "Trading week starts")).findViewById(R.id.badgeView).getVisibility());
    }

    @Test
    public void withNotificationsOffTheReminderOffersItsSettingsButton() throws Exception {
        StartLauncher.Host.logIn("lett02@exam.test");
        // Notifications are turned off before the list opens, so the screen finds them disabled
        // when it starts and shows the reminder.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        InternalMessagingActivity letters = openLetters();
        // The reminder is a dialog fragment added after the screen starts, hence the wait on its
        // tag.
        await(() -> letters.getSupportFragmentManager().findFragmentByTag("SettingNotificationDialog") != null);
        SimpleConfirmDialog reminder = (SimpleConfirmDialog) letters.getSupportFragmentManager().findFragmentByTag("SettingNotificationDialog");
        // The builder leaves the positive button enabled: it needs no tick in "don't remind".
        assertTrue(reminder.getPositiveButton().isEnabled());
    }
}
