/*
 * Stand-in for the exchange's backend, which can't be had: the REST paths that the app's Retrofit
 * services call (user centre, spot market, futures contracts, spot and futures orders, assets,
 * favourites) and the spot and contract websocket channels (/ws, /edge). It is not the real
 * service: a small server on 127.0.0.1 that keeps accounts, balances, open orders, settings and
 * favourites in memory, built from what the app sends, and reads market lists, contracts and
 * K-lines from market.json beside it. There is
 * no matching engine: an order rests, with its funds frozen, until it is cancelled.
 * Port: system property exchange.stub.port or environment variable EXCHANGE_STUB_PORT; main
 * defaults to 18080, start(0) takes a free port. Verification codes are printed to stdout, as a
 * mail or SMS gateway would deliver them.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ExchangeServer extends Dispatcher {
    static final Gson GSON = new Gson();
    static final String SPOT = "MAIN";
    /** The orderType of a stop-limit (trigger) order, as OpenOrderEntity names it. */
    static final String TRIGGER = "100";
    /** The order type names the spot form sends, and the codes OpenOrderEntity and the symbols' aol give them. */
    static final Map<String, String> ORDER_TYPES = Map.of("null", "1", "LIMIT_ORDER", "1", "POST_ONLY", "2",
            "IMMEDIATE_OR_CANCEL", "3", "FILL_OR_KILL", "4", "MARKET_ORDER", "5");

    /** The main port, and a second one that the served config lists as a backup domain of the same backend. */
    MockWebServer server = new MockWebServer();
    MockWebServer backup = new MockWebServer();
    final JsonObject market;
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new HashMap<>();
    /** Login token to account. */
    final Map<String, Account> sessions = new HashMap<>();
    /** Register-check and second-auth tokens to the account they are for. */
    final Map<String, Account> pending = new HashMap<>();
    /** Verification codes not yet used, to where they were sent. */
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<WebSocket, Channel> sockets = new ConcurrentHashMap<>();
    long nextId = 1;
    /** The paths of each area (config, account, security, profile, home, spot, futures, assets, web, push, upgrade), one file each. */
    final List<Area> areas = new ArrayList<>();
    final SpotArea spot = new SpotArea(this);

    /** One area's paths: answers a path it serves (data for the wrapper, or a whole MockResponse), or UNSERVED. */
    interface Area {
        Object route(String method, String path, JsonObject p, RecordedRequest request);
    }

    static final Object UNSERVED = new Object();
    final UpgradeArea upgrade = new UpgradeArea(this);
    final SocketArea socketArea = new SocketArea(this);
    final FuturesArea futures = new FuturesArea(this);

    /** An answer in the envelope of the services that count code 200 as success (SimpleObserver). */
    static class Ok200 {
        final Object data;

        Ok200(Object data) {
            this.data = data;
        }
    }

    static class Account {
        String account;
        String password;
        String memberId;
        /** The code the account invites others with, its own from registration. */
        String inviteCode;
        String token;
        /** Account type (MAIN, SWAP, OTC) to currency to total. */
        final Map<String, Map<String, BigDecimal>> balances = new HashMap<>();
        /** Spot funds held by open orders, by currency. */
        final Map<String, BigDecimal> frozen = new HashMap<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        /** Futures limit (and market) orders and plan orders, by id; they hold no funds. */
        final Map<String, JsonObject> futuresOrders = new LinkedHashMap<>();
        final Map<String, JsonObject> planOrders = new LinkedHashMap<>();
        /** Average buy prices that the user saved, by currency. */
        final Map<String, BigDecimal> avgPrices = new HashMap<>();
        final JsonObject settings = new JsonObject();
        /** Futures preferences (user_pref), key to value. */
        final JsonObject prefs = new JsonObject();
        /** Favourite group name ("" is the default group) to its favourites. */
        final Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        /** What the security area sets over user_info (second auth type, nickname, avatar, KYC). */
        final JsonObject profile = new JsonObject();
        /** When the account signed in, oldest first. */
        final List<Long> logins = new ArrayList<>();
    }

    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public ExchangeServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                ExchangeServer.class.getResourceAsStream("market.json"), StandardCharsets.UTF_8)) {
            market = JsonParser.parseReader(in).getAsJsonObject();
        }
        areas.add(new ConfigArea(this));
        areas.add(new AccountArea(this));
        areas.add(new SecurityArea(this));
        areas.add(new ProfileArea(this));
        areas.add(new HomeArea(this));
        areas.add(spot);
        areas.add(futures);
        areas.add(new TradingDataArea(this));
        areas.add(new AssetsArea(this));
        areas.add(new WebArea(this));
        areas.add(new PushArea(this));
        areas.add(upgrade);
    }

    public static ExchangeServer start(int port) throws IOException {
        ExchangeServer stub = new ExchangeServer();
        stub.listen(stub.server, port);
        stub.listen(stub.backup, port == 0 ? 0 : port + 1);
        return stub;
    }

    /** Serves on a port by its number (a free one for 0), so that it can be closed and opened again at once. */
    void listen(MockWebServer web, int port) throws IOException {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = free.getLocalPort();
            }
        }
        web.setDispatcher(this);
        web.start(InetAddress.getByName("127.0.0.1"), port);
    }

    /** The base URL the app's domain setting takes, e.g. http://127.0.0.1:18080 */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The backup domain's base URL: the next port number (any free one when the main port is). */
    public String backupUrl() {
        return "http://127.0.0.1:" + backup.getPort();
    }

    public void close() throws IOException {
        server.shutdown();
        backup.shutdown();
    }

    public static void main(String[] args) throws Exception {
        String port = System.getProperty("exchange.stub.port",
                System.getenv().getOrDefault("EXCHANGE_STUB_PORT", "18080"));
        ExchangeServer stub = start(Integer.parseInt(port));
        System.out.println("Exchange stand-in on " + stub.url() + " (websocket " + stub.url().replace("http", "ws") + "/ws)");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            System.out.println(line.startsWith("domain") ? stub.domain(line.trim()) : stub.command(line.trim()));
        }
        Thread.currentThread().join();
    }

    /** The device-info jobs that a member's app has submitted. */
    public synchronized List<String> submittedJobs(String memberId) {
        return new ArrayList<>(upgrade.submitted.getOrDefault(memberId, new ArrayList<>()));
    }

    /**
     * "domain off|on URL": closes the port that serves URL (the main or the backup one), or opens it
     * again on its number. Not under the lock: a port closes once the requests on it have finished.
     */
    public String domain(String line) {
        return upgrade.domain(line.split("\\s+"));
    }

    /** A console command: "maintenance on|off|forbidden", "price SYMBOL PRICE", "logjob MEMBER_ID JOB_ID". */
    public synchronized String command(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "maintenance":
                upgrade.maintenance = words.length > 1 ? words[1] : "on";
                return "maintenance " + upgrade.maintenance;
            case "price":
                socketArea.setLastPrice(words[1], new BigDecimal(words[2]));
                return words[1] + " last price " + words[2];
            case "logjob":
                upgrade.jobs.computeIfAbsent(words[1], k -> new ArrayList<>()).add(words[2]);
                return "log job " + words[2] + " for " + words[1];
            default:
                return "commands: maintenance on|off|forbidden, price SYMBOL PRICE, logjob MEMBER_ID JOB_ID";
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/ws") || path.equals("/edge")) {
            return new MockResponse().withWebSocketUpgrade(new Channel(request.getHeader("token")));
        }
        MockResponse closed = upgrade.closed(path);
        if (closed != null) {
            return closed;
        }
        // MainDomainInterceptor puts /app before the paths of the "main" module.
        if (path.startsWith("/app/")) {
            path = path.substring(4);
        }
        // Outside debug mode FuturesInterceptor puts the futures module's path and /v1 before the
        // paths of the "swap" module: /futures/v1/... is the /api/v1/... that debug mode asks.
        if (path.startsWith("/futures/v1/")) {
            path = "/api" + path.substring(8);
        }
        // The futures trading-data symbols come as a bare array, without the code/msg/data wrapper.
        if (path.equals("/api/activity/contract/tradingData/symbols")) {
            JsonArray names = new JsonArray();
            market.getAsJsonArray("symbols").forEach(e -> names.add(symbolName(e.getAsJsonObject())));
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(names.toString());
        }
        try {
            Object answer = route(request.getMethod(), path, params(request), request);
            // An area answers a file or page (not the code/msg/data wrapper) as a MockResponse, and in
            // the envelope of the services that count code 200 as success as Ok200.
            if (answer instanceof Ok200) {
                return reply(200, 200, "success", ((Ok200) answer).data);
            }
            return answer instanceof MockResponse ? (MockResponse) answer : reply(200, 0, "success", answer);
        } catch (Failure f) {
            return reply(f.code == 404 ? 404 : 200, f.code, f.getMessage(), null);
        }
    }

    Object route(String method, String path, JsonObject p, RecordedRequest request) {
        // The contract candles (last, fair or index price) name their symbol in the path.
        Matcher kline = Pattern.compile("/api/v1/contract/kline/(?:fair_price/|index_price/)?([^/]+)/recent").matcher(path);
        if (kline.matches()) {
            return contractCandles(kline.group(1), str(p, "interval"), num(p, "start"), num(p, "end"));
        }
        switch (path) {
            case "/ucenter/api/register_check": return registerCheck(p);
            case "/ucenter/api/code/send_mail_code":
            case "/ucenter/api/code/send_sms_code":
            case "/ucenter/api/code/send_voice_code": return sendCode(p, request);
            case "/ucenter/api/register_submit":
            case "/ucenter/api/register_v2": return register(p);
            case "/ucenter/api/login_v2": return login(p);
            case "/ucenter/api/login/second_auth": return secondAuth(p);
            // The captcha service isn't run here: every check is offline, with a fresh session,
            // unless the exchange.stub.captcha setting is "geetest": then the app asks its captcha SDK.
            case "/ucenter/api/captcha/config": return captcha();
            case "/ucenter/api/user_info": return userInfo(user(request));
            case "/ucenter/api/password/change_v3": return changePassword(user(request), p);
            case "/ucenter/api/secure/check": return bindInfo(user(request));
            case "/ucenter/api/logout":
                sessions.remove(String.valueOf(request.getHeader("Authorization")));
                return "";
            case "/ucenter/api/notify_switch/config": return settings(method, user(request), p);
            case "/ucenter/api/member_favorite/add":
            case "/ucenter/api/member_favorite/add_list": return addFavorites(user(request), p);
            case "/ucenter/api/member_favorite/add_group":
                user(request).groups.putIfAbsent(str(p, "group", "groupName"), new ArrayList<>());
                return "";
            case "/ucenter/api/member_favorite/delete":
            case "/ucenter/api/member_favorite/delete_list": return deleteFavorites(user(request), p);
            case "/ucenter/api/member_favorite/multiple_list_v2": return favourites(user(request));
            case "/platform/spot/market/v2/symbols": return symbols();
            case "/platform/spot/market/v2/tickers": return tickers();
            case "/platform/spot/market/v2/symbol": return symbol(str(p, "symbol"));
            case "/api/platform/spot/market/v2/vcoin/getAllVcoins": {
                // Each coin that the symbols trade, once, as GlobalIconItem: code, full name and icon.
                Map<String, JsonObject> coins = new LinkedHashMap<>();
                for (JsonElement e : market.getAsJsonArray("symbols")) {
                    JsonObject coin = new JsonObject();
                    coin.add("vn", e.getAsJsonObject().get("vn"));
                    coin.add("vna", e.getAsJsonObject().get("fn"));
                    coin.add("in", e.getAsJsonObject().get("in"));
                    coins.putIfAbsent(coin.get("vn").getAsString(), coin);
                }
                return coins.values();
            }
            // The chart screen's SimpleObserver takes only code 200 as success.
            case "/platform/spot/market/depth": return new Ok200(depth(str(p, "symbol")));
            case "/platform/spot/market/deals": return deals(str(p, "symbol"));
            case "/platform/spot/market/kline": return candles(str(p, "symbol"), str(p, "interval"),
                    num(p, "start"), num(p, "end"), true);
            case "/platform/spot/v4/order/place":
            case "/platform/spot/order/entrust": return place(user(request), p);
            case "/platform/spot/order/trigger/v2":
                p.addProperty("orderType", TRIGGER);
                return place(user(request), p);
            case "/platform/spot/order/modify": return modify(user(request), p);
            case "/platform/spot/order/current/orders/v2": return openOrders(user(request), p);
            case "/platform/spot/order/cancel/v2": return cancel(user(request), p);
            case "/platform/spot/asset/currency/balances": return spotBalances(user(request), str(p, "currency"));
            case "/platform/asset/api/asset/spot/convert/v4": return spotAssets(user(request));
            case "/assetbussiness/asset/spot/statistic": return positions(user(request));
            case "/assetbussiness/asset/spot/statistic/avg_price":
                if (str(p, "currency") == null || str(p, "avgPrice") == null) {
                    throw new Failure(3, "Currency and average price required");
                }
                user(request).avgPrices.put(str(p, "currency"), new BigDecimal(str(p, "avgPrice")));
                return "";
            case "/platform/asset/sys_balances": return sysBalances(user(request));
            case "/platform/asset/transfer": return transfer(user(request), p);
            // FuturesInterceptor puts /api/v1 before the paths of the "swap" module.
            case "/api/v1/private/planorder/place": return placeFutures(user(request).planOrders, p, true);
            case "/api/v1/private/planorder/list/orders": return user(request).planOrders.values();
            case "/api/v1/private/planorder/cancel": return cancelFutures(user(request).planOrders, p);
            case "/api/v1/contract/detailV2": return contracts(str(p, "symbol"));
            case "/api/v1/contract/ticker": return contractTickers();
            case "/api/v1/private/user_pref/get": return user(request).prefs;
            case "/api/v1/private/user_pref/save":
                user(request).prefs.add(str(p, "key"), p.get("value"));
                return "";
            // The futures account is the SWAP balance book.
            case "/ucenter/api/swap/account/exist": return user(request).balances.containsKey("SWAP");
            case "/ucenter/api/swap/account/create":
                user(request).balances.putIfAbsent("SWAP", new HashMap<>());
                return "";
            default:
                for (Area area : areas) {
                    Object answer = area.route(method, path, p, request);
                    if (answer != UNSERVED) {
                        return answer;
                    }
                }
                throw new Failure(404, "Not served by the exchange stand-in: " + method + " " + path);
        }
    }

    // ---- user centre ----

    Object registerCheck(JsonObject p) {
        String name = str(p, "email", "mobile");
        if (name == null || accounts.containsKey(name)) {
            throw new Failure(1, name == null ? "Email or mobile required" : "Account already exists");
        }
        Account a = new Account();
        a.account = name;
        a.password = password(str(p, "password"), name);
        String token = UUID.randomUUID().toString();
        pending.put(token, a);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("actionToken", token);
        return data;
    }

    Object sendCode(JsonObject p, RecordedRequest request) {
        String code = String.format("%06d", random.nextInt(1000000));
        String to = str(p, "email", "mobile", "registerSubmitToken", "secondAuthToken", "resetPwdToken");
        // A signed-in user's code (QR login, security changes) goes to the account itself.
        if (to == null && sessions.containsKey(String.valueOf(request.getHeader("Authorization")))) {
            to = user(request).account;
        }
        codes.put(code, to);
        System.out.println("[exchange stand-in] verification code for " + to + ": " + code);
        return "";
    }

    /** The last unused code sent to an email, mobile or token, as the user would read it. */
    public synchronized String sentCode(String to) {
        String last = null;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (String.valueOf(to).equals(e.getValue())) {
                last = e.getKey();
            }
        }
        return last;
    }

    /** The code an authenticator app shows now for the secret, as the user would read it. */
    public static String authenticatorCode(String secret) {
        return SecurityArea.totp(secret, System.currentTimeMillis() / 30000);
    }

    /** The authenticator secret bound to the account, which the security area keeps to itself; null when none. */
    String authenticatorSecret(Account a) {
        for (Area area : areas) {
            if (area instanceof SecurityArea) {
                return ((SecurityArea) area).secrets.get(a);
            }
        }
        return null;
    }

    void checkCode(JsonObject p) {
        if (codes.remove(String.valueOf(str(p, "code"))) == null) {
            throw new Failure(2, "Wrong verification code");
        }
    }

    Object register(JsonObject p) {
        Account a = pending.get(str(p, "token", "registerSubmitToken"));
        if (a == null || accounts.containsKey(a.account)) {
            throw new Failure(1, "Registration expired");
        }
        checkCode(p);
        pending.values().remove(a);
        a.memberId = String.valueOf(10000000 + accounts.size());
        a.inviteCode = Integer.toString(10000000 + accounts.size(), 36).toUpperCase();
        JsonObject opening = market.getAsJsonObject("newAccountBalances");
        for (String type : opening.keySet()) {
            for (Map.Entry<String, JsonElement> e : opening.getAsJsonObject(type).entrySet()) {
                a.balances.computeIfAbsent(type, k -> new HashMap<>()).put(e.getKey(), e.getValue().getAsBigDecimal());
            }
        }
        accounts.put(a.account, a);
        signIn(a);
        JsonObject data = new JsonObject();
        data.addProperty("memberId", a.memberId);
        data.addProperty("token", a.token);
        return data;
    }

    Object login(JsonObject p) {
        String name = str(p, "account");
        Account a = accounts.get(name);
        if (a == null || !a.password.equals(password(str(p, "password"), name))) {
            throw new Failure(6, "Wrong account or password");
        }
        if (a.profile.has("frozen")) {
            throw new Failure(18, "Account frozen");
        }
        String secondAuthToken = UUID.randomUUID().toString();
        pending.put(secondAuthToken, a);
        JsonObject data = new JsonObject();
        data.addProperty("secondAuthToken", secondAuthToken);
        // 0: the code goes by mail, 1: by SMS, 2: a bound authenticator's code.
        data.add("secondAuthType", userInfo(a).get("secondAuthType"));
        data.addProperty("email", a.account.contains("@") ? a.account : "");
        data.addProperty("mobile", a.account.contains("@") ? "" : a.account);
        data.addProperty("mobileCountry", "");
        return data;
    }

    Object secondAuth(JsonObject p) {
        Account a = pending.get(str(p, "secondAuthToken"));
        if (a == null) {
            throw new Failure(1, "Login expired");
        }
        if ("2".equals(str(p, "secondAuthType"))) {
            String secret = authenticatorSecret(a);
            if (secret == null || !SecurityArea.totpMatches(secret, str(p, "code"))) {
                throw new Failure(8, "Wrong authenticator code");
            }
        } else {
            checkCode(p);
        }
        pending.values().remove(a);
        signIn(a);
        return userInfo(a);
    }

    /** The old password and the codes sent to the account (mail, SMS) change it. */
    Object changePassword(Account a, JsonObject p) {
        if (!a.password.equals(sealed(str(p, "oldPwd"), a.account))) {
            throw new Failure(6, "Wrong password");
        }
        String email = str(p, "emailCode"), sms = str(p, "smsCode");
        if (email == null && sms == null || email != null && !a.account.equals(codes.remove(email))
                || sms != null && !a.account.equals(codes.remove(sms))) {
            throw new Failure(2, "Wrong verification code");
        }
        a.password = sealed(str(p, "newPwd"), a.account);
        return "";
    }

    JsonObject captcha() {
        JsonObject config = new JsonObject();
        boolean geetest = "geetest".equals(System.getProperty("exchange.stub.captcha"));
        config.addProperty("offline", !geetest);
        if (geetest) {
            JsonObject geetestV4 = new JsonObject();
            geetestV4.addProperty("captchaId", "stand-in");
            config.add("geetestV4", geetestV4);
        }
        config.addProperty("sessionToken", UUID.randomUUID().toString());
        return config;
    }

    void signIn(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        a.logins.add(System.currentTimeMillis());
        sessions.put(a.token, a);
    }

    Account user(RecordedRequest request) {
        Account a = sessions.get(String.valueOf(request.getHeader("Authorization")));
        if (a == null) {
            throw new Failure(401, "No Permission");
        }
        return a;
    }

    static JsonObject userInfo(Account a) {
        JsonObject info = new JsonObject();
        info.addProperty("account", a.account);
        info.addProperty("token", a.token);
        info.addProperty("memberId", a.memberId);
        info.addProperty("digitalId", a.memberId);
        info.addProperty("email", a.account.contains("@") ? a.account : "");
        info.addProperty("mobile", a.account.contains("@") ? "" : a.account);
        // No nickname chosen yet: empty, which the app shows as its default name (the security area sets a chosen one).
        info.addProperty("nickname", "");
        info.addProperty("inviteCode", a.inviteCode);
        // No avatar chosen yet: an empty address, which the app draws as its placeholder.
        info.addProperty("avatar", "");
        info.addProperty("secondAuthType", a.account.contains("@") ? 0 : 1);
        JsonObject origin = new JsonObject();
        origin.addProperty("email", info.get("email").getAsString());
        origin.addProperty("mobile", info.get("mobile").getAsString());
        info.add("userOriginAccountEntity", origin);
        // No verification started: neither level has a record yet.
        JsonObject kyc = new JsonObject();
        kyc.addProperty("level1", "LV0");
        kyc.addProperty("level2", "LV1");
        kyc.addProperty("level3", "LV2");
        kyc.addProperty("maxAuthTimes", 3);
        kyc.addProperty("remainAuthTimes", 3);
        info.add("kycInfo", kyc);
        a.profile.entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        return info;
    }

    /** What the account has bound: the email or mobile it signs in with; no Google authenticator. */
    static JsonObject bindInfo(Account a) {
        JsonObject bind = new JsonObject();
        bind.addProperty("needGoogleAuth", a.profile.has("secondAuthType") && a.profile.get("secondAuthType").getAsInt() == 2);
        bind.add("email", userInfo(a).get("email"));
        bind.add("mobile", userInfo(a).get("mobile"));
        return bind;
    }

    Object settings(String method, Account a, JsonObject p) {
        if ("GET".equals(method)) {
            JsonObject out = new JsonObject();
            out.addProperty("spotTradeSuccessPush", false);
            out.addProperty("swapTradeSuccessPush", false);
            a.settings.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            return out;
        }
        p.entrySet().forEach(e -> a.settings.add(e.getKey(), e.getValue()));
        return "";
    }

    // ---- favourites ----

    Object addFavorites(Account a, JsonObject p) {
        List<JsonObject> group = a.groups.computeIfAbsent(str(p, "group") == null ? "" : str(p, "group"), k -> new ArrayList<>());
        for (JsonObject favorite : collectFavorites(p, new ArrayList<>())) {
            if (!group.contains(favorite)) {
                group.add(favorite);
            }
        }
        return "";
    }

    Object deleteFavorites(Account a, JsonObject p) {
        List<JsonObject> gone = collectFavorites(p, new ArrayList<>());
        // A named group loses them alone; no name ("All") takes them from every group.
        String name = str(p, "group") == null ? "" : str(p, "group");
        a.groups.forEach((key, group) -> {
            if (name.isEmpty() || name.equals(key)) {
                group.removeAll(gone);
            }
        });
        return "";
    }

    /** Every object in the body that names a "favorite", with its businessType (SPOT by default). */
    static List<JsonObject> collectFavorites(JsonElement body, List<JsonObject> out) {
        if (body.isJsonArray()) {
            body.getAsJsonArray().forEach(e -> collectFavorites(e, out));
        } else if (body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            if (o.has("favorite") && o.get("favorite").isJsonPrimitive()) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("businessType", o.has("businessType") ? o.get("businessType").getAsString() : "SPOT");
                favorite.addProperty("favorite", o.get("favorite").getAsString());
                out.add(favorite);
            } else {
                o.entrySet().forEach(e -> collectFavorites(e.getValue(), out));
            }
        }
        return out;
    }

    static Object favourites(Account a) {
        JsonObject out = new JsonObject();
        for (String type : new String[]{"ALL", "SPOT", "SWAP"}) {
            JsonArray all = new JsonArray();
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : a.groups.entrySet()) {
                JsonArray list = new JsonArray();
                e.getValue().stream().filter(f -> type.equals("ALL") || type.equals(f.get("businessType").getAsString()))
                        .forEach(f -> {
                            list.add(f);
                            if (!all.contains(f)) {
                                all.add(f);
                            }
                        });
                // The default group ("") is the "All" list, not a named group.
                if (!e.getKey().isEmpty()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("group", e.getKey());
                    group.add("favoriteList", list);
                    groups.add(group);
                }
            }
            JsonObject entity = new JsonObject();
            entity.add("allFavoriteList", all);
            entity.add("groupList", groups);
            out.add(type, entity);
        }
        return out;
    }

    // ---- market data ----

    JsonObject symbols() {
        JsonObject bySymbolMarket = new JsonObject();
        for (JsonElement e : market.getAsJsonArray("symbols")) {
            String m = e.getAsJsonObject().get("m").getAsString();
            if (!bySymbolMarket.has(m)) {
                bySymbolMarket.add(m, new JsonArray());
            }
            bySymbolMarket.getAsJsonArray(m).add(e);
        }
        JsonObject out = new JsonObject();
        out.add("symbols", bySymbolMarket);
        out.add("localizeMap", new JsonObject());
        out.add("sortMarkets", market.get("markets"));
        out.add("sortTypes", new JsonArray());
        out.addProperty("version", 1);
        return out;
    }

    /** The 24h ticker of each symbol, summed from its K-lines. */
    JsonArray tickers() {
        JsonArray out = new JsonArray();
        market.getAsJsonArray("symbols").forEach(e -> out.add(ticker(e.getAsJsonObject())));
        return out;
    }

    static String symbolName(JsonObject s) {
        return s.get("vn").getAsString() + "_" + s.get("m").getAsString();
    }

    JsonObject ticker(JsonObject s) {
        String symbol = symbolName(s);
        JsonArray rows = market.getAsJsonObject("klines").getAsJsonArray(symbol);
        BigDecimal open = rows.get(0).getAsJsonArray().get(0).getAsBigDecimal();
        BigDecimal close = lastPrice(symbol);
        BigDecimal high = open, low = open, quantity = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        for (JsonElement r : rows) {
            JsonArray row = r.getAsJsonArray();
            high = high.max(row.get(1).getAsBigDecimal());
            low = low.min(row.get(2).getAsBigDecimal());
            quantity = quantity.add(row.get(4).getAsBigDecimal());
            amount = amount.add(row.get(4).getAsBigDecimal().multiply(row.get(3).getAsBigDecimal()));
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", s.get("id").getAsString());
        t.addProperty("symbol", symbol);
        t.addProperty("openPrice", open.toPlainString());
        t.addProperty("closePrice", close.toPlainString());
        t.addProperty("highPrice", high.toPlainString());
        t.addProperty("lowPrice", low.toPlainString());
        t.addProperty("quantity", quantity.toPlainString());
        t.addProperty("amt", amount.toPlainString());
        t.addProperty("rate", close.subtract(open).divide(open, 4, RoundingMode.HALF_UP).toPlainString());
        return t;
    }

    /** One symbol's settings from the data file with its 24h ticker, in MarketSymbolEntity's keys. */
    JsonObject symbol(String name) {
        for (JsonElement e : market.getAsJsonArray("symbols")) {
            if (symbolName(e.getAsJsonObject()).equals(name)) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                JsonObject t = ticker(s);
                s.addProperty("symbol", name);
                s.add("mn", s.get("m"));
                s.add("q", t.get("quantity"));
                s.add("a", t.get("amt"));
                s.add("h", t.get("highPrice"));
                s.add("l", t.get("lowPrice"));
                s.add("c", t.get("closePrice"));
                s.add("tzr", t.get("rate"));
                return s;
            }
        }
        throw new Failure(2, "Unknown symbol " + name);
    }

    /**
     * The resting limit orders of every account on the symbol, summed by price, best first; a side
     * with no order takes the ticker's last price as its best price.
     */
    JsonObject depth(String symbol) {
        BigDecimal last = symbol(symbol).get("c").getAsBigDecimal();
        TreeMap<BigDecimal, BigDecimal> asks = new TreeMap<>();
        TreeMap<BigDecimal, BigDecimal> bids = new TreeMap<>(Comparator.reverseOrder());
        for (Account a : accounts.values()) {
            for (JsonObject o : a.orders.values()) {
                if (symbol.equals(o.get("symbol").getAsString()) && !TRIGGER.equals(o.get("orderType").getAsString())) {
                    ("1".equals(o.get("tradeType").getAsString()) ? bids : asks)
                            .merge(o.get("price").getAsBigDecimal(), o.get("quantity").getAsBigDecimal(), BigDecimal::add);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("asks", levels(asks));
        data.add("bids", levels(bids));
        JsonObject out = new JsonObject();
        out.addProperty("symbol", symbol);
        out.addProperty("askOnePrice", (asks.isEmpty() ? last : asks.firstKey()).toPlainString());
        out.addProperty("bidOnePrice", (bids.isEmpty() ? last : bids.firstKey()).toPlainString());
        out.add("data", data);
        return out;
    }

    /** The symbol's latest trades: every account's fills, newest first. */
    JsonObject deals(String symbol) {
        JsonObject out = new JsonObject();
        out.add("symbol", symbol(symbol).get("symbol"));
        out.add("data", spot.trades(symbol));
        return out;
    }

    static JsonArray levels(Map<BigDecimal, BigDecimal> book) {
        JsonArray out = new JsonArray();
        book.forEach((price, quantity) -> {
            JsonObject level = new JsonObject();
            level.addProperty("p", price.stripTrailingZeros().toPlainString());
            level.addProperty("q", quantity.stripTrailingZeros().toPlainString());
            out.add(level);
        });
        return out;
    }

    /**
     * The data file's candles, the last one in the current interval and each before it one
     * interval earlier, kept when their time in seconds falls within [start, end]. t is in
     * milliseconds for the REST answer (KLineEntity reads it so) and in seconds for the websocket
     * push (KLineChartHelper multiplies it by 1000).
     */
    JsonArray candles(String symbol, String interval, Long start, Long end, boolean millis) {
        JsonArray rows = market.getAsJsonObject("klines").getAsJsonArray(String.valueOf(symbol));
        if (rows == null) {
            throw new Failure(2, "Unknown symbol " + symbol);
        }
        long step = seconds(interval);
        long last = System.currentTimeMillis() / 1000 / step * step;
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            long time = last - (rows.size() - 1 - i) * step;
            if ((start != null && time < start) || (end != null && time > end)) {
                continue;
            }
            JsonArray row = rows.get(i).getAsJsonArray();
            JsonObject k = new JsonObject();
            k.addProperty("symbol", symbol);
            k.addProperty("interval", interval);
            k.addProperty("t", millis ? time * 1000 : time);
            k.addProperty("o", row.get(0).getAsBigDecimal().toPlainString());
            k.addProperty("h", row.get(1).getAsBigDecimal().toPlainString());
            k.addProperty("l", row.get(2).getAsBigDecimal().toPlainString());
            k.addProperty("c", row.get(3).getAsBigDecimal().toPlainString());
            k.addProperty("v", row.get(4).getAsBigDecimal().toPlainString());
            k.addProperty("q", row.get(4).getAsBigDecimal().multiply(row.get(3).getAsBigDecimal()).toPlainString());
            out.add(k);
        }
        return out;
    }

    /** Min15 is 900, Hour4 14400, Day1 86400; anything else counts as a minute. */
    static long seconds(String interval) {
        Matcher m = Pattern.compile("([A-Za-z]+)(\\d+)").matcher(String.valueOf(interval));
        if (!m.matches()) {
            return 60;
        }
        Map<String, Long> units = Map.of("Second", 1L, "Min", 60L, "Hour", 3600L, "Day", 86400L,
                "Week", 604800L, "Month", 2592000L);
        return units.getOrDefault(m.group(1), 60L) * Long.parseLong(m.group(2));
    }

    BigDecimal lastPrice(String symbol) {
        JsonArray rows = market.getAsJsonObject("klines").getAsJsonArray(symbol);
        return rows.get(rows.size() - 1).getAsJsonArray().get(3).getAsBigDecimal();
    }

    // ---- spot orders ----

    Object place(Account a, JsonObject p) {
        String symbol = str(p, "symbol");
        if (symbol == null) {
            symbol = str(p, "currency") + "_" + str(p, "market");
        }
        if (!market.getAsJsonObject("klines").has(symbol)) {
            throw new Failure(2, "Unknown symbol " + symbol);
        }
        String[] pair = symbol.split("_");
        String side = String.valueOf(str(p, "tradeType", "side"));
        boolean buy = side.equals("1") || side.equalsIgnoreCase("BUY");
        BigDecimal last = lastPrice(symbol);
        BigDecimal price = p.has("price") ? p.get("price").getAsBigDecimal() : last;
        BigDecimal quantity = p.has("quantity") ? p.get("quantity").getAsBigDecimal()
                : p.has("amount") ? p.get("amount").getAsBigDecimal().divide(price, 8, RoundingMode.DOWN) : BigDecimal.ZERO;
        if (quantity.signum() <= 0 || price.signum() <= 0) {
            throw new Failure(3, "Price and quantity must be positive");
        }
        String heldCurrency = buy ? pair[1] : pair[0];
        BigDecimal held = buy ? price.multiply(quantity) : quantity;
        if (available(a, SPOT, heldCurrency).compareTo(held) < 0) {
            throw new Failure(4, "Insufficient balance");
        }
        // A market order, or a limit order crossing the last price, fills now at the last price.
        boolean fills = !p.has("price") || (buy ? price.compareTo(last) >= 0 : price.compareTo(last) <= 0);
        if (!fills) {
            a.frozen.merge(heldCurrency, held, BigDecimal::add);
        }
        JsonObject order = p.deepCopy();
        String id = String.valueOf(nextId++);
        order.addProperty("id", id);
        order.addProperty("symbol", symbol);
        order.addProperty("currency", pair[0]);
        order.addProperty("market", pair[1]);
        order.addProperty("tradeType", buy ? "1" : "2");
        // The form names the type (a plain limit order sends none); the lists read its code.
        order.addProperty("orderType", ORDER_TYPES.getOrDefault(String.valueOf(str(p, "orderType")), str(p, "orderType")));
        order.addProperty("price", price.toPlainString());
        order.addProperty("quantity", quantity.toPlainString());
        order.addProperty("amount", price.multiply(quantity).toPlainString());
        order.addProperty("dealQuantity", "0");
        order.addProperty("state", "NEW");
        order.addProperty("createTime", System.currentTimeMillis());
        if (fills) {
            spot.fill(a, order, last);
        } else {
            a.orders.put(id, order);
        }
        push(a, "spot@private.orders", symbol, order);
        socketArea.bookChanged(symbol);
        return id;
    }

    Object openOrders(Account a, JsonObject p) {
        String currency = str(p, "currency");
        String market = str(p, "market");
        String types = str(p, "orderTypes");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : a.orders.values()) {
            if ((currency == null || currency.equals(o.get("currency").getAsString()))
                    && (market == null || market.equals(o.get("market").getAsString()))
                    && (types == null || List.of(types.split(",")).contains(o.get("orderType").getAsString()))) {
                hits.add(o);
            }
        }
        int pageSize = num(p, "pageSize") == null ? 20 : num(p, "pageSize").intValue();
        int pageNum = num(p, "pageNum") == null ? 1 : num(p, "pageNum").intValue();
        JsonArray page = new JsonArray();
        hits.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).forEach(page::add);
        JsonObject out = new JsonObject();
        out.add("resultList", page);
        out.addProperty("totalCount", hits.size());
        out.addProperty("pageNum", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalPage", (hits.size() + pageSize - 1) / pageSize);
        return out;
    }

    Object cancel(Account a, JsonObject p) {
        String ids = str(p, "id", "orderId", "orderIds", "ids");
        boolean found = false;
        for (String id : String.valueOf(ids).replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            JsonObject order = a.orders.remove(id);
            if (order == null) {
                continue;
            }
            found = true;
            boolean buy = "1".equals(order.get("tradeType").getAsString());
            BigDecimal quantity = order.get("quantity").getAsBigDecimal();
            a.frozen.merge(order.get(buy ? "market" : "currency").getAsString(),
                    buy ? quantity.multiply(order.get("price").getAsBigDecimal()).negate() : quantity.negate(), BigDecimal::add);
            order.addProperty("state", "CANCELED");
            push(a, "spot@private.orders", order.get("symbol").getAsString(), order);
            socketArea.bookChanged(order.get("symbol").getAsString());
        }
        if (!found) {
            throw new Failure(5, "Order not found");
        }
        return "";
    }

    /** A new price and quantity for a resting order; the funds it holds follow. */
    Object modify(Account a, JsonObject p) {
        JsonObject order = a.orders.get(str(p, "orderId", "id"));
        if (order == null) {
            throw new Failure(5, "Order not found");
        }
        boolean buy = "1".equals(order.get("tradeType").getAsString());
        BigDecimal oldPrice = order.get("price").getAsBigDecimal();
        BigDecimal oldQuantity = order.get("quantity").getAsBigDecimal();
        BigDecimal price = str(p, "price") == null ? oldPrice : new BigDecimal(str(p, "price"));
        BigDecimal quantity = str(p, "quantity") == null ? oldQuantity : new BigDecimal(str(p, "quantity"));
        if (quantity.signum() <= 0 || price.signum() <= 0) {
            throw new Failure(3, "Price and quantity must be positive");
        }
        String heldCurrency = order.get(buy ? "market" : "currency").getAsString();
        BigDecimal before = buy ? oldPrice.multiply(oldQuantity) : oldQuantity;
        BigDecimal after = buy ? price.multiply(quantity) : quantity;
        if (available(a, SPOT, heldCurrency).add(before).compareTo(after) < 0) {
            throw new Failure(4, "Insufficient balance");
        }
        a.frozen.merge(heldCurrency, after.subtract(before), BigDecimal::add);
        order.addProperty("price", price.toPlainString());
        order.addProperty("quantity", quantity.toPlainString());
        order.addProperty("amount", price.multiply(quantity).toPlainString());
        push(a, "spot@private.orders", order.get("symbol").getAsString(), order);
        socketArea.bookChanged(order.get("symbol").getAsString());
        return "";
    }

    // ---- futures market ----

    /** The data file's contracts, or the one named, in the shape of FuturesMarketSymbolDetailEntity. */
    JsonArray contracts(String symbol) {
        JsonArray out = new JsonArray();
        market.getAsJsonArray("contracts").forEach(e -> {
            if (symbol == null || symbol.equals(str(e.getAsJsonObject(), "symbol"))) {
                out.add(e);
            }
        });
        return out;
    }

    /**
     * The contract's candles are its spot pair's, as FuturesKLineDto's columns: time in seconds,
     * the real prices the same as the plain ones.
     */
    JsonObject contractCandles(String symbol, String interval, Long start, Long end) {
        String[][] columns = {{"time", "t"}, {"open", "o"}, {"close", "c"}, {"high", "h"}, {"low", "l"},
                {"vol", "v"}, {"amount", "q"}, {"realOpen", "o"}, {"realClose", "c"}, {"realHigh", "h"}, {"realLow", "l"}};
        JsonArray rows = candles(symbol, interval, start, end, false);
        JsonObject out = new JsonObject();
        for (String[] column : columns) {
            JsonArray values = new JsonArray();
            rows.forEach(k -> values.add(k.getAsJsonObject().get(column[1])));
            out.add(column[0], values);
        }
        return out;
    }

    /** Each contract priced at the last close of its spot pair's candles. */
    JsonArray contractTickers() {
        JsonArray out = new JsonArray();
        for (JsonElement e : market.getAsJsonArray("contracts")) {
            String symbol = str(e.getAsJsonObject(), "symbol");
            String price = lastPrice(symbol).toPlainString();
            JsonObject t = new JsonObject();
            t.addProperty("symbol", symbol);
            t.addProperty("lastPrice", price);
            t.addProperty("fairPrice", price);
            t.addProperty("indexPrice", price);
            t.addProperty("fundingRate", "0");
            t.addProperty("timestamp", System.currentTimeMillis());
            // The 24h change and turnover of the spot pair it is priced from.
            for (JsonElement m : market.getAsJsonArray("symbols")) {
                if (symbol.equals(symbolName(m.getAsJsonObject()))) {
                    JsonObject spot = ticker(m.getAsJsonObject());
                    t.add("riseFallRate", spot.get("rate"));
                    t.add("amount24", spot.get("amt"));
                    futures.dayStats(t, spot);
                }
            }
            out.add(t);
        }
        return out;
    }

    /**
     * Each side's (1 long, 2 short) risk limit: no leverage is kept per account, so both sides sit
     * on the contract's first tier, isolated, at its maximum leverage and volume.
     */
    JsonArray leverageLimits(String symbol) {
        JsonArray out = new JsonArray();
        for (JsonElement e : contracts(symbol)) {
            JsonObject c = e.getAsJsonObject();
            for (int side = 1; side <= 2; side++) {
                JsonObject limit = new JsonObject();
                limit.addProperty("positionType", side);
                limit.addProperty("level", 1);
                limit.addProperty("openType", 1);
                limit.add("leverage", c.get("maxL"));
                limit.add("maxVol", c.get("maxV"));
                limit.add("imr", c.get("imr"));
                limit.add("mmr", c.get("mmr"));
                out.add(limit);
            }
        }
        return out;
    }

    /** The futures (SWAP) account's balances as FuturesAssetsEntity, as its area keeps them (positions hold their margin). */
    Object futuresAssets(Account a) {
        return futures.assets(a);
    }

    // ---- futures orders ----

    /**
     * A futures order rests as sent, in the shape of FuturesCurrentEntrustEntity (a plan order in
     * that of FuturesUserPlanOrderEntity), state 1: open, or not yet triggered.
     */
    Object placeFutures(Map<String, JsonObject> orders, JsonObject p, boolean plan) {
        String vol = str(p, "vol");
        if (str(p, "symbol") == null || vol == null || new BigDecimal(vol).signum() <= 0
                || plan && str(p, "triggerPrice") == null) {
            throw new Failure(3, "Symbol, volume and, for a plan order, trigger price required");
        }
        String id = String.valueOf(nextId++);
        JsonObject order = p.deepCopy();
        order.remove("nonce");
        order.addProperty(plan ? "id" : "orderId", id);
        if (!plan) {
            order.add("orderType", order.remove("type"));
            order.addProperty("remainVol", vol);
            order.addProperty("dealVol", "0");
        }
        order.addProperty("state", 1);
        order.addProperty("createTime", System.currentTimeMillis());
        orders.put(id, order);
        if (plan) {
            return id;
        }
        JsonObject placed = new JsonObject();
        placed.addProperty("orderId", id);
        placed.addProperty("ts", System.currentTimeMillis());
        return placed;
    }

    /** The body is a list of order ids, or of objects that carry orderId (plan orders). */
    Object cancelFutures(Map<String, JsonObject> orders, JsonObject p) {
        boolean found = false;
        for (JsonElement e : p.has("list") ? p.getAsJsonArray("list") : new JsonArray()) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "orderId") : e.getAsString();
            found |= orders.remove(id) != null;
        }
        if (!found) {
            throw new Failure(5, "Order not found");
        }
        return new JsonObject();
    }

    // ---- assets ----

    BigDecimal total(Account a, String type, String currency) {
        return a.balances.getOrDefault(type, Map.of()).getOrDefault(currency, BigDecimal.ZERO);
    }

    BigDecimal available(Account a, String type, String currency) {
        BigDecimal total = total(a, type, currency);
        return SPOT.equals(type) ? total.subtract(a.frozen.getOrDefault(currency, BigDecimal.ZERO)) : total;
    }

    static JsonObject balance(String currency, BigDecimal total, BigDecimal available) {
        JsonObject b = new JsonObject();
        b.addProperty("currency", currency);
        b.addProperty("total", total.stripTrailingZeros().toPlainString());
        b.addProperty("available", available.stripTrailingZeros().toPlainString());
        b.addProperty("frozen", total.subtract(available).stripTrailingZeros().toPlainString());
        return b;
    }

    Object spotBalances(Account a, String currency) {
        JsonArray out = new JsonArray();
        for (String c : a.balances.getOrDefault(SPOT, Map.of()).keySet()) {
            if (currency == null || currency.equals(c)) {
                out.add(balance(c, total(a, SPOT, c), available(a, SPOT, c)));
            }
        }
        return out;
    }

    /** The spot account, each currency with its USDT value, and the account's USDT total. */
    Object spotAssets(Account a) {
        JsonArray assets = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (String c : a.balances.getOrDefault(SPOT, Map.of()).keySet()) {
            JsonObject item = balance(c, total(a, SPOT, c), available(a, SPOT, c));
            BigDecimal price = usdtPrice(c);
            BigDecimal value = total(a, SPOT, c).multiply(price);
            item.addProperty("usdtTotal", value.toPlainString());
            item.addProperty("usdtAvailable", available(a, SPOT, c).multiply(price).toPlainString());
            assets.add(item);
            sum = sum.add(value);
        }
        JsonObject head = new JsonObject();
        head.addProperty("currency", "USDT");
        head.addProperty("total", sum.toPlainString());
        JsonArray balances = new JsonArray();
        balances.add(head);
        JsonObject out = new JsonObject();
        out.add("assets", assets);
        out.add("balances", balances);
        return out;
    }

    BigDecimal usdtPrice(String currency) {
        return currency.equals("USDT") ? BigDecimal.ONE
                : market.getAsJsonObject("klines").has(currency + "_USDT") ? lastPrice(currency + "_USDT") : BigDecimal.ZERO;
    }

    /**
     * Each spot currency but USDT with its USDT value and the markets it trades in; cost and PnL
     * where the user saved an average price.
     */
    Object positions(Account a) {
        JsonArray out = new JsonArray();
        for (String c : a.balances.getOrDefault(SPOT, Map.of()).keySet()) {
            if (c.equals("USDT")) {
                continue;
            }
            BigDecimal total = total(a, SPOT, c);
            BigDecimal price = usdtPrice(c);
            BigDecimal value = total.multiply(price);
            JsonObject position = balance(c, total, available(a, SPOT, c));
            position.add("amount", position.remove("total"));
            position.addProperty("lastPrice", price.toPlainString());
            position.addProperty("value", value.toPlainString());
            position.addProperty("usdtAvailable", available(a, SPOT, c).multiply(price).toPlainString());
            position.addProperty("usdtFrozen", total.subtract(available(a, SPOT, c)).multiply(price).toPlainString());
            JsonArray markets = new JsonArray();
            market.getAsJsonArray("symbols").forEach(e -> {
                if (c.equals(e.getAsJsonObject().get("vn").getAsString())) {
                    markets.add(e.getAsJsonObject().get("m"));
                }
            });
            position.add("markets", markets);
            BigDecimal avg = a.avgPrices.get(c);
            if (avg != null) {
                BigDecimal cost = avg.multiply(total);
                BigDecimal pnl = value.subtract(cost);
                position.addProperty("avgPrice", avg.toPlainString());
                position.addProperty("cost", cost.toPlainString());
                position.addProperty("pnl", pnl.toPlainString());
                position.addProperty("pnlRate", cost.signum() == 0 ? "0" : pnl.divide(cost, 4, RoundingMode.HALF_UP).toPlainString());
            }
            out.add(position);
        }
        return out;
    }

    /** Each currency with its balance in every account type. */
    Object sysBalances(Account a) {
        Set<String> currencies = new HashSet<>();
        a.balances.values().forEach(m -> currencies.addAll(m.keySet()));
        JsonArray out = new JsonArray();
        for (String c : currencies) {
            JsonObject byType = new JsonObject();
            for (String type : a.balances.keySet()) {
                byType.add(type, balance(c, total(a, type, c), available(a, type, c)));
            }
            JsonObject entity = new JsonObject();
            entity.addProperty("currency", c);
            entity.add("balances", byType);
            out.add(entity);
        }
        return out;
    }

    Object transfer(Account a, JsonObject p) {
        String from = str(p, "from");
        String to = str(p, "to");
        String currency = str(p, "currency");
        BigDecimal amount = p.has("amount") ? p.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
        if (from == null || to == null || from.equals(to) || amount.signum() <= 0 || !a.balances.containsKey(to)) {
            throw new Failure(3, "Invalid transfer");
        }
        if (available(a, from, currency).compareTo(amount) < 0) {
            throw new Failure(4, "Insufficient balance");
        }
        a.balances.get(from).merge(currency, amount.negate(), BigDecimal::add);
        a.balances.get(to).merge(currency, amount, BigDecimal::add);
        areas.stream().filter(area -> area instanceof AssetsArea).forEach(area -> ((AssetsArea) area).book(a, from, to, currency, amount));
        return "";
    }

    // ---- websocket ----

    /** One websocket connection: its subscribed topics and, on the contract channel, the account it logged in as. */
    class Channel extends WebSocketListener {
        final String token;
        final Set<String> topics = ConcurrentHashMap.newKeySet();
        volatile Account account;

        Channel(String token) {
            this.token = token;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            sockets.put(socket, this);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            socketArea.onMessage(this, socket, text);
        }

        /** The app closes a link (a new token reopens it, or the app stops): nothing more is pushed on it, and the close is answered. */
        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            sockets.remove(socket);
            socket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            sockets.remove(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            sockets.remove(socket);
        }
    }

    void push(Account a, String topic, String symbol, JsonElement data) {
        sockets.forEach((socket, channel) -> {
            if ((a == channel.account || a.token != null && a.token.equals(channel.token)) && channel.topics.contains(topic)) {
                socket.send(message(topic, symbol, data));
            }
        });
    }

    static String message(String topic, String symbol, JsonElement data) {
        JsonObject m = new JsonObject();
        m.addProperty("c", topic);
        m.addProperty("t", System.currentTimeMillis());
        m.addProperty("s", symbol);
        m.add("d", data);
        return m.toString();
    }

    // ---- requests and replies ----

    /** Query, form and JSON body parameters in one object; a JSON array body stays under "list"; a file upload (multipart) gives none. */
    static JsonObject params(RecordedRequest request) {
        JsonObject p = new JsonObject();
        request.getRequestUrl().queryParameterNames()
                .forEach(n -> p.addProperty(n, request.getRequestUrl().queryParameter(n)));
        String body = request.getBody().readUtf8().trim();
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else if (body.startsWith("[")) {
            p.add("list", JsonParser.parseString(body));
        } else if (!body.isEmpty() && !String.valueOf(request.getHeader("Content-Type")).startsWith("multipart/")) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                p.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return p;
    }

    /** The first of the named parameters that is present and not blank. */
    static String str(JsonObject p, String... names) {
        for (String n : names) {
            if (p.has(n) && !p.get(n).isJsonNull()) {
                String v = p.get(n).isJsonPrimitive() ? p.get(n).getAsString() : p.get(n).toString();
                if (!v.isBlank()) {
                    return v;
                }
            }
        }
        return null;
    }

    static Long num(JsonObject p, String name) {
        String v = str(p, name);
        return v == null ? null : Long.valueOf(v);
    }

    /**
     * The MD5 that the app sends: AES-encrypted with the account as key (AppSession.
     * encryptWithTimestamp) and joined to a timestamp by "|"; a value that is not encrypted is
     * taken as sent.
     */
    static String password(String sent, String account) {
        String plain = String.valueOf(sent);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(account.getBytes(StandardCharsets.UTF_8), "AES"));
            plain = new String(cipher.doFinal(Base64.getDecoder().decode(plain)), StandardCharsets.UTF_8);
        } catch (Exception notEncrypted) {
            // taken as sent
        }
        int bar = plain.lastIndexOf('|');
        return bar < 0 ? plain : plain.substring(0, bar);
    }

    /** A password that AesUtils sealed: AES/GCM keyed by the middle of the account's MD5, its IV first. */
    static String sealed(String sent, String account) {
        try {
            byte[] all = Base64.getDecoder().decode(String.valueOf(sent));
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(account.getBytes(StandardCharsets.UTF_8))));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5.substring(8, 24).getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, all, 0, 12));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Failure(3, "Password not readable");
        }
    }

    static MockResponse reply(int status, int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("success", code == 0);
        body.addProperty("responseTime", System.currentTimeMillis());
        body.add("data", GSON.toJsonTree(data));
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }
}
