/*
 * Small static helpers: clearing the currency cache and then posting an asset-update event on the
 * default EventBus, offsetting the device clock by the application's stored timestamp, building a
 * per-user preference key, and filling brace-wrapped placeholders in text.
 */
package com.ixlatix.app.utils;

import com.ixlatix.app.MyApplication;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 应用程序辅助工具类
 */
public final class AppHelper {

    /**
     * 发布更新资产的事件
     */
    public static void postUpdateEvent(String what) {
        CurrencyCache.setCachedCurrencies(null);
        // The first argument is the event payload and the second is the tag that subscribers match
        // on; the cache is cleared first so it is already empty when the event goes out.
        EventBus.getDefault().post(what, "com.ixlatix.mvp.presenter.assets.AssetsCurrencyDetailsPresenter_UPDATE_ASSET_RECHARGE_WITHDRAW");
    }

    public static long getServerTime() {
        // getTimestamp is added to the local clock as an offset, e.g. a local 1000 with an offset
        // of 250 gives 1250; without an app context the plain device time is returned.
        if (((MyApplication) AppSession.getAppContext()) != null) {
            return System.currentTimeMillis() + ((MyApplication) AppSession.getAppContext()).getTimestamp();
        }
        return System.currentTimeMillis();
    }

    /**
     * 获取韩元dialog的key值
     */
    public static String getWithdrawDialogKey() {
        return "WITHDRAW_DIALOG_KOREAN_IS_SHOWN" + UserSession.getCurrentDigitalId();
    }

    /**
     * 占位符填充
     *
     * @param params 替换参数
     * @param text   处理文本
     */
    public static String replaceTokens(Map<String, String> params, String text) {
        // A null or empty map returns text unchanged.
        if (CollectionCheckUtils.isMapEmpty(params)) {
            return text;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Every occurrence of the wrapped key is replaced, in the map's iteration order, so a
            // value containing another key's wrapped form can be replaced again by a later entry.
            text = text.replace(TextUtil.wrapBraces(entry.getKey()), entry.getValue());
        }
        return text;
    }
}
