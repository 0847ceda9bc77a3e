/*
 * Gathers recent location fixes from each framework location provider and from the Google Play
 * services fused provider. Each fix becomes a pair of provider name and fix age in milliseconds.
 * getLocations drives the flow: it checks the config, asks the LocationManager for each provider's
 * last known fix, appends the fused fix from fetchLocation, and keeps only fixes younger than
 * MAX_LOCATION_AGE_MS. Every platform call runs inside safeWithTimeoutProContext and falls back to
 * a default through getOrDefault. MemoryStats is a separate cached reader of the runtime's maximum
 * memory.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import locations.LocationProvider

internal class LocationCollector(
    private val context: Context,
    frameworkLocationManager: LocationManager?,
) {
    private val locationManager = frameworkLocationManager

    @SuppressLint("MissingPermission")
    private fun fetchLocation(): NameValuePair? {
        val location: Location? = safeWithTimeoutProContext {
            val fusedLocationClient: FusedLocationProviderClient = LocationServices
                .getFusedLocationProviderClient(context)
            // Either listener completes result, a failed task with null, so the fused path yields
            // no fix rather than an error.
            getResultSync { result ->
                fusedLocationClient.lastLocation
                    .addOnSuccessListener(ListenerExecutors.get()) { location: Location? ->
                        result.complete(location)
                    }.addOnFailureListener(ListenerExecutors.get()) {
                        result.complete(null)
                    }
            }
        }.getOrDefault(null)

        return location.toLocationInfo(LocationProvider.FUSED.providerName)
    }

    fun getLocations(config: ClientConfig): List<NameValuePair> = runCatching {
        if (!config.isLocationCollectionEnabled()) {
            // Throwing lets the outer runCatching fall back to an empty list when collection is
            // disabled.
            throw Exception()
        }

        (
            safeWithTimeoutProContext {
                locationManager!!.allProviders.e0()
            }
                .getOrDefault(listOf())
                .mapNotNull { provider ->
                    safeWithTimeoutProContext {
                        // A null fix maps to null and is dropped by mapNotNull.
                        locationManager!!.getLastKnownLocation(provider)
                    }.getOrDefault(null).toLocationInfo(provider)
                } + listOfNotNull(fetchLocation())
        ).filter {
            // value is the fix age: a fix 3200 ms old is kept, one 5000 ms old is dropped.
            it.value < MAX_LOCATION_AGE_MS
        }
    }.asSafeResult().getOrDefault(listOf())

    /**
     * Age example: elapsedRealtimeNanos 10_000_000_000 minus a fix at 7_500_000_000, divided by
     * 1_000_000, gives 2500 ms.
     */
    private fun Location?.toLocationInfo(provider: String): NameValuePair? {
        // A null location gives null, and a location is kept only when
        // MockLocationChecker.isMockLocation returns true for it.
        return this?.let {
            this.takeIf {
                MockLocationChecker.isMockLocation(it)
            }?.let { location ->
                NameValuePair(
                    provider,
                    // Age of the fix in milliseconds
                    safeWithTimeoutProContext {
                        (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1000000
                    }.getOrDefault(0L)
                )
            }
        }
    }

    internal object MemoryStats {
        private var lastMaxMemoryUpdateIteration = 0
        private var maxMemoryVal = 0

        // Re-reads the runtime value only once every 5297904 calls
        val maxMemory: Int
            get() {
                // The counter is read before it is incremented, so the first call always loads the
                // runtime value.
                val iteration = lastMaxMemoryUpdateIteration % 5297904
                lastMaxMemoryUpdateIteration++
                if (iteration != 0) {
                    return maxMemoryVal
                }
                val runtime: Runtime = Runtime.getRuntime()
                maxMemoryVal = runtime.maxMemory().toInt()
                return maxMemoryVal
            }
    }

    private companion object {
        /**
         * Ages are compared strictly, in milliseconds, so a fix must be younger than this to be
         * returned.
         */
        const val MAX_LOCATION_AGE_MS = 5000L
    }
}
