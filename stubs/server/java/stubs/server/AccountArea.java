/*
 * Part of the exchange backend stand-in (see ExchangeServer): sign-up, login, second step, password reset, QR login and captcha
 * paths, and a plain stand-in for the Telegram sign-in page.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class AccountArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** The countries that sign-up and phone numbers may name, from countries.json. */
    private final JsonArray countries;
    /** Password resets: the token of a checked account, then the token of its checked codes, to the account. */
    private final Map<String, ExchangeServer.Account> resets = new HashMap<>();
    /** Security-item reset requests: their submit token to the account, then the account to when it was submitted. */
    private final Map<String, ExchangeServer.Account> securityLostTokens = new HashMap<>();
    private final Map<ExchangeServer.Account, Long> securityLost = new HashMap<>();
    /** The file ids of the photos and videos uploaded for security-item resets. */
    private final Set<String> uploads = new HashSet<>();
    /** Login QR codes that a desktop shows, to their session: the device, then who scanned and confirmed. */
    private final Map<String, JsonObject> qrCodes = new HashMap<>();

    AccountArea(ExchangeServer s) {
        this.s = s;
        try (InputStreamReader in = new InputStreamReader(
                AccountArea.class.getResourceAsStream("countries.json"), StandardCharsets.UTF_8)) {
            countries = JsonParser.parseReader(in).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            case "/platform/country/v2": return countries;
            case "/ucenter/api/password/reset_check_account": return resetCheckAccount(p);
            case "/ucenter/api/password/reset_check_code": return resetCheckCode(p);
            case "/ucenter/api/password/reset_v2": return reset(p);
            case "/ucenter/api/qrcode/create": return qrCreate(p, request);
            case "/ucenter/api/qrcode/state": return qrState(p);
            case "/ucenter/api/qrcode/scan": return qrScan(s.user(request), p);
            case "/ucenter/api/qrcode/confirm": return qrConfirm(s.user(request), p);
            case "/ucenter/api/security_lost/query_processing": return securityLostProcessing(p);
            case "/ucenter/api/security_lost/check": return securityLostCheck(p);
            case "/ucenter/api/security_lost/upload_verification_photo":
            case "/ucenter/api/security_lost/upload_verification_video": return upload(request);
            case "/ucenter/api/security_lost/submit": return securityLostSubmit(p);
            case "/platform/asset/common/currencies": return currencies();
            case "/ucenter/api/device_info":
                System.out.println("[exchange stand-in] device info from " + s.user(request).account + ": " + p);
                return "";
            // Telegram's sign-in widget can't be had here: its page says so and signs no one in.
            case "/static-pages/telegram-auth-app.html":
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><body><p>Telegram sign-in is not available.</p></body></html>");
            default: return ExchangeServer.UNSERVED;
        }
    }

    // ---- password reset ----

    /** The account named by its email or mobile gets a reset token; codes are then sent to that token. */
    Object resetCheckAccount(JsonObject p) {
        ExchangeServer.Account a = s.accounts.get(String.valueOf(ExchangeServer.str(p, "account")));
        if (a == null) {
            throw new ExchangeServer.Failure(1, "Account does not exist");
        }
        String token = UUID.randomUUID().toString();
        resets.put(token, a);
        JsonObject data = new JsonObject();
        data.addProperty("email", a.account.contains("@") ? a.account : "");
        data.addProperty("mobile", a.account.contains("@") ? "" : a.account);
        data.addProperty("mobileAreaCode", "");
        data.addProperty("resetPwdToken", token);
        data.addProperty("needGoogleAuth", false);
        return data;
    }

    /** The code sent to the reset token (by mail or SMS) turns it into a token for the new password. */
    Object resetCheckCode(JsonObject p) {
        String token = ExchangeServer.str(p, "resetPwdToken");
        ExchangeServer.Account a = resets.get(String.valueOf(token));
        if (a == null) {
            throw new ExchangeServer.Failure(1, "Password reset expired");
        }
        String code = ExchangeServer.str(p, "emailCode", "smsCode");
        if (code == null || !token.equals(s.codes.get(code))) {
            throw new ExchangeServer.Failure(2, "Wrong verification code");
        }
        s.codes.remove(code);
        resets.remove(token);
        String checked = UUID.randomUUID().toString();
        resets.put(checked, a);
        return checked;
    }

    Object reset(JsonObject p) {
        ExchangeServer.Account a = resets.get(String.valueOf(ExchangeServer.str(p, "resetPwdToken")));
        if (a == null || !a.account.equals(ExchangeServer.str(p, "account"))) {
            throw new ExchangeServer.Failure(1, "Password reset expired");
        }
        resets.values().remove(a);
        a.password = ExchangeServer.password(ExchangeServer.str(p, "newPwd"), a.account);
        // The account's sessions end with the old password.
        s.sessions.values().removeIf(a::equals);
        return "";
    }

    // ---- QR login ----

    /** A desktop's login page asks for a QR code to show; the app scans it. */
    Object qrCreate(JsonObject p, RecordedRequest request) {
        String qrCode = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("qrCode", qrCode);
        session.addProperty("deviceName", String.valueOf(ExchangeServer.str(p, "deviceName")));
        session.addProperty("ip", request.getRequestUrl().host());
        session.addProperty("location", "");
        session.addProperty("state", "WAITING");
        qrCodes.put(qrCode, session);
        System.out.println("[exchange stand-in] login QR code: " + qrCode);
        return qrCode;
    }

    /** What the desktop polls: the state, and the login token once the app confirmed. */
    Object qrState(JsonObject p) {
        JsonObject session = qrCodes.get(String.valueOf(ExchangeServer.str(p, "qrCode")));
        if (session == null) {
            throw new ExchangeServer.Failure(12100, "QR code expired");
        }
        return session;
    }

    /** The app scanned the code: it is tied to the account, which confirms it with a second-step code. */
    Object qrScan(ExchangeServer.Account a, JsonObject p) {
        JsonObject session = qrCodes.get(String.valueOf(ExchangeServer.str(p, "qrCode")));
        if (session == null || !"WAITING".equals(session.get("state").getAsString())) {
            throw new ExchangeServer.Failure(12100, "QR code expired");
        }
        session.addProperty("state", "SCANNED");
        session.addProperty("account", a.account);
        JsonObject data = session.deepCopy();
        data.remove("state");
        data.remove("account");
        data.addProperty("isSecondAuth", true);
        // 0: the code goes by mail, 1: by SMS.
        data.addProperty("secondAuthType", a.account.contains("@") ? 0 : 1);
        return data;
    }

    Object qrConfirm(ExchangeServer.Account a, JsonObject p) {
        JsonObject session = qrCodes.get(String.valueOf(ExchangeServer.str(p, "qrCode")));
        if (session == null || !"SCANNED".equals(session.get("state").getAsString())
                || !a.account.equals(session.get("account").getAsString())) {
            throw new ExchangeServer.Failure(12100, "QR code expired");
        }
        if (!p.get("pass").getAsBoolean()) {
            session.addProperty("state", "REJECTED");
            return "";
        }
        String code = String.valueOf(ExchangeServer.str(p, "secondAuthCode"));
        if (!a.account.equals(s.codes.get(code))) {
            throw new ExchangeServer.Failure(2, "Wrong verification code");
        }
        s.codes.remove(code);
        // The desktop gets a session of its own on the same account.
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, a);
        session.addProperty("state", "CONFIRMED");
        session.addProperty("token", token);
        return "";
    }

    // ---- security-item reset (lost authenticator or phone) ----

    /** The account of a second-step or login token. */
    private ExchangeServer.Account holder(String token) {
        ExchangeServer.Account a = s.pending.containsKey(token) ? s.pending.get(token) : s.sessions.get(token);
        if (a == null) {
            throw new ExchangeServer.Failure(401, "Login expired");
        }
        return a;
    }

    Object securityLostProcessing(JsonObject p) {
        ExchangeServer.Account a = holder(String.valueOf(ExchangeServer.str(p, "secondAuthToken")));
        JsonObject data = new JsonObject();
        data.addProperty("has", securityLost.containsKey(a));
        data.addProperty("submissionTime", securityLost.getOrDefault(a, 0L));
        return data;
    }

    /** The items the user lost; the answer's token carries the uploads and the submission. */
    Object securityLostCheck(JsonObject p) {
        ExchangeServer.Account a = holder(String.valueOf(ExchangeServer.str(p, "secondAuthToken")));
        if (!"true".equals(ExchangeServer.str(p, "lostEmail")) && !"true".equals(ExchangeServer.str(p, "lostMobile"))
                && !"true".equals(ExchangeServer.str(p, "lostGoogleAuth"))) {
            throw new ExchangeServer.Failure(3, "Choose what was lost");
        }
        String token = UUID.randomUUID().toString();
        securityLostTokens.put(token, a);
        JsonObject data = new JsonObject();
        data.addProperty("submitAuthToken", token);
        return data;
    }

    /** A photo or video of the user, kept by its file id for the submission. */
    Object upload(RecordedRequest request) {
        if (request.getBodySize() <= 0) {
            throw new ExchangeServer.Failure(3, "File required");
        }
        String fileId = UUID.randomUUID().toString();
        uploads.add(fileId);
        JsonObject data = new JsonObject();
        data.addProperty("fileId", fileId);
        return data;
    }

    /** The photo uploaded for it, and the codes sent to the new or contact email and mobile it names. */
    Object securityLostSubmit(JsonObject p) {
        String token = String.valueOf(ExchangeServer.str(p, "submitAuthToken"));
        ExchangeServer.Account a = securityLostTokens.get(token);
        if (a == null) {
            throw new ExchangeServer.Failure(1, "Request expired");
        }
        if (!uploads.contains(String.valueOf(ExchangeServer.str(p, "verificationPhoto")))) {
            throw new ExchangeServer.Failure(3, "File required");
        }
        String[][] sent = {{"emailCheckCode", "newEmail"}, {"mobileCheckCode", "newMobile"}};
        for (String[] codeAndTo : sent) {
            String code = ExchangeServer.str(p, codeAndTo[0]);
            if (code != null && !String.valueOf(ExchangeServer.str(p, codeAndTo[1])).equals(s.codes.get(code))) {
                throw new ExchangeServer.Failure(2, "Wrong verification code");
            }
        }
        for (String[] codeAndTo : sent) {
            s.codes.remove(String.valueOf(ExchangeServer.str(p, codeAndTo[0])));
        }
        securityLostTokens.remove(token);
        securityLost.put(a, System.currentTimeMillis());
        System.out.println("[exchange stand-in] security reset submitted for " + a.account);
        return "";
    }

    /** The currencies the market lists, for the questions about the account's assets. */
    Object currencies() {
        Set<String> names = new TreeSet<>();
        s.market.getAsJsonArray("symbols").forEach(e -> {
            names.add(e.getAsJsonObject().get("vn").getAsString());
            names.add(e.getAsJsonObject().get("m").getAsString());
        });
        return names;
    }
}
