/*
 * Checks that a device-info job queued on the server for a logged-in member is fetched, run and
 * submitted once the customer-service page opens. The test logs in and queues the job through the
 * host's server command. It then starts the main screen and opens the customer-service page from
 * it. Finally it drives the main looper until the server records a submission for that member.
 */
package app.appinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.webview.CustomerServiceWebActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A device-info job that the stand-in holds for the member is fetched when the customer-service
 * page opens (the manager pulls at once there), run, and its submission reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class LogJobTest {

    @Test
    public void theCustomerPageFetchesTheMembersJobAndSubmitsIt() throws Exception {
        StartLauncher.Host.logIn("upglogjob@ex.tst");
        String memberId = DeviceInfo.getUserId();
        // The job is queued under the id that DeviceInfo reports after logIn.
        StartLauncher.Host.server.command("logjob " + memberId + " job-7");

        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app)).setup().get();
        AppSession.openCustomerService(main);
        Intent page = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(CustomerServiceWebActivity.class, page).setup();
        // Runs up to 250 rounds of 100 ms looper time plus a 100 ms sleep, about 25 s of wall
        // time. It stops at the first submission, and the assertion then requires exactly job-7.
        for (int i = 0; i < 250 && StartLauncher.Host.server.submittedJobs(memberId).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(Collections.singletonList("job-7"), StartLauncher.Host.server.submittedJobs(memberId));
    }
}
