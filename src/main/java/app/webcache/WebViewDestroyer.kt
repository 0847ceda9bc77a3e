/*
 * Creates and immediately destroys one WebView on the application context, at most once per
 * process.
 */
package app.webcache

import android.webkit.WebView
import app.context.AppContext

object WebViewDestroyer {

    private var destroyed = false

    @JvmStatic
    fun destroyWebView() {
        if (destroyed) return
        try {
            WebView(AppContext.getContext()).destroy()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Set even after a failure, so a failed attempt is never retried.
        destroyed = true
    }
}
