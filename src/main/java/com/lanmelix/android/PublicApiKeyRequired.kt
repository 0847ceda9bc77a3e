/*
 * Error subtype; description is a var, so it can change later.
 */
package com.lanmelix.android

class PublicApiKeyRequired(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
