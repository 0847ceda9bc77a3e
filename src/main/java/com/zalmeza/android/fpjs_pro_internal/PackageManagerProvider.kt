/*
 * Returns the app's PackageManager on invoke; it is the only provider here declared public rather
 * than internal.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.pm.PackageManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

class PackageManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> PackageManager {
    override fun invoke(p1: SafeWithTimeoutProContext): PackageManager {
        return getPackageManager(p1)
    }

    fun getPackageManager(context: SafeWithTimeoutProContext): PackageManager {
        // Taken from the constructor's Context; the argument goes unused.
        return this.context.packageManager
    }
}
