/*
 * Wraps an event id and optional description in an Error subtype.
 */
package com.lanmelix.android

class ProxyIntegrationSecretEnvironmentMismatch(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
