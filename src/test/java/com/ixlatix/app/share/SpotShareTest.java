/*
 * Checks the share poster for a spot position under Robolectric. Each test logs in, builds
 * SpotShareActivity from ShareActivity.createIntent with a SpotPositionShareInfo, and reads the
 * drawn views through the local await and texts helpers. The first test follows the poster's
 * figures and background, grants storage, and taps the last tool to reach an ACTION_CHOOSER
 * wrapping ACTION_SEND. The second checks the default and the chosen nickname and the invite code,
 * then decodes with ZXing the QR bitmap handed to Glide to check the register link it holds.
 */
package com.ixlatix.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.usercenter.preference.NicknameActivity;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareInfo;
import com.ixlatix.uicomponents.input.InputTextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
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

    /**
     * Polls up to 100 rounds, each moving the main looper 100 ms ahead and then sleeping 30 ms; on
     * timeout it returns without failing, so callers assert again.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** The texts shown under the view, joined. */
    private static String texts(View view) {
        // Depth-first walk: a TextView gives its text plus a '|' separator, a ViewGroup joins its
        // children's results in order, and any other view gives "". For example, a layout holding
        // "BTC" and "12.5" gives "BTC|12.5|".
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
        // The poster must show the 45000 given to the share info with a grouping comma, and 12.5
        // as given.
        await(() -> texts(root).contains("45,000"));
        assertTrue(texts(root), texts(root).contains("45,000"));
        assertTrue(texts(root), texts(root).contains("12.5"));
        // The poster's background, downloaded by its image key.
        ImageView background = screen.findViewById(R.id.image_third);
        // The background image is loaded without blocking, so its drawable is polled.
        await(() -> background.getDrawable() != null);
        assertTrue(background.getDrawable() != null);

        RecyclerView tools = screen.findViewById(R.id.rv_tools);
        // The tool list fills after layout; the click below needs at least one child.
        await(() -> tools.getChildCount() > 0);
        // The user allows the storage the poster is written to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The last tool ("more") hands the poster to the system share sheet.
        tools.getChildAt(tools.getChildCount() - 1).performClick();
        // A one-element array lets the lambda keep the intent it read, since a lambda may capture
        // only effectively final locals. Each poll takes the next recorded start off the shadow,
        // so starts that are not the chooser are passed over.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the send intent itself under EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /**
     * The poster carries the account's nickname, its own invite code and the QR code of the register
     * link with that code; before the account is named, the default name built from its digital id.
     */
    @Test
    public void posterShowsTheNicknameAndTheInviteCodeWithItsQrCode() throws Exception {
        StartLauncher.Host.logIn("tidalfin@ab.test");
        SpotPositionShareInfo position = new SpotPositionShareInfo("ETH", "ETH", "3.5", "2200", "2400", "700",
                "USDT", false, false, "SpotPosition");
        String id = UserSession.getInstance().getUserInfo().getDigitalId();
        // The default name is ob_common_default_nickname, a space, and the last four characters of
        // the digital id. Math.max keeps substring in range for shorter ids, so an id of 123 is
        // used whole.
        String defaultName = "ob_common_default_nickname " + id.substring(Math.max(0, id.length() - 4));
        ShareActivity unnamed = Robolectric.buildActivity(SpotShareActivity.class,
                ShareActivity.createIntent(RuntimeEnvironment.getApplication(), position, null)).setup().get();
        // contentEquals compares the CharSequence without converting it; the field is polled until
        // it holds the default name.
        await(() -> defaultName.contentEquals(((TextView) unnamed.findViewById(R.id.text_first)).getText()));
        assertEquals(defaultName, ((TextView) unnamed.findViewById(R.id.text_first)).getText().toString());

        // The user names the account on the nickname screen.
        NicknameActivity naming = Robolectric.buildActivity(NicknameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NicknameActivity.class)
                        .putExtra("EXTRA_NICK", UserSession.getInstance().getUserInfo().getNickName())).setup().get();
        ((InputTextView) naming.findViewById(R.id.nickname_input)).getEditText().setText("Tidal Finch");
        // The confirm button saves the nickname; the wait polls the session's user info until it
        // holds the new name.
        naming.findViewById(R.id.confirm_button_015a).performClick();
        await(() -> "Tidal Finch".equals(UserSession.getInstance().getUserInfo().getNickName()));
        // The invite code is read back from the session, so the text check and the QR check use
        // the same value.
        String code = UserSession.getInstance().getUserInfo().getInviteCode();
        assertTrue(code != null && !code.isEmpty());

        // A fresh share screen is built so that it reads the renamed user info.
        ShareActivity screen = Robolectric.buildActivity(SpotShareActivity.class,
                ShareActivity.createIntent(RuntimeEnvironment.getApplication(), position, null)).setup().get();
        // The view is looked up again each round, and the wait ends only once the QR image's
        // drawable is set.
        await(() -> screen.findViewById(R.id.image_second) != null
                && ((ImageView) screen.findViewById(R.id.image_second)).getDrawable() != null);
        ImageView qr = screen.findViewById(R.id.image_second);
        assertEquals("Tidal Finch", ((TextView) screen.findViewById(R.id.text_first)).getText().toString());
        assertEquals(code, ((TextView) screen.findViewById(R.id.text_second)).getText().toString());
        // The QR image that the page hands to Glide (its request's model), read four times larger on a white card.
        Object request = qr.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        Bitmap image = (Bitmap) model.get(request);
        // Each QR pixel becomes a 4 by 4 block, with a 16-pixel white margin on each side. For
        // example, a 25-pixel image gives a side of 25 * 4 + 32 = 132.
        int side = image.getWidth() * 4 + 32;
        int[] pixels = new int[side * side];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < image.getHeight() * 4; y++) {
            for (int x = 0; x < image.getWidth() * 4; x++) {
                // Output pixel (x, y) takes source pixel (x / 4, y / 4), shifted by the margin:
                // fully transparent becomes white and anything else black, so the reader gets a
                // dark code on a light card.
                pixels[(y + 16) * side + x + 16] = Color.alpha(image.getPixel(x / 4, y / 4)) == 0 ? Color.WHITE : Color.BLACK;
            }
        }
        // HybridBinarizer turns the luminance grid into black and white; decode throws if no QR
        // code is found.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(side, side, pixels)))).getText();
        // The decoded link must end with the register path carrying the session's invite code.
        assertTrue(link, link.endsWith("/register?inviteCode=" + code));
    }
}
