/*
 * Builds a Geocoder for callers that need one from a SafeWithTimeoutProContext.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Locale

internal class GeocoderProvider(private val context: Context) : (SafeWithTimeoutProContext) -> Geocoder {
    override fun invoke(p1: SafeWithTimeoutProContext): Geocoder {
        return provide(p1)
    }

    fun provide(context: SafeWithTimeoutProContext): Geocoder {
        // A fresh Geocoder is made on every call, fixed to Locale.US rather than the device
        // locale.
        return Geocoder(this.context, Locale.US)
    }
}
