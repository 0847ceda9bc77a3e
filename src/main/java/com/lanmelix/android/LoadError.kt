/*
 * LoadError forwards an event id and a nullable description to Error without further behaviour.
 */
package com.lanmelix.android

class LoadError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
