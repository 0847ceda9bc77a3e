/*
 * Opens the OTC web pages in the in-app WebActivity. Each navigate method reads a path from the
 * common config, falls back to a fixed default when it is empty, and puts "/" and the current
 * standard name in front. openPath joins that path to the OTC base URL, and openWebPage starts the
 * page with the OTC extras and the tracking source.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.model.entity.otc.OrderRecordListEntity;

/**
 * OTC相关H5页面跳转工具类
 */
public class OtcH5Navigator {

    /**
     * 跳转到快速交易页面
     */
    public static void navigateFastTransaction(Context context, String trackSource) {
        String url = AppConfigs.getCommonConfig().getOtcH5UrlV2();
        // A configured path is joined directly after the standard name, so it needs its own
        // leading slash, as the default has.
        if (TextUtils.isEmpty(url)) {
            // 默认地址
            url = "/fastTransaction";
        }
        String path = "/" + CacheUtils.getCurrentStandardName() + url;
        OtcH5Navigator.openPath(context, path, trackSource);
    }
    /**
     * 跳转到订单历史列表页面
     */
    public static void navigateOrderHistory(Context context, String trackSource) {
        String url = AppConfigs.getCommonConfig().getOtcOrderHistoryList();
        if (TextUtils.isEmpty(url)) {
            // 默认地址
            url = "/orderProcessing/fiatOrderList";
        }
        String path = "/" + CacheUtils.getCurrentStandardName() + url;
        OtcH5Navigator.openPath(context, path, trackSource);
    }

    /**
     * 跳转到订单详情页面
     */
    public static void navigateOrderDetail(Context context, OrderRecordListEntity entity, String trackSource) {
        String url = AppConfigs.getCommonConfig().getOtcH5OrderDetailUrl();
        if (TextUtils.isEmpty(url)) {
            // 默认地址
            url = "/orderProcessing";
        }
        String path = "/" + CacheUtils.getCurrentStandardName() + url;
        // Built through Uri so the query value is URL-encoded and joined with the right separator.
        Uri.Builder uriBuilder = Uri.parse(path).buildUpon();
        // A record with user info sends its id as merchantid, any other record sends it as id;
        // both values come from getId.
        if (entity.getUserInfo() != null) {
            uriBuilder.appendQueryParameter("merchantid", entity.getId());
        } else {
            uriBuilder.appendQueryParameter("id", entity.getId());
        }

        OtcH5Navigator.openPath(context, uriBuilder.toString(), trackSource);
    }

    /**
     * 跳转到收款与支付方式页面
     */
    public static void navigatePayment(Context context, String trackSource) {
        String url = AppConfigs.getCommonConfig().getOtcPaymentSetting();
        if (TextUtils.isEmpty(url)) {
            // 默认地址
            url = "/payment";
        }
        String path = "/" + CacheUtils.getCurrentStandardName() + url;
        OtcH5Navigator.openPath(context, path, trackSource);
    }

    /**
     * Only the base URL is added here; path must already carry the standard name and any query.
     */
    private static void openPath(Context context, String path, String trackSource) {
        String fullUrl = AppSession.appendToOtcBaseUrl(path);
        OtcH5Navigator.openWebPage(context, fullUrl, trackSource);
    }

    /**
     * 打开WebView页面并携带埋点参数
     * @param context Context
     * @param url 页面 URL
     * @param trackSource 埋点来源
     */
    public static void openWebPage(Context context, String url, String trackSource) {
        // The page opens with an empty title and three extras: the OTC flag set to true, the
        // domain check ignore flag set to true, and the tracking source.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_from_otc", true);
        bundle.putBoolean("extra_is_ignore_domain_check", true);
        bundle.putString("extra_track_source", trackSource);
        WebActivity.startWithConf(context, "", url, null, bundle);
    }
}
