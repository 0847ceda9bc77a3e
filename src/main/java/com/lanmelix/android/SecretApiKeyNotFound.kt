/*
 * Forwards both constructor arguments, in order, to Error's eventId and description.
 */
package com.lanmelix.android

class SecretApiKeyNotFound(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
