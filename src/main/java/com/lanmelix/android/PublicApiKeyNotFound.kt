/*
 * Keeps the given event id, later readable through FingerprintException.eventId.
 */
package com.lanmelix.android

class PublicApiKeyNotFound(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
