/*
 * Builds an android.resource URI for a raw resource from the app's package name and its numeric
 * resource id.
 */
package com.ixlatix.app.utils

import android.content.Context
import android.net.Uri

object RawResourceUris {

    fun toRawResourceUri(
        context: Context,
        rawResId: Int
    ): Uri {
        return Uri.parse("android.resource://${context.packageName}/$rawResId")
    }
}
