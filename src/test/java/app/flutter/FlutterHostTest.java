package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.utils.AppSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's config from the backend stand-in keeps each job on the native screens the tree holds,
 * and the Flutter host stand-in answers the app's bridges as the Dart side would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FlutterHostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void homeAvatarLoginOpensTheNativeLoginScreen() throws Exception {
        AppSession.logout(app);
        MainActivity main = StartLauncher.startMain();
        main.getCurrentFragment().getView().findViewById(R.id.iv_arrow).performClick();
        Intent userCenter = nextStarted();
        assertEquals(UserCenterHomeActivity.class.getName(), userCenter.getComponent().getClassName());

        UserCenterHomeActivity center = Robolectric.buildActivity(UserCenterHomeActivity.class, userCenter).setup().get();
        center.findViewById(R.id.topDivider).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
