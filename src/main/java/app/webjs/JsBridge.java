/*
 * Connects JavaScript in a WebView to native actions. attachWebView registers this object as
 * "obAppJsBridge". A page's callNative call is moved onto the main looper and filtered in
 * postJsMessage: the activity must be alive, the method must be on the allow-list read from
 * JsCommonMethod, and the page URL must be whitelisted unless any URL is allowed. It is then
 * re-sent as message 1002, which handleMessage passes to dispatchMessage. Handlers answer through
 * the JsCallbackInvoker by callback name, 0 meaning success and 1 failure. The static
 * pendingPageResult carries a closing page's result to the bridge that opened it.
 */
package app.webjs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixlatix.app.utils.ClipboardUtils;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ThemeSettings;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.UrlDomainUtils;
import com.ixlatix.app.webview.BaseWebActivity;
import com.ixlatix.app.webview.JsCommonMethod;
import com.ixlatix.app.webview.bean.JsMsg;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvvm.repo.HomeRepository;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.network2.RequestDispatcher;
import app.theme.ThemeManager;
import app.util.UiUtils;
import app.webcache.WeakHandler;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge implements WeakHandler.MessageListener  {

    /**
     * Method names a page may call; filled from JsCommonMethod in the constructor and checked both
     * in postJsMessage and by the "caniuse" method.
     */
    protected List<String> allowedMethods;
    /**
     * Set only by attachWebView, so page calls reaching isUrlAllowed depend on attachWebView
     * having run.
     */
    protected WeakReference<WebView> webViewRef;
    private final Context context;
    /**
     * isActivityUnavailable treats a null activity as closed, which drops every page call.
     */
    private final Activity activity;
    /**
     * When true, isUrlAllowed skips the domain whitelist.
     */
    private boolean allowAnyUrl;
    /**
     * Main-looper handler; both the hop off the JavaScript thread and the 1002 dispatch message go
     * through it.
     */
    private final Handler handler;
    /**
     * Created lazily by getLoadingDialog and reused by showLoading and hideLoading.
     */
    private LoadingProgressDialog loadingDialog;
    /**
     * Created in attachWebView through createCallbackInvoker; every reply to the page goes through
     * it.
     */
    private JsCallbackInvoker callbackInvoker;

    public JsBridge(@NonNull Context context) {
        this.context = context;
        this.activity = ActivityUtils.getActivityByContext(context);
        // Built on the main looper with this bridge as its MessageListener, so handleMessage and
        // dispatch run on the main thread.
        handler = new WeakHandler(Looper.getMainLooper(), this);
        initAllowedMethods();
    }

    /**
     * Cancel reports code 1 to the page; with no callback name the dialog just closes.
     */
    private void onNegativeClicked(String callbackName, SimpleConfirmDialog dialog) {
        if (!TextUtils.isEmpty(callbackName)) {
            callbackInvoker.respond(callbackName, 1, null, null);
        }
        dialog.dismiss();
    }

    private void runLogin(String callbackName, JSONObject params) {
        // The login flow gets a callback that, once it fires, replies with the member info written
        // into the callbackData object from dispatchMessage.
        LoginHelper.newInstance().loginWithCallback(activity, () -> sendMemberInfo(callbackName, params));
    }

    /**
     * Hook for subclasses that can open routes; the base bridge ignores the URI.
     */
    protected void openRoute(Uri bundleParamsInJsonString) { }

    private void handleOpenPage(JSONObject params) {
        if (params == null) return;
        String route = params.optString("route");
        String callbackMethod = params.optString("callbackMethod");
        int closePageStack = params.optInt("closePageStack");
        // The callback name is kept so that flushPendingCallback can later hand it the result a
        // closed page left in pendingPageResult.
        this.pendingCallbackName = callbackMethod;
        if (TextUtils.isEmpty(route)) return;
        openRoute(Uri.parse(route));
        // A positive closePageStack also finishes the current activity once openRoute returns.
        if (closePageStack > 0) activity.finish();
    }

    /**
     * Runs on the main looper through handleMessage, and only for names that passed the
     * allow-list. One JSONObject is created per call and handed to handlers that reply with data,
     * so each reply starts empty. Unknown names go to handleCustomMessage. The page is answered
     * with success only when it named a callback and the hook returned true, carrying whatever the
     * hook put into callbackData. Exceptions thrown here are caught and printed by handleMessage.
     */
    private void dispatchMessage(JsMsg jsMsg) throws Exception {

        JSONObject callbackData = new JSONObject();
        switch (jsMsg.getMethod()) {
            case "openPage":
                handleOpenPage(jsMsg.getParams());
                break;

            case "checkNetAvailable":
                checkNetAvailable(jsMsg.getCallbackMethod());
                break;

            case "tel":
                callPhone(jsMsg.getParams());
                break;

            case "caniuse":
                checkCapability(jsMsg.getParams(), jsMsg.getCallbackMethod());
                break;

            case "showLoading":
                showLoading();
                break;

            case "hideLoading":
                hideLoading();
                break;

            case "login":
                runLogin(jsMsg.getCallbackMethod(), callbackData);
                break;

            case "closePage":
                closePage(jsMsg.getParams());
                break;

            case "copyToClipboard":
                copyToClipboard(jsMsg.getCallbackMethod(), jsMsg.getParams());
                break;

            case "fetch":
                fetchRequest(jsMsg.getParams(), jsMsg.getCallbackMethod(), callbackData);
                break;

            case "getStatusBarHeight":
                sendStatusBarHeight(jsMsg.getCallbackMethod(), callbackData);
                break;

            case "getAppInfo":
                sendAppInfo(jsMsg.getCallbackMethod(), callbackData);
                break;

            case "getUserInfo":
                sendUserInfo(jsMsg.getCallbackMethod(), callbackData);
                break;

            case "showToast":
                showToast(jsMsg.getParams());
                break;
            case "alert":
                showAlertDialog(jsMsg.getCallbackMethod(), jsMsg.getParams());
                break;
            case "showDialog":
                showConfirmDialog(jsMsg.getCallbackMethod(), jsMsg.getParams());
                break;
            case "reportLog":
                trackEvent(jsMsg.getParams());
                break;
            case "setWebViewPageTheme":
                setWebPageTheme(jsMsg);
                break;
            case "dailyCheckedIn":
                // Refreshes the home feature entries; no reply is sent to the page.
                HomeRepository.getInstance().fetchHomeFeatureEntrance();
                break;
            default:
                boolean isExistCallbackMethod = handleCustomMessage(jsMsg, callbackData);
                if(!TextUtils.isEmpty(jsMsg.getCallbackMethod())){
                    if(isExistCallbackMethod){
                        callbackInvoker.respondSuccess(jsMsg.getCallbackMethod(), callbackData);
                    }
                }
        }
    }

    protected boolean handleCustomMessage(JsMsg jsMsg, JSONObject callbackData) throws Exception {
        return false;
    }


    /**
     * Sends an analytics event named by eventName with the optional properties object; missing
     * params or an empty name send nothing.
     */
    private void trackEvent(JSONObject params) {

        if (params == null) {
            return;
        }

        String eventName = params.optString("eventName");
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        JSONObject eventParam = params.optJSONObject("properties");
        SensorsDataAPI.sharedInstance().track(eventName, eventParam);

    }

    /**
     * Only a BaseWebActivity host can change its status-bar theme; other hosts ignore the call.
     */
    private void setWebPageTheme(JsMsg jsMsg) {
        JSONObject params = jsMsg.getParams();
        String theme = params.optString("theme");
        if (activity instanceof BaseWebActivity) {
            ((BaseWebActivity) activity).setStatusBarTheme(theme);
        }
    }

    /**
     * Shows a one-button dialog with the shared tips title and confirm text. Only a
     * FragmentActivity host can show it; otherwise nothing happens and no reply is sent. Confirm
     * replies success through onAlertConfirmed.
     */
    private void showAlertDialog(String callbackName, JSONObject params) {

        if (params == null) {
            return;
        }

        if (activity instanceof FragmentActivity) {

            String message = params.optString("content");
            String positiveText = ResourceStrings.getString("ob_common_confirm");

            SimpleConfirmDialog dialog = new SimpleConfirmDialog.Builder()
                    .setTitle(ResourceStrings.getString("ob_common_tips"))
                    .setContentText(message)
                    .setContentGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setPositiveText(positiveText)
                    .setPositiveListener(d -> onAlertConfirmed(callbackName, d))
                    .build();
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "SimpleConfirmDialog");
        }
    }

    /**
     * Title, texts and colors come from params, the button texts falling back to string resources
     * and cancelable to true. A color string that Color.parseColor rejects, such as "blue-ish", is
     * printed and the builder keeps its default color.
     */
    private void showConfirmDialog(String callbackName, JSONObject params) {

        if (params == null) {
            return;
        }

        if (activity instanceof FragmentActivity) {

            String title = params.optString("title");
            String content = params.optString("content");
            boolean cancelable = params.optBoolean("cancelable", true);

            String positiveText = params.optString("positiveText", ResourceStrings.getString("ob_common_confirm"));
            String negativeText = params.optString("negativeText", ResourceStrings.getString("ob_common_cancel"));
            String positiveTextColor = params.optString("positiveTextColor", "");
            String negativeTextColor = params.optString("negativeTextColor", "");

            SimpleConfirmDialog.Builder builder = new SimpleConfirmDialog.Builder();
            builder.setTitle(title)
                    .setContentText(content)
                    .setContentGravity(Gravity.CENTER)
                    .setCancelable(cancelable)
                    .setPositiveText(positiveText)
                    .setPositiveListener(d -> onPositiveClicked(callbackName, d))
                    .setNegativeText(negativeText)
                    .setNegativeListener(d -> onNegativeClicked(callbackName, d));

            if (!TextUtils.isEmpty(positiveTextColor)) {
                try {
                    builder.setPositiveTextColor(Color.parseColor(positiveTextColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(negativeTextColor)) {
                try {
                    builder.setNegativeTextColor(Color.parseColor(negativeTextColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            SimpleConfirmDialog dialog = builder.build();
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "SimpleConfirmDialog");
        }
    }

    private void showLoading() {
        getLoadingDialog().show();
    }

    /**
     * Routes content to LogHelper by type: 1 logs as info, 2 as warning, and anything else,
     * including a missing type read as 0, as error. Empty content is dropped.
     */
    private void showToast(JSONObject params) {

        if (params == null) {
            return;
        }

        String message = params.optString("content");
        int level = params.optInt("type", 0);

        if (TextUtils.isEmpty(message)) {
            return;
        }

        switch (level) {
            case 1:
                LogHelper.printInfo(message);
                break;
            case 2:
                LogHelper.printWarning(message);
                break;
            default:
                LogHelper.printError(message);
        }
    }

    private void callPhone(JSONObject params) {
        if (params == null) {
            return;
        }
        String telPrefix = "tel://";
        String url = telPrefix + params.optString("number");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * whether the current page url may call native methods
     */
    private boolean isUrlAllowed() {
        // A collected WebView blocks every call. A URISyntaxException from checking the page URL
        // is printed and treated as not allowed.
        if (webViewRef.get() == null) return false;

        if (allowAnyUrl) {
            return true;
        }

        try {
            return UrlDomainUtils.isInWhiteDomain(webViewRef.get().getUrl());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Answers the "caniuse" query with 0 when the named method is in allowedMethods and 1
     * otherwise; missing params send no reply.
     */
    private void checkCapability(JSONObject params, String callbackMethod) {
        if (params == null) {
            return;
        }
        String method = params.optString("method");
        if (allowedMethods.contains(method)) {
            callbackResult(callbackMethod, 0, "", null);
        } else {
            callbackResult(callbackMethod, 1, "", null);
        }
    }

    private void checkNetAvailable(String callbackMethod) {
        callbackResult(callbackMethod, NetworkUtils.isConnected() ? 0 : 1,
                "", null);
    }

    /**
     * Static, so it is shared by every bridge: the bridge of a closing page writes it and the
     * opener's bridge reads it in flushPendingCallback, the only place it is cleared.
     */
    public static JSONObject pendingPageResult;

    /**
     * Stores params, which may be null, as the page result before finishing the host activity.
     */
    private void closePage(JSONObject pageResult) {
        pendingPageResult = pageResult;
        activity.finish();
    }

    private String pendingCallbackName;

    /**
     * Replies only when both a callback name and a result are present, then clears both, so each
     * result is delivered at most once and an old one cannot reach a later caller.
     */
    public void flushPendingCallback() {
        if (pendingCallbackName != null && pendingPageResult != null) {
            callbackSuccess(pendingCallbackName, pendingPageResult);
        }
        pendingPageResult = null;
        pendingCallbackName = null;
    }

    /**
     * These public reply helpers all need attachWebView first, because the invoker is created
     * there.
     */
    public void callbackResult(String callbackName, int code, String message, JSONObject extra) {
        callbackInvoker.respond(callbackName, code, message, extra);
    }

    public void callbackSuccess(String callbackName, JSONObject jsonObject) {
        callbackInvoker.respondSuccess(callbackName, jsonObject);
    }

    public void callbackWithoutData(String callbackName) {
        callbackInvoker.dispatchEvent(callbackName, null);
    }

    public void setAllowAnyUrl(boolean allowAnyUrl) {
        this.allowAnyUrl = allowAnyUrl;
    }

    /**
     * Each call creates a new invoker bound to this WebView and registers the bridge under the
     * name pages call. An interface added this way becomes visible to JavaScript from the next
     * page load.
     */
    public void attachWebView(@NonNull WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
        this.callbackInvoker = createCallbackInvoker();
        callbackInvoker.attachWebView(webView);
        // register js interface
        webView.addJavascriptInterface(this, "obAppJsBridge");
    }

    /**
     * Code 0 only when content is non-empty and the copy succeeds. Null params throw inside the
     * try, so no reply is sent then.
     */
    private void copyToClipboard(String callbackMethod, JSONObject params) {
        try {
            String content = params.optString("content");
            int resultCode = (!TextUtils.isEmpty(content) && ClipboardUtils.copyText(context, content)) ?
                    0 : 1;
            callbackInvoker.respond(callbackMethod, resultCode, "", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dispatcher's listener carries the outcome back: success replies 0 with the result, and
     * failure replies 1 with the throwable's text as the message.
     */
    private void fetchRequest(JSONObject params, String callbackMethod, JSONObject callbackData) {
        if (params == null) {
            return;
        }
        RequestDispatcher dispatcher = new RequestDispatcher().setListener(new RequestDispatcher.ResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                callbackResult(callbackMethod, 0, "", result);
            }

            @Override
            public void onError(Throwable throwable, JSONObject result) {
                callbackResult(callbackMethod, 1, throwable.toString(), result);
            }
        });
        dispatcher.handle(params, callbackData);

    }

    /**
     * Collects app, device, theme and screen details into the result object from dispatchMessage.
     * Navigation bar values need the activity and WebView size needs the WebView, so each is added
     * only when present. A JSONException answers code 1 with whatever was put so far.
     */
    private void sendAppInfo(String callbackMethod, JSONObject result) {
        try {
            result.put("appVersionCode", AppUtils.getAppVersionCode());
            result.put("appVersionName", AppUtils.getAppVersionName());
            result.put("deviceId", DeviceUtils.getDeviceUuid(context));
            result.put("brand", Build.BRAND);
            result.put("model", Build.MODEL);
            result.put("osVersionName", Build.VERSION.RELEASE);
            result.put("osVersionCode", Build.VERSION.SDK_INT);
            result.put("themeDark", ThemeManager.isContextDarkMode(context));
            result.put("themeRedUp", getThemeRedFlag());
            result.put("pixelRatio", context.getResources().getDisplayMetrics().density);
            result.put("statusBarHeight", UiUtils.getStatusBarHeight(context));
            result.put("deviceOrientation", context.getResources().getConfiguration().orientation);
            if (activity!=null) {
                result.put("hasNavigationBar", UiUtils.hasNavigationBar(activity));
                result.put("navigationBarHeight", UiUtils.getNavigationBarHeight(activity));
            }
            result.put("language", CacheUtils.getStandardName(CacheUtils.getCurrentLanguage(AppSession.getAppContext())));

            result.put("screenHeight", UiUtils.getDisplayHeight(activity));
            result.put("screenWidth", UiUtils.getDisplayWidth(activity));

            if (webViewRef.get()!=null) {
                result.put("webviewHeight", webViewRef.get().getHeight());
                result.put("webviewWidth", webViewRef.get().getWidth());
            }

            callbackInvoker.respondSuccess(callbackMethod, result);
        } catch (JSONException e) {
            callbackInvoker.respond(callbackMethod, 1, "", result);
        }
    }

    /**
     * Lazy, so the dialog is built on the first showLoading or hideLoading and its loading text
     * set once.
     */
    private LoadingProgressDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(context);
            loadingDialog.setLoadingText(ResourceStrings.getString("ob_common_loading_tip"));
        }
        return loadingDialog;
    }

    /**
     * Page JavaScript calls this on a WebView background thread, not the main thread; posting to
     * handler moves the checks and dispatch onto the main looper. Note that params and callback
     * swap places in the call to postJsMessage.
     */
    @JavascriptInterface
    public void callNative(String method, String params, String callback) {
        handler.post(()->postJsMessage(method, callback, params));
    }

    private void sendStatusBarHeight(String callbackName, JSONObject result) {
        try {
            result.put("height", UiUtils.getStatusBarHeight(activity));
            callbackInvoker.respondSuccess(callbackName, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 only for theme "2". A stored "0" is first replaced by the key ThemeManager derives
     * from the default locale; any other value gives 0.
     */
    private int getThemeRedFlag() {
        String theme = ThemeSettings.getTheme();
        if ("0".equals(theme)) {
            theme = ThemeManager.getLanguageKey(Locale.getDefault());
        }
        switch (theme) {
            case "2":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Replies code 1 when no user is stored; otherwise fills the result with the account fields
     * and replies success. A JSONException sends no reply.
     */
    private void sendUserInfo(String callbackName, JSONObject result) {
        try {
            UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
            if (userInfoEntity == null) {
                callbackInvoker.respond(callbackName, 1, "", result);
            } else {
                result.put("memberId", userInfoEntity.getMemberId());
                result.put("digitalId", userInfoEntity.getDigitalId());
                result.put("secondAuthType", userInfoEntity.getSecondAuthType());
                result.put("account", userInfoEntity.getAccount());
                result.put("status", userInfoEntity.getStatus());
                result.put("email", userInfoEntity.getEmail());
                result.put("mobile", userInfoEntity.getMobile());

                callbackInvoker.respondSuccess(callbackName, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        getLoadingDialog().dismiss();
    }

    /**
     * @return true if the activity is null, finishing or destroyed
     */
    private boolean isActivityUnavailable() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    /**
     * Existing entries are kept, so a subclass can add its own names before or after calling this.
     */
    protected void initAllowedMethods() {
        if (allowedMethods == null) {
            allowedMethods = new ArrayList<>();
        }

        try {
            // Every public field of JsCommonMethod, inherited ones included, is read as a
            // static value and added by its string form. A field that cannot be read stops the
            // loop, and the names collected so far remain.
            Field[] fields = JsCommonMethod.class.getFields();
            for (Field field : fields) {
                allowedMethods.add(field.get(null).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // 1002 is the code postJsMessage uses; other messages are ignored. Exceptions from any
            // handler are caught and printed below, so one bad call does not reach the looper.
            if (msg.what == 1002) {
                // Checked again because the activity can finish between queuing in postJsMessage
                // and this dispatch.
                if (isActivityUnavailable()) {
                    return;
                }
                JsMsg jsMsg = (JsMsg) msg.obj;
                dispatchMessage(jsMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as sendUserInfo, sent once login completes; a JSONException is ignored and no
     * reply is sent.
     */
    private void sendMemberInfo(String callbackMethod, JSONObject result) {
        try {
            UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
            if (userInfoEntity == null) {
                callbackInvoker.respond(callbackMethod, 1, "", result);
                return;
            }

            result.put("memberId", userInfoEntity.getMemberId());
            result.put("digitalId", userInfoEntity.getDigitalId());
            result.put("secondAuthType", userInfoEntity.getSecondAuthType());
            result.put("account", userInfoEntity.getAccount());
            result.put("status", userInfoEntity.getStatus());
            result.put("email", userInfoEntity.getEmail());
            result.put("mobile", userInfoEntity.getMobile());

            callbackInvoker.respondSuccess(callbackMethod, result);
        } catch (JSONException ignored) {
        }
    }



    /**
     * queue a call from the page for dispatch on the main looper
     */
    private void postJsMessage(String jsMethod, String callback, String jsParamsJsonStr) {

        if (isActivityUnavailable()) {
            return;
        }

        // only known bridge methods are accepted
        if (!allowedMethods.contains(jsMethod)) {
            return;
        }

        // only pages from allowed domains may call native
        if (!isUrlAllowed()) {
            return;
        }

        try {
            Message message = handler.obtainMessage(1002);
            JsMsg bean = new JsMsg();
            bean.setMethod(jsMethod);
            bean.setCallbackMethod(callback);
            // Params are parsed only when non-empty; malformed JSON throws in the JSONObject
            // constructor and the whole call is dropped without a reply.
            if (!TextUtils.isEmpty(jsParamsJsonStr)) {
                bean.setParams(new JSONObject(jsParamsJsonStr));
            }
            message.obj = bean;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Override to supply a different reply channel; it runs once per attachWebView.
     */
    protected JsCallbackInvoker createCallbackInvoker() {
        return new WebViewJsBridge();
    }

    /**
     * Confirm on the alert replies success with no data; no reply is sent when the page gave no
     * callback name.
     */
    private void onAlertConfirmed(String callbackName, SimpleConfirmDialog dialog) {
        if (!TextUtils.isEmpty(callbackName)) {
            callbackInvoker.respondSuccess(callbackName, null);
        }
        dialog.dismiss();
    }

    /**
     * Confirm replies code 0, while cancel in onNegativeClicked replies 1.
     */
    private void onPositiveClicked(String callbackName, SimpleConfirmDialog dialog) {
        if (!TextUtils.isEmpty(callbackName)) {
            callbackInvoker.respond(callbackName, 0, null, null);
        }
        dialog.dismiss();
    }

}
