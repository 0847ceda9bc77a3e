/*
 * Part of the exchange backend stand-in (see ExchangeServer): security centre, profile, preferences and KYC paths.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.RecordedRequest;

class SecurityArea implements ExchangeServer.Area {
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final ExchangeServer s;
    /** Authenticator secrets given out by google_auth/info and not yet bound. */
    private final Map<ExchangeServer.Account, String> offeredSecrets = new HashMap<>();
    /** Bound authenticator secrets. */
    private final Map<ExchangeServer.Account, String> secrets = new HashMap<>();
    private final Map<ExchangeServer.Account, String> phishingCodes = new HashMap<>();

    /** Avatars, currencies and languages the stand-in offers (profile.json). */
    private final JsonObject profile;

    SecurityArea(ExchangeServer s) {
        this.s = s;
        try (InputStreamReader in = new InputStreamReader(
                SecurityArea.class.getResourceAsStream("profile.json"), StandardCharsets.UTF_8)) {
            profile = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object route(String method, String path, JsonObject p, RecordedRequest request) {
        switch (path) {
            case "/ucenter/api/google_auth/info": return authenticatorInfo(s.user(request));
            case "/ucenter/api/google_auth/bind_v2": return bindAuthenticator(s.user(request), p);
            case "/ucenter/api/google_auth/unbind_v2": return unbindAuthenticator(s.user(request), p);
            case "/ucenter/api/phishing_code/get": return phishingCodes.getOrDefault(s.user(request), "");
            case "/ucenter/api/phishing_code/set": return setPhishingCode(s.user(request), p);
            case "/ucenter/api/notify_language": return notifyLanguage(method, s.user(request), p);
            case "/ucenter/api/config/notify_language": return profile.getAsJsonObject("notifyLanguages");
            case "/ucenter/api/login/history": return loginHistory(s.user(request));
            case "/ucenter/api/nickname/query_effective": return nickname(s.user(request));
            case "/ucenter/api/nickname/query_check": return nicknameReview(s.user(request));
            case "/ucenter/api/nickname/modify": return modifyNickname(s.user(request), p);
            case "/ucenter/api/avatar/list": return avatars();
            case "/ucenter/api/avatar/modify": return modifyAvatar(s.user(request), p);
            default: return ExchangeServer.UNSERVED;
        }
    }

    // ---- authenticator ----

    Object authenticatorInfo(ExchangeServer.Account a) {
        if (secrets.containsKey(a)) {
            throw new ExchangeServer.Failure(7, "Authenticator already bound");
        }
        StringBuilder secret = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            secret.append(BASE32.charAt(s.random.nextInt(32)));
        }
        offeredSecrets.put(a, secret.toString());
        JsonObject info = new JsonObject();
        info.addProperty("secret", secret.toString());
        info.addProperty("qrcode", "otpauth://totp/" + a.account + "?secret=" + secret);
        return info;
    }

    Object bindAuthenticator(ExchangeServer.Account a, JsonObject p) {
        String secret = offeredSecrets.get(a);
        if (secret == null) {
            throw new ExchangeServer.Failure(7, "No authenticator secret given out");
        }
        checkFactors(a, p, secret);
        offeredSecrets.remove(a);
        secrets.put(a, secret);
        a.profile.addProperty("secondAuthType", 2);
        return "";
    }

    Object unbindAuthenticator(ExchangeServer.Account a, JsonObject p) {
        String secret = secrets.get(a);
        if (secret == null) {
            throw new ExchangeServer.Failure(7, "No authenticator bound");
        }
        checkFactors(a, p, secret);
        secrets.remove(a);
        a.profile.remove("secondAuthType");
        return "";
    }

    /** The login password, the code mailed or texted to the account and the authenticator's current code. */
    void checkFactors(ExchangeServer.Account a, JsonObject p, String secret) {
        if (!a.password.equals(ExchangeServer.password(ExchangeServer.str(p, "password"), a.account))) {
            throw new ExchangeServer.Failure(6, "Wrong password");
        }
        String code = ExchangeServer.str(p, "emailCode", "smsCode");
        if (code == null || !a.account.equals(s.codes.get(code))) {
            throw new ExchangeServer.Failure(2, "Wrong verification code");
        }
        if (!totpMatches(secret, ExchangeServer.str(p, "validationCode"))) {
            throw new ExchangeServer.Failure(8, "Wrong authenticator code");
        }
        s.codes.remove(code);
    }

    /** RFC 6238: HMAC-SHA1 over the 30-second step, one step of clock drift either way. */
    static boolean totpMatches(String secret, String code) {
        long step = System.currentTimeMillis() / 30000;
        for (long t = step - 1; t <= step + 1; t++) {
            if (totp(secret, t).equals(code)) {
                return true;
            }
        }
        return false;
    }

    static String totp(String secret, long step) {
        byte[] key = new byte[secret.length() * 5 / 8];
        long buffer = 0;
        int bits = 0, n = 0;
        for (char c : secret.toCharArray()) {
            buffer = buffer << 5 | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = (h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | h[o + 3] & 0xff;
            return String.format("%06d", bin % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- login records ----

    /** The account's sign-ins, newest first, all from this machine's app. */
    static JsonArray loginHistory(ExchangeServer.Account a) {
        JsonArray records = new JsonArray();
        for (int i = a.logins.size() - 1; i >= 0; i--) {
            JsonObject record = new JsonObject();
            record.addProperty("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(a.logins.get(i))));
            record.addProperty("ipAddress", "127.0.0.1");
            record.addProperty("loginAddress", "localhost");
            record.addProperty("deviceName", "Android");
            record.addProperty("via", "APP");
            records.add(record);
        }
        return records;
    }

    // ---- anti-phishing code ----

    Object setPhishingCode(ExchangeServer.Account a, JsonObject p) {
        String code = ExchangeServer.str(p, "phishingCode");
        if (code == null || !code.matches("[A-Za-z0-9]{1,6}")) {
            throw new ExchangeServer.Failure(9, "Anti-phishing code: 1 to 6 letters or digits");
        }
        phishingCodes.put(a, code);
        return "";
    }

    // ---- notification language ----

    /** GET: the language notifications are sent in (English until one is set); POST: sets one the config offers. */
    Object notifyLanguage(String method, ExchangeServer.Account a, JsonObject p) {
        if ("GET".equals(method)) {
            return a.profile.has("notifyLanguage") ? a.profile.get("notifyLanguage").getAsString() : "en-US";
        }
        String language = ExchangeServer.str(p, "language");
        if (language == null || !profile.getAsJsonObject("notifyLanguages").has(language)) {
            throw new ExchangeServer.Failure(12, "Language not offered");
        }
        a.profile.addProperty("notifyLanguage", language);
        return "";
    }

    // ---- nickname and avatar ----

    static String nickname(ExchangeServer.Account a) {
        return a.profile.has("nickname") ? a.profile.get("nickname").getAsString() : a.account;
    }

    /** No one reviews names here: a submitted name is accepted (status 1) at once; null before any. */
    Object nicknameReview(ExchangeServer.Account a) {
        if (!a.profile.has("nickname")) {
            return null;
        }
        JsonObject review = new JsonObject();
        review.addProperty("nickname", nickname(a));
        review.addProperty("status", 1);
        return review;
    }

    Object modifyNickname(ExchangeServer.Account a, JsonObject p) {
        String name = ExchangeServer.str(p, "nickname");
        if (name == null || name.trim().length() > 15) {
            throw new ExchangeServer.Failure(10, "Nickname: 1 to 15 characters");
        }
        a.profile.addProperty("nickname", name.trim());
        return "";
    }

    JsonArray avatars() {
        return profile.getAsJsonArray("avatars");
    }

    Object modifyAvatar(ExchangeServer.Account a, JsonObject p) {
        String avatar = ExchangeServer.str(p, "avatar");
        if (avatar == null || !avatars().contains(new JsonPrimitive(avatar))) {
            throw new ExchangeServer.Failure(11, "Unknown avatar");
        }
        a.profile.addProperty("avatar", avatar);
        return "";
    }
}
