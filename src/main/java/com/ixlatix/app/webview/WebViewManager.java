/*
 * Keeps one shared WebView for the app and moves it between activities, loading pages with login
 * cookies, handling file uploads from web pages and saving base64 images that pages offer as
 * downloads. init must run first: it creates and configures the WebView, and every later call
 * returns early while no WebView exists. bindToActivity then attaches an activity and progress bar
 * and loads the first URL only once; after that, pendingUrl makes later binds reuse the loaded
 * page. An upload starts in the chrome client's onShowFileChooser, which stores the page's
 * callback and opens either the system picker or a photo/video dialog. The callback is answered
 * later through onActivityResult or deliverFileChooserResult.
 */
package com.ixlatix.app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.context.AppContext;
import app.context.HasAppComponent;
import app.util.PermissionRequester;
import app.webcache.WebViewCallback;
import app.webcache.WebViewDefaults;
import io.reactivex.android.schedulers.AndroidSchedulers;
import photo.PhotoUtils;
import toast.ToastHelper;

import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.UrlDomainUtils;
import com.ixlatix.app.utils.UrlOpener;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.bravirel.utolibs.utils.ImageSaver;
import com.bravirel.utolibs.utils.TempFileUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import webclient.WebViewClientFactory;

import app.log.AppLog;
import com.ixlatix.client.R;

/**
 * A lazily built singleton that keeps its WebView and the currently bound activity alive between
 * screens until destroy clears them.
 */
public class WebViewManager {
    /**
     * volatile makes the double-checked locking in getInstance see a fully built object; the
     * static field holds a View, so lint's leak warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile WebViewManager instance;

    /**
     * Taken from the application context when the singleton is built; used for the database
     * directory, cookie setup and gallery saves, so these never depend on the bound activity.
     */
    private final Context appContext = AppContext.getInstance().getApplicationContext();
    /**
     * Null until init succeeds, after a failed init and after destroy; hasWebView guards most
     * public entry points against that state.
     */
    private WebView webView; // 全局WebView变量
    private WebViewCallback webViewCallback;
    /**
     * Set by bindToActivity and cleared by releaseActivity or destroy; upload and URL-opening code
     * uses it without a null check and casts it to FragmentActivity or AppCompatActivity.
     */
    private Activity activity;
    private ProgressBar progressBar;

    /**
     * The multi-file callback from the page's file input; it must be answered once and then set to
     * null, so each answering path clears it right after onReceiveValue.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-URI callback that is answered only when filePathCallback is null.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Request codes that route picker and video-capture results back into onActivityResult; the
     * camera result uses the separate literal code 10086.
     */
    private final int requestCodeFile = 100;
    private final int requestCodeVideo = 101;

    /**
     * Set by the first bindToActivity and cleared only by destroy; while it is non-empty, later
     * binds skip loading so the WebView keeps its current page.
     */
    private String pendingUrl;
    private LoadStateListener listener;

    /**
     * Receives onFullscreenChanged events from the WebView callback, including a true value when
     * the main frame fails to load.
     */
    public interface LoadStateListener {
        void onStateChanged(boolean isFullscreenChange);
    }

    public void setListener(LoadStateListener listener) {
        this.listener = listener;
    }

