/*
 * Checks that a queued page-load tracking point is held back by LogReporter and written to the log
 * later. The test polls Robolectric's captured log under the AliLog tag until the point's text
 * appears.
 */
package app.analytics.sink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.analytics.alilog.ObApmLog;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;

/** A tracking point waits out its delay in the log sender and is then written, with no later point to push it out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class TrackingPointTest {

    private static boolean written(String info) {
        return ShadowLog.getLogsForTag("AliLog").stream().anyMatch(l -> l.msg.contains(info));
    }

    @Test
    public void aPageLoadPointIsWrittenWhenItIsDue() throws Exception {
        ObApmLog point = new ObApmLog(TopicType.APM, SourceType.APM_PAGE_LOAD);
        point.setInfo("page-load-point");
        LogReporter.getInstance().enqueue(point);
        // One second in, the point must still be unwritten, which shows the sender holds it
        // instead of writing it on enqueue.
        Thread.sleep(1000);
        assertFalse("written before its delay", written("page-load-point"));
        // Allows the delay in seconds plus 3 seconds of slack. With a delay of 5, for example, the
        // loop polls every 100 ms for up to 8 seconds.
        long deadline = System.currentTimeMillis() + (LogInfo.DELAY_TIME + 3) * 1000L;
        while (!written("page-load-point") && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(written("page-load-point"));
    }
}
