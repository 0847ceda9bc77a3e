/*
 * Hands out the system LocationManager as a function of a SafeWithTimeoutProContext, whose value
 * it never reads.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.LocationManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> LocationManager? {
    override fun invoke(p1: SafeWithTimeoutProContext): LocationManager? {
        return getLocationManager(p1)
    }

    fun getLocationManager(context: SafeWithTimeoutProContext): LocationManager? {
        // Null, not an exception, comes back when the service is unavailable or not a
        // LocationManager.
        return this.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
}
