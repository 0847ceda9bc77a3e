/*
 * Forwards its own event id to Error instead of the "Unknown" default.
 */
package com.lanmelix.android

class VisitorNotFound(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
