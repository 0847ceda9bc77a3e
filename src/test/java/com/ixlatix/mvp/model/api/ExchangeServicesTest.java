/*
 * Exercises the app's Retrofit services end to end against the test server at
 * StartLauncher.Host.server: helpers register an account through its mailed code, sign in, pass
 * second authentication and store the session through AppSession, and the tests then check user
 * info, a refused password, market data, placing and cancelling a spot order, and a transfer. Each
 * call blocks on blockingFirst, so steps run in order on the test thread. The server's sentCode
 * lookup supplies each mailed code, and the balances asserted follow from what a new account holds
 * on this server.
 */
package com.ixlatix.mvp.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.BaseList;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.api.service.OrderService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.market.SpotSymbolDto;
import com.ixlatix.mvp.model.entity.market.SpotSymbols;
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvp.model.entity.transaction.BalanceEntity;
import com.ixlatix.utilslib.Md5Utils;


import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The app's Retrofit services, taken from its own repository manager with its interceptors and
 * its debug base-URL setting, against the backend stand-in; requests are built as the app's
 * screens build them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class ExchangeServicesTest {
    /**
     * Every test account registers with this password; the wrong-password test signs in with a
     * different one.
     */
    private static final String PASSWORD = "Secret-123";
    /**
     * Counts instances; JUnit builds a new instance per test method, so each test gets the next
     * number, and since %02d pads only to two digits the 16-character length holds while the count
     * stays below 100.
     */
    private static int accounts;

    /**
     * A new account for each test, as the app and the stand-in live for the whole class; CryptoUtils
     * keys the password with it, so it is 16 characters long.
     */
    private final String account = String.format("trader%02d@ex.test", ++accounts);

    private static <T> T service(Class<T> type) {
        return MyApplication.getRepositoryManager().obtainRetrofitService(type);
    }

    /**
     * Serializes the map with Gson into a body of media type Api.JSON for the endpoints that take
     * a JSON body.
     */
    private static RequestBody json(Map<String, Object> body) {
        return RequestBody.create(Api.JSON, new Gson().toJson(body));
    }

    /** Register check, mailed code and submit, as RegisterActivity sends them. */
    private void register() {
        UserService users = service(UserService.class);
        RequestMap check = new RequestMap();
        check.put("email", account);
        // Registration encrypts the plain password with the flag true, while signIn encrypts its
        // MD5 hash with false.
        check.put("password", AppSession.encryptWithTimestamp(PASSWORD, account, true));
        check.put("type", AppConfig.SendVerfType.REGISTER_CHECK.getType());
        // The check's token ties the code request and the submit to this registration.
        RegisterCheckEntity tokens = users.registerCheck(check, null, "RemoveTokenTag").blockingFirst().getData();
        RequestMap send = new RequestMap();
        send.put("type", AppConfig.SendVerfType.REGISTER_SUBMIT.getType());
        send.put("registerSubmitToken", tokens.getToken());
        send.put("email", account);
        users.getSendEmailVerificationCode(send, "RemoveTokenTag").blockingFirst();
        RequestMap submit = new RequestMap();
        // The code is read back from the server by the account it was mailed to.
        submit.put("code", StartLauncher.Host.server.sentCode(account));
        submit.put("token", tokens.getToken());
        assertTrue(users.registerSubmit(submit, "RemoveTokenTag").blockingFirst().isSuccessMain());
    }

    /** The password login as LoginPresenter sends it, with the raw answer it parses. */
    private JSONObject signIn(String password) throws Exception {
        RequestMap login = new RequestMap();
        login.put("account", account);
        login.put("password", AppSession.encryptWithTimestamp(Md5Utils.md5(password), account, false));
        // The body is parsed as raw JSON rather than an entity, so callers read code, msg and data
        // directly, also on a refused login.
        return new JSONObject(service(UserService.class).signIn(login, "RemoveTokenTag", null, null).blockingFirst().string());
    }

    /** Registers, logs in, passes the mailed second-auth code and keeps the session as the app does. */
    private UserInfoEntity logIn() throws Exception {
        register();
        // The data object holds the second-auth token that keys the code request, the code lookup
        // and the verification.
        AuthLoginEntity auth = new Gson().fromJson(signIn(PASSWORD).getString("data"), AuthLoginEntity.class);
        UserService users = service(UserService.class);
        RequestMap send = new RequestMap();
        send.put("type", AppConfig.SendVerfType.LOGIN_SECOND_AUTH.getType());
        send.put("secondAuthToken", auth.getAuthToken());
        users.getSendEmailVerificationCode(send, "RemoveTokenTag").blockingFirst();
        RequestMap verify = new RequestMap();
        verify.put("secondAuthToken", auth.getAuthToken());
        // Here the server's code is looked up by the auth token, not by the account as in
        // register.
        verify.put("code", StartLauncher.Host.server.sentCode(auth.getAuthToken()));
        UserInfoEntity user = users.secondAuthLogin(verify, "RemoveTokenTag").blockingFirst().getData();
        // The stored session is what the later authUserInfo, order and balance calls in the same
        // test use, so those tests call logIn first.
        AppSession.onLoginSuccess(user.getUserToken(), user, new Intent());
        return user;
    }

    private static JSONObject placeLimitBuy(String price, String quantity) throws Exception {
        RequestMap body = new RequestMap();
        body.put("symbol", "BTC_USDT");
        body.put("orderType", "");
        body.put("price", price);
        body.put("quantity", quantity);
        body.put("tradeType", "1");
        // A fresh random nonce per call keeps two orders from carrying the same value.
        body.put("nonce", UUID.randomUUID().toString());
        return new JSONObject(service(MarketService.class).submitTransactRequest(json(body)).blockingFirst().string());
    }

    private static List<OpenOrderEntity> openOrders() {
        RequestMap query = new RequestMap();
        // One page of 100 holds every open order a new account can have in these tests.
        query.put("pageNum", 1);
        query.put("pageSize", 100);
        BaseList<OpenOrderEntity> page = service(OrderService.class).getSpotOpenOrders(query).blockingFirst().getData();
        return page.getResultList();
    }

    private static String availableUsdt() {
        List<BalanceEntity> balances = service(UserService.class).getSpotBalances("USDT").blockingFirst().getData();
        // The first entry of the USDT query is taken as the USDT balance.
        return balances.get(0).getAvailable();
    }

    @Test
    public void registeredAccountLogsInAndItsTokenIsAccepted() throws Exception {
        UserInfoEntity user = logIn();
        assertEquals(account, user.getAccount());
        BaseJson<UserInfoEntity> info = service(UserService.class).authUserInfo().blockingFirst();
        assertTrue(info.isSuccessMain());
        assertEquals(user.getMemberId(), info.getData().getMemberId());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheMessageLoginShows() throws Exception {
        register();
        JSONObject answer = signIn("not-the-password");
        assertEquals(6, answer.getInt("code"));
        assertFalse(answer.getString("msg").isEmpty());
        assertTrue(answer.isNull("data"));
    }

    @Test
    public void marketListHoldsTheSymbolsAndTheirTickers() {
        SpotSymbols markets = service(MarketService.class).getSpotMarketsAndSymbols().blockingFirst().getData();
        // USDT first, BTC_USDT with price scale 2 and a close of 42850 are the server's fixed
        // market data.
        assertEquals("USDT", markets.getSortMarkets().get(0));
        List<SpotSymbolDto> usdt = markets.getSymbols().get("USDT");
        assertEquals("BTC_USDT", usdt.get(0).getSymbol());
        assertEquals(2, usdt.get(0).getPriceScale());
        List<SpotTickersEntity> tickers = service(MarketService.class).getSpotTicker().blockingFirst().getData();
        assertEquals("BTC_USDT", tickers.get(0).getSymbol());
        assertEquals("42850", tickers.get(0).getClosePrice());
    }

    @Test
    public void spotOrderIsListedUntilCancelled() throws Exception {
        logIn();
        // 0.01 BTC at 40000 locks 400 USDT, so the new account's 10000 available drops to 9600 and
        // returns to 10000 once the order is cancelled.
        assertEquals(0, placeLimitBuy("40000", "0.01").getInt("code"));
        List<OpenOrderEntity> open = openOrders();
        assertEquals(1, open.size());
        OpenOrderEntity order = open.get(0);
        assertEquals("BTC_USDT", order.getSymbol());
        assertEquals("1", order.getTradeType());
        assertEquals("9600", availableUsdt());

        RequestMap cancel = new RequestMap();
        cancel.put("orderId", order.getId());
        cancel.put("symbol", order.getSymbol());
        assertTrue(service(MarketService.class).cancelSpotOrder(cancel).blockingFirst().isSuccessMain());
        assertTrue(openOrders().isEmpty());
        assertEquals("10000", availableUsdt());
    }

    @Test
    public void orderBeyondTheBalanceIsRefusedAndNotListed() throws Exception {
        logIn();
        // One BTC at 40000 needs 40000 USDT, more than the 10000 a new account has, so the order
        // must fail and leave no open order.
        assertNotEquals(0, placeLimitBuy("40000", "1").getInt("code"));
        assertTrue(openOrders().isEmpty());
    }

    @Test
    public void transferMovesTheBalanceToTheFuturesAccount() throws Exception {
        logIn();
        RequestMap transfer = new RequestMap();
        transfer.put("amount", "100");
        transfer.put("currency", "USDT");
        transfer.put("from", "MAIN");
        transfer.put("to", "SWAP");
        assertTrue(service(UserService.class).submitTransfer(json(transfer)).blockingFirst().isSuccessMain());
        // Only the USDT entry is checked and the test returns on it: 100 moved leaves 9900 in the
        // main account and 100 in the contract one; without a USDT entry the test fails below.
        for (CTCAssetEntity asset : service(UserService.class).getSysBalances("SWAP").blockingFirst().getData()) {
            if ("USDT".equals(asset.getCurrency())) {
                assertEquals("9900", asset.getMainAvailableStr());
                assertEquals("100", asset.getContractAvailableStr());
                return;
            }
        }
        throw new AssertionError("No USDT balance after the transfer");
    }
}
