/*
 * Holds the method-name strings that the native WebView bridge and page JavaScript share. Each
 * value is the exact name the page uses, so changing one breaks every call that uses it. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.ixlatix.app.webview;

import androidx.annotation.Keep;

/**
 * WebView 与前端 JavaScript Bridge 交互的方法名称常量。
 */
@Keep
public final class JsCommonMethod {
    /** 检查方法是否可用（caniuse） */
    public static final String METHOD_CANIUSE = "caniuse";
    /** 获取APP基础信息（getAppInfo） */
    public static final String METHOD_GET_APP_INFO = "getAppInfo";

    /**
     * Name of the call that asks for the status bar height.
     */
    public static final String METHOD_GET_STATUS_BAR_HEIGHT = "getStatusBarHeight";
    /** 登录（login） */
    public static final String METHOD_LOGIN = "login";
    /** 每日签到（dailyCheckedIn） */
    public static final String METHOD_DAILY_CHECKED_IN = "dailyCheckedIn";

    /**
     * Name of the call that checks whether the network is available.
     */
    public static final String METHOD_CHECK_NET_AVAILABLE = "checkNetAvailable";

    /** 上报日志（reportLog） */
    public static final String METHOD_REPORT_LOG = "reportLog";

    /** 获取用户信息（getUserInfo） */
    public static final String METHOD_GET_USER_INFO = "getUserInfo";

    /** 显示Toast消息（showToast） */
    public static final String METHOD_SHOW_TOAST = "showToast";
    /** 显示弹框（showDialog） */
    public static final String METHOD_SHOW_DIALOG = "showDialog";
    /** 打开页面（openPage） */
    public static final String METHOD_OPEN_PAGE = "openPage";
    /** 关闭当前页面（closePage） */
    public static final String METHOD_CLOSE_PAGE = "closePage";
    /** 弹出提示（alert） */
    public static final String METHOD_ALERT = "alert";
    /** 显示Loading动画（showLoading） */
    public static final String METHOD_SHOW_LOADING = "showLoading";
    /** 隐藏Loading动画（hideLoading） */
    public static final String METHOD_HIDE_LOADING = "hideLoading";
    /** 复制内容到剪贴板（copyToClipboard） */
    public static final String METHOD_COPY_TO_CLIPBOARD = "copyToClipboard";
    /** 设置 WebView 页面主题（setWebViewPageTheme） */
    public static final String METHOD_SET_WEB_VIEW_PAGE_THEME = "setWebViewPageTheme";

    public static final String METHOD_FETCH = "fetch";

    public static final String METHOD_TEL = "tel";
}
