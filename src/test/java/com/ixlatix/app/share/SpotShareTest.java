package com.ixlatix.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.StartLauncher;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A spot position's share shows its figures on the poster and hands the drawn poster to the system share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SpotShareTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** The texts shown under the view, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void spotPositionPosterReachesTheShareSheet() throws Exception {
        StartLauncher.Host.logIn("spotshare@ab.com");
        // The spot position row's share action builds the share as the trade tab does.
        SpotPositionShareInfo position = new SpotPositionShareInfo("BTC", "BTC", "12.5", "40000", "45000", "250",
                "USDT", false, false, "SpotPosition");
        ShareActivity screen = Robolectric.buildActivity(SpotShareActivity.class,
                ShareActivity.createIntent(RuntimeEnvironment.getApplication(), position, null)).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("45,000"));
        assertTrue(texts(root), texts(root).contains("45,000"));
        assertTrue(texts(root), texts(root).contains("12.5"));
        // The poster's background, downloaded by its image key.
        ImageView background = screen.findViewById(R.id.image_third);
        await(() -> background.getDrawable() != null);
        assertTrue(background.getDrawable() != null);

        RecyclerView tools = screen.findViewById(R.id.rv_tools);
        await(() -> tools.getChildCount() > 0);
        // The user allows the storage the poster is written to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The last tool ("more") hands the poster to the system share sheet.
        tools.getChildAt(tools.getChildCount() - 1).performClick();
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
