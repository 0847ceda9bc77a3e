/*
 * CacheError forwards an event id and a nullable description unchanged to the Error base.
 */
package com.lanmelix.android

class CacheError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
