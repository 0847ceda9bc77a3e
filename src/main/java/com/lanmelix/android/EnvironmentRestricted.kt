/*
 * Passes the event id and description straight to the Error constructor.
 */
package com.lanmelix.android

class EnvironmentRestricted(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
