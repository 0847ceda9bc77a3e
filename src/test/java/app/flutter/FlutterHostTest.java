/*
 * Drives the app's Flutter method-channel and message bridges from Java the way Dart code would,
 * then checks both the answers and the native screens the calls open. Calls are dispatched through
 * the FlutterBoost engine's DartExecutor. The call helper pairs a Reply sink with await, which
 * alternates short sleeps with idling Robolectric's main looper so that posted answers and
 * activity starts can land. nextStarted uses the same loop to wait for the next started activity
 * Intent. Where a bridge reads account or market data, the test logs in or starts the main screen
 * first.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivityNew;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.share.FutureEntrustShareFragment;
import com.ixlatix.app.share.FutureShareActivity;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.ui.fragment.AssetsFragment;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.util.ContractDataCache;
import app.util.PreferenceStore;

/**
 * The app's config from the backend stand-in keeps each job on the native screens the tree holds,
 * and the Flutter host stand-in hands the app's bridges the calls the Dart side would send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FlutterHostTest {
    /**
     * Prefix joined to channel names such as network_channel; the keyboard channel is called
     * without it.
     */
    private static final String PLUGIN = "com.ob.flutter.plugin/";
    private final Application app = RuntimeEnvironment.getApplication();

    /** What a bridge answered: the value, or the error code, once it has answered. */
    private static class Reply implements MethodChannel.Result {
        /**
         * Set by every callback, so await stops on any kind of answer: success, error or
         * notImplemented.
         */
        boolean answered;
        Object value;
        /**
         * Holds only the error code; the message and details are dropped. notImplemented stores
         * the literal notImplemented here.
         */
        String error;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            error = errorCode;
        }

        @Override
        public void notImplemented() {
            answered = true;
            error = "notImplemented";
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 60 rounds of a 20 ms sleep and 100 ms of looper time, then returns without
        // failing. The caller's assertion reports a timeout.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Hands a call to the bridge on the channel, as the host does for Dart, and waits for the answer. */
    private static Reply call(String channel, String method, Object arguments) throws InterruptedException {
        Reply reply = new Reply();
        FlutterBoost.instance().getEngine().getDartExecutor()
                .dispatchMethodCall(channel, new MethodCall(method, arguments), reply);
        await(() -> reply.answered);
        return reply;
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The lambda stores each polled Intent in the one-slot array, because a lambda cannot
        // assign a local. getNextStartedActivity removes the Intent it returns, so the loop keeps
        // the first non-null one.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void homeAvatarLoginOpensTheNativeLoginScreen() throws Exception {
        // Logs out first, since the test expects the user center's divider tap to start
        // LoginActivity.
        AppSession.logout(app);
        MainActivity main = StartLauncher.startMain();
        main.getCurrentFragment().getView().findViewById(R.id.iv_arrow).performClick();
        Intent userCenter = nextStarted();
        assertEquals(UserCenterHomeActivity.class.getName(), userCenter.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the user center is
        // built from the captured Intent.
        UserCenterHomeActivity center = Robolectric.buildActivity(UserCenterHomeActivity.class, userCenter).setup().get();
        center.findViewById(R.id.topDivider).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The host has no Dart record page to pop back to: the records entry opens the record route anew. */
    @Test
    public void assetsRecordEntryOpensTheRecordRouteAfterTheHostsNoRouteAnswer() throws Exception {
        StartLauncher.Host.logIn("cfguser2@ex.test");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app)).setup().get();
        main.selectAssetsTab();
        await(() -> main.getCurrentFragment() instanceof AssetsFragment);
        Fragment assets = main.getCurrentFragment();
        ((ViewPager2) assets.requireView().findViewById(R.id.fragment_assets_viewPager2)).setCurrentItem(1, false);
        // Waits until that page fragment exists and its view holds the record icon, because the
        // click below needs both.
        await(() -> assets.getChildFragmentManager().findFragmentByTag("f1") != null
                && assets.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.iv_icon) != null);
        // Drains the Intents the start queued, so nextStarted after the click returns the one the
        // click produced.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the start opened before
        }
        assets.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.iv_icon).performClick();
        Intent record = nextStarted();
        assertEquals(FlutterBoostActivityNew.class.getName(), record.getComponent().getClassName());
        assertEquals("/asset/spot/record", record.getStringExtra("url"));
        // The keyboard bridge answers once the Flutter screen is up.
        Robolectric.buildActivity(FlutterBoostActivityNew.class, record).setup();
        // Called on the bare channel name, without the PLUGIN prefix, and with null arguments.
        assertEquals(true, call("get_keyboard_status", "addKeyboardListener", null).value);
    }

    @Test
    public void networkChannelRequestAnswersWithTheSpotSymbols() throws Exception {
        // The request is one JSON string whose header and params are themselves JSON-encoded
        // strings. The answer is a JSON body with code 0 and data holding an entry whose vn is
        // ETH.
        Reply reply = call(PLUGIN + "network_channel", "request",
                "{\"path\":\"/platform/spot/market/v2/symbols\",\"method\":\"get\",\"header\":\"{}\",\"params\":\"{}\"}");
        JsonObject body = JsonParser.parseString(String.valueOf(reply.value)).getAsJsonObject();
        assertEquals(0, body.get("code").getAsInt());
        assertTrue(body.get("data").toString(), body.get("data").toString().contains("\"vn\":\"ETH\""));
    }

    /** A post of a content type that the bridge can't send is still answered. */
    @Test
    public void networkChannelAnswersAPostItCannotSend() throws Exception {
        Reply reply = call(PLUGIN + "network_channel", "request",
                "{\"path\":\"/platform/spot/market/v2/symbols\",\"method\":\"post\",\"contentType\":\"text/plain\",\"header\":\"{}\",\"params\":\"{}\"}");
        // Only answered is checked, so an error reply passes as well as a success. No reply within
        // await's limit fails the test.
        assertTrue(reply.answered);
    }

    @Test
    public void ucenterChannelReadsAndChangesTheAppsSettings() throws Exception {
        // The market-order confirmation switch is written as off directly, then read back as false
        // through the bridge under the name orderConfirmMarket.
        PreferenceStore.putBoolean(app, "SF_SPOT_MARGIN_MARKET_ORDER_CONFIRMATION_SWITCH", false);
        assertEquals(false, call(PLUGIN + "ucenter_channel", "getSpotTradingPreferences", "orderConfirmMarket").value);

        // Sends the language already in use together with the USD sign; the expected reply is
        // 1000.
        String language = com.ixlatix.app.utils.CacheUtils.getCurrentLanguage(app);
        Map<String, Object> change = new HashMap<>();
        change.put("language", language);
        change.put("coinIsoSign", "USD");
        assertEquals(1000, call(PLUGIN + "ucenter_channel", "changeLanguage", change).value);
    }

    /** The futures market-order slippage switch is saved under its own key, not the partial-fill alert's. */
    @Test
    public void ucenterChannelSavesTheSlippageSwitchUnderItsOwnKey() throws Exception {
        StartLauncher.Host.logIn("slipuser@ex.test");
        Map<String, Object> change = new HashMap<>();
        change.put("key", "marketOrderSlippageSwitch");
        change.put("value", 1);
        // After the bridge answers true, the preferences are read back through FuturesService. The
        // slippage switch must be the string 1 and the unfinished market-order tips must stay
        // null.
        assertEquals(true, call(PLUGIN + "ucenter_channel", "setContractTradingPreferences", change).value);
        UserPrefEntity prefs = MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService.class)
                .getUserPref().blockingFirst().getData();
        assertEquals("1", prefs.getMarketOrderSlippageSwitch());
        assertNull(prefs.getUnfinishedMarketOrderTips());
    }

    @Test
    public void commonChannelGetUserInfoAnswersWithTheLoggedInAccount() throws Exception {
        StartLauncher.Host.logIn("cfguser1@ex.test");
        // An empty map serves as the arguments; the reply's string form must contain the logged-in
        // email.
        Reply reply = call(PLUGIN + "common_channel", "getUserInfo", new HashMap<>());
        assertTrue(String.valueOf(reply.value), String.valueOf(reply.value).contains("cfguser1@ex.test"));
    }

    /** A history order's PnL share opens the futures poster with its average price cut to the contract's price scale. */
    @Test
    public void ucenterChannelPnlShareShowsTheHistoryOrdersPriceCutToItsScale() throws Exception {
        StartLauncher.startMain();
        // Waits for the contract cache to hold BTC_USDT, whose price scale the poster uses to cut
        // the price.
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        Map<String, Object> order = new HashMap<>();
        order.put("symbol", "BTC_USDT");
        order.put("side", 1);
        order.put("leverage", 20);
        // With a price scale of 1, 27123.456 is cut, not rounded, to 27123.4 and shown with a
        // thousands separator.
        order.put("openAvgPrice", "27123.456");
        Map<String, Object> data = new HashMap<>();
        data.put("scene", "history");
        data.put("model", order);
        Map<String, Object> args = new HashMap<>();
        args.put("type", "contract");
        args.put("data", data);
        call(PLUGIN + "ucenter_channel", "pnlShare", args);
        Intent poster = nextStarted();
        assertEquals(FutureShareActivity.class.getName(), poster.getComponent().getClassName());
        FutureShareActivity share = Robolectric.buildActivity(FutureShareActivity.class, poster).setup().get();
        // The share fragment is found by type once its view exists; its price text is then read by
        // a resource id.
        await(() -> share.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FutureEntrustShareFragment && f.getView() != null));
        Fragment page = share.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FutureEntrustShareFragment).findFirst().get();
        // BTC_USDT's price scale is 1 in market.json.
        assertEquals("$ 27,123.4", ((TextView) page.requireView().findViewById(2131430899)).getText().toString());
    }

    /** A loss that a Dart page shows cut to two places keeps its fraction: -12.3456 reads -12.34. */
    @Test
    public void basicMessageCutsANegativeNumberToItsPrecision() throws Exception {
        Map<String, Object> message = new HashMap<>();
        message.put("method", "symbolDataConversion");
        message.put("data", "{\"showNumber\":[{\"number\":\"-12.3456\",\"format\":\"validDown\",\"precision\":2}]}");
        Object[] reply = new Object[1];
        // This uses dispatchMessage on the basic_message channel instead of a method call. The
        // message is a map of method plus a JSON data string, and the reply is a map whose data is
        // again a JSON string.
        FlutterBoost.instance().getEngine().getDartExecutor()
                .dispatchMessage(PLUGIN + "basic_message", message, r -> reply[0] = r);
        await(() -> reply[0] != null);
        JsonObject data = JsonParser.parseString((String) ((Map<?, ?>) reply[0]).get("data")).getAsJsonObject();
        // validDown with precision 2 drops the digits past two places. Rounding toward negative
        // infinity would give -12.35 and fail this check.
        assertEquals("-12.34", data.getAsJsonArray("showNumber").get(0).getAsJsonObject().get("number").getAsString());
    }
}
