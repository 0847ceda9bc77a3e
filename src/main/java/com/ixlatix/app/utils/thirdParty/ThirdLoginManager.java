/*
 * Starts Google or Telegram third-party sign-in from an activity and turns a Telegram web-auth
 * result into a parameter map for the caller. Google sign-in is handed to GoogleHelper together
 * with the caller's callback. Telegram opens WebActivity on the Telegram auth URL, either with
 * startForResult and request code 1002 (login) or through a caller-owned ActivityResultLauncher
 * (loginWithLauncher). With login, the caller must forward its activity result to onActivityResult
 * so the parameters reach onLoginResult. Bind results go through handleBindResult, which posts a
 * Flutter event instead of calling back.
 */
package com.ixlatix.app.utils.thirdParty;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.model.entity.account.TelegramAuthEntity;

import app.flutter.boost.FlutterBoostInit;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录管理器，处理Google和Tg登录逻辑
 * 单例模式
 */
public class ThirdLoginManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly constructed object.
     */
    private static volatile ThirdLoginManager instance;

    private ThirdLoginManager() {
    }

    @NonNull
    private Map<String, Object> buildTelegramParams(TelegramAuthEntity result, boolean internal) {
        // Copies each Telegram auth field into a RequestMap under a fixed key; the internal flag
        // is passed through unchanged from the caller.
        Map<String, Object> params = new RequestMap();
        params.put("userId", result.getUserId());
        params.put("firstName", result.getFirstName());
        params.put("lastName", result.getLastName());
        params.put("username", result.getUsername());
        params.put("photoUrl", result.getPhotoUrl());
        params.put("authDate", result.getAuthDate());
        params.put("hash", result.getHash());
        params.put("internal", internal);
        return params;
    }

    /**
     * 获取单例实例
     */
    public static ThirdLoginManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ThirdLoginManager.class) {
                if (instance == null) {
                    instance = new ThirdLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 第三方登录回调接口
     */
    public interface ThirdLoginCallback {
        /**
         * 开始准备登录（显示loading等）
         */
        void onLoginPrepare();

        /**
         * Web登录开始（需要接收onActivityResult）
         */
        void onWebLoginStart();

        /**
         * 登录结果
         * @param type 登录类型
         * @param params 登录参数
         */
        void onLoginResult(AppConfig.ThirdLoginType type, Map<String, Object> params);

    }

    /**
     * Only code 1002, the code login passes to WebActivity, is handled; null data or a missing
     * result extra means onLoginResult is never called.
     */
    public void onActivityResult(int requestCode, @Nullable Intent data, boolean internal, ThirdLoginCallback callback) {
        switch (requestCode) {
            case 1002:
                if (data != null) {
                    // The cast requires the extra to be a TelegramAuthEntity; any other
                    // serializable type throws ClassCastException.
                    TelegramAuthEntity result = (TelegramAuthEntity) data.getSerializableExtra("key_telegram_result");
                    if (result != null) {
                        // 构建登录参数
                        callback.onLoginResult(AppConfig.ThirdLoginType.TELEGRAM, buildTelegramParams(result, internal));
                    }
                }
                break;
            default:
                break;
        }
    }

    public void handleBindResult(@Nullable Intent data) {
        if (data == null) {
            return;
        }

        // The event is sent only when both extras are present; the raw HashMap casts fail the same
        // way if the extras hold other types.
        HashMap extraParams = (HashMap) data.getSerializableExtra("extra_params");
        TelegramAuthEntity result = (TelegramAuthEntity) data.getSerializableExtra("key_telegram_result");
        // 发送事件
        if (result != null && extraParams != null) {
            HashMap params = new HashMap();
            // The type comes from the thirdLoginType entry of the extra map, and status is always
            // 0 here.
            params.put("type", extraParams.get("thirdLoginType"));
            params.put("status", 0);
            params.put("params", result.toMap());
            FlutterBoostInit.sendEvent("ntfBindThirdPlatformResult", params);
        }
    }

    /**
     * Telegram是否开启的开关
     */
    public boolean isTelegramEnabled() {
        // The config stores a hidden flag, so it is negated to mean enabled.
        return !AppConfigs.getCommonConfig().getThirdLoginConfig().isHiddenTelegram();
    }

    /**
     * Unlike login, onWebLoginStart is not called and the result arrives in the launcher's own
     * callback; internal travels as a string extra. For an unknown type, onLoginPrepare fires but
     * nothing else follows.
     */
    public void loginWithLauncher(AppCompatActivity activity, String type, @NonNull ThirdLoginCallback callback, ActivityResultLauncher<Intent> launcher, boolean internal) {
        if (activity == null) {
            return;
        }
        callback.onLoginPrepare();
        if (AppConfig.ThirdLoginType.GOOGLE.getValue().equals(type)) {
            // 使用 GoogleHelper
            GoogleHelper.startGoogleSignIn(activity, callback, internal);
        } else if (AppConfig.ThirdLoginType.TELEGRAM.getValue().equals(type)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("internal", String.valueOf(internal));
            params.put("thirdLoginType", AppConfig.ThirdLoginType.TELEGRAM.getValue());
            launcher.launch(WebActivity.createIntent(activity, "", UrlUtils.getTelegramAuthUrl(), params));
        }
    }
    /**
     * onWebLoginStart is called before the web page opens so the caller can be ready for the 1002
     * result. For an unknown type only onLoginPrepare is called.
     */
    public void login(AppCompatActivity activity, String type, @NonNull ThirdLoginCallback callback, boolean internal) {
        if (activity == null) {
            return;
        }
        callback.onLoginPrepare();
        if (AppConfig.ThirdLoginType.GOOGLE.getValue().equals(type)) {
            // 使用 GoogleHelper
            GoogleHelper.startGoogleSignIn(activity, callback, internal);
        } else if (AppConfig.ThirdLoginType.TELEGRAM.getValue().equals(type)) {
            // 启动 Telegram Web 登录，返回需要接收 onActivityResult
            callback.onWebLoginStart();
            WebActivity.startForResult(activity, "", UrlUtils.getTelegramAuthUrl(), 1002);
        }
    }
}
