/*
 * Tests for the futures screen's socket path and the contract data cache, run under Robolectric.
 * Accounts are logged in and funded through the app's own Retrofit services with blocking calls,
 * and orders go the same way; their effects arrive later through pushes. The test then waits for
 * them by turning the main looper and sleeping in turns. The screen is a FuturesFragment added to
 * a bare activity, and the test reads its trade container's data item. The depth and risk-limit
 * tests drive ContractDataCache and the symbol repository directly. All tests share app-wide
 * statics, so some restore state in a finally block.
 */
package app.futures.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.view.FuturesTradeContainer;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesOrderBookEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.WsRiskLimitEntity;
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.common.util.ContractDataCache;
import app.context2.PushManager;
import app.context2.WsMessageListener;
import app.facade.CallbackRouter;
import futures.market.FuturesMarketState;
import ui.message.MessageBox;

/**
 * A fill made outside the futures screen (the account's other device) reaches the open screen over
 * the contract socket: the stand-in pushes the position and the asset to the channel logged in as
 * the account, and the screen's position count and balance follow, and the order's push shows its
 * filled alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FuturesSocketTest {

    /**
     * Runs up to 100 rounds, each advancing the main looper by 100 ms of virtual time and sleeping
     * 50 ms of real time so network and socket threads can deliver. It returns quietly after about
     * 5 s of real time even if the condition never holds, so the assertion that follows is what
     * fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Goes through the app's repository manager, so requests use the base URL and interceptors the
     * host set up.
     */
    private static <T> T service(Class<T> type) {
        return MyApplication.getRepositoryManager().obtainRetrofitService(type);
    }

    /**
     * Five fixed rounds, about 250 ms real and 500 ms of looper time, with no condition to check:
     * used where nothing observable marks the end of a socket's login or subscription.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Moves 1000 USDT from MAIN to SWAP for the account logged in at that moment and blocks for
     * the first response. The waits compare the balance with the string "1000", so both must
     * change together.
     */
    private static void fund() {
        RequestMap fund = new RequestMap();
        fund.put("amount", "1000");
        fund.put("currency", "USDT");
        fund.put("from", "MAIN");
        fund.put("to", "SWAP");
        service(UserService.class).submitTransfer(RequestBody.create(Api.JSON, new Gson().toJson(fund))).blockingFirst();
    }

    /**
     * Submits the order with the field values as given and blocks for the first response. Its fill
     * is checked through the screen's pushed data, not through this response.
     */
    private static void openLong() {
        RequestMap order = new RequestMap();
        order.put("symbol", "BTC_USDT");
        order.put("side", 1);
        order.put("type", 5);
        order.put("vol", "3");
        order.put("openType", 1);
        order.put("leverage", 20);
        service(FuturesService.class).submitLimitEntrust(RequestBody.create(Api.JSON, new Gson().toJson(order))).blockingFirst();
    }

    @Test
    public void aFillElsewhereReachesTheFuturesScreenOverTheSocket() throws Exception {
        // Logging in comes first because the transfer runs on the account's session, and the
        // symbol must be cached before the screen opens.
        StartLauncher.Host.logIn("futsocket1@ex.tst");
        fund();
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FuturesFragment screen = new FuturesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The waits below read this one object, so they only pass if the screen applies its
        // updates to this same item.
        FuturesTransListItem item = screen.requireView().<FuturesTradeContainer>findViewById(R.id.tradeContainer).getData();
        await(() -> item.getAssetEntity() != null && "1000".equals(item.getAssetEntity().getAvailableBalance()));
        // A baseline of zero, so the later count of 1 comes from this order alone.
        assertEquals(0, item.getHoldPositionCount());

        // The fill is pushed to the sockets logged in at that moment: the screen's socket logs in once it has opened.
        await(PushManager.contract()::isConnected);
        settle();
        openLong();
        // Both changes are awaited together. The asserts repeat the check because await does not
        // fail on timeout.
        await(() -> item.getHoldPositionCount() == 1 && !"1000".equals(item.getAssetEntity().getAvailableBalance()));
        assertEquals(1, item.getHoldPositionCount());
        assertNotEquals("1000", item.getAssetEntity().getAvailableBalance());
        // The filled order's own push shows the screen's filled alert, not the cancelled one.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        await(() -> windows.getViews().stream().anyMatch(MessageBox.class::isInstance));
        // String.valueOf turns a null title into "null" instead of throwing. With no MessageBox
        // present, the result is null and the assertion fails.
        assertEquals("ob_contract_order_filled_title", windows.getViews().stream().filter(MessageBox.class::isInstance)
                .map(box -> String.valueOf(((MessageBox) box).getTitle())).findFirst().orElse(null));
    }

    /**
     * One depth push covering versions begin to end, with a single ask level at the given price
     * and amount "1".
     */
    private static FuturesOrderBookEntity askPush(long begin, long end, String price) {
        FuturesOrderBookEntity push = new FuturesOrderBookEntity();
        push.setBegin(begin);
        push.setEnd(end);
        push.setAsks(Collections.singletonList(List.of(price, "1")));
        return push;
    }

    /** After a gap the book is fetched again; the pushes held meanwhile and those that follow reach the book. */
    @Test
    public void depthPushesAfterAGapReachTheBookOnceItIsFetchedAgain() throws Exception {
        // Trace: the push for 1–10 is cached, and the push for 15–16 leaves 11–14 missing, so the
        // test expects true. The fetched book has version 14 and one ask; then the push for 17
        // follows. Three items are expected: the book's 40000, the held 40002 and the later 40003.
        DataCenterDI.futuresSymbolRepo.pullRemoteSymbolInfo(true);
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        ContractDataCache.clearDepth();
        ContractDataCache.cacheWsDepth("BTC_USDT", askPush(1, 10, "40001"));
        assertTrue(ContractDataCache.cacheWsDepth("BTC_USDT", askPush(15, 16, "40002")));
        FuturesStepDepthEntity book = new FuturesStepDepthEntity();
        book.setVersion("14");
        book.setAsks(Collections.singletonList(List.of("40000", "1")));
        book.setBids(Collections.emptyList());
        ContractDataCache.cacheHttpDepth("BTC_USDT", book);
        ContractDataCache.cacheWsDepth("BTC_USDT", askPush(17, 17, "40003"));
        assertEquals(3, ContractDataCache.getDepthItems(false).size());
    }

    /** A risk-limit push for a contract reaches the lists of its plate as well as the symbol maps. */
    @Test
    public void aRiskLimitPushReachesThePlateLists() throws Exception {
        // Symbols are fetched fresh so the copied fields match the repository's state. The push
        // copies the contract's identity and raises its maximum leverage by 5.
        pullSymbols();
        FuturesMarketSymbolEntity symbol = DataCenterDI.futuresSymbolRepo.getState().getSymbol("BTC_USDT");
        WsRiskLimitEntity push = new WsRiskLimitEntity();
        push.setSymbol(symbol.getSymbol());
        push.setQuoteCoin(symbol.getQuoteCoin());
        push.setSettleCoin(symbol.getSettleCoin());
        push.setConceptPlate(symbol.getConceptPlate());
        push.setState(symbol.getState());
        push.setMaxLeverage(symbol.getMaxLeverage() + 5);
        DataCenterDI.futuresSymbolRepo.applyRiskLimit(push);
        try {
            // A contract with no plate is looked up under the empty-string plate key.
            List<String> plates = symbol.getConceptPlate() == null || symbol.getConceptPlate().isEmpty()
                    ? List.of("") : symbol.getConceptPlate();
            FuturesMarketSymbolEntity listed = ContractDataCache.getSymbolsByType(false, plates.get(0)).stream()
                    .filter(s -> "BTC_USDT".equals(s.getSymbol())).findFirst().orElse(null);
            // If the symbol is missing from the plate list, listed is null and the call throws,
            // which fails the test.
            assertEquals(symbol.getMaxLeverage() + 5, listed.getMaxLeverage());
        } finally {
            // Fetches again so later tests see the server's leverage and not the raised value.
            pullSymbols();
        }
    }

    /** Fetches the contracts again and waits until they are in the state. */
    private static void pullSymbols() throws InterruptedException {
        FuturesMarketState before = DataCenterDI.futuresSymbolRepo.getState();
        DataCenterDI.futuresSymbolRepo.pullRemoteSymbolInfo(true);
        // Waits on identity, so the fetch counts only once the repository replaces its state
        // object.
        await(() -> DataCenterDI.futuresSymbolRepo.getState() != before);
    }

    /** A listener on two contracts' tickers, which share one push topic, still hears the one it keeps after leaving the other. */
    @Test
    public void aListenerLeavingOneOfTwoTickersStillHearsTheOther() throws Exception {
        // The listener stays on BTC_USDT after leaving ETH_USDT, and the two share one push topic,
        // so that topic must stay subscribed.
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FuturesFragment()).commitNow();
        await(PushManager.contract()::isConnected);
        List<String> heard = new CopyOnWriteArrayList<>();
        WsMessageListener listener = heard::add;
        CallbackRouter.subscribeTicker("BTC_USDT", listener);
        CallbackRouter.subscribeTicker("ETH_USDT", listener);
        CallbackRouter.unsubscribeTicker("ETH_USDT", listener);
        settle();
        // Drops anything heard before the price change, so only pushes caused by the command
        // count.
        heard.clear();
        try {
            StartLauncher.Host.server.command("price BTC_USDT 42700");
            await(() -> !heard.isEmpty());
            // The list is the failure message, so a failing run shows what was heard.
            assertTrue(heard.toString(), heard.stream().anyMatch(message -> message.contains("BTC_USDT")));
        } finally {
            // Sets a second price and removes the listener even when the test fails, since the
            // router and the server outlive the test.
            StartLauncher.Host.server.command("price BTC_USDT 42850");
            CallbackRouter.unsubscribeTicker("BTC_USDT", listener);
        }
    }

    /** A login while the screen's socket is open logs that socket in as the new account: its fills reach the screen. */
    @Test
    public void aLoginWhileTheSocketIsOpenReachesTheFuturesScreen() throws Exception {
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FuturesFragment screen = new FuturesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The socket is connected before any login, so the login below happens while it is open.
        await(PushManager.contract()::isConnected);
        StartLauncher.Host.logIn("futsocket2@ex.tst");
        fund();
        FuturesTransListItem item = screen.requireView().<FuturesTradeContainer>findViewById(R.id.tradeContainer).getData();
        await(() -> item.getAssetEntity() != null && "1000".equals(item.getAssetEntity().getAvailableBalance()));
        // Checked again after the login, followed by a settle, before the order is placed.
        await(PushManager.contract()::isConnected);
        settle();
        openLong();
        await(() -> item.getHoldPositionCount() == 1);
        assertEquals(1, item.getHoldPositionCount());
    }
}
