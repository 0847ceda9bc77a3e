/*
 * Opens a URL through the deep-link router with an empty title.
 */
package app.common

import android.content.Context
import app.deeplink.DeepLinkRouter

object UrlOpener {
    fun openUrl(context: Context?, url: String?) {
        DeepLinkRouter.openUrlWithTitle(context, url, "")
    }
}
