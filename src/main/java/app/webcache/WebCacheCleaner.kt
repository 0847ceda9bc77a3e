/*
 * Clears WebView data for the whole app: the cache, including disk files, through a throwaway
 * WebView, then all cookies and all web storage.
 */
package app.webcache

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView

/**
 * WebView 缓存清除工具。
 */
object WebCacheCleaner {
    @JvmStatic
    fun clearWebData(context: Context) {
        try {
            val webView = WebView(context)
            // destroy runs in finally so the temporary view is released even when clearCache
            // throws.
            try {
                webView.clearCache(true)
            } finally {
                webView.destroy()
            }
            CookieManager.getInstance().removeAllCookies(null)
            WebStorage.getInstance().deleteAllData()
        } catch (t: Throwable) {
            // The failure is printed and swallowed; if creating the WebView fails, cookies and
            // storage are left untouched.
            t.printStackTrace()
        }
    }
}
