/*
 * TimeoutError passes its event id and optional description straight to the base.
 */
package com.lanmelix.android

class TimeoutError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
