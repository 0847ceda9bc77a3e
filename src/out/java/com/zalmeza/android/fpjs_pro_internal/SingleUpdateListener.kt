/*
 * Receives the first location from requestSingleUpdate, passes it to the ResultCallback, and then
 * unregisters itself from the fetcher's LocationManager. Provider and status events are ignored.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

internal class SingleUpdateListener(
    private val callback: ResultCallback<Location?>,
    private val locationFetcher: LocationFetcher,
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        callback.onResult(location)
        // Unregistering after delivery keeps further fixes away from a callback that has already
        // completed.
        LocationFetcher.getLocationManager(locationFetcher).removeUpdates(this)
    }

    // Provider state changes are ignored.
    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
