/*
 * Routes taps on home-screen function items, tapped push notifications and app links to the
 * matching screens. openHomeFunction maps an item's type to one opener. Most openers start an
 * activity, hand an app-scheme link to DeepLinkRouter, or call FlutterNavigator, and many first
 * pass their action to LoginHelper.loginWithCallback. Item web pages that are not app-scheme links
 * end in openWebActivity, which builds a WebActivity intent and launches it through the
 * application context. Push clicks are logged to analytics, then resolved as a web URL or
 * rewritten by convertSchemeUrl from the stored "jump_kline" setting before routing.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.InitActivity;
import com.ixlatix.app.IntentLauncher;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.home.HomeFunctionItemBean;
import com.ixlatix.app.home.announcement.AnnouncementListActivity;
import com.ixlatix.app.home.morefucntion.MoreFunctionActivity;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.appconfig.data.UrlEnableConfig;
import com.ixlatix.mvp.model.api.Api;
import com.bravirel.utolibs.utils.LinkUtils;

import java.net.URI;
import java.util.HashMap;

import org.json.JSONObject;

import app.analytics.AnalyticsFacade;
import app.callback3.CompletionListener;
import app.deeplink.DeepLinkRouter;
import app.navigation.FlutterNavigator;
import app.util.PreferenceStore;
import app.notification.PushData;
import app.urls.SupportUrls;
import toast.ToastHelper;

public class AppJumpUtils {
    /**
     * Opens the screen for one home item, and the callback may be null. Only MY_ASSETS,
     * COIN_TRADE, CONTRACT_TRADE, QUOTE and FAVORITE_SYMBOLS report onFinish. Only SERVICE reports
     * onServiceOpen, which leaves opening the service screen to the caller.
     */
    public static void openHomeFunction(Context context,
                                        IView baseView,
                                        HomeFunctionItemBean.ConfigItemBean item,
                                        JumpCallback callback) {
        // A type number that names no module gives UNKNOWN, which no case handles, so nothing
        // opens.
        AppConfig.HomePageFunctionModuleType type = AppConfig.HomePageFunctionModuleType.valueOf(item.getType());
        switch (type) {
            case MY_ASSETS:
                openMyAssets(context, callback);
                break;
            case COIN_TRADE:
                openCoinTrade(context, callback);
                break;
            case CONTRACT_TRADE:
                openContractTrade(context, callback);
                break;
            case OTC:
                OtcH5Navigator.navigateFastTransaction(context, "1");
                break;
            case TRANSFER:
                openTransfer(context);
                break;
            case INVITE_REBATE:
                openInviteRebateFlow(context, baseView);
                break;
            case USER_CENTER:
                openUserCenter(context);
                break;
            case MORE:
                openMoreFunction(context);
                break;
            case REGISTER:
                openRegister(context);
                break;
            case LOGIN:
                openLogin(context);
                break;
            case QUOTE:
                openQuotesTab(context, item.getUrl(), callback);
                break;
            case VIP:
                openVip(context);
                break;
            case DEPOSIT:
                openDeposit(context);
                break;
            case RED_PACKAGE:
                openRedPackage();
                break;
            case FAVORITE_SYMBOLS:
                // Favorite symbols reuse the quotes tab, passing the fixed page value "OPTIONAL"
                // instead of the item's URL.
                openQuotesTab(context, "OPTIONAL", callback);
                break;
            case SERVICE:
                if (callback != null) {
                    callback.onServiceOpen();
                }
                break;
            case H5:
                openH5Page(context, item);
                break;
            case DEX_HOME:
                openDexHome(context);
                break;
            case CONTRACT_KLINE:
                openContractKline();
                break;
            case MARGIN_KLINE:
                openMarginKline();
                break;
            case RESPONSIVE_WEB:
                openResponsiveWeb(context, item);
                break;
            case COIN_KLINE:
                openCoinKline();
                break;
            case CONTRACT_COUPON:
                // The coupon center is passed as a method reference to the login callback, so it
                // opens from there and not directly.
                LoginHelper.newInstance().loginWithCallback(context, FlutterNavigator::openCouponCenter);
                break;
            case DEMO_TRADING:
                DeepLinkRouter.openUrl(context, "obappscheme://demoTrading");
                break;
            case ANNOUNCEMENT_LIST:
                AnnouncementListActivity.launch(context);
                break;
            case MARGIN_TRADE:
                // Margin trading has no screen here; only a toast with the not-supported text is
                // shown.
                ToastHelper.showInfo(ResourceStrings.getString("ob_margin_trading_not_support_tips"));
                break;
        }
    }
    /**
     * Opens an item as a web page. With a complete URL set, the item's own url is opened at once,
     * and app links first get their host rewritten; the complete URL itself is never opened here.
     * Without one, the url gets a leading slash. When login is required and no user token exists,
     * the page opens only from the login callback. A null item or an empty url opens nothing.
     */
    public static void openResponsiveWeb(Context context,
                                         HomeFunctionItemBean.ConfigItemBean item) {
        if (item == null) return;
        String url = item.getUrl();
        if (TextUtils.isEmpty(url)) return;
        String title = item.getT();
        boolean needLogin = item.isLogin();
        String completeUrl = item.getCompleteUrl();
        if (!TextUtils.isEmpty(completeUrl)) {
            if (com.bravirel.utolibs.utils.LinkUtils.isAppLink(url)) {
                // Swap the last two host labels for those of the current API host.
                try {
                    URI uri = new URI(url);
                    String originUrl = uri.getHost();
                    String[] split = uri.getHost().split("\\.");
                    URI uri1 = new URI(Api.getBaseUrl());
                    String[] split2 = uri1.getHost().split("\\.");
                    String clzTld = split2[split2.length - 1];
                    String clzDomain = split2[split2.length - 2];
                    split[split.length - 1] = clzTld;
                    split[split.length - 2] = clzDomain;
                    String n = String.join(".", split);
                    url = url.replaceFirst(originUrl, n);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } else {
            if (!url.startsWith("/")) {
                url = "/" + url;
            }
            if (needLogin && !AppSession.hasUserToken()) {
                // The url is copied because the lambda needs an effectively final variable, and
                // url was reassigned above.
                String targetUrl = url;
                LoginHelper.newInstance().loginWithCallback(context,
                        () -> openWebPageWithTitle(context,
                                title,
                                targetUrl));
                return;
            }
        }
        // hasLogin is true here, so the platform, theme and language extras are set; needLogin is
        // passed as the item gives it.
        openWebActivity(context, title, url, true, needLogin);
    }
    /**
     * Used only as the deferred login action, so needLogin is fixed to true.
     */
    private static void openWebPageWithTitle(Context context, String title, String url) {
        openWebActivity(context, title, url, true, true);
    }
    public static void openCoinKline() {
    }
    public static void openContractKline() {
    }
    public static void openMarginKline() {
    }
    public static void openDexHome(Context context) {
        DeepLinkRouter.openUrl(context, "obappscheme://dexHome");
    }
    /**
     * Reads the invitation-rebate config at call time, then asks AppSession for the invite code.
     * InviteRebateCallback then opens the page or shows a failure toast.
     */
    private static void openInviteRebate(Context context, IView baseView) {
        UrlEnableConfig config = AppConfigs.getCommonConfig().getInvitationRebate();
        AppSession.fetchInviteCode(context, baseView, new InviteRebateCallback(config, context));
    }
    /**
     * The invite code is fetched only from inside the action given to the login callback.
     */
    public static void openInviteRebateFlow(Context context, IView baseView) {
        LoginHelper.newInstance().loginWithCallback(context, () -> openInviteRebate(context, baseView));
    }
    public static void openDeposit(Context context) {
        LoginHelper.newInstance().loginWithCallback(context, FlutterNavigator::openRechargeCurrencySearch);
    }
    public static void openTransfer(Context context) {
        // openUsdtTrade runs as the login callback action and passes fixed arguments to the
        // Flutter transfer page.
        LoginHelper.newInstance().loginWithCallback(context, AppJumpUtils::openUsdtTrade);
    }
    private static void openUsdtTrade() {
        FlutterNavigator.openTransfer("3", "USDT");
    }
    public static void openUserCenter(Context context) {
        startWithIntent(new Intent(context, UserCenterHomeActivity.class));
    }
    public static void openVerifyCodeHelp(Context context) {
        WebActivity.start(context, ResourceStrings.getString("ob_cannot_get_verify_code"), SupportUrls.mailNotReceivedUrl());
    }
    /**
     * Passes an empty second argument and a map of two fixed string tags, flag and eventbus_tag,
     * to the Flutter register page.
     */
    public static void openRegister(Context context) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("flag", "com.ixlatix.app.utils.SignIn.login_to_next");
        hashMap.put("eventbus_tag", "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_go_main_activity");
        FlutterNavigator.openRegister(context, "", hashMap);
    }
    public static void openLogin(Context context) {
        LoginHelper.newInstance().openLogin(context);
    }
    public static void openRedPackage() {
        FlutterNavigator.openRedPacketSend();
    }
    public static void openVip(Context context) {
        VipPageLauncher.openVipPage(context);
    }
    /**
     * Links whose app-scheme host is demoTrading or community go straight to DeepLinkRouter.
     * Anything else opens as a web page built from completeUrl or appendUrl.
     */
    public static void openH5Page(Context context, HomeFunctionItemBean.ConfigItemBean item) {
        if (item == null) {
            return;
        }
        String url = item.getUrl();
        if (isDemoTradingScheme(url) || isCommunityScheme(url)) {
            DeepLinkRouter.openUrl(context, url);
        } else {
            String appendUrl = item.getAppendUrl();
            String title = item.getT();
            String completeUrl = item.getCompleteUrl();
            boolean isLogin = item.isLogin();
            openUrlWithParams(context, completeUrl, appendUrl, isLogin, title);
        }
    }
    /**
     * completeUrl wins and opens at once with hasLogin false, so the platform, theme and language
     * extras are false and no token check runs. Otherwise appendUrl is joined to the app host with
     * no separator added. When both are blank, nothing opens.
     */
    private static void openUrlWithParams(Context context, String completeUrl, String appendUrl, boolean isLogin, String title) {
        if (!TextUtil.isBlankOrNull(completeUrl)) {
            openWebActivity(context, title, completeUrl, false, isLogin);
            return;
        }
        if (!TextUtil.isBlankOrNull(appendUrl)) {
            String url = AppSession.getAppHost() + appendUrl;
            if (isLogin && !AppSession.hasUserToken()) {
                LoginHelper.newInstance().loginWithCallback(context, () -> openWebPage(context, title, url));
            } else {
                openWebActivity(context, title, url, true, isLogin);
            }
        }
    }
    /**
     * Deferred login action for openUrlWithParams, so needLogin is fixed to true.
     */
    private static void openWebPage(Context context, String title, String url) {
        openWebActivity(context, title, url, true, true);
    }
    /**
     * The link comes from getDisplayTitle, falling back to getPushUrl when that is empty. A null
     * push leaves both title and link empty. Every error, including one from the launch, is
     * printed and swallowed.
     */
    public static void handlePushClick(Context context, PushData pushData) {
        String title = "";
        String url = "";
        try {
            if (pushData != null) {
                title = pushData.getPushTitle();
                url = pushData.getDisplayTitle();
                if (TextUtils.isEmpty(url)) {
                    url = pushData.getPushUrl();
                }
            }
            // Tracking runs before routing and sees the link as first read, before it is resolved
            // or rewritten.
            trackPushClick(pushData, url);
            if (TextUtils.isEmpty(url)) {
                // With no link, an app that still has activities gets MainActivity with everything
                // above it cleared. Otherwise InitActivity starts. NEW_TASK is set because the
                // context may not be an activity.
                if (context.getApplicationContext() instanceof MyApplication
                        && ApplicationStateUtils.hasActivities((MyApplication) context.getApplicationContext())) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InitActivity.class);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return;
            }
            String scheme = url;
            // Plain web links go through UrlUtils.resolveUrl. App-scheme and app links go through
            // convertSchemeUrl, which returns non-obappscheme links unchanged.
            if (!scheme.startsWith("obappscheme") && !LinkUtils.isAppLink(scheme)) {
                url = UrlUtils.resolveUrl(scheme);
            } else {
                url = convertSchemeUrl(scheme);
            }
            DeepLinkRouter.openUrlWithTitle(context, url, title);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends one "App_Push" event with the batch name and id read from the extends-info JSON, where
     * missing keys give empty strings. tradeType is "Futures" for an app link with contract=1,
     * "Spot" for any other app link, and "Other" otherwise. JSON that fails to parse is printed
     * and no event is sent.
     */
    private static void trackPushClick(PushData pushData, String url) {
        if (pushData == null) {
            return;
        }
        try {
            String extJson = pushData.getExtendsInfo();
            JSONObject jsonObject = new JSONObject(extJson);
            String name = jsonObject.optString("batchName", "");
            String id = jsonObject.optString("batchId", "");
            String tradeType = "Other";
            if (LinkUtils.isAppLink(url)) {
                String isContract = Uri.parse(url).getQueryParameter("contract");
                if ("1".equals(isContract)) {
                    tradeType = "Futures";
                } else {
                    tradeType = "Spot";
                }
            }
            AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
            params.eventName = "App Push点击情况";
            params.title = pushData.getPushTitle();
            params.url = pushData.getPushUrl();
            params.name = name;
            params.tradeType = tradeType;
            params.id = id;
            AnalyticsFacade.track("App_Push", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static boolean isCommunityScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String sc = uri.getScheme();
        String host = uri.getHost();
        return "obappscheme".equals(sc) && "community".equals(host);
    }
    /**
     * Same check as isCommunityScheme, but for host demoTrading.
     */
    private static boolean isDemoTradingScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String sc = uri.getScheme();
        String host = uri.getHost();
        return "obappscheme".equals(sc) && "demoTrading".equals(host);
    }
    // Rewrites app-scheme trade links according to the "jump_kline" setting.
    public static String convertSchemeUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"obappscheme".equals(scheme)) return url;
        String path = uri.getHost();
        // A missing setting counts as "original", which returns every link unchanged.
        String tradePageType = PreferenceStore.getString(AppSession.getAppContext(), "jump_kline", "original");
        if ("original".equals(tradePageType)) {
            return url;
        }
        if ("polka".equals(path) && "kline".equals(tradePageType)) {
            return url.replace("polka", "kline");
        }
        if (("futures".equals(path) || "constract_authenticate".equals(path))
                && "kline".equals(tradePageType)) {
            String reTradeUrl = url.contains("futures") ? url.replace("futures", "kline") : "";
            if (url.contains("constract_authenticate")) {
                reTradeUrl = url.replace("constract_authenticate", "kline");
            }
            Uri newUri = Uri.parse(reTradeUrl);
            Uri.Builder builder = newUri.buildUpon();
            builder.appendQueryParameter("contract", "1");
            return builder.build().toString();
        }
        // With setting "trade", a kline link becomes futures when contract=1 and polka otherwise.
        // Every other pairing of setting and host falls through unchanged.
        if ("kline".equals(path) && "trade".equals(tradePageType)) {
            if ("1".equals(uri.getQueryParameter("contract"))) {
                return url.replace("kline", "futures");
            }
            return url.replace("kline", "polka");
        }
        return url;
    }
    /**
     * Opens the quotes tab with url as the page argument, then reports onFinish at once.
     */
    public static void openQuotesTab(Context context, String url, JumpCallback callback) {
        SchemeNavigator.openTabPage(context, url, "jump_page_quotes_tab");
        if (callback != null) {
            callback.onFinish();
        }
    }
    public static void openMoreFunction(Context context) {
        MoreFunctionActivity.start(context);
    }
    /**
     * onFinish is called inside the login callback action, right after the assets page opens, not
     * when this method returns.
     */
    public static void openMyAssets(Context context, JumpCallback callback) {
        LoginHelper.newInstance().loginWithCallback(context, () -> openAssetsAndFinish(context, callback));
    }
    public static void openCoinTrade(Context context, JumpCallback callback) {
        // Opens the default trade page with an empty argument, then reports onFinish.
        SchemeNavigator.openTradeDefault(context, "");
        if (callback != null) {
            callback.onFinish();
        }
    }
    public static void openContractTrade(Context context, JumpCallback callback) {
        String scheme = "futures";
        SchemeNavigator.openScheme(context, scheme);
        if (callback != null) {
            callback.onFinish();
        }
    }
    private static void openAssetsAndFinish(Context context, JumpCallback callback) {
        SchemeNavigator.openScheme(context, "assetspage");
        if (callback != null) {
            callback.onFinish();
        }
    }
    /**
     * hasLogin sets the platform, theme and language extras together, while the token extra is
     * always true; needLogin is passed separately.
     */
    public static void openWebActivity(Context context, String title, String url, boolean hasLogin, boolean needLogin) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_platform", hasLogin);
        intent.putExtra("extra_token", true);
        intent.putExtra("extra_theme", hasLogin);
        intent.putExtra("extra_lang", hasLogin);
        intent.putExtra("extra_need_login", needLogin);
        startWithIntent(intent);
    }
    /**
     * The launch always uses AppSession's app context, whatever context built the intent.
     */
    public static void startWithIntent(@NonNull Intent intent) {
        IntentLauncher.launch(AppSession.getAppContext(), intent);
    }

    /**
     * Finishes the invite-rebate fetch. On success with a non-blank config url, it opens the
     * API-built URL under the rebate title, sending the code as an "inviteCode" header; a blank
     * url does nothing. On failure, it shows a toast.
     */
    static class InviteRebateCallback implements CompletionListener<String> {
        final UrlEnableConfig config;
        final Context context;

        InviteRebateCallback(UrlEnableConfig config, Context context) {
            this.config = config;
            this.context = context;
        }

        @Override
        public void onSuccess(String inviteCode) {
            if (!TextUtil.isBlankOrNull(config.url)) {
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("inviteCode", inviteCode);
                String urlTitle = ResourceStrings.getString("ob_user_invite_rebate");
                String identNumUrl = UrlUtils.buildApiUrl(config.url);
                WebActivity.startWithParams(context, urlTitle, identNumUrl, headerMap);
            }
        }

        @Override
        public void onFailure() {
            ToastHelper.showInfo(ResourceStrings.getString("ob_invite_code_get_failed"));
        }
    }

    /**
     * onServiceOpen is sent only for the service item, and onFinish after the trade, quotes or
     * assets openers run.
     */
    public interface JumpCallback {
        void onServiceOpen();

        void onFinish();
    }
}
