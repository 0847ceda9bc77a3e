/*
 * Subtype of Error that stores the event id and optional description.
 */
package com.lanmelix.android

class InvalidProxyIntegrationHeaders(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
