/*
 * Contract for sending callback results and pushed events back into the page of a WebView, with
 * attachWebView supplying the target view.
 */
package app.webjs;

import android.webkit.WebView;

import org.json.JSONObject;

public interface JsCallbackInvoker {


    void respond(String callbackSymbol, int code, String msg, JSONObject data);

    /**
     * 通知，注意：js端需要定义 window.obAppJsBridge.handleEventFromApp来处理
     */
    void dispatchEvent(String eventSymbol, JSONObject params);

    void attachWebView(WebView webView);

    void respondSuccess(String methodSybol, JSONObject data);
}
