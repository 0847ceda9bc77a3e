package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.idlefish.flutterboost.containers.FlutterBoostActivityNew;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.kline.KLineActivity;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.webview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each app link opens its screen from a cold start: the splash hands the link to the main screen, whose router opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class DeepLinkStartTest {

    /** The screen the start from the link opened, null when none. */
    private static Intent opened(String link) throws Exception {
        StartLauncher.startMain(Uri.parse(link));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent opened) {
        assertEquals(screen.getName(), opened.getComponent().getClassName());
    }

    /** The login link opens the native login screen for a user who is not logged in (the login toggle is off). */
    @Test
    public void loginLinkOpensTheLoginScreen() throws Exception {
        AppSession.logout(RuntimeEnvironment.getApplication());
        assertScreen(LoginActivity.class, opened("obappscheme://login"));
    }

    @Test
    public void linksOpenTheirScreensFromAColdStart() throws Exception {
        // Transfer and identity verification are pages of the Flutter host, which opens them for a logged-in user.
        StartLauncher.Host.logIn("deeplink@ab.com1");
        Intent kline = opened("obappscheme://kline?trade_pair=BTC_USDT");
        assertScreen(KLineActivity.class, kline);
        assertEquals("BTC_USDT", kline.getStringExtra("TradePair"));

        Intent transfer = opened("obappscheme://transfer?currentCoin=USDT");
        assertScreen(FlutterBoostActivityNew.class, transfer);
        assertEquals("/assets/transfer", transfer.getStringExtra("url"));
        assertEquals("/profile/kycInfo", opened("obappscheme://kyc").getStringExtra("url"));

        String page = StartLauncher.Host.server.url() + "/h5/bridge";
        Intent web = opened("obappscheme://open_url?url=" + Uri.encode(page));
        assertScreen(WebActivity.class, web);
        assertEquals(page, web.getStringExtra("extra_url"));

        MainActivity main = StartLauncher.startMain(Uri.parse("obappscheme://futures?symbol=BTC_USDT"));
        assertEquals(3, main.getViewPager().getCurrentItem());
    }

    /** The futures link opens the futures tab on its contract, named in the tab's app bar; a link to another contract switches what it names. */
    @Test
    public void futuresLinkNamesItsContractInTheTabsAppBar() throws Exception {
        MainActivity main = StartLauncher.startMain(Uri.parse("obappscheme://futures?trade_pair=BTC_USDT"));
        TextView name = main.findViewById(R.id.tv_contract_name);
        assertEquals("BTCUSDT", name.getText().toString());
        switchContract(main, name, "ETH_USDT", "ETHUSDT");
        // The tab keeps the contract for the next start, as on a phone; the futures tests after this one open on the first.
        switchContract(main, name, "BTC_USDT", "BTCUSDT");
    }

    private static void switchContract(MainActivity main, TextView name, String symbol, String shown) throws Exception {
        main.openDeeplink("obappscheme://futures?trade_pair=" + symbol, null, null);
        for (int i = 0; i < 50 && !shown.contentEquals(name.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(shown, name.getText().toString());
    }

    /** The router opens no screen for a host it does not know, and the start ends on the home tab. */
    @Test
    public void unknownHostStaysOnTheHomeTab() throws Exception {
        MainActivity main = StartLauncher.startMain(Uri.parse("obappscheme://nosuchpage"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, main.getViewPager().getCurrentItem());
    }

    /** The site's app links name the router's targets: webView opens the page its url names. */
    @Test
    public void appLinkRoutesReachTheRoutersTargets() throws Exception {
        MainActivity main = StartLauncher.startMain();
        String page = StartLauncher.Host.server.url() + "/h5/bridge";
        DeepLinkRouter.openUrl(main, "https://app.exchange.example/webView?url=" + Uri.encode(page));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertScreen(WebActivity.class, web);
        assertEquals(page, web.getStringExtra("extra_url"));
    }

    /** The invitation poster link opens the poster sheet; a poster request that fails leaves the sheet on its error state, and no error escapes to the app. */
    @Test
    public void invitationPosterLinkOpensThePosterSheet() throws Exception {
        MainActivity main = StartLauncher.startMain();
        List<Throwable> escaped = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(escaped::add);
        try {
            main.openDeeplink("obappscheme://invitationrebatesharepost?invitation_code=AB12CD", null, null);
            View sheet = null;
            for (int i = 0; i < 50 && (sheet == null || sheet.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                Fragment poster = main.getSupportFragmentManager().findFragmentByTag("SharePosterBottomDialog");
                sheet = poster == null ? null : poster.getView();
            }
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.copy_group).getVisibility());
            assertEquals(List.of(), escaped);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
