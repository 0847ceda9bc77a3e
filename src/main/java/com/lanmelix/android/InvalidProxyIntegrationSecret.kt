/*
 * Only the class differs from Error; callers match on its type.
 */
package com.lanmelix.android

class InvalidProxyIntegrationSecret(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
