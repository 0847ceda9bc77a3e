/*
 * UnknownError sets both the event id and the description to "Unknown" when they are omitted.
 */
package com.lanmelix.android

class UnknownError(eventId: String = "Unknown", errorDescription: String? = "Unknown") : Error(eventId, errorDescription)
