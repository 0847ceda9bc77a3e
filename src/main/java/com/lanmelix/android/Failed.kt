/*
 * Adds no fields to Error; only the subtype names this outcome.
 */
package com.lanmelix.android

class Failed(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
