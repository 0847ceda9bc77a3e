/*
 * Provides the TelephonyManager system service as a function of a SafeWithTimeoutProContext.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telephony.TelephonyManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class TelephonyManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> TelephonyManager? {
    override fun invoke(p1: SafeWithTimeoutProContext): TelephonyManager? {
        return provide(p1)
    }

    fun provide(context: SafeWithTimeoutProContext): TelephonyManager? {
        // as? turns a missing or mistyped service into null; the SafeWithTimeoutProContext
        // argument plays no part.
        return this.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
}
