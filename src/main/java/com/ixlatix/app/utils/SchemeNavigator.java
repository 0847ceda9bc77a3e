/*
 * Builds app-scheme deep-link URLs for trade, futures, tab, assets and voucher pages and passes
 * them to DeepLinkRouter. It also opens full-screen error pages for maintenance or 403 responses.
 * The error paths share two static flags, ServerErrorActivity.isVisible and
 * HttpForbiddenServerErrorActivity.isShowing, and skip opening a page while either is set. Opening
 * either page also stops ClientInfo's ping and turns SDK debug mode off. Maintenance pages open
 * directly on the main thread, or are posted to the main looper from other threads.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.HttpForbiddenServerErrorActivity;
import com.ixlatix.app.IntentLauncher;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.ServerErrorActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.mvp.model.entity.ResultJson;
import com.ixlatix.mvvm.net.response.VoucherListDto;

import app.facade.SdkFacade;

import app.deeplink.DeepLinkRouter;

import retrofit2.HttpException;

public final class SchemeNavigator {

    private static final String FUTURES_HOST = "futures";
    private static final String KEY_TAB_INDEX = "tab_index";
    private static final String PARAM_PAIR = "trade_pair";
    private static final String PARAM_TRADE_TYPE = "trade_type";
    private static final String PARAM_SYMBOL = "symbol";

    private static Uri.Builder baseBuilder() {
        return Uri.parse(TextUtil.concat("obappscheme","://",FUTURES_HOST)).buildUpon();
    }

    public static void openTradePage(@NonNull Context context, @Nullable String tradePair) {
        // trade_type is always sent: 1 (long) in one-way position mode, otherwise 0 (open).
        int tradeType = MyApplication.getApp().isBuySellMode() ? 1 : 0;

        Uri.Builder builder = baseBuilder();
        if (!TextUtils.isEmpty(tradePair)) {
            builder.appendQueryParameter(PARAM_PAIR, tradePair);
        }
        builder.appendQueryParameter(PARAM_TRADE_TYPE, String.valueOf(tradeType));
        DeepLinkRouter.openUrl(context,builder.build().toString());
    }

    /**
     * The argument is appended after the scheme as is, with no encoding, so callers pass an
     * already valid host or host/path.
     */
    public static void openScheme(@NonNull Context context, @NonNull String schemeHostOrPath) {
        // 允许传入 host 或 host/path
        DeepLinkRouter.openUrl(context,"obappscheme" + "://" + schemeHostOrPath);
    }

    public static void openTabPage(@NonNull Context context, @NonNull String tabKey, @NonNull String schemeHost) {
        Uri uri = Uri.parse(TextUtil.concat("obappscheme","://",schemeHost)).buildUpon().build();
        // arg_tab_key is added only for a non-empty tabKey; otherwise the URL carries only the
        // scheme and host.
        if (!TextUtils.isEmpty(tabKey)) {
            uri = uri.buildUpon().appendQueryParameter("arg_tab_key", tabKey).build();
        }

        DeepLinkRouter.openUrl(context,uri.toString());
    }


    public static void openContractVoucher(@NonNull Context context, @Nullable VoucherListDto voucherListDto,
                                           @Nullable String symbol,
                                           int tabIndex) {
        // tab_index is always present, negative values included. symbol follows it only when
        // non-empty.
        Uri uri = Uri.parse(TextUtil.concat("obappscheme","://","futures")).buildUpon().appendQueryParameter(KEY_TAB_INDEX, String.valueOf(tabIndex)).build();
        if (!TextUtils.isEmpty(symbol)) {
            uri = uri.buildUpon().appendQueryParameter(PARAM_SYMBOL, symbol).build();
        }
        // The voucher travels in a Bundle under extra_name_contract_voucher through handleUrl's
        // last argument, not in the URL. params stays null when there is no voucher.
        Bundle params = null;
        if (voucherListDto != null) {
            params = new Bundle();
            params.putParcelable("extra_name_contract_voucher", voucherListDto);
        }

        DeepLinkRouter.handleUrl(context,uri.toString(), null, params);
    }

    private static boolean isMaintenanceError(int code, String message) {
        // Only the exact pair of code 500 and that message string counts. Any difference in case
        // or spacing does not match.
        return code == 500 && "Maintenanceing".equals(message);
    }

    @MainThread
    private static void openServerErrorPage() {
        // Returns early while either error page is flagged as shown, so repeated maintenance
        // responses do not stack pages.
        if (ServerErrorActivity.isVisible || HttpForbiddenServerErrorActivity.isShowing)
            return;

        Intent intent = new Intent(AppSession.getAppContext(), ServerErrorActivity.class);
        IntentLauncher.launch(AppSession.getAppContext(), intent);
        // The flag is set just after launching, on the main thread, and outside the class lock
        // used in handleForbiddenError.
        ServerErrorActivity.isVisible = true;

        // 服务器维护，需要停止接口轮询
        ClientInfo.getInstance().stopPing();
        SdkFacade.getInstance().setDebugMode(false);
    }


    /**
     * 统一在 UI 线程跳转
     */
    public static void handleForbiddenError(HttpException he, ResultJson googleResultJson) {
        // Acts only for HTTP status 403 with a parsed body code of 500. Anything else returns with
        // no action.
        if (he == null || googleResultJson == null) return;

        int code = he.code();
        ResultJson r = googleResultJson;

        if (code != 403) return;
        if (r.getCode() != 500) return;

        // Checking and setting isShowing under the class lock keeps two background callers from
        // both posting a forbidden page. The flag is set before the page exists.
        synchronized (SchemeNavigator.class) {
            if (ServerErrorActivity.isVisible) return;
            if (HttpForbiddenServerErrorActivity.isShowing) return;
            HttpForbiddenServerErrorActivity.isShowing = true;
        }

        // This always posts, even from the main thread, so the page opens on a later pass of the
        // main loop.
        new Handler(Looper.getMainLooper())
                .post(() -> openForbiddenPage());
    }


    /**
     * 支持传入错误提示 message
     */
    public static void handleMaintenanceError(int code, String bussinessErrorMsg, String message) {
        if (!isMaintenanceError(code, bussinessErrorMsg)) {
            return;
        }

        // An empty message keeps whatever maintenanceMessage was set earlier.
        if (!TextUtils.isEmpty(message)) {
            ServerErrorActivity.maintenanceMessage = message;
        }

        // On the main thread the page opens at once. Elsewhere the launch is posted to the main
        // looper, because the error page method is marked @MainThread.
        boolean isMain = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (isMain) {
            openServerErrorPage();
            return;
        }

        new Handler(Looper.getMainLooper())
                .post(() -> openServerErrorPage());
    }
    /**
     * Works like handleMaintenanceError but never sets a maintenance message. msg is the business
     * message checked by isMaintenanceError.
     */
    public static void handleServerError(int code, String msg) {
        // 只关心服务端维护，非维护响应快速返回
        if (!isMaintenanceError(code, msg)) {
            return;
        }

        boolean isMain = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (isMain) {
            openServerErrorPage();
            return;
        }
        new Handler(Looper.getMainLooper())
                .post(() -> openServerErrorPage());
    }

    /**
     * Does not set isShowing itself; handleForbiddenError sets it before posting here.
     */
    private static void openForbiddenPage() {
        Intent intent = new Intent(AppSession.getAppContext(), HttpForbiddenServerErrorActivity.class);
        IntentLauncher.launch(AppSession.getAppContext(), intent);

        // 停止接口轮询
        ClientInfo.getInstance().stopPing();
        SdkFacade.getInstance().setDebugMode(false);
    }

    public static void openAssetsPage(@NonNull Context context) {
        Uri.Builder builder = Uri.parse(TextUtil.concat("obappscheme","://","assetspage")).buildUpon();
        DeepLinkRouter.openUrl(context,builder.build().toString());
    }

    public static void openFuturesPair(@NonNull Context context, @Nullable String tradePair) {
        // Unlike openTradePage, trade_pair is appended even when tradePair is null or empty, and
        // no trade_type is sent.
        Uri uri = Uri.parse(TextUtil.concat("obappscheme","://",FUTURES_HOST)).buildUpon()
                .appendQueryParameter(PARAM_PAIR, tradePair).build();

        DeepLinkRouter.openUrl(context,uri.toString());
    }

    public static void openNormalTrade(@NonNull Context context, int tabIndex, @Nullable String symbol) {
        // The normal trade type string is passed as openMainTab's launchTabKey, and tabIndex as
        // its tradeType argument.
        openMainTab(context, AppConfig.CurrencyTradeType.NORMAL.getType(), tabIndex, symbol);
    }

    public static void openTradeDefault(@NonNull Context context, @Nullable String symbol) {
        // -1 reaches MainActivity.createTradeResultIntent as its tradeType argument.
        openNormalTrade(context, -1, symbol);
    }

    public static void openMainTab(Context context, String launchTabKey, int tradeType, String symbol) {
        Intent intent = MainActivity.createTradeResultIntent(context, launchTabKey, tradeType, symbol);
        IntentLauncher.launch(context, intent);
    }
}
