/*
 * Captures one location fix as a flat record and exports it as a keyed map. fromLocation reads the
 * platform Location, turns absent accuracy, altitude or vertical accuracy into null, and hands
 * mock detection and satellite counting to helpers. toMap then emits every field under its string
 * key.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import java.util.Locale

internal data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val altitude: Double?,
    val verticalAccuracy: Float?,
    val isMockProvider: Boolean,
    val provider: String,
    val time: Long,
    val satelliteCount: Int,
    val elapsedNanos: Long,
    val metadata: DeviceSource
) {
    companion object {
        internal fun fromLocation(
            location: Location,
            entries: List<LocationEntry>,
            elapsedNanos: Long,
            metadata: DeviceSource
        ): LocationData {
            // A missing provider becomes an empty string, and a present one is lowercased with the
            // root locale so the result does not vary with device language.
            return LocationData(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = if (location.hasAccuracy()) location.accuracy.toFloat() else null,
                altitude = if (location.hasAltitude()) location.altitude else null,
                verticalAccuracy = getVerticalAccuracy(location),
                isMockProvider = MockLocationChecker.isMockLocation(location),
                provider = location.provider?.lowercase(Locale.ROOT)?: "",
                time = location.time,
                satelliteCount = LocationEntryCounter.count(entries),
                elapsedNanos = elapsedNanos,
                metadata = metadata  
            )
        }
        
        private fun getVerticalAccuracy(location: Location): Float? {
            // Vertical accuracy exists only from API 26 (O) onward, and even then only when the
            // fix reports it; otherwise the value is null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
                location.verticalAccuracyMeters.toFloat()
            } else null
        }
    }
    
    /**
     * Latitude and longitude are joined into one string, so 51.5 and -0.12 give "51.5,-0.12". The
     * metadata adds two entries, its details and its source.
     */
    internal fun toMap(): Map<String, Any?> {
        return mapOf(
            Strings.CoordinatesKey.value to "$latitude,$longitude",
            Strings.AltitudeKey.value to altitude,
            Strings.AccuracyKey.value to accuracy,
            Strings.VerticalAccuracyKey.value to verticalAccuracy,
            Strings.MockKey.value to isMockProvider,
            Strings.ProviderKey.value to provider,
            Strings.TimeKey.value to time,
            Strings.SatellitesKey.value to satelliteCount,
            Strings.ElapsedKey.value to elapsedNanos,
            Strings.MetadataKey.value to metadata.details(),
            Strings.SourceKey.value to metadata.source()
        )
    }

    // Returns an empty string instead of listing the field values.
    override fun toString(): String = ""
}
