/*
 * Drives WebActivity through its JavaScript bridge without running page script: Robolectric's
 * WebView shadow executes no JavaScript, so each test calls the JsBridge or DownloadBridge object
 * the activity registered, idles the main looper and reads the shadow's state. Setup allows the
 * test server's host, opens the notice screen through WebActivity.start and checks that both the
 * WebView and the server have the bridge page; teardown puts the shared domain whitelist back.
 * Tests cover title and back handling, a fetch round trip, route opening and a blob download saved
 * to the Downloads folder.
 */
package com.ixlatix.app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.kline.KLineActivity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

import app.webjs.JsBridge;
import download.DownloadBridge;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * A notice's web screen on the backend stand-in's page: the page's bridge calls (handed to the
 * bridge's script interfaces as the WebView hands them) change the screen, open routes and save
 * a blob download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class WebBridgeTest {

    /**
     * The whitelist from before the test, put back by restoreDomains because the url config is
     * reached through a static accessor that every test shares.
     */
    private List<String> whiteList;
    private WebActivity screen;
    private ShadowWebView web;

    /** The domain setting lets the stand-in's pages call the bridge, as the app's url config does for the site. */
    @Before
    public void openNotice() throws Exception {
        whiteList = AppConfigs.getUrlConfig().getDomainWhiteList();
        AppConfigs.getUrlConfig().setDomainWhiteList(Collections.singletonList(HttpUrl.get(StartLauncher.Host.server.url()).host()));
        // A bare running activity serves only as the caller of WebActivity.start, and the intent
        // it starts is then read off its shadow.
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String page = StartLauncher.Host.server.url() + "/h5/bridge";
        // A notice row opens its page as the announcement list does.
        WebActivity.start(list, "Notice", page);
        Intent started = shadowOf(list).getNextStartedActivity();
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, started).setup();
        screen = controller.get();
        web = shadowOf((WebView) screen.findViewById(R.id.webview));
        // The loaded URL only has to begin with the page URL, so appended query text still passes;
        // concatenating an empty string turns a null URL into the text null for the message.
        assertTrue(web.getLastLoadedUrl() + "", String.valueOf(web.getLastLoadedUrl()).startsWith(page));
        // Fetching the page directly shows the server serves a script calling
        // window.obAppJsBridge.callNative, the same entry the tests invoke by hand.
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            assertTrue(served.body().string().contains("window.obAppJsBridge.callNative("));
        }
    }

    @After
    public void restoreDomains() {
        AppConfigs.getUrlConfig().setDomainWhiteList(whiteList);
    }

    /**
     * Calls the bridge as the page would, with an empty callback name, then idles the main looper
     * five times for 100 ms with short real sleeps so work posted from other threads can land.
     */
    private void call(String method, String params) throws InterruptedException {
        ((JsBridge) web.getJavascriptInterface("obAppJsBridge")).callNative(method, params, "");
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void pageCallsChangeTheScreen() throws Exception {
        ObToolbar toolbar = screen.findViewById(R.id.ob_toolbar);
        call("setTitle", "{\"title\":\"Bridge page\"}");
        assertEquals("Bridge page", toolbar.getTitle().toString());

        // Without its params the call is only printed, and the title bar stays.
        call("setTitleBarVisible", null);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        call("setTitleBarVisible", "{\"visible\":false}");
        assertEquals(View.GONE, toolbar.getVisibility());

        // With back disabled a back press leaves the activity running; enableBack later lets the
        // same press finish it.
        call("disableBack", null);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());

        // A lost renderer reloads the page.
        int reloads = web.getReloadInvocations();
        web.getWebViewClient().onRenderProcessGone((WebView) screen.findViewById(R.id.webview), null);
        assertEquals(reloads + 1, web.getReloadInvocations());

        call("enableBack", null);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** A page's fetch reaches the site on its port and answers the page, also when the body is no JSON object. */
    @Test
    public void fetchAnswersThePage() throws Exception {
        JsBridge bridge = (JsBridge) web.getJavascriptInterface("obAppJsBridge");
        for (String path : new String[] {"/platform/profit_share/default_v3", "/h5/bridge"}) {
            // Callback names differ per path (fetched33, fetched10), so the wait below cannot stop
            // early on the previous path's answer still held as the last evaluated script.
            String callback = "fetched" + path.length();
            bridge.callNative("fetch", "{\"url\":\"" + StartLauncher.Host.server.url() + path + "\",\"method\":\"get\",\"header\":{}}", callback);
            // Waits up to 50 rounds of 100 ms looper time and 50 ms real time, as the answer
            // arrives asynchronously.
            for (int i = 0; i < 50 && !String.valueOf(web.getLastEvaluatedJavascript()).contains(callback); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            String answer = String.valueOf(web.getLastEvaluatedJavascript());
            assertTrue(answer, answer.contains(callback) && answer.contains("\"status\":200"));
            // The JSON endpoint's answer carries code 0 and the HTML bridge page's carries code 1,
            // both with HTTP status 200.
            assertTrue(answer, answer.contains(path.startsWith("/h5") ? "\"code\":1" : "\"code\":0"));
        }
    }

    @Test
    public void openPageOpensTheRoutesScreen() throws Exception {
        // The route first reaches MainActivity; building that activity then starts KLineActivity
        // with the trade_pair query value as its TradePair extra.
        call("openPage", "{\"route\":\"obappscheme://kline?trade_pair=BTC_USDT\"}");
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent kline = shadowOf(home).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), kline.getComponent().getClassName());
        assertEquals("BTC_USDT", kline.getStringExtra("TradePair"));
    }

    @Test
    public void blobDownloadReachesTheFile() throws Exception {
        String blob = "blob:" + StartLauncher.Host.server.url() + "/0b1c#filename=report.xls";
        // The fragment after # names the saved file; the bridge is then handed a data URL whose
        // base64 payload must end up as the file's content.
        web.getDownloadListener().onDownloadStart(blob, "", "", "application/vnd.ms-excel", 16);
        // The download script reads the blob and hands it back through the download bridge.
        assertTrue(web.getLastLoadedUrl().contains("AndroidLocalJsBridge.getBase64FromBlobData"));
        ((DownloadBridge) web.getJavascriptInterface("AndroidLocalJsBridge"))
                .getBase64FromBlobData("data:application/vnd.ms-excel;base64,aWQsYW1vdW50CjEsMTAK", blob);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.xls");
        assertEquals("id,amount\n1,10\n", new String(Files.readAllBytes(file.toPath())));
    }
}
