/*
 * create returns an anonymous WebViewClient that forwards eight WebView events to one callback,
 * held for the client's lifetime. Two events are not passed one-to-one. onPageStarted can also
 * fire a favicon callback, and renderer loss becomes onWebViewReset.
 */
package webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webcache.WebViewCallback;

/**
 * Builds the WebViewClient that hands each page event on to a WebViewCallback.
 */
public final class WebViewClientFactory {

    private WebViewClientFactory() {
    }

    public static WebViewClient create(final WebViewCallback callback) {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The callback's boolean goes straight back to WebView: true means WebView does
                // not load the URL itself.
                return callback.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callback.onPageStarted(view, url);
                // The icon callback fires only when WebView supplies a favicon at page start, and
                // always after onPageStarted.
                if (favicon != null) {
                    callback.onPageIconReceived(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                callback.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the request-based overloads are overridden. WebView calls these on API 23
                // and up, so the older deprecated overload is not forwarded.
                callback.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                callback.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler goes to the callback, which decides by calling proceed() or cancel()
                // on it.
                callback.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                callback.onLoadResource(view, url);
            }

            /**
             * Returning true tells WebView the renderer loss was handled, so the app process is not
             * killed; the callback rebuilds the page.
             */
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                callback.onWebViewReset(view);
                return true;
            }
        };
    }
}
