/*
 * Hosts a web page inside the app's WebView and decides which URLs it may load, how links leave it
 * and how the page gets the user's session. Static starters pack the title, URL, extra query
 * parameters and an optional config bundle into the intent. initPage reads them, appends the
 * parameters, and either routes a scheme URL through handleSchemeUrl or calls loadUrl. loadUrl,
 * shouldOverrideUrlLoading and tryIntentFallback share one domain policy: allowed URLs load in
 * place, and others go to the security-center screen or an external app. Token cookies are cleared
 * and rewritten before loadUrl loads and after a login event, and are removed again in finish.
 */
package com.ixlatix.app.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Joiner;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UrlDomainUtils;
import com.ixlatix.mvp.presenter.ImagePresenter;
import com.ixlatix.mvp.ui.widget.dialog.FuturesShareDialog;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.injection.WebActivityComponent;
import app.contract.StubView;
import app.deeplink.DeepLinkRouter;
import app.deeplink.UriUtils;
import app.di5.AppComponent;
import download.DownloadBridge;
import app.log.AppLog;
import app.di3.WebActivityModule;
import app.theme.ThemeManager;
import toast.ToastHelper;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;

import org.simple.eventbus.Subscriber;

public class WebActivity extends BaseWebActivity<ImagePresenter> implements StubView {
    /**
     * Request code that ties the chooser started by openFileChooser to handleFileChooserResult;
     * onActivityResult ignores other codes here.
     */
    private static final int RESULT_FILE_CHOOSER_CODE = 100;
    private static final String EXTRA_CONF_PARAMS = "extra_conf_params";
    private static final String EXTRA_PARAMS = "extra_params";
    /**
     * Pending WebView file-chooser callbacks; whichever is non-null receives the picked URIs once
     * and is then cleared.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Last non-empty inviteCode query value seen by handleSchemeUrl; it is passed to the login
     * flow when a scheme link needs login, and stays null until such a URL is seen.
     */
    private String inviteCode = null;
    /**
     * Created on the first blob download start and reused afterwards; dismissed on failure, on
     * success and in onDestroy.
     */
    private LoadingProgressDialog loadingDialog;
    /**
     * Read from the extra_token intent extra and forced to true when initPage finds the URL on a
     * same-site host.
     */
    private boolean tokenRequired = false;
    private boolean isH5Page = false;
    /**
     * When true, a link that is handled natively or sent outside the app also triggers a back
     * press, so the page that produced the link is left.
     */
    private boolean goBackWhenIntercepted = false;
    @Nullable
    private String pendingOpenUrl;
    private boolean isFromOtc = false;
    /**
     * Skips the whitelist checks in loadUrl, shouldOverrideUrlLoading and tryIntentFallback; it
     * comes from extraState, and loadUrl also sets it in debug mode, after which it stays true for
     * the activity's life.
     */
    private boolean ignoreDomainCheck = false;
    /**
     * URL of the latest page start, used by loginEvent to re-sync cookies and reload the same
     * page.
     */
    private String currentUrl;
    /**
     * From extraState; when true, syncCookiesForUrl builds the token cookies even if no cookie
     * domain is found for the URL.
     */
    private boolean needSyncCookie = false;
    /**
     * True while the error view replaces the WebView; updateTitleFromView then shows no title.
     */
    private boolean pageError = false;

    /**
     * Builds the intent without starting it; the config bundle is null, so extraState will not be
     * set from it.
     */
    public static Intent createIntent(Context context, String title, String url, HashMap<String, String> params) {
        return createIntentWithConf(context, title, url, params, null);
    }

