/*
 * BaseActivity.onCreate drives setup through three final hooks that are renamed here:
 * setupActivityComponent runs onRouteRequest, initView takes its layout id from onSaveState, and
 * initData runs onRestoreState. onRestoreState reads the extras, binds the views, configures the
 * WebView, and then calls initPage, whose loadPageUrl the subclass supplies. Events from the
 * chrome client and from the bridge's PageHost land in overridable methods of this class. The back
 * key and the toolbar arrow both reach handleBackPressed through redirectToLaunchIfNeeded. That
 * method honours backEnabled, which the page can switch through the bridge, and steps back through
 * the history before it closes the screen.
 */
package com.ixlatix.app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

import java.io.File;
import java.io.FileOutputStream;

import app.common.util.ContractUiUtils;
import app.di5.AppComponent;
import app.webcache.WebViewCallback;
import app.webcache.WebViewDefaults;
import app.webjs.FuturesWebViewBridgeHandler;
import download.DownloadBridge;
import webclient.WebViewClientFactory;

/**
 * Hosts one WebView page: reads the title, url and flags from the intent, binds the toolbar,
 * progress bar, error view and WebView, hands the page events to the subclass and steps back
 * through the web history before leaving.
 */
public abstract class BaseWebActivity<P> extends BaseActivity<P> implements WebViewCallback {

    /**
     * getClass() resolves to the concrete subclass, so the tag carries that subclass's name, not
     * BaseWebActivity.
     */
    protected final String logTag = getClass().getSimpleName();
    /** The page flags (extra_conf_params); null when the caller gave none. */
    protected Bundle extraState;
    protected String pageUrl;
    protected String pageTitle;
    protected WebView contentWebView;
    protected View errorView;
    protected ObToolbar toolbar;
    protected ProgressBar progressBar;
    protected final ExternalHandler externalHandler = new ExternalHandler();
    /**
     * configureWebView registers this object as a JavaScript interface. Because the field is
     * final, the page always talks to the same instance.
     */
    protected final DownloadBridge blobDownloader = new DownloadBridge();
    /** False while the page has disabled the back key (disableBack): the key then stays on the page. */
    protected boolean backEnabled = true;

