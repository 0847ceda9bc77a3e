/*
 * Implements JsCallbackInvoker by building script strings of the form
 * "javascript:window.obAppJsBridge.<method>(<json>)" and running them through
 * WebView.evaluateJavascript. The view is held only by a weak reference set in attachWebView. Each
 * call therefore looks the view up again and does nothing if no view was attached or it has been
 * collected. respond wraps a code, an optional message and data into one object for the callback
 * the caller names. dispatchEvent wraps the event name and params for handleEventFromApp.
 */
package app.webjs;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 通过 window.obAppJsBridge 向h5回调结果和派发事件
 */
public class WebViewJsBridge implements JsCallbackInvoker {

    /**
     * Weak, so this bridge does not keep the view alive. It is null until attachWebView is called.
     */
    private WeakReference<WebView> webViewRef;

    private String buildScript(String method, Object param) {
        // The param is concatenated through toString, so a JSONObject becomes its JSON text as the
        // one JS argument. For example, method "cb1" with {"code":0} gives
        // javascript:window.obAppJsBridge.cb1({"code":0}).
        return "javascript:window.obAppJsBridge." + method + "(" + param + ")";
    }

    private static void logEventResult(String event) {
    }


    private static void logCallbackResult(String event) {
    }

    private void invokeJs(String call, @NonNull JSONObject param) {
        WebView webView;
        webView = getWebView();
        if (webView == null) { return; }
        webView.evaluateJavascript(buildScript(call, param), value -> logCallbackResult(value));
    }

    @Override
    public void respond(String callback, int code, String msg, JSONObject data) {
        // A null or empty callback name sends nothing.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("code", code);
            // The "message" key is left out when msg is empty. respondSuccess passes null, so a
            // success reply holds only "code" and "data".
            if (!TextUtils.isEmpty(msg)) {
                message.put("message", msg);
            }
            // JSONObject.put with a null value removes the key instead of storing null, so a null
            // data argument leaves "data" out of the message.
            message.put("data", data);
            invokeJs(callback, message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dispatchEvent(String eventSymbol, JSONObject params) {
        try {
            JSONObject message = new JSONObject();
            message.put("event", eventSymbol);
            message.put("params", params);
            WebView webView = getWebView();
            if (webView == null) { return; }
            webView.evaluateJavascript(buildScript("handleEventFromApp", message), value -> logEventResult(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachWebView(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    @Override
    public void respondSuccess(String callback, JSONObject data) {
        // Success is code 0 with no message.
        respond(callback, 0, null, data);
    }

    public WebView getWebView() {
        if (webViewRef != null && webViewRef.get() != null) {
            return webViewRef.get();
        }

        return null;
    }
}