    private WebViewManager() {}

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check stops two threads from each building a manager.
     */
    public static WebViewManager getInstance() {
        if (null == instance) {
            synchronized (WebViewManager.class) {
                if (null == instance) {
                    instance = new WebViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Becomes true after destroy resets the static field, until getInstance builds a new manager.
     */
    public static boolean isInstanceReleased() {
        return instance == null;
    }


    /**
     * Does nothing if a WebView already exists. The given context becomes the WebView's context,
     * so onWebViewReset recreates it when it is an Activity.
     */
    public void init(Context context) {
        if (hasWebView()) {
            return;
        }
        try {
            // The constructor throws when the device has no usable WebView provider; the field
            // then stays null and the manager works as a no-op.
            webView = new WebView(context);
        } catch (Exception ex) {
            AppLog.tag("WEB_VIEW").error("No WebView installed" + ex.getMessage());
            webView = null;
            return;
        }
        configureWebView();
    }

    /**
     * Applies settings once per WebView and installs the download listener, the WebViewClient
     * built from webViewCallback, and a WebChromeClient for windows, progress and file choosing.
     */
    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Points legacy database storage at a private app directory taken from the application
        // context.
        webView.getSettings().setDatabasePath(appContext.getDir("databases", Context.MODE_PRIVATE).getPath());
        // Every download is passed to saveBase64Image, which acts only on URLs containing
        // "base64,".
        webView.setDownloadListener(this::onDownloadStart);


        // Captured so the anonymous callback can reach the manager's listener field.
        final WebViewManager manager = this;
        webViewCallback = new WebViewCallback() {
            @Override
            public boolean handleBack(WebView v) {
                // Only reports whether back navigation is possible; it does not navigate.
                return v != null && v.canGoBack();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                WebViewDefaults.onReceivedSslError(this, view, handler, error);
            }

            // 渲染进程退出后重建当前页面
            @Override
            public void onWebViewReset(WebView view) {
                // The activity is recreated only while it is still alive.
                if (view.getContext() instanceof Activity) {
                    Activity context = (Activity) view.getContext();
                    if (!context.isFinishing() && !context.isDestroyed()) {
                        ((Activity) view.getContext()).recreate();
                    }
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                WebViewDefaults.onPermissionRequest(this, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewDefaults.onPageFinished(this, view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                WebViewDefaults.onReceivedHttpError(this, view, request, response);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback callback, WebChromeClient.FileChooserParams params) {
                return WebViewDefaults.onShowFileChooser(this, view, callback, params);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // In-whitelist URLs return false and keep loading in this WebView. Any other URL
                // goes to openUrl, and returning true cancels the load, even when parsing throws.
                try {
                    String url = request.getUrl().toString();
                    if (UrlDomainUtils.isInWhiteDomain(url)) {
                        return false;
                    }
                    openUrl(url);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                WebViewDefaults.onLoadResource(this, view, url);
            }

            @Override
            public void onCloseWindow(WebView view) {
                WebViewDefaults.onCloseWindow(this, view);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                WebViewDefaults.onReceivedTitle(this, view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewDefaults.onProgressChanged(this, view, newProgress);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error of the page itself shows the status view; a failed sub-resource does not.
                if (request.isForMainFrame()) {
                    onFullscreenChanged(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url) {
                WebViewDefaults.onPageStarted(this, view, url);
            }

            @Override
            public void onPageIconReceived(WebView view, String url, Bitmap icon) {
                WebViewDefaults.onPageIconReceived(this, view, url, icon);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return WebViewDefaults.onCreateWindow(this, view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onFullscreenChanged(boolean isFullscreen) {
                if (manager.listener != null) {
                    manager.listener.onStateChanged(isFullscreen);
                }
            }
        };
        // The factory wraps the callback, so the WebViewClient events it forwards are handled by
        // the overrides above.
        webView.setWebViewClient(WebViewClientFactory.create(webViewCallback));

        final WebChromeClient myChromeClient = new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                // Reads the hit test of the shared webView rather than the view argument to find
                // the tapped link.
                if (!hasWebView()) {
                    return false;
                }
                String location = null;
                //获得点击的url
                WebView.HitTestResult result = webView.getHitTestResult();
                final int type = result.getType();
                // Only link and image-link hits give a URL; for other hit types location stays
                // null and is still passed on. Returning false means no new window is created in
                // this WebView.
                if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    location = result.getExtra();
                }
                UrlOpener.openUrl(activity, location, SourceType.CUSTOMERVIEW);
                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 40 makes an invisible bar visible and sets it to 40; progress
                // 100 hides it until the next load reports less than 100.
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        if (View.INVISIBLE == progressBar.getVisibility()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            /*-------------------------上传文件 start-----------------------------------*/
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before opening anything so onActivityResult or deliverFileChooserResult
                // can answer it later.
                WebViewManager.this.filePathCallback = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length == 1) {
                    WebViewManager.this.openFileChooser(acceptTypes[0]);
                } else if (acceptTypes != null) {
                    WebViewManager.this.openFileChooser(null);
                }
                return true;
            }
        };
        webView.setWebChromeClient(myChromeClient);
    }

    public boolean hasPendingUrl() {
        return !TextUtils.isEmpty(pendingUrl);
    }

    /**
     * Applies AppTheme to the WebView's context on every call; returns null before init or after
     * destroy.
     */
    public WebView getThemedWebView() {
        if (webView == null) {
            return null;
        }
        webView.getContext().setTheme(R.style.AppTheme);
        return webView;
    }

    /**
     * 加载Url，带有token
     *
     * @param sendCookies 是否附带登录cookie
     */
    public void loadUrlWithCookies(boolean sendCookies, String url) {
        // Returns quietly before init, after destroy, or when the URL is null.
        if (!hasWebView() || url == null) {
            return;
        }

        ArrayList<String> cookies = new ArrayList<>();

        // 设置cookie值
        if (sendCookies) {
            String domain = AppSession.getAppBaseUrl();
            if (domain.contains("https://www")) {
                domain = domain.replace("https://www", "");
            }

            // Both cookies carry the same stored token under different names.
            cookies.add("u_id=" + GlobalConfiguration.loadToken(appContext)
                    + ";domain=" + domain
                    + ";path=/"
            );
            cookies.add("uc_token=" + GlobalConfiguration.loadToken(appContext)
                    + ";domain=" + domain
                    + ";path=/"
            );
        }

        // All cookies are removed on every load, including ones set by earlier pages. They are
        // synced again only when a token exists, so a user without a token loads the page with no
        // cookies at all.
        clearCookies();
        if (!TextUtils.isEmpty(GlobalConfiguration.loadToken(appContext))) {
            syncCookies(url, cookies);
        }

        try {
            // Only whitelisted URLs load in the WebView; others go through UrlOpener with the
            // bound activity, so a URL outside the whitelist needs bindToActivity to have run.
            if (UrlDomainUtils.isInWhiteDomain(url)) {
                webView.loadUrl(url);
            } else {
                UrlOpener.openUrl(activity, url, SourceType.CUSTOMERVIEW);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes 100 and 101 answer the pending upload from picker or camcorder data; 10086
     * answers it with the photo file that PhotoUtils reports.
     */
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == requestCodeFile || requestCode == requestCodeVideo) {
            if (filePathCallback != null) {
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // ClipData carries multiple selections. Example: three picked images with no
                    // data string deliver three URIs.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // When the intent also has a data string, it replaces any clip results with
                    // that single URI. A cancelled or empty result delivers null, which the page
                    // treats as no file chosen.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
                return;
            }

            if (uploadMessage != null) {
                Uri result = null;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // ClipData is used here only when it has more than one item, and then only its
                    // first URI; a data string still takes precedence.
                    if (clipData != null && clipData.getItemCount() > 1) {
                        result = clipData.getItemAt(0).getUri();
                    }

                    if (dataString != null) {
                        result = Uri.parse(dataString);
                    }
                }
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }

        } else if (requestCode == 10086) {
            String path = PhotoUtils.photoPath;
            // 回调相机
            if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(path)) {
                deliverFileChooserResult(null);
                return;
            }
            File file = new File(path);
            // PhotoUtils turns the file path into a URI the page can read, using the bound
            // activity.
            Uri fileUri = PhotoUtils.getFileUri(activity, file);
            deliverFileChooserResult(fileUri);
        }
    }

    /**
     * Answers whichever upload callback is pending, preferring filePathCallback, and clears it. A
     * null URI becomes a null array, meaning no file was chosen.
     */
    private void deliverFileChooserResult(Uri uri) {
        if (filePathCallback != null) {
            Uri[] filePathArray = null;
            if (null != uri) {
                filePathArray = new Uri[]{uri};
            }
            filePathCallback.onReceiveValue(filePathArray);
            filePathCallback = null;
            return;
        }

        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }

    // 文件选择
    public void openFileChooser(String format) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (format == null) {
            i.setType("image/*");
        } else if ("".equals(format)) {
            i.setType("*/*");
        } else {
            i.setType(format);
        }

        if (i.getType().equals("image/*")) {
            requestImagePermission();
        } else {
            activity.startActivityForResult(Intent.createChooser(i, "File Browser"), requestCodeFile);
        }
    }

    /**
     * Casts the bound activity to FragmentActivity and its application to HasAppComponent. Denial
     * answers the pending upload with null and shows an error toast.
     */
    public void requestImagePermission() {
        PermissionRequester.PermissionCallback callback = new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                showAttachDialog();
            }

            @Override
            public void onDenied() {
                deliverFileChooserResult(null);
                ToastHelper.showError(ResourceStrings.getString("ob_common_open_camera_permission"));
            }
        };
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        PermissionRequester.request(callback, rxPermissions, ((HasAppComponent) activity.getApplication()).getAppComponent().rxErrorHandler());
    }

    private void showAttachDialog() {
        // Each dialog has its own flag to tell a chosen option from a plain dismissal; only a
        // dismissal without a choice answers the upload with null.
        final AtomicBoolean handledAttachChoice = new AtomicBoolean(false);
        new SimpleBottomListDialog.Builder()
                .setCancelText(ResourceStrings.getString("ob_common_cancel"))
                .setItems(buildAttachOptions())
                .setItemSelectListener(item -> onAttachOptionSelected(handledAttachChoice, item))
                .setDismissListener(() -> onAttachDismissed(handledAttachChoice))
                .build()
                .show(((AppCompatActivity) activity).getSupportFragmentManager(), "CustomerServiceBottomListDialog");
    }

    private void onAttachOptionSelected(AtomicBoolean handledAttachChoice, DisplayItem displayItem) {
        // Set before handling, so the dismiss listener that follows the choice does not also
        // answer the callback; the result then comes from the capture activity.
        handledAttachChoice.set(true);
        SimpleDisplayItem item = (SimpleDisplayItem) displayItem;
        handleAttachOption(item);
    }

    private void onAttachDismissed(AtomicBoolean handledAttachChoice) {
        if (handledAttachChoice.get()) {
            return;
        }
        deliverFileChooserResult(null);
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        saveBase64Image(url);
    }

    /**
     * Two options: photo and video. handleAttachOption tells them apart by comparing display text.
     */
    private List<SimpleDisplayItem> buildAttachOptions() {
        List<SimpleDisplayItem> attachList = new ArrayList<>();
        attachList.add(new SimpleDisplayItem(ResourceStrings.getString("ob_common_attach_take_pic")));
        attachList.add(new SimpleDisplayItem(ResourceStrings.getString("ob_customer_service_video_record")));
        return attachList;
    }

    private void handleAttachOption(SimpleDisplayItem item) {
        // Any item whose text is not the photo string starts video capture.
        if (item.getDisplayField().equals(ResourceStrings.getString("ob_common_attach_take_pic"))) {
            takePhoto();
        } else {
            startVideoCapture(activity);
        }
    }
    /*-------------------------上传文件 end-----------------------------------*/

    private void takePhoto() {
        // Hands PhotoUtils a fresh temporary file for the camera to write into.
        PhotoUtils.takePhoto(activity, TempFileUtils.newTempFile());
    }

    /**
     * 录像
     */
    private void startVideoCapture(final Activity activity) {
        // Asks the system camcorder for quality 1 and the front camera; its result returns under
        // requestCodeVideo. If starting it throws, the upload is answered with null at once.
        try {
            // 调用默认相机
            Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
            intent.putExtra("android.intent.extra.videoQuality", 1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 设置uri读取权限
            intent.putExtra("android.intent.extras.CAMERA_FACING",
                    Camera.CameraInfo.CAMERA_FACING_FRONT);

            activity.startActivityForResult(intent, requestCodeVideo);
        } catch (Exception ex) {
            ex.printStackTrace();
            deliverFileChooserResult(null);
        }
    }

    /**
     * Moves the shared WebView to a new screen. It is removed from its old parent first because a
     * View can have only one parent, so the caller can add it to the new layout.
     */
    public void bindToActivity(Activity activity,
                               ProgressBar progressBar,
                               boolean sendCookies,
                               String url) {
        // 绑定前先把WebView从原父布局移除
        if (hasWebView()) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }

        this.activity = activity;
        this.progressBar = progressBar;

        // The first bind loads the URL. Later binds keep the loaded page and only hide the new
        // progress bar, so progressBar must be non-null here.
        if (!hasPendingUrl()) {
            pendingUrl = url;
            loadUrlWithCookies(sendCookies, pendingUrl);
        } else {
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private boolean hasWebView() {
        return webView != null;
    }

    /**
     * 同步一下cookie
     */
    private void syncCookies(String url, ArrayList<String> cookies) {
        // Turns on cookies for this WebView, including third-party ones, sets each cookie string
        // for the URL, and flushes them to storage before the page loads.
        if (!hasWebView()) {
            return;
        }

        // The legacy sync manager is created before CookieManager is used.
        CookieSyncManager.createInstance(appContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        if (null != cookies && cookies.size() > 0) {
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
        }

        cookieManager.flush();
    }

    /**
     * Removes every cookie in the app's WebView cookie store; failures are only printed.
     */
    private void clearCookies() {
        CookieSyncManager.createInstance(appContext);
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openUrl(String url) throws URISyntaxException {
        // The security center page appears only when config enables it, a domain whitelist exists
        // and the URL is not in the gray list; otherwise the URL goes to UrlOpener.
        if (AppConfigs.getCommonConfig().isEnableDisplaySecurityCenterPage() && UrlDomainUtils.hasDomainWhiteList() && !UrlDomainUtils.isInGrayDomain(url)) {
            Intent intent = WebSecurityCenterActivity.buildIntent(
                    activity, url
            );
            activity.startActivity(intent);
        } else {
            UrlOpener.openUrl(activity, url, SourceType.CUSTOMERVIEW);
        }
    }

    /**
     * Detaches and destroys the WebView, drops all held references and resets the static instance.
     * The next getInstance returns a new manager that needs init again.
     */
    public void destroy() {
        if (this.webView != null) {
            ViewParent parent = this.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webView);
            }

            this.webView.clearHistory();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        instance = null;

        this.filePathCallback = null;
        this.uploadMessage = null;
        this.pendingUrl = null;
        this.webViewCallback = null;
        this.activity = null;
        this.progressBar = null;
        this.listener = null;
    }

    /**
     * Drops only the screen references. The WebView and pendingUrl stay, so a later bindToActivity
     * reuses the loaded page without reloading.
     */
    public void releaseActivity() {
        activity = null;
        progressBar = null;
    }


    /**
     * 保存base64格式的图片
     */
    @SuppressLint("CheckResult")
    public void saveBase64Image(String params) {
        try {
            // Splits at every occurrence of "base64". Example: "data:image/png;base64,AAAA" gives
            // two parts, and the second, holding the text after the marker, is decoded.
            if (params.contains("base64,")) {
                final String[] data = params.split("base64");
                if (data.length > 1) {
                    // Decoding runs on the io scheduler and saving on the main thread; errors from
                    // either step are only printed.
                    Observable.just(data)
                            .subscribeOn(Schedulers.io())
                            .map(res -> decodeBitmap(data, res))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::saveImageToGallery, Throwable::printStackTrace);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decode failures are caught and return null, so the save step skips them without reaching the
     * error handler.
     */
    private static Bitmap decodeBitmap(final String[] data, final String[] res) throws Exception {
        Bitmap img = null;
        try {
            img = ImageSaver.base64ToBitmap(data[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }

    /**
     * A null bitmap from a failed decode is ignored. Otherwise the image is written to the gallery
     * through the application context and the success string is logged.
     */
    private void saveImageToGallery(final Bitmap image) throws Exception {
        if (image != null) {
            // 保存
            ImageSaver.saveToGallery(appContext, image);
            // 提示语
            LogHelper.printError(ResourceStrings.getString("ob_common_save_succeed"));
        }
    }
}