    /**
     * These three overrides are final. Subclasses change onRouteRequest, onSaveState and
     * onRestoreState instead, which BaseActivity.onCreate reaches in this order.
     */
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        onRouteRequest(appComponent);
    }

    @Override
    public final int initView(Bundle savedInstanceState) {
        // BaseActivity.onCreate calls setContentView with this id, unless the activity supplies a
        // non-null view binding instead.
        return onSaveState(savedInstanceState);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // This runs after the content view is set, so the findViewById calls in bindViews find the
        // layout's views.
        onRestoreState(savedInstanceState);
    }

    /** Injects the page's dependencies. */
    public abstract void onRouteRequest(AppComponent appComponent);

    /** The content layout id. */
    public int onSaveState(Bundle savedInstanceState) {
        // A replacement layout needs the ids that bindViews looks up; any that are missing leave
        // their fields null.
        return R.layout.activity_common_web;
    }

    /** Reads the intent, binds the views and starts the page. */
    public void onRestoreState(Bundle savedInstanceState) {
        // A missing extra gives null. A null title then goes to the toolbar, and null flags leave
        // extraState null.
        pageUrl = getIntent().getStringExtra("extra_url");
        pageTitle = getIntent().getStringExtra("extra_title");
        extraState = getIntent().getBundleExtra("extra_conf_params");
        bindViews();
        // A layout without the webview id skips configuration, but initPage still runs.
        if (contentWebView != null) {
            configureWebView(contentWebView);
        }
        // initPage comes after configuration, so the first load already goes through the clients
        // and the bridge set up there.
        initPage();
    }

    protected void bindViews() {
        contentWebView = findViewById(R.id.webview);
        errorView = findViewById(R.id.custom_status_view);
        toolbar = findViewById(R.id.ob_toolbar);
        progressBar = findViewById(R.id.myProgressBar);
        if (toolbar != null) {
            // The arrow dispatches an ordinary back event. It therefore takes the same path as the
            // back key, including the backEnabled check and the history step.
            toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        }
        if (errorView != null) {
            // The error view starts hidden, and onFullscreenChanged(true) is what shows it. A tap
            // hides it again and reloads the page.
            errorView.setVisibility(View.GONE);
            errorView.setOnClickListener(v -> {
                onFullscreenChanged(false);
                contentWebView.reload();
            });
        }
    }

    protected void initPage() {
        showPageTitle(pageTitle);
        // The subclass chooses what to load. pageUrl, pageTitle and extraState are already read by
        // this point.
        loadPageUrl();
    }

    protected abstract void loadPageUrl();

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are needed by the bridge pages. Multiple-window support makes
        // window.open and target-blank links reach onCreateWindow instead of opening in place.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        // The factory receives this activity. The chrome client built below forwards each of its
        // five events to the method of the same name here, so subclasses override those methods
        // rather than the client.
        webView.setWebViewClient(WebViewClientFactory.create(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                BaseWebActivity.this.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                BaseWebActivity.this.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return BaseWebActivity.this.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                BaseWebActivity.this.onPermissionRequest(request);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return BaseWebActivity.this.onShowFileChooser(view, callback, params);
            }
        });
        // The bridge answers the page's calls through PageHost, which changes this screen's
        // toolbar, back flag and navigation.
        FuturesWebViewBridgeHandler bridge = new FuturesWebViewBridgeHandler(this);
        bridge.setHost(new PageHost());
        bridge.attachWebView(webView);
        // The blob download script calls back through this name.
        webView.addJavascriptInterface(blobDownloader, "AndroidLocalJsBridge");
    }

    /** Hides the progress bar once the page gave up loading. */
    protected void finishLoading() {
        // onPageFinished calls this. onProgressChanged also hides the bar once progress reaches
        // 100.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    protected void showPageTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /** Applies the page's theme ("dark" or "light") to the status bar. */
    public void setStatusBarTheme(String theme) {
        // "dark" turns off light-status-bar appearance, so the icons draw light. "light", null or
        // any other value gives dark icons.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!"dark".equals(theme));
    }

    /**
     * This does nothing here. PageHost.share forwards to it, so a subclass must override it for
     * the page's share call to have an effect.
     */
    public void share() {
    }

    public void openUrl(Uri uri) {
        // Every intent this screen starts goes through onStartIntent, including those from
        // ExternalHandler, so one override sees them all.
        onStartIntent(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void onStartIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    /** Called when the page intercepted a url and asks to go back. */
    public void goBackWhenIntercepted(String method) {
        // The method name is not used: an intercepted url always acts as a back press.
        handleBackPressed();
    }

    /** Called after the WebView stepped back in its history. */
    protected void onWebBackHandled() {
    }

    protected void closeActivity() {
        finish();
    }

    /** Steps back in the web history, else closes the page; true when handled. */
    protected boolean handleBackPressed() {
        // While the page has disabled back, the event is consumed and neither the history nor the
        // activity changes.
        if (!backEnabled) {
            return true;
        }
        // After a visit to A and then B, the first back returns to A and the second closes the
        // screen, because canGoBack is then false.
        if (handleBack(contentWebView)) {
            contentWebView.goBack();
            onWebBackHandled();
        } else {
            closeActivity();
        }
        // This always returns true, so BaseActivity's callback never passes the event to the
        // default dispatcher. Closing happens only through closeActivity.
        return true;
    }

    @Override
    protected boolean redirectToLaunchIfNeeded() {
        return handleBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown and the field is cleared, so a later
        // handleBack sees null and returns false.
        if (contentWebView != null) {
            contentWebView.destroy();
            contentWebView = null;
        }
        super.onDestroy();
    }

    // region WebViewCallback

    @Override
    public boolean handleBack(WebView v) {
        return v != null && v.canGoBack();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load every url itself. Subclasses override this to
        // intercept urls.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        finishLoading();
    }

    @Override
    public void onWebViewReset(WebView view) {
        // The same view reloads its current page.
        view.reload();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        WebViewDefaults.onReceivedTitle(this, view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // At 45 the bar shows 45; at 100 it hides.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    /** An error of the page itself shows the error view; a failed sub-resource does not. */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            // This pairs with the error view's click handler in bindViews, which passes false and
            // reloads.
            onFullscreenChanged(true);
        }
    }

    @Override
    public void onPageIconReceived(WebView view, String url, Bitmap icon) {
        WebViewDefaults.onPageIconReceived(this, view, url, icon);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        WebViewDefaults.onReceivedHttpError(this, view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load. Nothing here calls proceed, so the page does
        // not open.
        handler.cancel();
    }

    /** True shows the error view in place of the page. */
    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        WebViewDefaults.onFullscreenChanged(this, fullscreen);
    }

    /** A new window is not opened: the tapped link opens as a url instead. */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The hit test gives the url of the link under the touch. When it is empty, as for a
        // script-opened window with no link tapped, nothing opens. Returning false tells the
        // WebView that no window was created.
        String extra = view.getHitTestResult().getExtra();
        if (!TextUtils.isEmpty(extra)) {
            openUrl(Uri.parse(extra));
        }
        return false;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        WebViewDefaults.onPermissionRequest(this, request);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return WebViewDefaults.onShowFileChooser(this, webView, filePathCallback, fileChooserParams);
    }

    // endregion

    /** Answers the page's bridge calls on this screen. */
    protected class PageHost implements FuturesWebViewBridgeHandler.Host {

        @Override
        public void setTitle(String title) {
            showPageTitle(title);
        }

        @Override
        public void setBackEnabled(boolean enabled) {
            // handleBackPressed reads this flag on each back event, so the page's choice lasts
            // until the page changes it again.
            backEnabled = enabled;
        }

        @Override
        public void openUrl(Uri uri) {
            BaseWebActivity.this.openUrl(uri);
        }

        @Override
        public void setTitleBarVisible(boolean visible) {
            // Without a toolbar the call is ignored, as it is in showPageTitle.
            if (toolbar != null) {
                toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void setCloseButtonVisible(boolean visible) {
            if (toolbar == null) {
                return;
            }
            // The close item is created on the first call and found by id on later calls, so
            // repeated calls never add a second item. Calling with true adds and shows it; a later
            // false only hides it.
            MenuItem close = toolbar.getMenu().findItem(R.id.menu_close);
            if (close == null) {
                close = toolbar.getMenu().add(0, R.id.menu_close, 0, ResourceStrings.getString("ob_common_close"))
                        .setIcon(R.drawable.all_line_close);
                close.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                close.setOnMenuItemClickListener(item -> {
                    // The close item finishes the screen directly, skipping both the web history
                    // and the backEnabled check.
                    closeActivity();
                    return true;
                });
            }
            close.setVisible(visible);
        }

        @Override
        public void share() {
            BaseWebActivity.this.share();
        }
    }

    /** Hands urls that the WebView can't show to the system. */
    protected class ExternalHandler {

        public void callPhone(String url) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            onStartIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        }

        public void handleUrl(String url) {
            try {
                // URI_INTENT_SCHEME parses "intent:" urls into an Intent. The BROWSABLE category
                // and the cleared component and selector limit delivery to activities that accept
                // browsable intents matching the url's action and data.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                onStartIntent(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void shareImage(Activity activity, Bitmap bitmap) {
            // The millisecond timestamp gives each share its own file in the cache directory. A
            // PNG ignores the quality value because it is lossless.
            File file = new File(activity.getCacheDir(), "web_share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // A failed write returns before sharing, so no partial file path is handed on.
                e.printStackTrace();
                return;
            }
            // This runs after try-with-resources has closed the stream, so the file is complete
            // when shared.
            ContractUiUtils.shareImage(activity, file.getPath());
        }
    }
}
