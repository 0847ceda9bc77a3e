/*
 * Follows two routes from the home screen of a logged-in account. The toolbar's service item opens
 * the customer-service web page on the current base URL with login cookies set. The profile arrow
 * leads through the user centre, its settings and about, to the privacy policy page. Each tap is
 * followed by next(), which runs the main looper, takes the intent Robolectric recorded as
 * started, checks its target and builds that activity from it, so the next tap acts on a screen
 * that has really been set up. Waiting reuses the home screen test's await.
 */
package com.ixlatix.app.home;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.appcompat.widget.Toolbar;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.home.editable.EditableHomeFragment;
import com.ixlatix.app.usercenter.AboutUsActivity;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.usercenter.preference.PreferenceActivity;
import com.ixlatix.app.webview.CustomerServiceWebActivity;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.model.api.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Help from the home toolbar, and about from the user centre's settings, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class HelpAboutTest {

    /** The screen that the last tap started, opened. */
    private static Activity next(Class<? extends Activity> screen) {
        // Idling first lets any start posted by the tap's handler run before the recorded intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the recorded queue, so each call sees
        // only the start that followed the latest tap.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent holds a component, not a class, so names are compared; the assertion message
        // shows which screen opened instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void helpAndAboutOpenFromHome() throws Exception {
        // Logging in is needed because the help page's cookies carry the login token.
        StartLauncher.Host.logIn("helpabout@ex.tst");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The toolbar and the arrow belong to the home fragment, which is attached only after the
        // main activity's setup has settled.
        await(() -> main.getCurrentFragment() instanceof EditableHomeFragment);
        Toolbar toolbar = main.getCurrentFragment().requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_service, 0);
        Activity help = next(CustomerServiceWebActivity.class);
        // The URL is passed as the message, so a failure shows the address that was opened.
        assertTrue(help.getIntent().getStringExtra("extra_url"), help.getIntent().getStringExtra("extra_url").startsWith(Api.getBaseUrl()));
        // The page gets the login token under both of its cookie names.
        String cookies = CookieManager.getInstance().getCookie(help.getIntent().getStringExtra("extra_url"));
        assertTrue(cookies, cookies.contains("u_id=") && cookies.contains("uc_token="));

        main.getCurrentFragment().requireView().findViewById(R.id.iv_arrow).performClick();
        UserCenterHomeActivity centre = (UserCenterHomeActivity) next(UserCenterHomeActivity.class);
        // The shadow dispatches the settings item as if it had been picked from the activity's
        // options menu.
        shadowOf(centre).clickMenuItem(R.id.menu_user_center_home_setting);
        Activity settings = next(PreferenceActivity.class);
        settings.findViewById(R.id.item_one).performClick();
        Activity about = next(AboutUsActivity.class);
        about.findViewById(R.id.second_setting).performClick();
        Activity privacy = next(WebActivity.class);
        // The privacy page is the fixed path joined to the base URL, with no extra separator.
        assertEquals(Api.getBaseUrl() + "/en/privacypolicy", privacy.getIntent().getStringExtra("extra_url"));
    }
}
