/*
 * Exposes the system ConnectivityManager as a plain function value that takes a
 * SafeWithTimeoutProContext.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ConnectivityManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> ConnectivityManager? {
    override fun invoke(p1: SafeWithTimeoutProContext): ConnectivityManager? {
        return getConnectivityManager(p1)
    }

    fun getConnectivityManager(context: SafeWithTimeoutProContext): ConnectivityManager? {
        // as? makes a missing or mistyped service come back as null, not an exception.
        return this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
}
