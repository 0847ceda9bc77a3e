/*
 * An Error subtype whose httpCode and statusCode start null until assigned.
 */
package com.lanmelix.android

class SecretApiKeyRequired(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
