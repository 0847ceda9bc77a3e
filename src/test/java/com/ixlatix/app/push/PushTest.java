/*
 * Drives push handling under Robolectric by broadcasting a NotificationMessage to CommonReceiver
 * with the arrived action. It then reads what was shown from the shadow NotificationManager, and
 * which activity a tapped notification started from the application's shadow. Link-bearing pushes
 * are followed through MainActivity, which is built from the started intent so that it can forward
 * to KLineActivity. Other tests cover the session-offline push and its dialog, MTPushActivity's
 * own "message" extra, device binding on the test server around login, and the language check at
 * start.
 */
package com.ixlatix.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.brinomex.privates.common.component.MTCommonReceiver;
import com.brinomex.privates.core.api.MTCorePrivatesApi;
import com.brinomex.privates.push.api.NotificationMessage;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.OfflineDialogHelper;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.kline.KLineActivity;
import com.ixlatix.app.push.jpush.receiver.CommonReceiver;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DeviceUtils;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.PushArea;

/** Pushes reach the app through the push SDK's receiver, open their links, and the device is bound to the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class PushTest {

    /**
     * Extras carrying a deep link to the K-line screen for BTC_USDT; the notification test and the
     * MTPushActivity test both use it, so both paths are checked against the same link.
     */
    private static final String KLINE = "{\"url\":\"obappscheme://kline?trade_pair=BTC_USDT\"}";

    /**
     * Polls up to 100 rounds, and each round moves the main looper's clock 100 ms ahead, running
     * posted and delayed tasks. It then sleeps 30 ms so that work on other threads can post back.
     * On timeout it returns without failing, so every caller asserts the condition again
     * afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** The K-line screen that the main screen opens for the link it was started with. */
    private static Intent klineOpenedBy(Intent main) {
        // Fails at once if the tap did not start MainActivity; the link is expected to pass
        // through the main screen first.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // setup() takes the main screen through create, start and resume with that intent, so the
        // next start its shadow records is the one its link leads to.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void klinePushIsShownAndTappedOpensTheKline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The third argument is the text later read back as the notification's content text, and
        // the fourth is the KLINE extras.
        NotificationMessage push = new NotificationMessage("push-kline-1", "BTC_USDT", "BTC moved", KLINE);
        app.sendBroadcast(new Intent(MTCommonReceiver.ACTION_NOTIFICATION_ARRIVED).setClass(app, CommonReceiver.class)
                .putExtra(MTCommonReceiver.EXTRA_MESSAGE, push));
        // A condition that is never true runs all 100 rounds, about 10 s of looper time, so any
        // delayed work the receiver posts has run before the notifications are read.
        await(() -> false);
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("BTC moved", shadowOf(shown.get(0)).getContentText().toString());

        // Sending the content intent plays the user's tap; the activity it starts is then taken
        // from the application's shadow.
        shown.get(0).contentIntent.send();
        await(() -> false);
        Intent kline = klineOpenedBy(shadowOf(app).getNextStartedActivity());
        assertEquals(KLineActivity.class.getName(), kline.getComponent().getClassName());
        // The pair from the link reaches the K-line screen as its TradePair extra.
        assertEquals("BTC_USDT", kline.getStringExtra("TradePair"));
    }

    /** With the app running, tapping a push that carries no link brings the main screen back to the front. */
    @Test
    public void tappedPushWithoutLinkBringsTheMainScreenBack() throws Exception {
        // The main screen is started first so the tap lands while the app runs; clearing the
        // recorded starts keeps that launch from being read as the tap's result.
        StartLauncher.startMain();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // Empty JSON extras: this push carries no link.
        app.sendBroadcast(new Intent(MTCommonReceiver.ACTION_NOTIFICATION_ARRIVED).setClass(app, CommonReceiver.class)
                .putExtra(MTCommonReceiver.EXTRA_MESSAGE, new NotificationMessage("push-news-1", "", "News", "{}")));
        await(() -> false);
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Takes the newest notification that the manager lists.
        shown.get(shown.size() - 1).contentIntent.send();
        await(() -> false);
        Intent front = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
    }

    @Test
    public void sessionOfflinePushShowsTheOfflineDialog() throws Exception {
        StartLauncher.Host.logIn("push-offline@ab.");
        MainActivity main = StartLauncher.startMain();
        // The session ends elsewhere: the server logs it out.
        String token = GlobalConfiguration.loadToken(main);
        // An empty POST body; the response is closed at once, since only the server-side effect
        // matters.
        new OkHttpClient().newCall(new Request.Builder().url(StartLauncher.Host.server.url() + "/ucenter/api/logout")
                .header("Authorization", token).post(RequestBody.create(new byte[0])).build()).execute().close();
        // A push whose extras name the type member_session_offline; the wait below ends as soon as
        // a fragment tagged showUserOfflineDialog exists.
        main.sendBroadcast(new Intent(MTCommonReceiver.ACTION_NOTIFICATION_ARRIVED).setClass(main, CommonReceiver.class)
                .putExtra(MTCommonReceiver.EXTRA_MESSAGE, new NotificationMessage("push-offline-1", "", "Offline",
                        "{\"type\":\"member_session_offline\"}")));
        await(() -> main.getSupportFragmentManager().findFragmentByTag("showUserOfflineDialog") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("showUserOfflineDialog") != null);
    }

    /** A number among the offline message's values fills its placeholder as text does. */
    @Test
    public void offlineMessageWithANumberShowsTheDialog() throws Exception {
        // The helper is called directly with a message whose _extend map holds count as a JSON
        // number, not a string. The dialog appearing shows that the number fills {count} without
        // failing.
        MainActivity main = StartLauncher.startMain();
        OfflineDialogHelper.showOfflineMessage(new JSONObject(
                "{\"code\":11246,\"msg\":\"Logged out on {count} devices\",\"_extend\":{\"count\":2}}"), "offline-number", false);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("showUserOfflineDialog") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("showUserOfflineDialog") != null);
    }

    @Test
    public void pushActivityOpensItsMessagesLink() {
        Application app = RuntimeEnvironment.getApplication();
        // MTPushActivity reads the message from its "message" extra; the same KLINE link must
        // lead, through MainActivity, to the K-line screen.
        Intent open = new Intent(app, MTPushActivity.class)
                .putExtra("message", new NotificationMessage("push-kline-2", "BTC_USDT", "BTC moved", KLINE));
        MTPushActivity activity = Robolectric.buildActivity(MTPushActivity.class, open).setup().get();
        Intent kline = klineOpenedBy(shadowOf(activity).getNextStartedActivity());
        assertEquals(KLineActivity.class.getName(), kline.getComponent().getClassName());
    }

    @Test
    public void loginBindsTheDeviceAndLogoutUnbindsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The registration id the push SDK holds for this device; after login the server must list
        // it under the account.
        String id = MTCorePrivatesApi.getRegistrationId(app);
        StartLauncher.Host.logIn("push-bind@ab.com");
        // Binding goes out after login without blocking, so the test polls the server's device
        // list for the id.
        await(() -> PushArea.devices(StartLauncher.Host.server, "push-bind@ab.com").contains(id));
        assertTrue(PushArea.devices(StartLauncher.Host.server, "push-bind@ab.com").contains(id));

        // initApp serves here as the logout step; afterwards the account's device list must be
        // empty.
        AppSession.initApp(app);
        await(() -> PushArea.devices(StartLauncher.Host.server, "push-bind@ab.com").isEmpty());
        assertTrue(PushArea.devices(StartLauncher.Host.server, "push-bind@ab.com").isEmpty());
    }

    @Test
    public void languageTagIsSetAtStart() throws Exception {
        // The language match is reached after start, so the test polls isLanguageMatched before
        // asserting it.
        await(DeviceUtils::isLanguageMatched);
        assertTrue(DeviceUtils.isLanguageMatched());
    }
}
