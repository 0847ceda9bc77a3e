/*
 * Part of the exchange backend stand-in (see ExchangeServer): sign-up, login, second step, password reset, QR login and captcha paths.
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
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.RecordedRequest;

class AccountArea implements ExchangeServer.Area {
    private final ExchangeServer s;
    /** The countries that sign-up and phone numbers may name, from countries.json. */
    private final JsonArray countries;
    /** Password resets: the token of a checked account, then the token of its checked codes, to the account. */
    private final Map<String, ExchangeServer.Account> resets = new HashMap<>();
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
        data.addProperty("secondAuth", true);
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
}
