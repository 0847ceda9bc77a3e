/*
 * Drives the futures position-mode screen for a logged-in account and checks each change on the
 * server through the futures service. The test logs in first, so the screen and the direct service
 * calls act for the same account. It switches to hedge mode and back to one-way. After each tap it
 * waits for both the server's mode and the app's hedge flag to change, because the screen's
 * responses reach the app only on the main looper. The switch back sits in a finally block, so it
 * runs even when an assertion fails.
 */
package com.ixlatix.app.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.mvp.model.api.service.FuturesService;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The futures account's position-mode screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class PositionModeSettingTest {

    /**
     * Runs up to 100 rounds of idling the main looper, then sleeping 50 ms, which is about five
     * seconds in all; on timeout it returns quietly and the assertion that follows reports the
     * failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * A blocking request to the server on each call, so every poll in await sees the server's
     * current mode: 2 after the hedge choice and 1 after one-way, as the checks below expect.
     */
    private static int positionMode() {
        return MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService.class).getPositionMode().blockingFirst().getData();
    }

    /** Hedge mode chosen on the position-mode screen is read back, and one-way mode again after it. */
    @Test
    public void positionModeIsChangedAndReadBack() throws Exception {
        StartLauncher.Host.logIn("futmode1@ex.test");
        PositionModeSettingActivity screen = Robolectric.buildActivity(PositionModeSettingActivity.class,
                new Intent(MyApplication.getApp(), PositionModeSettingActivity.class)).setup().get();
        try {
            // The server mode and the app's hedge flag are awaited one after the other, since the
            // test does not rely on either updating before the other.
            screen.findViewById(2131429029).performClick();
            await(() -> positionMode() == 2);
            assertEquals(2, positionMode());
            await(() -> MyApplication.getApp().isHedgeModeEnabled());
            assertTrue(screen.findViewById(2131427768).isSelected());
        } finally {
            // The mode is the app's own setting for every later test: one-way again.
            screen.findViewById(2131428974).performClick();
            // Both conditions are awaited together so the assertions below, after the finally
            // block, read settled state.
            await(() -> positionMode() == 1 && !MyApplication.getApp().isHedgeModeEnabled());
        }
        assertEquals(1, positionMode());
        assertTrue(screen.findViewById(2131427733).isSelected());
    }
}
