package com.ixlatix.app.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlatix.app.HttpForbiddenServerErrorActivity;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.ServerErrorActivity;
import com.ixlatix.app.StartLauncher;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stand-in switched into maintenance: the maintenance check names the spot page, whose screen
 * opens the maintenance notice, and the server's 500 "Maintenanceing" answers open the
 * server-error screen, and its 403 answers the forbidden-region screen; switched back, none comes again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class MaintenanceTest {

    /** The next screen the app starts within a few seconds, or null. */
    private static String nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void maintenanceShowsTheNoticeAndTheServerErrorScreenUntilSwitchedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.createTradeResultIntent(app, "normal", 0, "BTC_USDT")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened before maintenance
        }
        try {
            StartLauncher.Host.server.command("maintenance on");
            MaintenanceRepoHolder.INSTANCE.getRepo().forceUpdateConfig();
            assertEquals(ServerErrorActivity.class.getName(), nextStarted(app));
            assertTrue(MaintenanceRepoHolder.INSTANCE.getRepo().isPageUnderMaintenance("spot"));
            Robolectric.buildActivity(ServerErrorActivity.class).setup().destroy();

            // A server answer of 500 "Maintenanceing" (the main screen's time sync) opens the server-error screen too.
            Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app)).setup();
            assertEquals(ServerErrorActivity.class.getName(), nextStarted(app));

            // A 403 whose body carries code 500 opens the forbidden-region screen instead. The 500
            // answers still under way land while the server-error screen shows, and open nothing.
            StartLauncher.Host.server.command("maintenance forbidden");
            assertEquals(null, nextStarted(app));
            Robolectric.buildActivity(ServerErrorActivity.class).setup().destroy();
            Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app)).setup();
            assertEquals(HttpForbiddenServerErrorActivity.class.getName(), nextStarted(app));

            // Switched back, the 403 answers still under way land while the forbidden screen shows.
            StartLauncher.Host.server.command("maintenance off");
            assertEquals(null, nextStarted(app));
            Robolectric.buildActivity(HttpForbiddenServerErrorActivity.class).setup().destroy();
        } finally {
            // Switched back even after a failure, so that the later tests' calls aren't cancelled.
            StartLauncher.Host.server.command("maintenance off");
            ServerErrorActivity.isVisible = false;
            HttpForbiddenServerErrorActivity.isShowing = false;
            MaintenanceRepoHolder.INSTANCE.getRepo().forceUpdateConfig();
        }
        Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app)).setup();
        assertEquals(null, nextStarted(app));
        assertFalse(MaintenanceRepoHolder.INSTANCE.getRepo().isPageUnderMaintenance("spot"));
    }
}
