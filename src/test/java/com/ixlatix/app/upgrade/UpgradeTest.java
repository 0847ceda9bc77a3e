package com.ixlatix.app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.mvvm.net.response.VersionEntity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The start's version check finds the stand-in's newer version and shows the upgrade dialog; its
 * update button hands the package to the download manager, and the finished download reaches
 * UpgradeReceiver, which offers the install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class UpgradeTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void theStartOffersTheNewerVersionAndItsDownloadCompletes() throws Exception {
        MainActivity main = StartLauncher.startMain();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialogFragment") != null);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialogFragment");
        assertNotNull("no upgrade dialog", dialog);
        VersionEntity offered = dialog.requireArguments().getParcelable("arg_version_entity");
        assertEquals("128100", offered.getVersion());

        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.requireView().findViewById(com.ixlatix.client.R.id.upgradeMandatoryBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long task = CacheManager.getKeyValueCache().getLong("sf_download_update_task", -1L);
        assertTrue("no download task", task >= 0);

        // The device's download service: fetch the package and tell the app it is done.
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(task));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute()) {
            File apk = new File(request.getDestination().getPath());
            apk.getParentFile().mkdirs();
            Files.write(apk.toPath(), response.body().bytes());
            assertTrue(apk.length() > 0);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, task));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("no install notification", shadowOf(notifications).getNotification(0x999999));
    }
}
