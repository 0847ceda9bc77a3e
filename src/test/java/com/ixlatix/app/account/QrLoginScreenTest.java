package com.ixlatix.app.account;

import static com.ixlatix.app.account.ScreenDriver.await;
import static com.ixlatix.app.account.ScreenDriver.binding;
import static com.ixlatix.app.account.ScreenDriver.settle;
import static com.ixlatix.app.account.ScreenDriver.started;
import static com.ixlatix.app.account.ScreenDriver.toastShown;
import static com.ixlatix.app.account.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.ScanQRCodeActivity;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.client.databinding.ActivityScanQrLoginAuthorizeBinding;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * QR login: a desktop shows a login code, the app's scanner (the camera being a stand-in, the run
 * hands it the scanned text) returns it to the main screen, and the authorize screen confirms it
 * with the mailed code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class QrLoginScreenTest {
    private final OkHttpClient desktop = new OkHttpClient();

    /** What the desktop's login page asks the backend: a code to show, then the state it polls. */
    private JSONObject desktop(String path, String name, String value) throws Exception {
        Request request = new Request.Builder().url(StartLauncher.Host.server.url() + "/ucenter/api/qrcode/" + path)
                .post(new FormBody.Builder().add(name, value).build()).build();
        return new JSONObject(desktop.newCall(request).execute().body().string());
    }

    /** From the home screen's scan action to the desktop's confirmed session; a wrong mail code is refused first. */
    @Test
    public void scannedCodeIsConfirmedWithTheMailedCode() throws Exception {
        String account = "qrlogin1@ex.test";
        StartLauncher.Host.logIn(account);
        String qrCode = desktop("create", "deviceName", "Desktop browser").getString("data");
        MainActivity main = StartLauncher.startMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Toolbar toolbar = main.getCurrentFragment().requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_scan_one_scan, 0);
        Intent scan = started(ScanQRCodeActivity.class);
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class, scan).setup().get();
        scanner.onScanResult(qrCode);
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        ScanQrLoginAuthorizeActivity authorize = Robolectric.buildActivity(ScanQrLoginAuthorizeActivity.class,
                started(ScanQrLoginAuthorizeActivity.class)).setup().get();
        ActivityScanQrLoginAuthorizeBinding b = binding(authorize);
        assertEquals("Desktop browser", b.textThird.getText().toString());
        // The screen asks for the mail code as it opens.
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        String code = StartLauncher.Host.server.sentCode(account);
        type(b.countdownInput, code.equals("000000") ? "111111" : "000000");
        b.buttonFirst.performClick();
        await(() -> toastShown("Wrong verification code"));
        assertFalse(authorize.isFinishing());
        type(b.countdownInput, code);
        b.buttonFirst.performClick();
        await(authorize::isFinishing);
        JSONObject state = desktop("state", "qrCode", qrCode).getJSONObject("data");
        assertEquals("CONFIRMED", state.getString("state"));
        assertEquals(0, new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(StartLauncher.Host.server.url() + "/ucenter/api/user_info")
                .header("Authorization", state.getString("token")).build()).execute().body().string()).getInt("code"));
    }
}
