/*
 * Bundles one location reading with its enabled flag, entries, timestamp and source; its toString
 * prints nothing.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

internal data class LocationScan(
    val location: Location?,
    val enabled: Boolean,
    val entries: List<LocationEntry>,
    val timestamp: Long,
    val source: DeviceSource,
) {
    override fun toString(): String = ""
}
