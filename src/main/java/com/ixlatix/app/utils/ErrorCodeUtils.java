/*
 * Replaces server error messages in JSON responses with local text, chosen by request module and
 * numeric code. replaceErrorMessage gets a local string from getLocalMessage, fills {key}
 * placeholders from the response's _extend object, strips any braces left over, and writes the
 * result back into the named field. Per-product switches from the common config decide whether
 * each local error file is used; a missing map or a missing entry counts as enabled. The contract
 * branch is checked first and turns code 1000 for a sub-account into an empty message.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.net.interceptor.ApiDexInterceptor;
import app.net.interceptor.DemoTradingInterceptor;
import app.net.interceptor.FuturesInterceptor;
import app.net.interceptor.MainDomainInterceptor;
import app.net.interceptor.OtcRouteInterceptor;
import app.net.interceptor.P2pRouteInterceptor;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppLog;

/**
 * 错误码替换
 */
public final class ErrorCodeUtils {

    /**
     * 匹配需要使用错误码文件去替换message的module
     */
    private static String getLocalMessage(String module, int code) {
        // Branches are checked in order, so a module matching several interceptors takes the
        // first. An unmatched module, or one whose file is switched off, gives an empty string,
        // and replaceErrorMessage then leaves the response alone.
        if (isContractModule(module)) {
            // A sub-account receiving code 1000 gets an empty message here.
            // isSubAccountContractError lets replaceErrorMessage still write that empty text into
            // the response.
            if (UserSession.getInstance().isSubAccount() && code == 1000) {
                return "";
            } else {
                return ResourceStrings.getInstance().getContractCode(String.valueOf(code));
            }
        } else if ((OtcRouteInterceptor.isOtcModule(module) || P2pRouteInterceptor.isP2pModule(module)) && useErrorFile("otc")) {
            return ResourceStrings.getInstance().getOtcCode(String.valueOf(code));
        } else if (ApiDexInterceptor.isApiDexModule(module) && useErrorFile("dex")) {
            return ResourceStrings.getInstance().getDexCode(String.valueOf(code));
        } else if (MainDomainInterceptor.isMainModule(module) && useErrorFile("main")) {
            return ResourceStrings.getInstance().getMainCode(String.valueOf(code));
        } else if (isCopyFuturesModule(module) && useErrorFile("copy-futures")) {
            return ResourceStrings.getInstance().getCopyFuturesCode(String.valueOf(code));
        }
        return "";
    }

    /**
     * 判断module是否匹配合约
     */
    private static boolean isContractModule(String module) {
        // Swap and demo-trading modules share the contract error file and its "contract" switch.
        return (FuturesInterceptor.isSwapModule(module) || DemoTradingInterceptor.isDemoTradingModule(module)) && useErrorFile("contract");
    }

    /**
     * 判断module是否匹配跟单
     */
    private static boolean isCopyFuturesModule(String module) {
        // Matching is exact and case-sensitive, and a null module never matches.
        if (TextUtils.equals(module, "copy-futures")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否使用本地错误文件
     */
    private static boolean useErrorFile(String product) {
        Map<String, Boolean> map = AppConfigs.getCommonConfig().getUseErrorFile();
        // An absent or empty map enables every product's file. A product missing from a non-empty
        // map is enabled too, so only an explicit false turns a file off.
        if (CollectionCheckUtils.isMapEmpty(map)) {
            return true;
        }
        Boolean value = map.get(product);
        return value == null ? true : value;
    }

    /**
     * 传入错误code 替换{}
     */
    public static String getContractMessage(String code) {
        // A null code gives null. A code with no contract text returns that empty or null lookup
        // result unchanged.
        if (code == null) {
            return null;
        }
        String replaceValue = ResourceStrings.getInstance().getContractCode(code);
        if (TextUtils.isEmpty(replaceValue)) {
            return replaceValue;
        }

        //7008需要特殊处理
        if (!TextUtils.isEmpty(replaceValue) && TextUtils.equals("7008", code)) {
            // For code 7008 the "{value} USDT" fragment is cut out before the remaining
            // placeholders are stripped.
            replaceValue = replaceValue.replace("{value} USDT", "");
        }

        replaceValue = replacePlaceholders(code, replaceValue);
        return replaceValue;
    }

    /**
     * 错误码替换 替换文案中使用过 {} 的文案
     */
    public static String replacePlaceholders(String code, String message) {
        // Message is returned unchanged when it has no brace. When it has one, every {...} left in
        // it is removed (non-greedy). For example, "Min {a} max {b}" becomes "Min  max ".
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        if (message.contains("{") || message.contains("}")) {
            Pattern pattern = Pattern.compile("\\{.*?\\}");
            Matcher matcher = pattern.matcher(message);
            return matcher.replaceAll("");
        }
        return message;
    }

    /**
     * 输入替换中包含{}的值，按照顺序替换
     */
    private static String replaceExtendValues(HashMap<String, String> extend, String input) {
        // Each entry replaces every {key} occurrence with its value. For example, extend {min: 5}
        // turns "Min {min}" into "Min 5". The filled text is then logged under a fixed tag.
        if (extend != null && !extend.isEmpty()) {
            Set<Map.Entry<String, String>> entrySet = extend.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                input = input.replace(String.format("{%s}", entry.getKey()), entry.getValue());
            }
            AppLog.tag("ErrorCodeReplaceUtils").log(input);
            return input;
        }
        return input;
    }

    public static String replaceErrorMessage(JSONObject jsonObject, String field, String module, int code) throws JSONException {
        // Goes ahead when a local message exists, or for the sub-account code 1000 contract case,
        // whose message is empty. Otherwise it returns "", so the caller keeps the original body.
        String value = getLocalMessage(module, code);
        if (!TextUtils.isEmpty(value) || isSubAccountContractError(module, code)) {
            JSONObject extendJsonObject = jsonObject.optJSONObject("_extend");
            if (extendJsonObject != null) {
                // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type,
                // so Gson builds a string map from _extend. Placeholders are filled first, and any
                // left unfilled are then removed.
                Type type = new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> extend = new Gson().fromJson(extendJsonObject.toString(), type);
                value = replacePlaceholders(String.valueOf(code), replaceExtendValues(extend, value));
            }
            if (jsonObject.has(field)) {
                jsonObject.remove(field);
            }
            jsonObject.put(field, value);
            // The return is the whole response JSON, serialized again with the field replaced, not
            // just the message text.
            return jsonObject.toString();
        }
        return "";
    }

    /**
     * 合约模块中子账户的 1000 错误需清空文案
     */
    private static boolean isSubAccountContractError(String module, int code) {
        if (isContractModule(module)) {
            if (UserSession.getInstance().isSubAccount() && code == 1000) {
                return true;
            }
        }
        return false;
    }
}
