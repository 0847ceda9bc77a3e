/*
 * Error subtype; responseBody and exception stay null unless set.
 */
package com.lanmelix.android

class TooManyRequests(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
