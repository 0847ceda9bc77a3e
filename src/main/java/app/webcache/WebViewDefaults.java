/*
 * Static fallbacks for WebViewCallback methods, each taking the callback as its first argument.
 * Most bodies are empty, so delegating to them drops the event. Only three have behaviour:
 * onCreateWindow returns true, onPermissionRequest denies the request, and onShowFileChooser
 * returns false.
 */
package app.webcache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class WebViewDefaults {
  public static void onPageStarted(WebViewCallback callback, WebView view, String url) {
  }

  public static void onPageFinished(WebViewCallback callback, WebView view, String url) {
  }

  public static void onReceivedTitle(WebViewCallback callback, WebView view, String title) {
  }

  public static void onProgressChanged(WebViewCallback callback, WebView view, int newProgress) {
  }

  public static void onWebViewReset(WebViewCallback callback, WebView view) {
  }

  public static void onReceivedError(WebViewCallback callback, WebView view, WebResourceRequest request, WebResourceError error) {
  }

  public static void onPageIconReceived(WebViewCallback callback, WebView view, String url, Bitmap icon) {
  }

  public static void onReceivedHttpError(WebViewCallback callback, WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
  }

  public static void onReceivedSslError(WebViewCallback callback, WebView view, SslErrorHandler handler, SslError error) {
  }

  public static void onFullscreenChanged(WebViewCallback callback, boolean fullscreen) {
  }

  public static void onLoadResource(WebViewCallback callback, WebView view, String url) {
  }

  public static void onCloseWindow(WebViewCallback callback, WebView view) {
  }

  public static boolean onCreateWindow(WebViewCallback callback, WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    // Returns true without creating a window or touching resultMsg.
    return true;
  }

  public static void onPermissionRequest(WebViewCallback callback, PermissionRequest request) {
    // A null request is skipped; any other is denied outright, so no WebView permission is granted
    // through this default.
    if (request != null) {
      request.deny();
    }
  }

  public static boolean onShowFileChooser(WebViewCallback callback, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    // Returning false signals that this code will not invoke filePathCallback.
    return false;
  }
}
