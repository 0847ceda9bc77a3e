/*
 * Yields the app's own package name, read from its ApplicationInfo.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class PackageNameProvider(private val context: Context) : (SafeWithTimeoutProContext) -> String {
    override fun invoke(p1: SafeWithTimeoutProContext): String {
        return provide(p1)
    }

    fun provide(context: SafeWithTimeoutProContext): String {
        // Reads applicationInfo on each call; nothing is cached, and the passed context is
        // ignored.
        return this.context.applicationInfo.packageName
    }
}
