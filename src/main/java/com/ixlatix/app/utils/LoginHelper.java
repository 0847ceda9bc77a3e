/*
 * Sends the user to the Flutter login page through FlutterNavigator. A router map with "flag" and
 * "eventbus_tag" tells the login flow what to do afterwards. The token-checking methods run the
 * callback at once when a token is stored, and open login otherwise. loginWithParams and
 * loginWithFlagsAndEvent share this instance's last click time, so a second call to either within
 * one second is dropped. Before opening login, the callback is handed to the application's
 * setThemeSetting when the application is a MyApplication.
 */
package com.ixlatix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.context.AppContext;
import app.navigation.FlutterNavigator;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.abtest.dto.LoginParams;
import com.ixlatix.app.config.GlobalConfiguration;

import java.util.HashMap;

/**
 * 登录操作辅助类
 */
public class LoginHelper {
    /**
     * In milliseconds. A call this close or closer to the last accepted one is ignored, because
     * the check uses <=.
     */
    private final long clickInterval = 1000; //点击间隔
    private long lastClickTime = 0;
    private LoginCallback loginCallback;

    /**
     * 登录跳转后回调接口
     */
    public interface LoginCallback {
        void onLoggedIn();
    }

    public static LoginHelper newInstance() {
        return new LoginHelper();
    }

    /**
     * 登录成功后跳转到统一method: com.ixlatix.app.utils.SignIn
     */
    public void navigateToLogin(Activity context, String eventbusTag) {
        HashMap<String, Object> routerMap = new HashMap<>();
        routerMap.put("flag", "com.ixlatix.app.utils.SignIn.login_to_next");
        routerMap.put("eventbus_tag", eventbusTag);
        // Always opens login with an empty first argument and the fixed login_to_next flag. No
        // click throttling applies here.
        FlutterNavigator.openLogin(context, "", routerMap);
    }

    public void loginWithParams(Context context, String flag, String evenBusTag, LoginParams loginParams, LoginCallback callback) {
        if (context == null) return;
        //防重复点击
        long nowTime = System.currentTimeMillis();
        // Example: a call at t=5000 after one accepted at t=4200 is 800 ms apart. It is dropped
        // silently, and the callback is not run.
        if (nowTime - lastClickTime <= clickInterval) return;
        lastClickTime = nowTime;

        loginCallback = callback;

        // The callback reaches setThemeSetting only when the application is a MyApplication and a
        // callback is given; otherwise null is passed.
        if (AppContext.getApplication() != null && AppContext.getApplication() instanceof MyApplication && callback != null) {
            AppContext.getApplication().setThemeSetting(callback);
        } else {
            AppContext.getApplication().setThemeSetting(null);
        }

        HashMap<String, Object> routerMap = new HashMap<>();
        routerMap.put("flag", flag);
        routerMap.put("eventbus_tag", evenBusTag);

        // loginParams must be non-null because its fields are read directly. Unlike the
        // token-based methods, this one always opens login without checking for a stored token.
        FlutterNavigator.openLogin(context, loginParams.inviteCode, routerMap, loginParams.isNeedFillAccount, loginParams);
        lastClickTime = nowTime;
    }

    /**
     * 没有登录则跳转到登录页面
     *
     * @param callback 传入回调则跳转后回调通知，否则直接判断即可
     * 登录成功后跳转到统一method: com.ixlatix.app.utils.SignIn
     */
    public void loginWithCallback(Context context, LoginCallback callback) {
        loginWithEventTag(context, "", callback);
    }

    public void loginWithEventTag(Context context, String evenBusTag, LoginCallback callback) {
        String fromFlag = "com.ixlatix.app.utils.SignIn.login_to_next";
        String eventBusTag = null;
        // The evenBusTag argument is passed on as toNextFlag, which openLogin receives as its
        // second argument. The map's eventbus_tag is null.
        loginWithFlags(context, evenBusTag, fromFlag, eventBusTag, callback);
    }

    public void loginWithFlags(Context context, String toNextFlag, String fromFlag, String eventInvitecode, LoginCallback callback) {
        Boolean fillAccount = null;
        // Passes a null fillAccount through to openLogin.
        loginWithFlagsAndEvent(context, toNextFlag, fromFlag, eventInvitecode, fillAccount, callback);
    }

    public void loginWithFlagsAndEvent(Context context, String toNextFlag, String fromFlag, String eventInvitecode, Boolean fillAccount, LoginCallback callback) {
        if (context == null) return;
        //防重复点击
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime <= clickInterval) return;
        lastClickTime = nowTime;

        this.loginCallback = callback;
        String token = GlobalConfiguration.loadToken(context);
        // With no stored token, login opens. With a token, the callback runs right away on the
        // calling thread and there is no navigation.
        if (TextUtils.isEmpty(token)) {

            if (AppContext.getApplication() != null && AppContext.getApplication() instanceof MyApplication && callback != null) {
                AppContext.getApplication().setThemeSetting(callback);
            } else {
                AppContext.getApplication().setThemeSetting(null);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("flag", fromFlag);
            map.put("eventbus_tag", eventInvitecode);
            // toNextFlag is openLogin's second argument. The map carries fromFlag as "flag" and
            // eventInvitecode as "eventbus_tag".
            FlutterNavigator.openLogin(context, toNextFlag, map, fillAccount);
        } else {
            if (callback != null) {
                callback.onLoggedIn();
            }
        }
        lastClickTime = nowTime;
    }

    /**
     * 打开登录页面
     */
    public void openLogin(Context context) {
        if (context == null) return;
        FlutterNavigator.openLogin(context, "", new HashMap<>());
    }

    /**
     * 检测登录状态，若用户已登录，则执行回调函数，若未登录，则打开登录页
     */
    public void loginIfNeeded(Context context, LoginCallback callback) {
        // Unlike loginWithFlagsAndEvent, there is no throttling, no null-context check and no
        // application registration, and login opens with no router map.
        this.loginCallback = callback;
        String token = GlobalConfiguration.loadToken(context);
        if (TextUtils.isEmpty(token)) {
            FlutterNavigator.openLogin(context);
        } else {
            if (callback != null) {
                callback.onLoggedIn();
            }
        }
    }

}
