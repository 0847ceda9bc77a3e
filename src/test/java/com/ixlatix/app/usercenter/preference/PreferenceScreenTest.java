package com.ixlatix.app.usercenter.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.IndentationSettings;
import com.ixlatix.app.utils.TimeZoneSettings;
import com.ixlatix.app.utils.ValuationHelper;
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

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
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

    /**
     * The valuation row lists the stand-in's fiat currencies; the euro picked there redraws the
     * open screens (the main screen), the settings show it on reopening, and the dollar is
     * picked back the same way.
     */
    @Test
    public void valuationCurrencyRedrawsTheOpenScreens() throws Exception {
        MainActivity main = StartLauncher.startMain();
        await(() -> ValuationHelper.getInstance().getMethodList().size() == 4);
        PreferenceActivity preferences = openPreferences();
        preferences.findViewById(R.id.item_ten).performClick();
        RecyclerView list = opened(preferences, ValuationMethodActivity.class).findViewById(R.id.rvModes);
        await(() -> list.getChildCount() == 4);
        list.getChildAt(1).performClick();
        await(main::isDestroyed);
        assertTrue(main.isDestroyed());

        PreferenceActivity again = openPreferences();
        assertEquals("EUR", ((SettingItemView) again.findViewById(R.id.item_ten)).getValue().getText().toString());
        again.findViewById(R.id.item_ten).performClick();
        RecyclerView back = opened(again, ValuationMethodActivity.class).findViewById(R.id.rvModes);
        await(() -> back.getChildCount() == 4);
        back.getChildAt(0).performClick();
        assertEquals("USD", ValuationHelper.getInstance().getSelectedMethodIso());
    }

    /**
     * Indented numbers picked in the number format row redraw the open screens (the main
     * screen); the format screen marks them on reopening, and standard numbers are picked back.
     */
    @Test
    public void numberFormatRedrawsTheOpenScreens() throws Exception {
        MainActivity main = StartLauncher.startMain();
        PreferenceActivity preferences = openPreferences();
        preferences.findViewById(R.id.item_six).performClick();
        opened(preferences, NumberFormatSettingActivity.class).findViewById(2131428496).performClick();
        await(main::isDestroyed);
        assertTrue(main.isDestroyed());

        PreferenceActivity again = openPreferences();
        again.findViewById(R.id.item_six).performClick();
        NumberFormatSettingActivity format = opened(again, NumberFormatSettingActivity.class);
        assertEquals(View.VISIBLE, format.findViewById(2131428802).getVisibility());
        format.findViewById(2131429973).performClick();
        assertTrue(format.isFinishing());
        assertTrue(!IndentationSettings.getInstance().getIndentationEnabled());
    }

    /**
     * The time zone screen: the 24-hour mode picked hides the zone picker and is shown on
     * reopening; the UTC mode is picked back.
     */
    @Test
    public void timeZoneModeIsKept() throws Exception {
        StartLauncher.Host.logIn("prefer03@ex.test");
        PreferenceActivity preferences = openPreferences();
        preferences.findViewById(R.id.item_eight).performClick();
        TimeZoneSettingActivity zones = opened(preferences, TimeZoneSettingActivity.class);
        View picker = zones.findViewById(2131429017);
        assertEquals(View.VISIBLE, picker.getVisibility());
        zones.findViewById(2131429504).performClick();
        assertEquals(View.GONE, picker.getVisibility());

        PreferenceActivity reopened = openPreferences();
        reopened.findViewById(R.id.item_eight).performClick();
        TimeZoneSettingActivity again = opened(reopened, TimeZoneSettingActivity.class);
        assertEquals(View.GONE, again.findViewById(2131429017).getVisibility());
        assertEquals("24H", TimeZoneSettings.getDisplayMode());
        again.findViewById(2131429507).performClick();
        assertEquals(0, TimeZoneSettings.getTimeZoneMode());
    }

    /**
     * The spot notifications' trade-success switch: turned on, it is set at the stand-in and
     * shows on; reopened, the screen reads it back on.
     */
    @Test
    public void tradeSuccessPushIsKept() throws Exception {
        StartLauncher.Host.logIn("prefer04@ex.test");
        PreferenceActivity preferences = openPreferences();
        preferences.findViewById(R.id.item_five).performClick();
        NotificationSettingActivity notifications = opened(preferences, NotificationSettingActivity.class);
        notifications.findViewById(R.id.item_spot).performClick();
        SpotOrFuturesNotifySettingActivity spot = opened(notifications, SpotOrFuturesNotifySettingActivity.class);
        CompoundButton push = spot.findViewById(2131429960).findViewById(R.id.settingsSwitcherView);
        settle();
        assertTrue(!push.isChecked());
        spot.findViewById(2131429960).findViewById(R.id.toggleContainer).performClick();
        await(push::isChecked);
        assertTrue(push.isChecked());

        notifications.findViewById(R.id.item_spot).performClick();
        SpotOrFuturesNotifySettingActivity again = opened(notifications, SpotOrFuturesNotifySettingActivity.class);
        CompoundButton pushAgain = again.findViewById(2131429960).findViewById(R.id.settingsSwitcherView);
        await(pushAgain::isChecked);
        assertTrue(pushAgain.isChecked());
    }
}
