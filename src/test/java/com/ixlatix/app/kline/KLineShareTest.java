/*
 * Drives the chart screen's share flow in Robolectric. It waits for the BTC_USDT symbol to load,
 * then opens the chart from a bare activity through AppSession.openKLine and taps the fifthImage
 * button. Next it taps the last option in the dialog tagged ScreenshotShareDialog and checks that
 * a chooser wrapping an image send intent is started. A polling helper advances the main looper
 * between checks so that asynchronous loading and dialog display can finish.
 */
package com.ixlatix.app.kline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.client.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The K-line header's share button captures the screen, previews it and hands it to the system share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class KLineShareTest {

    /**
     * Polls up to 100 times. Each round advances the main looper's clock by 100 ms, running
     * whatever falls due, then sleeps 30 ms of real time so background threads can post results.
     * If the budget runs out it returns silently, and the lookup or assertion that follows fails
     * instead.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void screenshotShareReachesTheShareSheet() throws Exception {
        // The symbol entity loads asynchronously; opening the chart before it exists would pass
        // null to openKLine.
        await(() -> MarketListManager.getInstance().getSymbolEntity("BTC_USDT") != null);
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The intent that openKLine starts is read back from the shadow of list and handed to
        // buildActivity, so the chart gets the extras of a real launch.
        AppSession.openKLine(list, MarketListManager.getInstance().getSymbolEntity("BTC_USDT"));
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(KLineActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> screen.findViewById(R.id.fifthImage) != null);
        screen.findViewById(R.id.fifthImage).performClick();
        // The dialog is added through the fragment manager and only appears once pending work
        // runs, hence the wait on its tag.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("ScreenshotShareDialog") != null);
        ViewGroup tools = screen.getSupportFragmentManager().findFragmentByTag("ScreenshotShareDialog")
                .requireView().findViewById(R.id.share_options);
        // The user allows the storage the poster is written to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The last tool ("more") hands the watermarked capture to the system share sheet.
        tools.getChildAt(tools.getChildCount() - 1).performClick();
        Intent[] chooser = new Intent[1];
        // The array slot lets the lambda keep the intent it fetched. Each getNextStartedActivity
        // call removes one recorded intent, so the loop keeps pulling until a chooser turns up.
        await(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser carries the actual send intent as EXTRA_INTENT, and that intent's image type
        // is what the assertions check.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
    }
}
