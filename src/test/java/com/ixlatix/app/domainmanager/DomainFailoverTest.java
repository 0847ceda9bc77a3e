package com.ixlatix.app.domainmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.mvp.model.api.Api;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ExchangeServer;

/**
 * A run outside debug mode (the test config's fixed URL): the app takes its domain from the
 * config's base URL and backup hosts, both ports of the stand-in; when the current one stops
 * answering, the ping loop and the main screen's error handling move the app to the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class DomainFailoverTest {

    @Test
    public void aClosedDomainMovesTheAppToTheOtherOne() throws Exception {
        ExchangeServer server = StartLauncher.Host.server;
        String current = null;
        Api.DEBUG_MODE = false;
        try {
            // The config fetched at the application's start lists the domains; a device has been up
            // for a while when the app starts (the ping loop waits 5 s after boot).
            for (int i = 0; i < 50 && !AppConfigs.getBackupHostList().contains(server.backupUrl()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            StartLauncher.startMain();
            assertEquals(Arrays.asList(server.url(), server.backupUrl()), AppConfigs.getBackupHostList());
            current = Api.getBaseUrl();
            assertTrue(current, AppConfigs.getBackupHostList().contains(current));
            String other = current.equals(server.url()) ? server.backupUrl() : server.url();

            assertEquals("domain " + current + " off", server.domain("domain off " + current));
            for (int i = 0; i < 100 && current.equals(Api.getBaseUrl()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(other, Api.getBaseUrl());
        } finally {
            if (current != null) {
                assertEquals("domain " + current + " on", server.domain("domain on " + current));
            }
            Api.DEBUG_MODE = true;
        }
    }
}
