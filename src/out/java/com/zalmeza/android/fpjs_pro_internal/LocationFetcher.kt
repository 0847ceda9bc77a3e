/*
 * Obtains a single device Location through the platform LocationManager or the fused location
 * client, and can turn coordinates into country codes with a Geocoder. getLocation picks the path
 * by API level: a fresh fix from the first preferred provider, or a single update matching
 * fine-accuracy criteria. Each path passes its asynchronous callback result to awaitSuspend
 * through continuation.onResult, and awaitSuspend's value is what the method returns.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Process
import androidx.annotation.RequiresApi
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * The manager and geocoder may be null here, but getLocationManager and getCountryCodes
 * dereference them with !!, so a null one throws NullPointerException on first use.
 */
internal class LocationFetcher(
    private val context: Context,
    private val locationManager: LocationManager?,
    private val geocoder: Geocoder?
) {

    /**
     * Gets the current location from the first of the preferred providers that the system has.
     * If none of them is available - the method will return null.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.R)
    private fun findLastKnownLocation(): Location? {

        var bestLocation: Location? = null
        // The list order is the preference order. For example, if listProviders returns [passive,
        // network], network is chosen.
        val PROVIDERS = arrayListOf("gps", "network", "passive")

        val availableProviders = listProviders()

        // The loop stops at the first listed provider even when its fix is null, and later
        // providers are not tried. A provider counts if allProviders lists it, whether or not it
        // is enabled.
        for (provider in PROVIDERS) {
            if (availableProviders.contains(provider)) {
                bestLocation = getCurrentLocation(provider)
                break
            }
        }

        return bestLocation
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.R)
    private fun getCurrentLocation(locationProvider: String): Location? {
        // Returns null without asking any provider when location is switched off system-wide.
        if (!getLocationManager(this).isLocationEnabled)
            return null
        return awaitSuspend { continuation ->
            val cancellationSignal = CancellationSignal()
            getLocationManager(this).getCurrentLocation(
                locationProvider,
                cancellationSignal,
                CallbackExecutor.getExecutor(),
            ) { location ->
                // Only a non-null location completes the request and stops it.
                if (location != null) {
                    continuation.onResult(location)
                    // Cancelling once a fix is delivered stops the still-pending request.
                    cancellationSignal.cancel()
                }
            }
        }
    }

    private fun getLastKnownLocation(provider: String): Location? {
        return getLocationManager(this).getLastKnownLocation(
            provider
        )
    }

    private fun requestLocationUpdate(): Location? {
        // Requests only when GPS or network is enabled. Passive alone is not enough.
        return if (!isLocationProviderEnabled()) {
            null
        } else {
            awaitSuspend { continuation ->
                val criteria = Criteria().apply {
                    accuracy = Criteria.ACCURACY_FINE
                    powerRequirement = Criteria.POWER_HIGH
                    isCostAllowed = true
                    isAltitudeRequired = true
                    isBearingRequired = false
                    isSpeedRequired = false
                    horizontalAccuracy = Criteria.ACCURACY_HIGH
                    verticalAccuracy = Criteria.ACCURACY_HIGH
                }
                // The listener completes the continuation and unregisters itself after the first
                // fix.
                val listener = SingleUpdateListener(callback = continuation, locationFetcher = this)
                getLocationManager(this).requestSingleUpdate(
                    /* criteria = */ criteria,
                    /* listener = */ listener,
                    /* looper = */ CallbackExecutor.getCallbackThread().looper
                )
            }
        }
    }

    private fun listProviders(): List<String> {
        return getLocationManager(this).allProviders.toList()
    }

    private fun isLocationProviderEnabled(): Boolean {
        return getLocationManager(this).isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                getLocationManager(this).isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun getCurrentFusedLocation(timeoutMillis: Long): Location? {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // timeoutMillis bounds how long the fused client may search for a fix.
        val request = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setDurationMillis(timeoutMillis)
            .build()

        return awaitSuspend { continuation ->
            fusedLocationClient.getCurrentLocation(request, null)
                .addOnSuccessListener(CallbackExecutor.getExecutor()) { location ->
                    continuation.onResult(location)
                }
                .addOnFailureListener(CallbackExecutor.getExecutor()) {
                    // A failed task yields null, the same as a successful task with no fix.
                    continuation.onResult(null)
                }
        }
    }

    private fun getLastFusedLocation(): Location? {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        // Returns the client's cached last fix and does not request a new one.
        return awaitSuspend { continuation ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener(CallbackExecutor.getExecutor()) { location ->
                    continuation.onResult(location)
                }
                .addOnFailureListener(CallbackExecutor.getExecutor()) {
                    continuation.onResult(null)
                }
        }
    }

    @Suppress("DEPRECATION")
    private fun getCountryCodes(
        latitude: Double,
        longitude: Double,
        maxResults: Int
    ): List<String> = geocoder!!.getFromLocation(latitude, longitude, maxResults).flatMap {
        // Addresses without a country code are dropped, so three addresses with one missing code
        // give two codes.
        listOfNotNull(it?.countryCode)
    }

    /**
     * LocationManager.getCurrentLocation with an executor exists only from API 30 (R), so older
     * versions fall back to requestSingleUpdate.
     */
    fun getLocation(): Location? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            findLastKnownLocation()
        else
            requestLocationUpdate()

    companion object {
        // Geocoder.isPresent is queried on every access and not cached.
        val isGeocoderPresent: Boolean
            get() = Geocoder.isPresent()

        // Every LocationManager call in this class goes through here, so a fetcher built with a
        // null manager fails on its first location call.
        internal fun getLocationManager(locationFetcher: LocationFetcher): LocationManager =
            locationFetcher.locationManager!!
    }

    private class ProcessIdHolder {
        companion object {
            private var callCount = 0
            private var cachedPid = 0
            fun getProcessId(): Int {
                // The pid is read on the first call, when the count is 0, and again whenever the
                // count before incrementing is a multiple of 8456748. All other calls return the
                // cached value.
                val currentCount = callCount
                callCount++
                if (currentCount % 8456748 == 0) {
                    cachedPid = Process.myPid()
                }
                return cachedPid
            }
        }
    }

}
