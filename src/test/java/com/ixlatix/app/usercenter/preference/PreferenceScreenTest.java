package com.ixlatix.app.usercenter.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.usercenter.userinfo.UserInfoSettingActivity;
import com.ixlatix.uicomponents.widget.SettingItemView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The preference screens from the settings list, as the main screen lies beneath them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class PreferenceScreenTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " not opened", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static PreferenceActivity openPreferences() {
        return Robolectric.buildActivity(PreferenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreferenceActivity.class)).setup().get();
    }

    /**
     * The notification row shows the language notifications go out in; picking another in its
     * list sets it at the stand-in, and the row shows it on reopening.
     */
    @Test
    public void setsTheNotificationLanguage() throws Exception {
        StartLauncher.Host.logIn("prefer01@ex.test");
        PreferenceActivity preferences = openPreferences();
        preferences.findViewById(R.id.item_five).performClick();
        NotificationSettingActivity notifications = opened(preferences, NotificationSettingActivity.class);
        SettingItemView language = notifications.findViewById(R.id.item_language);
        await(language::isEnabled);
        assertEquals("English", language.getValue().getText().toString());
        language.performClick();
        NotificationLanguageActivity languages = opened(notifications, NotificationLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.rv_language);
        await(() -> list.getChildCount() == 5);
        list.getChildAt(4).performClick();
        await(languages::isFinishing);
        assertTrue(languages.isFinishing());

        NotificationSettingActivity reopened = Robolectric.buildActivity(NotificationSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationSettingActivity.class)).setup().get();
        SettingItemView again = reopened.findViewById(R.id.item_language);
        await(again::isEnabled);
        assertEquals("简体中文", again.getValue().getText().toString());
    }

    /**
     * Red up, green down is picked in the colour row: the screens open beneath (the main screen)
     * are drawn again, and the colour screen shows the choice on reopening.
     */
    @Test
    public void upDownColourRedrawsTheOpenScreens() throws Exception {
        MainActivity main = StartLauncher.startMain();
        PreferenceActivity preferences = openPreferences();
        preferences.findViewById(R.id.item_nine).performClick();
        ColorPreferenceSetActivity colours = opened(preferences, ColorPreferenceSetActivity.class);
        colours.findViewById(R.id.second_item_layout).performClick();
        await(main::isDestroyed);
        assertTrue(main.isDestroyed());

        PreferenceActivity again = openPreferences();
        again.findViewById(R.id.item_nine).performClick();
        View redUp = opened(again, ColorPreferenceSetActivity.class).findViewById(R.id.second_icon);
        assertEquals(View.VISIBLE, redUp.getVisibility());
    }

    /**
     * With the Flutter settings toggle off, the user centre's settings action opens the native
     * settings, and its account header the native personal centre.
     */
    @Test
    public void userCentreOpensTheNativeSettingsAndProfile() throws Exception {
        StartLauncher.Host.logIn("prefer02@ex.test");
        UserCenterHomeActivity home = Robolectric.buildActivity(UserCenterHomeActivity.class,
                UserCenterHomeActivity.Navigator.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_user_center_home_setting);
        opened(home, PreferenceActivity.class);
        home.findViewById(R.id.topDivider).performClick();
        opened(home, UserInfoSettingActivity.class);
    }

    /**
     * A language picked in the language list is fetched from the stand-in and taken: the screens
     * open beneath (the main screen) are drawn again, and the settings show it on reopening.
     */
    @Test
    public void languageRedrawsTheOpenScreens() throws Exception {
        MainActivity main = StartLauncher.startMain();
        PreferenceActivity preferences = openPreferences();
        preferences.findViewById(R.id.item_four).performClick();
        RecyclerView list = opened(preferences, LanguageActivity.class).findViewById(R.id.recyclerView);
        list.scrollToPosition(5);
        await(() -> list.findViewHolderForAdapterPosition(5) != null);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        await(main::isDestroyed);
        assertTrue(main.isDestroyed());

        SettingItemView language = openPreferences().findViewById(R.id.item_four);
        assertEquals("Tiếng Việt", language.getValue().getText().toString());
    }
}
