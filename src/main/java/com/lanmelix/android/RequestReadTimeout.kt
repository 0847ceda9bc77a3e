/*
 * Holds an event id, unlike ClientTimeout, which has only a description.
 */
package com.lanmelix.android

class RequestReadTimeout(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
