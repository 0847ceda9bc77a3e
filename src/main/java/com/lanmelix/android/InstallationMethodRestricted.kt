/*
 * Event id required, description nullable; diagnostic fields start false or null.
 */
package com.lanmelix.android

class InstallationMethodRestricted(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
