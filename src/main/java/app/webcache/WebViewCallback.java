/*
 * Contract a WebView host implements to receive page, error, window, permission and file-chooser
 * events, and to decide back-key and URL handling. Most methods are abstract; onLoadResource and
 * onCloseWindow default to doing nothing.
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

public interface WebViewCallback {

  /**
   * webview 是否要自己处理返回键
   * @return true: 自己处理
   */
  boolean handleBack(WebView v);

  boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

  void onPageStarted(WebView view, String url);

  void onPageFinished(WebView view, String url);

  void onWebViewReset(WebView view);

  void onReceivedTitle(WebView view, String title);

  void onProgressChanged(WebView view, int newProgress);

  void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

  void onPageIconReceived(WebView view, String url, Bitmap icon);

  void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

  /**
   * The implementation receives the SslErrorHandler, so its call to proceed or cancel decides
   * whether the load continues.
   */
  void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

  void onFullscreenChanged(boolean fullscreen);

  default void onLoadResource(WebView view, String url) {
  }

  default void onCloseWindow(WebView view) {
  }

  boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

  /**
   * The implementation receives the PermissionRequest and is expected to grant or deny it.
   */
  void onPermissionRequest(PermissionRequest request);

  boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
