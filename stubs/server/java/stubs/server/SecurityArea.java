/*
 * Part of the exchange backend stand-in (see ExchangeServer): security centre, profile, preferences and KYC paths.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.RecordedRequest;

class SecurityArea implements ExchangeServer.Area {
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final ExchangeServer s;
    /** Authenticator secrets given out by google_auth/info and not yet bound. */
    private final Map<ExchangeServer.Account, String> offeredSecrets = new HashMap<>();
    /** Bound authenticator secrets. */
    final Map<ExchangeServer.Account, String> secrets = new HashMap<>();
    private final Map<ExchangeServer.Account, String> phishingCodes = new HashMap<>();
    /** Linked third-party identities: sign-in service to the identity it reported. */
    private final Map<ExchangeServer.Account, Map<String, String>> thirdParty = new HashMap<>();
    /** Links waiting for their code, by second-auth token: account, service, identity. */
    private final Map<String, String[]> pendingBinds = new HashMap<>();
    /** Deletion requests, to their time. */
    private final Map<ExchangeServer.Account, Long> deletions = new HashMap<>();
    /** Senior verification records given out, to their account. */
    private final Map<String, ExchangeServer.Account> seniorRecords = new HashMap<>();
    /** Uploaded KYC photos, by file id, to their account. */
    private final Map<String, ExchangeServer.Account> uploads = new HashMap<>();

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
            case "/ucenter/api/origin_info": return ExchangeServer.userInfo(s.user(request)).get("userOriginAccountEntity");
            case "/ucenter/api/kyc_senior/common/initialize": return seniorToken(s.user(request), p);
            case "/ucenter/api/kyc_senior/sumsub/commit": return seniorCommit(s.user(request), p);
            case "/ucenter/api/kyc_junior/upload_identity_file":
            case "/ucenter/api/kyc_junior/upload_photo_file": return upload(s.user(request), request);
            case "/ucenter/api/kyc_junior/commit/b": return juniorCommit(s.user(request), p);
            case "/ucenter/api/login/history": return loginHistory(s.user(request));
            case "/ucenter/api/nickname/query_effective": return nickname(s.user(request));
            case "/ucenter/api/nickname/query_check": return nicknameReview(s.user(request));
            case "/ucenter/api/nickname/modify": return modifyNickname(s.user(request), p);
            case "/ucenter/api/avatar/list": return avatars();
            case "/ucenter/api/avatar/modify": return modifyAvatar(s.user(request), p);
            case "/platform/site_info/users_info": return usersInfo(p);
            case "/ucenter/api/thirdparty/telegram/auth":
                return "true".equals(ExchangeServer.str(p, "internal")) ? thirdPartyAuth(s.user(request), "telegram", p) : ExchangeServer.UNSERVED;
            case "/ucenter/api/thirdparty/second_auth": return thirdPartyBind(p);
            case "/ucenter/api/thirdparty/all_bind_list": return thirdPartyList(s.user(request));
            case "/ucenter/api/thirdparty/unbind": return thirdPartyUnbind(s.user(request), p);
            case "/ucenter/api/email/bind": return bindContact(s.user(request), p, "email", "email", "emailCode");
            case "/ucenter/api/mobile/bind": return bindContact(s.user(request), p, "mobile", "mobile", "smsCode");
            case "/ucenter/api/email/modify": return bindContact(s.user(request), p, "email", "newEmail", "newEmailCode");
            case "/ucenter/api/mobile/modify": return bindContact(s.user(request), p, "mobile", "newMobile", "newSmsCode");
            case "/ucenter/api/secure/methods": return methods(s.user(request));
            case "/platform/member/freeze/self_freeze": return freeze(s.user(request), p);
            case "/platform/member/deletion/validation": return deletionCheck(s.user(request));
            case "/ucenter/api/account_deletion_record": return deletion(method, s.user(request), p);
            case "/ucenter/api/account_deletion_record/query": return deletionStatus(s.user(request));
            case "/ucenter/api/account_deletion_record/reject":
                deletions.remove(s.user(request));
                return "";
            case "/ucenter/api/sub_account/simple_mormal_all": return new JsonArray();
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

    // ---- third-party accounts (SSO) ----

    /**
     * A signed-in user links a third-party identity (as its sign-in service reported it, whose
     * signature is not checked here): the bind waits for a code sent to the second-auth token.
     */
    JsonObject thirdPartyAuth(ExchangeServer.Account a, String type, JsonObject p) {
        String identity = ExchangeServer.str(p, "userId", "idToken");
        if (identity == null) {
            throw new ExchangeServer.Failure(20, "No third-party account");
        }
        for (Map<String, String> bound : thirdParty.values()) {
            if (identity.equals(bound.get(type))) {
                throw new ExchangeServer.Failure(20, "Third-party account already linked");
            }
        }
        String token = UUID.randomUUID().toString();
        pendingBinds.put(token, new String[]{a.account, type, identity});
        JsonObject auth = new JsonObject();
        auth.addProperty("secondAuthToken", token);
        auth.addProperty("bindToken", token);
        auth.addProperty("secondAuthType", 0);
        auth.addProperty("email", ExchangeServer.userInfo(a).get("email").getAsString());
        auth.addProperty("thirdpartyType", type);
        auth.addProperty("internal", true);
        return auth;
    }

    /** The code sent to the second-auth token links the identity to the account. */
    Object thirdPartyBind(JsonObject p) {
        String token = String.valueOf(ExchangeServer.str(p, "secondAuthToken"));
        String[] pending = pendingBinds.get(token);
        if (pending == null || !token.equals(s.codes.get(String.valueOf(ExchangeServer.str(p, "code"))))) {
            throw new ExchangeServer.Failure(2, "Wrong verification code");
        }
        s.codes.remove(ExchangeServer.str(p, "code"));
        pendingBinds.remove(token);
        thirdParty.computeIfAbsent(s.accounts.get(pending[0]), k -> new HashMap<>()).put(pending[1], pending[2]);
        return "";
    }

    /** Each sign-in service the app offers, linked or not; an account with a password may unlink. */
    JsonArray thirdPartyList(ExchangeServer.Account a) {
        JsonArray list = new JsonArray();
        for (String type : new String[]{"google", "telegram"}) {
            JsonObject item = new JsonObject();
            item.addProperty("thirdpartyType", type);
            item.addProperty("bind", thirdParty.getOrDefault(a, Map.of()).containsKey(type));
            item.addProperty("supportUnbind", true);
            list.add(item);
        }
        return list;
    }

    Object thirdPartyUnbind(ExchangeServer.Account a, JsonObject p) {
        if (thirdParty.getOrDefault(a, new HashMap<>()).remove(String.valueOf(ExchangeServer.str(p, "thirdpartyType"))) == null) {
            throw new ExchangeServer.Failure(21, "Not linked");
        }
        return "";
    }

    // ---- verification of a request (secure/methods), freeze and deletion ----

    /** The factors that a request of the account is verified with: its email, mobile and authenticator, as bound. */
    List<String> factors(ExchangeServer.Account a) {
        JsonObject info = ExchangeServer.userInfo(a);
        List<String> factors = new ArrayList<>();
        for (String contact : new String[]{"email", "mobile"}) {
            if (!info.get(contact).getAsString().isEmpty()) {
                factors.add(contact);
            }
        }
        if (secrets.containsKey(a)) {
            factors.add("google");
        }
        return factors;
    }

    /** One group: every bound factor is asked for. */
    JsonObject methods(ExchangeServer.Account a) {
        JsonArray group = new JsonArray();
        factors(a).forEach(group::add);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject out = new JsonObject();
        out.add("methods", groups);
        return out;
    }

    /** The code mailed or texted to each bound contact, and the authenticator's current code; the codes are used up. */
    void checkVerified(ExchangeServer.Account a, JsonObject p) {
        checkVerified(a, p, factors(a));
    }

    void checkVerified(ExchangeServer.Account a, JsonObject p, List<String> factors) {
        JsonObject info = ExchangeServer.userInfo(a);
        List<String> used = new ArrayList<>();
        for (String factor : factors) {
            if (factor.equals("google")) {
                if (!totpMatches(secrets.get(a), ExchangeServer.str(p, "google_auth_code", "googleAuthCode"))) {
                    throw new ExchangeServer.Failure(8, "Wrong authenticator code");
                }
                continue;
            }
            String code = factor.equals("email") ? ExchangeServer.str(p, "emailCode") : ExchangeServer.str(p, "smsCode", "mobileCode");
            String to = s.codes.get(String.valueOf(code));
            if (!info.get(factor).getAsString().equals(to) && !a.account.equals(to)) {
                throw new ExchangeServer.Failure(2, "Wrong verification code");
            }
            used.add(code);
        }
        used.forEach(s.codes::remove);
    }

    /**
     * Binds or changes the account's email or mobile: the code sent to the new one and each bound
     * factor's code. An account that signs in with the old one signs in with the new one.
     */
    Object bindContact(ExchangeServer.Account a, JsonObject p, String contact, String newName, String newCodeName) {
        String value = ExchangeServer.str(p, newName);
        String code = ExchangeServer.str(p, newCodeName);
        if (value == null || code == null || !value.equals(s.codes.get(code))) {
            throw new ExchangeServer.Failure(2, "Wrong verification code");
        }
        if (s.accounts.containsKey(value)) {
            throw new ExchangeServer.Failure(19, "Already bound to an account");
        }
        // With an authenticator bound, its code stands for the mail code, unless the email changes.
        List<String> factors = factors(a);
        if (factors.contains("google") && !contact.equals("email")) {
            factors.remove("email");
        }
        checkVerified(a, p, factors);
        s.codes.remove(code);
        if (a.account.equals(ExchangeServer.userInfo(a).get(contact).getAsString())) {
            s.accounts.remove(a.account);
            a.account = value;
            s.accounts.put(value, a);
        } else {
            a.profile.addProperty(contact, value);
        }
        if (ExchangeServer.str(p, "country") != null) {
            a.profile.addProperty("country", ExchangeServer.str(p, "country"));
        }
        return "";
    }

    /** The account is frozen: its sessions end and it can't sign in. */
    Object freeze(ExchangeServer.Account a, JsonObject p) {
        checkVerified(a, p);
        a.profile.addProperty("frozen", true);
        s.sessions.values().removeIf(a::equals);
        System.out.println("[exchange stand-in] " + a.account + " frozen: " + ExchangeServer.str(p, "reason"));
        return "";
    }

    /** What keeps the account from deletion: assets above 5 USDT, fewer than two bound factors. */
    JsonObject deletionCheck(ExchangeServer.Account a) {
        JsonObject out = new JsonObject();
        out.addProperty("totalAmount", usdtValue(a));
        out.addProperty("openApiInUse", false);
        JsonArray bound = new JsonArray();
        factors(a).forEach(bound::add);
        out.add("boundInfo", bound);
        return out;
    }

    /** GET: the account's deletion request, if any; POST: a verified request, kept with its time. */
    JsonObject deletion(String method, ExchangeServer.Account a, JsonObject p) {
        if (!"GET".equals(method)) {
            checkVerified(a, p);
            deletions.put(a, System.currentTimeMillis());
        }
        JsonObject out = new JsonObject();
        out.addProperty("has", deletions.containsKey(a));
        out.addProperty("submissionTime", deletions.getOrDefault(a, 0L));
        return out;
    }

    /** A request is submitted (1) until it is withdrawn; no one reviews it here. */
    JsonObject deletionStatus(ExchangeServer.Account a) {
        JsonObject out = new JsonObject();
        out.addProperty("status", deletions.containsKey(a) ? 1 : -1);
        return out;
    }

    // ---- switch account ----

    /** The accounts of the tokens that are signed in (others have expired), with their value in USDT and BTC. */
    JsonArray usersInfo(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement token : p.has("tokenList") ? p.getAsJsonArray("tokenList") : new JsonArray()) {
            ExchangeServer.Account a = s.sessions.get(token.getAsString());
            if (a == null) {
                continue;
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", a.memberId);
            user.addProperty("account", a.account);
            user.addProperty("nickName", nickname(a));
            user.add("avatar", a.profile.get("avatar"));
            BigDecimal usdt = usdtValue(a);
            JsonArray totals = new JsonArray();
            for (String currency : new String[]{"USDT", "BTC"}) {
                JsonObject total = new JsonObject();
                total.addProperty("currency", currency);
                BigDecimal price = s.usdtPrice(currency);
                total.addProperty("total", price.signum() == 0 ? "0"
                        : usdt.divide(price, 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                totals.add(total);
            }
            user.add("assetOverviewList", totals);
            out.add(user);
        }
        return out;
    }

    /** All the account's balances valued in USDT at the last prices. */
    BigDecimal usdtValue(ExchangeServer.Account a) {
        BigDecimal usdt = BigDecimal.ZERO;
        for (Map<String, BigDecimal> balances : a.balances.values()) {
            for (Map.Entry<String, BigDecimal> b : balances.entrySet()) {
                usdt = usdt.add(b.getValue().multiply(s.usdtPrice(b.getKey())));
            }
        }
        return usdt;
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

    // ---- identity verification (KYC) ----

    static String countryCode(JsonObject p) {
        String code = ExchangeServer.str(p, "countryCode");
        if (code == null) {
            throw new ExchangeServer.Failure(13, "Country required");
        }
        return code;
    }

    /** The account's KYC levels as user_info carries them; a level's record once it is submitted. */
    static JsonObject kyc(ExchangeServer.Account a) {
        if (!a.profile.has("kycInfo")) {
            a.profile.add("kycInfo", ExchangeServer.userInfo(a).getAsJsonObject("kycInfo"));
        }
        return a.profile.getAsJsonObject("kycInfo");
    }

    /** The verification vendor's access token for a senior check; the vendor itself is not run here. */
    Object seniorToken(ExchangeServer.Account a, JsonObject p) {
        String country = countryCode(p);
        String recordId = String.valueOf(s.nextId++);
        seniorRecords.put(recordId, a);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", UUID.randomUUID().toString());
        token.addProperty("recordId", recordId);
        token.addProperty("countryCodeAlpha3", country);
        return token;
    }

    /** The vendor's check is pending: the senior level is under review. */
    Object seniorCommit(ExchangeServer.Account a, JsonObject p) {
        if (seniorRecords.remove(String.valueOf(ExchangeServer.str(p, "recordId"))) != a) {
            throw new ExchangeServer.Failure(14, "Unknown verification record");
        }
        JsonObject senior = new JsonObject();
        senior.addProperty("status", 3);
        kyc(a).add("senior", senior);
        return "";
    }

    /** A document photo: kept by id for the commit that names it. */
    Object upload(ExchangeServer.Account a, RecordedRequest request) {
        if (request.getBodySize() <= 0) {
            throw new ExchangeServer.Failure(15, "Empty file");
        }
        String fileId = UUID.randomUUID().toString();
        uploads.put(fileId, a);
        JsonObject file = new JsonObject();
        file.addProperty("fileId", fileId);
        file.addProperty("submitAuthToken", a.token);
        return file;
    }

    /** The junior level's details and its three photos: the record waits for review (status 0). */
    Object juniorCommit(ExchangeServer.Account a, JsonObject p) {
        String country = countryCode(p);
        String name = ExchangeServer.str(p, "realName"), number = ExchangeServer.str(p, "identityNumber");
        if (name == null || number == null) {
            throw new ExchangeServer.Failure(16, "Name and identity number required");
        }
        for (String file : new String[]{"frontFileId", "backFileId", "holdingFileId"}) {
            if (uploads.get(String.valueOf(ExchangeServer.str(p, file))) != a) {
                throw new ExchangeServer.Failure(17, "Photo missing: " + file);
            }
        }
        JsonObject junior = new JsonObject();
        junior.addProperty("status", 0);
        junior.addProperty("authRealName", name);
        junior.addProperty("cardNo", number);
        junior.addProperty("countryCode", country);
        kyc(a).add("junior", junior);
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