    /**
     * Same extras as startWithConf, but the caller decides how to launch it. params must be a
     * HashMap so it travels as a Serializable and initPage can cast it back.
     */
    public static Intent createIntentWithConf(Context context, String title, String url, HashMap<String, String> params, Bundle confParams) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_CONF_PARAMS, confParams);
        return intent;
    }

    public static void start(Context context, String title, String url) {
        startWithParams(context, title, url, null);
    }

    /**
     * A null params map is allowed, because appendParams leaves the URL unchanged for null or
     * empty maps.
     */
    public static void startWithParams(Context context, String title, String url, HashMap<String, String> params) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra(EXTRA_PARAMS, params);
        context.startActivity(intent);
    }

    public static void startWithConf(Context context, String title, String url, HashMap<String, String> params, Bundle confParams) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_CONF_PARAMS, confParams);
        context.startActivity(intent);
    }

    /**
     * Delegates with null params; the result comes back to the caller's onActivityResult under
     * requestCode.
     */
    public static void startForResult(Activity activity, String title, String url, int requestCode) {
        startForResultWithParams(activity, title, url, null, requestCode);
    }

    public static void startForResultWithParams(Activity activity, String title, String url, HashMap<String, String> params, int requestCode) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra(EXTRA_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Standard name of the app's current language, sent as the lang query parameter.
     */
    public String getLanguage() {
        return CacheUtils.getStandardName(CacheUtils.getCurrentLanguage(this));
    }

    private String appendDefaultParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return url;
        }
        HashMap<String, String> params = new HashMap<>();
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (!queryParameterNames.contains("client")) {
            params.put("client", "app");
        }
        if (!queryParameterNames.contains("theme")) {
            params.put("theme", getThemeParam());
        }
        if (!queryParameterNames.contains("lang")) {
            params.put("lang", getLanguage());
        }
        return appendParams(url, params);
    }

    private String appendParams(String url, HashMap<String, String> params) {
        // 配置额外的参数
        if (params != null && !params.isEmpty()) {
            String query = Joiner.on("&").withKeyValueSeparator("=").join(params);
            StringBuilder sb = new StringBuilder(url);
            if (url.contains("?")) {
                if (!url.endsWith("?") && !url.endsWith("&")) {
                    sb.append("&");
                }
            } else {
                sb.append("?");
            }
            url = sb.append(query).toString();
        }
        return url;
    }

    @NonNull
    private Uri rewriteHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        List<String> resolvedHostList = AppConfigs.getResolvedHostList();
        if (resolvedHostList.contains(host)) {
            String string = AppSession.getShareBaseUrl();
            Uri newUri = Uri.parse(string);
            String newHost = newUri.getHost();
            String resolvedHostEncoded = url.replace(host, newHost);
            uri = Uri.parse(resolvedHostEncoded);
        }
        return uri;
    }

    /**
     * Ignores null URIs and URIs without a host, such as opaque ones, before routing through the
     * deep-link router.
     */
    public void openUriIfValid(Uri uri) {
        if (uri != null && uri.getHost() != null) {
            openUri(uri);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRestoreState(Bundle extras) {
        super.onRestoreState(extras);
    }

    @Override
    public int onSaveState(Bundle extras) {
        return super.onSaveState(extras);
    }

    /**
     * Builds the injection component with this activity as the view module and injects its
     * members, which is how the presenter is supplied.
     */
    @Override
    public void onRouteRequest(AppComponent appComponent) {
        WebActivityComponent
                .builder()
                .activityModule(appComponent)
                .viewModule(new WebActivityModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initPage() {
        // Reads the intent extras and the extraState bundle, then loads pageUrl; a blank URL ends
        // loading without opening anything.
        super.initPage();
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        tokenRequired = getIntent().getBooleanExtra("extra_token", false);

        // extraState is null when no config bundle was passed; the flags then keep their false
        // defaults.
        if (extraState != null) {
            isH5Page = extraState.getBoolean("extra_is_h5", false);
            goBackWhenIntercepted = extraState.getBoolean("extra_is_goback_when_intercepted_url", false);
            isFromOtc = extraState.getBoolean("extra_is_from_otc", false);
            ignoreDomainCheck = extraState.getBoolean("extra_is_ignore_domain_check", false);
            needSyncCookie = extraState.getBoolean("extra_is_need_sync_cookie", false);
        }


        if (TextUtil.isBlankOrNull(pageUrl)) {
            finishLoading();
            return;
        } else {
            // Pages on the app host, the OTC host or the configured login host are treated as
            // in-app H5 pages that need the token.
            if (isSameSiteHost(pageUrl)
            ) {
                isH5Page = true;
                tokenRequired = true;
            }
            // Caller params are appended before scheme handling, so a scheme URL gets them too;
            // the default client, theme and lang parameters are added later, and only by loadUrl.
            pageUrl = appendParams(pageUrl, params);

            boolean isNeedLogin = getIntent().getBooleanExtra("extra_need_login", false);
            // needLogin only matters for obappscheme URLs, where the deep link opens after login.
            boolean isHandledScheme = handleSchemeUrl(pageUrl, isNeedLogin);
            if (!isHandledScheme) {
                loadUrl(pageUrl);
            }
        }
    }

    /**
     * A WebView placed as the first child of contentWebView counts as not being at the root;
     * otherwise the root means the main WebView has no back history.
     */
    private boolean isAtRootPage() {
        if (contentWebView.getChildAt(0) instanceof WebView) {
            return false;
        }
        return !contentWebView.canGoBack();
    }

    /**
     * Takes the title from a child WebView inside contentWebView if there is one, else from
     * contentWebView itself.
     */
    private void refreshTitle() {
        if (contentWebView == null) {
            return;
        }
        View view = contentWebView.getChildAt(0);
        if (view instanceof WebView) {
            updateTitleFromView((WebView) view);
        } else {
            updateTitleFromView(contentWebView);
        }
    }


    /**
     * 判断是否是同源
     */
    private boolean isSameSiteHost(String url) {
        HttpUrl appHost = HttpUrl.parse(AppSession.getAppHost());
        HttpUrl otcHost = HttpUrl.parse(AppSession.getOtcBaseUrl());
        HttpUrl urlHost = HttpUrl.parse(url);
        if (appHost != null && urlHost != null && otcHost != null) {
            if (appHost.scheme().equals(urlHost.scheme()) && appHost.host().equals(urlHost.host())) {
                return true;
            }
            if (otcHost.scheme().equals(urlHost.scheme()) && otcHost.host().equals(urlHost.host())) {
                return true;
            }
            // The third allowed host comes from common config and is checked only when it is set
            // and parses.
            if (AppConfigs.getCommonConfig() != null) {
                String telegramLoginHost = AppConfigs.getCommonConfig().getTelegramLoginHost();
                if (!TextUtils.isEmpty(telegramLoginHost)) {
                    HttpUrl telegramHost = HttpUrl.parse(telegramLoginHost);
                    if (telegramHost != null && telegramHost.scheme().equals(urlHost.scheme()) && telegramHost.host().equals(urlHost.host())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * Returns true when the URL was consumed natively and must not load in the WebView. It first
     * records any inviteCode from hierarchical URLs, then checks the share URL, tel: links and the
     * obappscheme scheme, in that order; anything else returns false.
     */
    private boolean handleSchemeUrl(String url, boolean needLogin) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isOpaque()) {
            String inviteCodeParams = uri.getQueryParameter("inviteCode");
            if (!TextUtils.isEmpty(inviteCodeParams)) {
                inviteCode = inviteCodeParams;
            }
        }
        // Exact match only: the share URL with a query or extra path falls through to the later
        // checks.
        if ("appshare://callNativeShare".equals(url)) {
            share();
            return true;
        } else if (url.startsWith("tel:")) {
            externalHandler.callPhone(url);
            return true;
        } else if ("obappscheme".equals(uri.getScheme())) {
            String host = uri.getHost();
            // The rebate share post and Telegram authentication keep the page open
            if (!"invitationRebateSharePost".equals(host) && !"telegramAuthenticate".equals(host)) {
                // UriUtils decides from the URI whether this page closes before the deep link
                // opens; finish also clears cookies.
                if (UriUtils.shouldCloseWeb(uri)) {
                    finish();
                }
            }
            // With needLogin the link opens only when the login helper's callback runs, and the
            // recorded invite code is passed along.
            if (needLogin) {
                LoginHelper.newInstance().loginWithEventTag(getActivity(), inviteCode, () -> openUri(uri));
            } else {
                openUri(uri);
            }
            return true;
        }
        return false;
    }



    private void openUri(Uri uri) {
        // Passes pageTitle with the URI to the deep-link router.
        DeepLinkRouter.openUrlWithTitle(this, uri.toString(), pageTitle);
    }

    @Override
    protected void loadPageUrl() {

    }

    /**
     * 判断Activity是否存活
     */
    private boolean isAlive() {
        return !isDestroyed() && !isFinishing();
    }

    private boolean isInvalidUrl(String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        return !Patterns.WEB_URL.matcher(title.startsWith("http://") || title.startsWith("https://") ? title : "https://" + title).matches();
    }


    /**
     * Blob URLs are read from the page through the download bridge, other non-http(s) URLs go to
     * the external handler, and http(s) URLs are handed to an app for ACTION_VIEW. Nothing happens
     * without an external handler or with an empty URL.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (externalHandler != null) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (url.startsWith("blob:")) {
                startDownloadWithDialog(url, mimetype);
            } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                externalHandler.handleUrl(url);
            } else {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    private void startDownloadWithDialog(String url, final String mimeType) {
        // Copied to a local so the callbacks below work with the bridge that started the load;
        // with no bridge set, the download is skipped.
        final DownloadBridge downloadBridge = blobDownloader;
        if (downloadBridge != null) {
            downloadBridge.loadBlob(contentWebView, url, mimeType, new DownloadBridge.DownloadCallback() {
                @Override
                public void onFailed() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onStarted() {
                    // Created on the first start only, and shown only while isAlive holds.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingProgressDialog(WebActivity.this);
                        loadingDialog.setMessage(ResourceStrings.getString("ob_common_loading_tip"));
                    }
                    if (isAlive()) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onSucceeded(String MIMETYPE, String result) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // For these two MIME types the result string is kept for onResume to show; for
                    // any other type it is dropped.
                    if ("application/vnd.ms-excel".equals(MIMETYPE) || "multipart/form-data".equals(MIMETYPE)) {
                        pendingOpenUrl = result;
                    }
                }
            });
        }
    }

    /**
     * Theme value for the query: dark when the context is in dark mode, otherwise light.
     */
    private String getThemeParam() {
        if (ThemeManager.isContextDarkMode(this)) {
            return "dark";
        }
        return "light";
    }

    private Bitmap captureWebView(WebView webView) {
        // The drawing cache is copied, so the bitmap survives when the cache is turned off right
        // after; null comes back when no cache was built.
        webView.setDrawingCacheEnabled(true);
        Bitmap cache = webView.getDrawingCache();
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        webView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void share() {
        // webview保存bitmap
        Bitmap bitmap = captureWebView(contentWebView);
        if (bitmap == null) {
            return;
        }
        Bitmap bitmapShare = BitmapSaver.createInvitePoster(this, bitmap, true);
        showSharePreview(bitmapShare);
    }

    public void showSharePreview(Bitmap bitmap) {
        FuturesShareDialog dialog = new FuturesShareDialog();
        dialog.setBitmap(bitmap);
        dialog.setBitmapCallback(bitmap1 -> shareBitmap(bitmap1));
        dialog.show(getSupportFragmentManager(), "shareImagePreview");
    }

    private void shareBitmap(Bitmap bitmap) {
        externalHandler.shareImage(this, bitmap);
    }

    /**
     * Rewrites configured hosts, then hands the URL to an app that handles ACTION_VIEW. Failures
     * such as no app for the URI are caught and printed, and tel: URLs also log a not-supported
     * message.
     */
    protected void openExternalBrowser(String overrideUrl) {
        if (TextUtils.isEmpty(overrideUrl)) {
            return;
        }
        try {
            Uri uri = rewriteHost(overrideUrl);
            AppLog.tag(logTag).debug("goExternalBrowser, originUrl = %s", overrideUrl);
            AppLog.tag(logTag).debug("goExternalBrowser, finalUrl = %s", uri.toString());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
            if (overrideUrl.startsWith("tel:")) {
                LogHelper.printError(ResourceStrings.getString("ob_common_device_not_support_tel"));
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        updateTitleFromView(view);
    }

    /**
     * 全屏状态改变
     *
     * @param isFullScreen true 是错误页 false 是正常页
     */
    @Override
    public void onFullscreenChanged(boolean isFullScreen) {
        if (contentWebView == null) {
            return;
        }
        // The WebView becomes INVISIBLE rather than GONE, so it keeps its layout space while the
        // error view shows; pageError makes later title updates show no title.
        pageError = isFullScreen;
        contentWebView.setVisibility(isFullScreen ? View.INVISIBLE : View.VISIBLE);
        errorView.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openUrl(Uri uri) {
        openUriIfValid(uri);
    }

    /**
     * Shows the page title; none on an error page or when the title looks like a URL.
     *
     * @param webView the web view whose title is shown
     */
    private void updateTitleFromView(@NonNull WebView webView) {
        if (contentWebView == null) {
            return;
        }
        if (isAtRootPage() && !TextUtils.isEmpty(pageTitle)) {
            showPageTitle(pageTitle);
            return;
        }
        if (pageError) {
            showPageTitle(null);
            return;
        }
        String title = webView.getTitle();
        if (isInvalidUrl(title)) {
            showPageTitle(title);
        } else {
            showPageTitle(null);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallbacks, WebChromeClient.FileChooserParams fileChooserParams) {
        // Keeps the callback for handleFileChooserResult; returning true tells the WebView that
        // the chooser is handled and the callback will be answered.
        this.filePathCallbacks = filePathCallbacks;
        String[] params = fileChooserParams.getAcceptTypes();
        openFileChooser(params);
        return true;
    }

    private void openFileChooser(String[] acceptTypeArray) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (acceptTypeArray == null || acceptTypeArray.length == 0 ||
                (acceptTypeArray.length == 1 && TextUtils.isEmpty(acceptTypeArray[0]))) {
            intent.setType("*/*");
        } else if (acceptTypeArray.length == 1) {
            intent.setType(acceptTypeArray[0]);
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypeArray);
        }
        Intent destIntent = Intent.createChooser(intent, "File Browser");
        startActivityForResult(destIntent, RESULT_FILE_CHOOSER_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The base class gets the result first; only the file chooser's request code is routed on
        // from here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_FILE_CHOOSER_CODE) {
            handleFileChooserResult(requestCode, resultCode, data);
        }
    }

    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RESULT_FILE_CHOOSER_CODE) {
            return;
        }
        // Each pending callback gets one onReceiveValue call, null on cancel or missing data, and
        // is then cleared; the array callback takes precedence.
        if (this.filePathCallbacks != null || this.filePathCallback != null) {
            if (this.filePathCallbacks != null) {
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // Clip items are collected first, but a non-null data string then replaces
                    // them with that single URI.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            results[i] = clipData.getItemAt(i).getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                this.filePathCallbacks.onReceiveValue(results);
                this.filePathCallbacks = null;
            } else if (this.filePathCallback != null) {
                Uri result = null;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // The single-URI form takes the first clip item only when there is more than
                    // one item, and the data string again wins when present.
                    if (clipData != null && clipData.getItemCount() > 1) {
                        result = clipData.getItemAt(0).getUri();
                    }
                    if (dataString != null) {
                        result = Uri.parse(dataString);
                    }
                }
                this.filePathCallback.onReceiveValue(result);
                this.filePathCallback = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the blob-download dialog before the window goes away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a stored download message once, when the user returns to this screen.
        if (!TextUtils.isEmpty(pendingOpenUrl)) {
            ToastHelper.showError(pendingOpenUrl);
            pendingOpenUrl = null;
        }
    }

    @Override
    protected void configureWebView(WebView webView) {
        super.configureWebView(webView);
        // Adds the download listener on top of the base configuration; all five values are passed
        // through to onDownloadStart.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
    }

    public void loadUrl(String url) {
        // Syncs cookies first, then applies the domain policy. URLs outside the whitelist go to
        // the security-center screen when that page is enabled, a whitelist exists and the URL is
        // not in the gray list, otherwise to an external app, and loading ends. Allowed URLs get
        // the default parameters and load in the WebView. A null URL does nothing, and a
        // URISyntaxException from the checks ends loading.
        if (url != null) {
            syncCookiesForUrl(url);
            try {
                if (AppSession.isDebugMode()) {
                    ignoreDomainCheck = true;
                }
                if (!ignoreDomainCheck && !UrlDomainUtils.isInWhiteDomain(url)) {
                    if (AppConfigs.getCommonConfig().isEnableDisplaySecurityCenterPage() && UrlDomainUtils.hasDomainWhiteList() && !UrlDomainUtils.isInGrayDomain(url)) {
                        startActivity(WebSecurityCenterActivity.buildIntent(this, url));
                    } else {
                        openExternalBrowser(url);
                    }
                    finishLoading();
                } else {
                    String finalUrl = appendDefaultParams(url);
                    contentWebView.loadUrl(finalUrl);
                    Log.d(logTag, "loadWeb: " + finalUrl);
                    SensorsDataAPI.sharedInstance().showUpX5WebView(contentWebView, true);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                finishLoading();
            }
        }
    }



    @Override
    public void finish() {
        // Clears and flushes the process-wide cookie store before finishing so token cookies do
        // not stay behind; errors are reported rather than blocking finish.
        try {
            clearCookies();
            CookieManager.getInstance().flush();
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        super.finish();
    }

    // region 清除web缓存
    private void clearCookies() {
        // Removes every cookie in the WebView cookie store, not just this page's; failures go to
        // crash reporting.
        try {
            CookieManager.getInstance().removeAllCookie();
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * @param url URL.
     * @param cookieValues cookie values.
     */
    private void syncCookies(String url, ArrayList<String> cookieValues) {
        // Turns on first- and third-party cookies for the WebView, writes each value for url, then
        // flushes so they are persisted. A null or empty list still enables cookies and flushes.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (contentWebView != null) {
                cookieManager.setAcceptThirdPartyCookies(contentWebView, true);
            }
            if (cookieValues != null && !cookieValues.isEmpty()) {
                for (String cookieValue : cookieValues) {
                    cookieManager.setCookie(url, cookieValue);
                }
            }
            cookieManager.flush();
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    // endregion

    @Subscriber(tag = "login_event_tag")
    public void loginEvent(String event) {
        // Runs for the login event bus tag: it rewrites cookies with the new token for the current
        // page and reloads it. Before any page has started, currentUrl is empty and nothing
        // happens.
        if (contentWebView != null && !TextUtils.isEmpty(currentUrl)) {
            syncCookiesForUrl(currentUrl);
            contentWebView.reload();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning true stops the WebView from loading the URL itself. The order is native scheme
        // handling, then non-http URLs (intent: fallbacks first, then an external app), then the
        // domain policy as in loadUrl; only whitelisted or unchecked URLs reach the base class.
        String overrideUrl = webResourceRequest.getUrl().toString();
        boolean isHandledScheme = handleSchemeUrl(overrideUrl, false);
        if (isHandledScheme) {
            if (goBackWhenIntercepted) {
                getOnBackPressedDispatcher().onBackPressed();
            }
            return true;
        }
        if (UrlDomainUtils.isNotHttpUrl(overrideUrl)) {
            if (overrideUrl.startsWith("intent:")) {
                if (tryIntentFallback(webView, overrideUrl)) {
                    return true;
                }
            }
            openExternalBrowser(overrideUrl);
            if (goBackWhenIntercepted) {
                getOnBackPressedDispatcher().onBackPressed();
            }
            return true;
        }
        try {
            // 拦截黑名单 和 非白名单网址
            if (ignoreDomainCheck || UrlDomainUtils.isInWhiteDomain(overrideUrl)) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            // Unlike loadUrl, this does not end loading; the current page stays while the security
            // screen or external app opens.
            if (AppConfigs.getCommonConfig().isEnableDisplaySecurityCenterPage() && UrlDomainUtils.hasDomainWhiteList() && !UrlDomainUtils.isInGrayDomain(overrideUrl)) {
                // 黑名单  建议用户前往 "安全中心"
                startActivity(WebSecurityCenterActivity.buildIntent(this, overrideUrl));
            } else {
                // Other addresses open outside the app
                openExternalBrowser(overrideUrl);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean tryIntentFallback(WebView webView, String overrideUrl) {
        // Reads the browser_fallback_url extra of an intent: URL. Returns false when the extra is
        // missing, is not http(s), or the URI does not parse, so the caller sends the raw URL to
        // openExternalBrowser. An allowed fallback loads in place; others go to the security
        // screen or an external app, and true is returned.
        try {
            Intent intent = Intent.parseUri(overrideUrl, Intent.URI_INTENT_SCHEME);
            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            if (!TextUtils.isEmpty(fallbackUrl)) {
                if (UrlDomainUtils.isNotHttpUrl(fallbackUrl)) {
                    return false;
                }
                if (ignoreDomainCheck || UrlDomainUtils.isInWhiteDomain(fallbackUrl)) {
                    webView.loadUrl(fallbackUrl);
                    SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
                } else if (AppConfigs.getCommonConfig().isEnableDisplaySecurityCenterPage() && UrlDomainUtils.hasDomainWhiteList() && !UrlDomainUtils.isInGrayDomain(fallbackUrl)) {
                    startActivity(WebSecurityCenterActivity.buildIntent(this, fallbackUrl));
                } else {
                    openExternalBrowser(fallbackUrl);
                }
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        super.onPageStarted(webView, url);
        // Kept to re-sync cookies after login
        currentUrl = url;
    }

    /**
     * 同步 Cookie
     *
     * @param url URL.
     */
    private void syncCookiesForUrl(String url) {
        // Builds u_id and uc_token cookies with the stored token for the URL's cookie domain,
        // wipes all existing cookies, and writes the new ones only when a token is stored, so
        // without a token the page gets no session cookies. Example: domain .a.com and token T
        // give u_id=T;domain=.a.com;path=/.
        ArrayList<String> cookieValues = new ArrayList<>();
        String host = UrlDomainUtils.getCookieDomain(url);
        if (!TextUtils.isEmpty(host) || needSyncCookie) {
            //同步token
            String cookie = "u_id=" + GlobalConfiguration.loadToken(this) + ";domain=" + host + ";path=/";
            cookieValues.add(cookie);
            cookieValues.add("uc_token=" + GlobalConfiguration.loadToken(this) + ";domain=" + host + ";path=/");
        }

        clearCookies();

        if (!TextUtils.isEmpty(GlobalConfiguration.loadToken(this))) {
            syncCookies(url, cookieValues);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the main WebView's finished URL is run through scheme handling, so a page that ends
        // on the share URL or an obappscheme URL is handled natively; the base class is not called
        // here.
        if (view == contentWebView) {
            handleSchemeUrl(url, false);
        }
    }

    @Override
    protected void onWebBackHandled() {
        // After the WebView handles a back press the title may belong to the previous page, so it
        // is computed again.
        refreshTitle();
    }

    @Override
    public void onStartIntent(@NonNull Intent intent) {
        // Starts intents that the view contract asks for.
        startActivity(intent);
    }
}
